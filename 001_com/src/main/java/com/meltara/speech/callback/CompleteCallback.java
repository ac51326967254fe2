package com.meltara.speech.callback;

import android.app.Activity;

/** Told when a page of the module has done its part, with the page that did it. */
public interface CompleteCallback {
    void onComplete(Activity activity);
}
