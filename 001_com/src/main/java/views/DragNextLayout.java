package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** Wraps a horizontal list: pulling it on past its end (by 60dp) and letting go calls the listener, e.g. to open "more". */
public class DragNextLayout extends FrameLayout {
    public interface DragMoveListener {
        void onDragMove();
    }

    private DragMoveListener listener;
    private float lastX;
    private boolean dragging;
    private final float threshold;

    public DragNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setDragMoveListener(DragMoveListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                if (dx < 0 && content() != null && !content().canScrollHorizontally(1)) {
                    dragging = true;
                    lastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.min(0, content.getTranslationX() + (ev.getX() - lastX) / 2));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-content.getTranslationX() >= threshold / 2 && listener != null) listener.onDragMove();
                content.animate().translationX(0).setDuration(200).start();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
