package com.telrono.advlib.__remote__.framework.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.elements.BaseVideoView;
import com.telrono.advlib.__remote__.utils.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's own ("cpc") fallback player: plays the ad's video in a BackupVideoPlayerView and turns the view's
 * events into play states for its deck, with the playing state (1) once a second while the video plays.
 */
public class FallbackPlayer implements PlayerCallbacks {
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_PLAYING = 1;
    private static final int STATUS_PAUSED = 2;
    private static final int STATUS_STOPPED = 3;
    private static final int STATUS_COMPLETED = 4;

    private final Context context;
    private final AdsObject adsObject;
    private BackupVideoPlayerView videoView;
    private MediaPlayer mediaPlayer;
    private int status = STATUS_IDLE;
    private final List<PlayingStateListener> playingStateListeners = new CopyOnWriteArrayList<>();
    private final List<MediaStateChangeListener> mediaStateListeners = new CopyOnWriteArrayList<>();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (status == STATUS_PLAYING) {
                notifyState(1, videoView.getCurrentPosition());
                videoView.postDelayed(this, 1000);
            }
        }
    };

    private final PlayerViewClient client = new PlayerViewClient() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer = mp;
            notifyState(7, 0);
        }

        @Override
        public void onStart() {
            status = STATUS_PLAYING;
            notifyState(0, videoView.getCurrentPosition());
            startTicking();
        }

        @Override
        public void onPause() {
            status = STATUS_PAUSED;
            notifyState(2, videoView.getCurrentPosition());
        }

        @Override
        public void onResume() {
            status = STATUS_PLAYING;
            notifyState(3, videoView.getCurrentPosition());
            startTicking();
        }

        @Override
        public void onStop() {
            status = STATUS_STOPPED;
            notifyState(4, videoView.getCurrentPosition());
        }

        @Override
        public void onCompletion() {
            status = STATUS_COMPLETED;
            notifyState(5, videoView.getDuration());
        }

        @Override
        public void onError(Bundle bundle) {
            status = STATUS_STOPPED;
        }

        @Override
        public void onRenderingStart() {
            notifyState(6, 0);
        }

        @Override
        public void onBufferingStart() {
            Logger.log("cpc兜底播放器--缓冲开始");
        }

        @Override
        public void onBufferingEnd() {
            Logger.log("cpc兜底播放器--缓冲结束");
        }

        @Override
        public void onPlayStateChanged(int state) {
        }
    };

    public FallbackPlayer(Context context, AdsObject adsObject) {
        this.context = context;
        this.adsObject = adsObject;
    }

    public void init() {
        videoView = new BackupVideoPlayerView(context, adsObject);
        videoView.setListener(client);
        videoView.setClientAdapter(new BaseVideoView.ClientAdapter(client));
        if (adsObject.native_material != null && adsObject.native_material.video_url != null) {
            videoView.setVideoPath(adsObject.native_material.video_url);
        }
    }

    private void startTicking() {
        videoView.removeCallbacks(tick);
        videoView.post(tick);
    }

    private void notifyState(int playState, long position) {
        for (PlayingStateListener listener : playingStateListeners) {
            listener.onPlayintStateChanged(playState, position);
        }
    }

    @Override
    public void startPlayback(int trdPlayType) {
        if (status == STATUS_PAUSED) {
            videoView.resume();
        } else if (status != STATUS_PLAYING) {
            videoView.start();
        }
    }

    @Override
    public void stopPlayback() {
        videoView.removeCallbacks(tick);
        videoView.stopPlayback();
    }

    @Override
    public void pausePlayback() {
        if (status == STATUS_PLAYING) {
            videoView.pause();
        }
    }

    @Override
    public void resumePlayback() {
        videoView.resume();
    }

    @Override
    public void play() {
        startPlayback(1);
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public void reset() {
        videoView.seekTo(0);
    }

    @Override
    public void resume() {
        resumePlayback();
    }

    @Override
    public void recycle() {
        stopPlayback();
        playingStateListeners.clear();
        mediaStateListeners.clear();
    }

    @Override
    public void replay() {
        videoView.seekTo(0);
        videoView.start();
    }

    @Override
    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    @Override
    public void addMediaStateChangeListener(MediaStateChangeListener listener) {
        mediaStateListeners.add(listener);
    }

    @Override
    public void removeMediaStateChangeListener(MediaStateChangeListener listener) {
        mediaStateListeners.remove(listener);
    }

    @Override
    public void addOnPlayingStateChangeListener(PlayingStateListener listener) {
        playingStateListeners.add(listener);
    }

    @Override
    public void removeOnPlayingStateChangeListener(PlayingStateListener listener) {
        playingStateListeners.remove(listener);
    }

    @Override
    public AdsObject getAdsObject() {
        return adsObject;
    }

    @Override
    public int getCurrentStatus() {
        return status;
    }

    @Override
    public void abandonAudioFocus() {
        videoView.releaseAudioFocus();
    }

    @Override
    public void requestAudioFocus() {
        videoView.requestFocusForMode();
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public boolean isPaused() {
        return status == STATUS_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return status == STATUS_PLAYING;
    }

    @Override
    public PlayerViewClient getNewTrdPlayerViewClient() {
        return client;
    }

    @Override
    public void setVolume(int value) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(value / 100f, value / 100f);
        }
    }

    @Override
    public void setMute(boolean isMuted) {
        setVolume(isMuted ? 0 : 100);
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
