package com.example.module_notice.view;

import android.content.Context;

import chicken.dandanjia.view.MyRefreshHeader;

/** Pull-to-refresh header of the message screens: the app's default header. */
public class NoticeRefreshHeader extends MyRefreshHeader {
    public NoticeRefreshHeader(Context context) {
        super(context);
    }
}
