package com.telrono.advlib.ui.front;

import com.telrono.advlib.__remote__.ui.front.ExitRecallDialog;
import com.telrono.advlib.core.IADBrowser;

/**
 * The library's ad browser: hosts the implementation that the bootstrap registers for IADBrowser
 * (_imp_adbrowser), which opens the ad's landing page and takes the screen's keys and results.
 */
public class ADBrowser extends ReflectHostActivity {
    @Override
    protected Class<?> implType() {
        return IADBrowser.class;
    }

    /** Leaving the browser: an app downloaded today and not installed yet is offered once more (ExitRecallDialog). */
    @Override
    public void finish() {
        ExitRecallDialog.showIfNeeded(this);
        super.finish();
    }
}
