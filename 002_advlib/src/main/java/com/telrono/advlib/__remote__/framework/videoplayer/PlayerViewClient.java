package com.telrono.advlib.__remote__.framework.videoplayer;

import android.media.MediaPlayer;
import android.os.Bundle;

/** The events of a player's video view (BackupVideoPlayerView), told to the player that owns it. */
public interface PlayerViewClient {
    void onPrepared(MediaPlayer mp);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onCompletion();

    void onError(Bundle bundle);

    void onRenderingStart();

    void onBufferingStart();

    void onBufferingEnd();

    void onPlayStateChanged(int state);
}
