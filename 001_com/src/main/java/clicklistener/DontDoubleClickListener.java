package clicklistener;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on unless it follows the previous one within 500 ms. */
public class DontDoubleClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private long lastClick;

    public DontDoubleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) return;
        lastClick = now;
        listener.onClick(v);
    }
}
