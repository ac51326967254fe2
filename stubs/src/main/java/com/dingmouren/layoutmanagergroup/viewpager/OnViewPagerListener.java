// Stand-in for LayoutManagerGroup (com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener).
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete();

    /** A page left the screen; isNext: it went towards the end of the list. */
    void onPageRelease(boolean isNext, int position);

    /** A page settled on screen; isBottom: it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
