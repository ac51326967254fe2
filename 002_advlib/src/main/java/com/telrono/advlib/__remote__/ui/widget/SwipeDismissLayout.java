/*
 * A container that lets one child view be dragged upward only, and closes a linked PopupWindow
 * when the child is released high enough. attach must run before the first layout and before any
 * touch, because it sets the target that onLayout measures and creates the drag helper and gesture
 * detector. The drag helper moves the target, computeScroll drives the settle animation, and an
 * idle state after a dismiss closes the popup. A single tap is forwarded to the popup as a click.
 */
package com.telrono.advlib.__remote__.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class SwipeDismissLayout extends RelativeLayout {

    private ViewDragHelper dragHelper;
    private GestureDetector gestureDetector;
    private PopupWindow popup;
    /**
     * The target's resting top and bottom, refreshed on each layout. Drag clamping and the release
     * test are measured against them.
     */
    private int settledTop;
    /**
     * Set when an exit animation starts, so that the idle state which follows closes the popup
     * instead of ending a plain snap back.
     */
    private boolean dismissing = false;
    private View target;
    private int targetBottom;

    public SwipeDismissLayout(Context context) {
        super(context);
    }

    public void attach(final View target, final PopupWindow popup) {
        this.target = target;
        this.popup = popup;
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == target;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Pins the left edge at 0, so the target moves only vertically.
                return 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Taking the minimum with the resting top blocks dragging below rest, so only
                // upward movement is allowed.
                return Math.min(top, settledTop);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // dragged up far enough: slide out, otherwise snap back
                if (releasedChild.getBottom() <
                        targetBottom - DensityUtils.dp2px(getContext(), 10)) {
                    // For example, with a resting bottom of 300 px and 10 dp equal to 30 px, any
                    // release with the bottom above 270 px slides out.
                    dismissAnimated();
                } else {
                    dragHelper.settleCapturedViewAt(0, settledTop);
                }
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    // After a snap back, reaching idle only resets the flag. After a dismiss, it
                    // also closes the popup if it is still showing.
                    if (dismissing && popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    dismissing = false;
                }
                super.onViewDragStateChanged(state);
            }
        });
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Settles the target at a top of minus its resting bottom, which places it fully above the
     * layout. settleCapturedViewAt needs a view the helper has currently captured, so this is
     * reached from the release callback.
     */
    public void dismissAnimated() {
        dismissing = true;
        dragHelper.settleCapturedViewAt(0, -targetBottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        settledTop = target.getTop();
        targetBottom = target.getBottom();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper != null) {
            // Advances the settle animation by one frame and asks for another frame while it is
            // still running. Without this, the target would not move after release.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from the children once it sees a drag. Before attach
        // this returns false.
        return dragHelper != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A single tap is passed to the popup as a click when it implements OnClickListener; all
        // events go to the drag helper. Returning true keeps the later events of the gesture
        // coming here.
        if (gestureDetector.onTouchEvent(event)) {
            if (popup instanceof View.OnClickListener) {
                ((View.OnClickListener) popup).onClick(this);
            }
        }
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        return true;
    }
}
