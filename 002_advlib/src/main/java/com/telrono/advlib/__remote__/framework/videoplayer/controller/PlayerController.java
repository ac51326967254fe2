package com.telrono.advlib.__remote__.framework.videoplayer.controller;

import android.media.MediaPlayer;
import android.view.View;

import com.telrono.advlib.trdparty.web.ThirdPartyView;

/** A video ad's player as the ad object hands it out: its view and its playback control. */
public interface PlayerController {
    View getView2();

    long getPosition();

    boolean isPlaying2();

    void setMute2(boolean mute);

    void replay2();

    void seekTo2(int mCurrentPosition);

    boolean isWebViewShown();

    void startPlayback2();

    void pausePlayback2();

    void abandonAudioFocus2();

    void recycle2();

    ThirdPartyView getWebView();

    void onMediaPrepared(MediaPlayer mp);

    void registerWebView();
}
