/*
 * Wraps an ad media view whose inner layout is supplied by a MediaViewAdapterImpl. At construction
 * the adapter provides a container view and its layout params, and the container is added as this
 * FrameLayout's own child. After that, the overridden addView(View, LayoutParams), removeView and
 * updateViewLayout route each child by its runtime class name. Views of the adapter's content
 * class stay directly in this layout, and every other child is sent into the container. Layout
 * inflation and callers that use these overloads therefore place their children inside the
 * container.
 */
package com.zj.zjsdk.ad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.zjsdk.platform.gdt.natives.MediaViewAdapterImpl;
import com.zj.zjsdk.base.natives.MediaViewAdapter;

public class ZjMediaView extends FrameLayout {
    /**
     * Kept so initContainer can build the adapter with the same context that was passed to the
     * superclass constructor.
     */
    private Context cacheContext;
    private MediaViewAdapter mediaViewAdapter;
    private ViewGroup container;

    public ZjMediaView(Context context) {
        super(context);
        cacheContext = context;
        initContainer();
    }

    /**
     * Builds the container, as every constructor does, so mediaViewAdapter and container are set
     * before any later addView, removeView or updateViewLayout.
     */
    public ZjMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cacheContext = context;
        initContainer();
    }

    public ZjMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cacheContext = context;
        initContainer();
    }

    public ZjMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        cacheContext = context;
        initContainer();
    }

    /**
     * Called at the end of every constructor. Once it returns, both mediaViewAdapter and container
     * are set for the routing methods below.
     */
    private void initContainer() {
        mediaViewAdapter = new MediaViewAdapterImpl(cacheContext);
        container = mediaViewAdapter.getContainerView();
        ViewGroup.LayoutParams layoutParams = mediaViewAdapter.getContainerLayoutParams();
        // This uses super.addView so the container skips the class-name routing. If it went
        // through this.addView and did not match the content class, it would be added into itself.
        super.addView(container, layoutParams);
    }

    // Views of the adapter's content class go straight into this layout; all others go into the container.
    private boolean isContentClass(View child) {
        // The exact runtime class name is compared with equals, so a subclass of the content class
        // does not match and goes into the container.
        String className = child.getClass().getName();
        return className.equals(mediaViewAdapter.getContentClassName());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (isContentClass(child)) {
            super.addView(child, params);
        } else {
            // The container is null only if the adapter returned none. In that case, children that
            // are not of the content class are dropped without error.
            if (container != null) {
                container.addView(child, params);
            }
        }
    }

    /**
     * Returns the adapter-supplied view that holds every routed child, not this FrameLayout
     * itself.
     */
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void removeView(View child) {
        if (isContentClass(child)) {
            super.removeView(child);
        } else {
            if (container != null) {
                container.removeView(child);
            }
        }
    }

    @Override
    public void updateViewLayout(View child, ViewGroup.LayoutParams params) {
        if (isContentClass(child)) {
            super.updateViewLayout(child, params);
        } else {
            if (container != null) {
                container.updateViewLayout(child, params);
            }
        }
    }
}
