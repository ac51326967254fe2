/*
 * Item touch listener that claims every touch on a RecyclerView and does nothing with it.
 */
package com.meltara.speech.voice;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class NoInterceptTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning true routes each gesture to the empty onTouchEvent, so neither the items nor
        // the list's own scrolling receive it.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
