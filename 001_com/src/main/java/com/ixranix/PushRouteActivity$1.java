package com.ixranix;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.network.CommonCallBack;

import h5.H5Service;

class PushRouteActivity$1 extends CommonCallBack<String> {
    final PushRouteActivity activity;
    final Context context;

    PushRouteActivity$1(PushRouteActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(String url) {
        ARouter.getInstance().navigation(H5Service.class).startH5(this.context, url);
    }
}
