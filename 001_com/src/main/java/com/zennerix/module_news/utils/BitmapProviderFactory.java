package com.zennerix.module_news.utils;

import android.content.Context;

import com.sum.slike.BitmapProvider;

import chicken.dandanjia.R;

public class BitmapProviderFactory {
    /** Images for the like burst of the small-video player. */
    public static BitmapProvider.Provider getHDProvider(Context context) {
        return new BitmapProvider.Builder(context).setDrawableArray(new int[]{R.drawable.ic_super_like_heart}).build();
    }
}
