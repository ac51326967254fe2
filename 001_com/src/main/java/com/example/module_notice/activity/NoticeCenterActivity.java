package com.example.module_notice.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_notice.R;
import com.example.module_notice.fragment.NoticeFragment;
import com.zennerix.framework.utils.StatusBarUtil;

import base.ActivitySimpleBase;

/** 消息中心: the message page opened from the home, local and my-account tabs. */
@Route(path = "/message/activity/center")
public class NoticeCenterActivity extends ActivitySimpleBase {

    @Override
    protected int layoutId() {
        return R.layout.activity_notice_center;
    }

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_notice_center, new NoticeFragment()).commit();
    }
}
