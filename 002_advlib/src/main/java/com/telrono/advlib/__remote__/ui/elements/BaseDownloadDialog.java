package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telrono.advlib.__remote__.ui.incite.LifecycleDialog;

import java.util.Observer;

/**
 * A dialog that follows a landing page's download: it shows its progress and state, and may be placed where the
 * page asks.
 */
public abstract class BaseDownloadDialog extends LifecycleDialog implements Observer {

    public BaseDownloadDialog(Context context) {
        super(context);
    }

    public abstract void setProgress(float value);

    public abstract void setProgressAndState(IProgressIndicator.ProgressIndicatorState state, float value);

    /** Follows the download of the given click URL. */
    public abstract void bindDownloadListener(String clickUrl);

    public void setDialogLocationX(int x) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.LEFT;
            params.x = x;
            window.setAttributes(params);
        }
    }

    public void setDialogLocationY(int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP;
            params.y = y;
            window.setAttributes(params);
        }
    }
}
