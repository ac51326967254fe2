package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;

/** What the reward page does when the user presses back. */
public interface InciteBackListener {
    void onBack(Activity activity);
}
