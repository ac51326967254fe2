package com.telrono.advlib.__remote__.framework.videoplayer;

import android.view.MotionEvent;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/**
 * What a video player offers its deck and the views around it: playback control, the player's view, and its
 * play-state events (0 start, 1 playing with the position in ms, 2 pause, 3 resume, 4 stop, 5 finish, 6 rendering
 * start, 7 rendering prepared).
 */
public interface PlayerCallbacks {

    interface PlayingStateListener {
        void onPlayintStateChanged(int playState, long currentPosition);
    }

    interface MediaStateChangeListener {
    }

    void startPlayback(int trdPlayType);

    void stopPlayback();

    void pausePlayback();

    void resumePlayback();

    void play();

    void stop();

    void pause();

    void reset();

    void resume();

    void recycle();

    void replay();

    void seekTo(int position);

    void addMediaStateChangeListener(MediaStateChangeListener listener);

    void removeMediaStateChangeListener(MediaStateChangeListener listener);

    void addOnPlayingStateChangeListener(PlayingStateListener listener);

    void removeOnPlayingStateChangeListener(PlayingStateListener listener);

    AdsObject getAdsObject();

    int getCurrentStatus();

    void abandonAudioFocus();

    void requestAudioFocus();

    long getCurrentPosition();

    boolean isPaused();

    boolean isPlaying();

    PlayerViewClient getNewTrdPlayerViewClient();

    void setVolume(int value);

    void setMute(boolean isMuted);

    View getView();

    boolean onInterceptTouchEvent(MotionEvent ev);
}
