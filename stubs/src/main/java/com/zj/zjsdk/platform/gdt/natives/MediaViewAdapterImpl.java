// Stand-in for the ZJ ad SDK (com.zj): the GDT (Tencent) part of its native media view.
package com.zj.zjsdk.platform.gdt.natives;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.zj.zjsdk.base.natives.MediaViewAdapter;

public class MediaViewAdapterImpl implements MediaViewAdapter {
    private final ViewGroup container;

    public MediaViewAdapterImpl(Context context) {
        container = new FrameLayout(context);
    }

    @Override
    public ViewGroup getContainerView() {
        return container;
    }

    @Override
    public ViewGroup.LayoutParams getContainerLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Tencent GDT's media view class, whose views go into the container. */
    @Override
    public String getContentClassName() {
        return "com.qq.e.ads.nativ.MediaView";
    }
}
