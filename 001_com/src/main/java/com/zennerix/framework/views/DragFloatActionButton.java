/*
 * Turns an image view into a floating button that the user can drag within screen bounds and that
 * slides to the nearer side edge when released. init caches the screen width, a bottom limit 120dp
 * above the screen bottom and the status bar height. onTouchEvent uses these values to clamp each
 * move. Once a drag has happened, it consumes the rest of the gesture so that no click fires.
 */
package com.zennerix.framework.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.StatusBarUtil;

public class DragFloatActionButton extends AppCompatImageView {

    private int lastY;
    private int lastX;
    private int screenWidth;
    private int screenWidthHalf;
    private int screenHeight;
    /**
     * Set on the first move that changes position and reset on each down.
     */
    private boolean isDrag;
    private int statusHeight;

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 120);
        statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // 父容器不拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动的距离
                int offX = rawX - lastX;
                int offY = rawY - lastY;
                // 防止手点击事件的颤抖, 默认点击事件不拖拽控件
                if ((int) Math.sqrt(offX * offX + offY * offY) == 0) {
                    break;
                }
                // The check above skips only a move with no pixel change, since the integer square
                // root is 0 only when both offsets are 0; any other move counts as a drag.
                isDrag = true;
                float x = getX() + offX;
                float y = getY() + offY;
                // x is clamped to [0, screenWidth - width], e.g. a 1080 screen and a 150 width
                // allow 0 to 930; y is kept between the status bar height and screenHeight minus
                // the view height.
                if (x < 0) {
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    x = screenWidth - getWidth();
                }
                if (y < statusHeight) {
                    y = statusHeight;
                } else if (y + getHeight() > screenHeight) {
                    y = screenHeight - getHeight();
                }
                setX(x);
                setY(y);
                // The last raw point is updated only after an applied move, so each offset is
                // measured from the position last set.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) { // 设置 　是否隐藏在 左 右边
                    // Clears the pressed state that super set on down, since super never sees the
                    // up event of a drag.
                    setPressed(false);

                    // The side is chosen by the finger's raw x, not by the view's position.
                    if (rawX >= screenWidthHalf) {// 右半部分放到右边
                        // xBy adds the remaining distance to the right edge, e.g. x 400, width 150
                        // and screen 1080 move the view by 530 to 930.
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(screenWidth - getWidth() - getX())
                                .start();
                    } else {// 放到左边
                        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        translation.setInterpolator(new DecelerateInterpolator());
                        translation.setDuration(500);
                        translation.start();
                    }
                }
                break;
        }
        // Short-circuit: while dragging, super is not called, so the up event cannot trigger a
        // click; otherwise super decides.
        if (isDrag || super.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

}
