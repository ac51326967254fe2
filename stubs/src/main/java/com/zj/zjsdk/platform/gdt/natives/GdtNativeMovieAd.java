// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeMovieAd network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.gdt.natives;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.natives.ZjNativeMovieAdListener;
import com.zj.zjsdk.base.natives.BaseNativeMovie;

public class GdtNativeMovieAd extends BaseNativeMovie {
    public GdtNativeMovieAd(Activity activity, ViewGroup container, String adId, ZjNativeMovieAdListener listener) {
        super(activity, container, adId, listener);
    }
}
