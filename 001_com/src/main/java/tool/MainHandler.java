package tool;

import android.os.Handler;
import android.os.Looper;

/** One Handler on the main looper, shared by the whole app. */
public class MainHandler extends Handler {
    private static final MainHandler INSTANCE = new MainHandler();

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return INSTANCE;
    }

    public void removeCallbacksAndMessages() {
        removeCallbacksAndMessages(null);
    }
}
