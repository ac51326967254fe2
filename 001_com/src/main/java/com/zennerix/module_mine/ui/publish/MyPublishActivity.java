/*
 * Shows the user's own posts. After the base setup it switches the status bar icons to dark, sizes
 * the status_bar spacer, and places a MyPublishPostFragment into fl_publish, which does all the
 * list work.
 */
package com.zennerix.module_mine.ui.publish;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.FrameLayout;

import base.ActivitySimpleBase;

import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_mine.R;

@Route(path = "/mine/publish")
public class MyPublishActivity extends ActivitySimpleBase {

    private View status_bar;
    private FrameLayout fl_publish;
    private MyPublishPostFragment mFragment;

    @Override
    protected int layoutId() {
        return R.layout.mine_activity_mypublish;
    }

    @Override
    protected void initView() {
        super.initView();
        status_bar=findViewById(R.id.status_bar);
        fl_publish=(FrameLayout)findViewById(R.id.fl_publish);

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setHeightAndPadding(this,status_bar);

        mFragment=new MyPublishPostFragment();
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of the change not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_publish, mFragment).show(mFragment).commitAllowingStateLoss();

    }

}
