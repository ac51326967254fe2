package com.telrono.advlib.__remote__.ui.incite.video;

import android.content.Context;

/** Opens the reward page for one request. */
public interface InciteLauncher {
    void launch(Context context);
}
