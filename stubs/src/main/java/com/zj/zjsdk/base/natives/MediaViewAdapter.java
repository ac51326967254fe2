// Stand-in for the ZJ ad SDK (com.zj): the network part of its native media view.
package com.zj.zjsdk.base.natives;

import android.view.ViewGroup;

public interface MediaViewAdapter {
    ViewGroup getContainerView();

    ViewGroup.LayoutParams getContainerLayoutParams();

    String getContentClassName();
}
