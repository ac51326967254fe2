/*
 * Shows the phone number bound to the account and offers a customer-service link; the screen is
 * reachable by the router path /mine/change_binding. It only displays data, and the click hands
 * off to OpenH5PageUtils.pullServiceGirl.
 */
package com.zennerix.module_mine.account;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_mine.R;

import h5.OpenH5PageUtils;

import views.TitleBar;

@Route(path = "/mine/change_binding")
public class ChangeBindPhoneActivity extends ActivitySimpleBase implements View.OnClickListener {
    private TextView customer_service;
    private TextView tv_phone;
    private TitleBar titlebar;

    @Override
    protected int layoutId() {
        return R.layout.activity_change_bind_phone;
    }


    @Override
    protected void initView() {
        // Runs the base setup before looking up this screen's views.
        super.initView();
        customer_service = (TextView) findViewById(R.id.customer_service);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        titlebar=(TitleBar) findViewById(R.id.titlebar);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, titlebar);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the phone from BusinessUser's cached user info. The click listener is attached
        // here, after initView has found customer_service.
        tv_phone.setText(BusinessUser.getUserInfo().getPhone());
        customer_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.customer_service) {
            OpenH5PageUtils.pullServiceGirl(this);

        }
    }
}
