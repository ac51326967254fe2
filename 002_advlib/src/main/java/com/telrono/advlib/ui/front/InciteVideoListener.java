package com.telrono.advlib.ui.front;

import android.os.Bundle;

/** The caller's listener for one reward video; InciteVideoReceiver calls it by name. */
public interface InciteVideoListener {
    void onADShow(Bundle bundle);

    void onADClick(Bundle bundle);

    void onADClose(Bundle bundle);

    void onVideoComplete(Bundle bundle);

    void onVideoFail(Bundle bundle);

    void onReward(Bundle bundle);
}
