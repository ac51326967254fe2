/*
 * Plays an ad video through BaseVideoView and passes player events and lifecycle calls on to a
 * PlayerViewClient set with setListener. The MediaPlayer error, completion and info listeners
 * installed in initPlayer turn those events into client callbacks. Errors are also logged and,
 * when an ad object is present, reported to the ad's event endpoint. start and resume load the
 * ad's native material URL first when no source is set, so a caller can start playback without
 * calling setVideoPath. requestFocusForMode requests or releases audio focus based on the ad's
 * flags.
 */
package com.telrono.advlib.__remote__.framework.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.ui.elements.BaseVideoView;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.HashMap;
import java.util.Map;

public class BackupVideoPlayerView extends BaseVideoView {
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private AudioManager audioManager;
    private PlayerViewClient callback;

    private AdsObject adsObject = null;
    /**
     * Keys are "what-extra" strings and only the keys matter, so the map works as a set limiting
     * each pair to one report per view.
     */
    private Map<String, String> reportedErrors = new HashMap<>();

    public BackupVideoPlayerView(Context context) {
        super(context);
        initPlayer();
    }

    public BackupVideoPlayerView(Context context, AdsObject adsObject) {
        super(context);
        this.adsObject = adsObject;
        initPlayer();
    }

    public void setListener(PlayerViewClient callback) {
        this.callback = callback;
        // initPlayer ran while callback was still null, so a new adapter wrapping the real client
        // is installed here. Calling setListener again replaces it.
        setClientAdapter(new BaseVideoView.ClientAdapter(callback));
    }

    /**
     * Runs from both constructors. It creates the audio manager and focus listener that the focus
     * methods need. The MediaPlayer listeners read the callback field when an event arrives, so a
     * client set later still receives events.
     */
    private void initPlayer() {
        initAudio();

        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                try {
                    String err = "Receive error what=" + what + ", extra=" + extra;
                    Logger.log("cpc兜底播放器--视频播放失败--出错信息:" + err);
                    if (callback != null) {
                        Bundle bundle = new Bundle();
                        // The client gets the raw codes under the keys "code" and "extra". For
                        // example, what=1 and extra=-1004 produce a bundle holding 1 and -1004.
                        bundle.putInt("code", what);
                        bundle.putInt("extra", extra);
                        callback.onError(bundle);
                    }
                    Logger.d("MPlayerView", err);
                    Map param = new ExtraParams.MapBuilder<>().append(
                            "op1", "SYS_PLAYBACK_ERROR").append(
                            "op2", "what=" + what + ", extra=" + extra).append(
                            "t", "lpload").getMap();
                    // For what=1 and extra=-1004 the key is "1-1004".
                    String id = what + "-" + extra;
                    // Each distinct error code pair is reported only once
                    if (!reportedErrors.containsKey(id)) {
                        // Without an ad object nothing is sent, but the key is still recorded
                        // below.
                        if (adsObject != null) {
                            NetUtils.reportEvent(getContext(), adsObject, param);
                        }
                        reportedErrors.put(id, id);
                    }
                    // Returns true on every path, including when handling the error throws.
                    return true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(this, "exp_MPlayerView2_MPlayerInit", e);
                    return true;
                }
            }
        });

        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion();
                }
            }
        });
        setClientAdapter(new BaseVideoView.ClientAdapter(callback));
        // The info listener is installed only on API 17 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Without a client, info events are ignored. False is returned in every case.
                    if (callback == null) {
                        return false;
                    }
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        callback.onRenderingStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        callback.onBufferingStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        callback.onBufferingEnd();
                    }
                    return false;
                }
            });
        }
    }

    // Falls back to the ad's material URL when no source has been set yet
    private void loadMaterialUrl() {
        if (videoUri == null && adsObject != null) {
            try {
                // If the ad has no native material, the exception is printed and start continues
                // without a source.
                setVideoPath(adsObject.getNativeMaterial().url);
            } catch (NoSuchMaterialException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        loadMaterialUrl();
        super.start();
        if (callback != null) {
            // The client gets onPlayStateChanged(-1) and then onStart, both after super.start has
            // returned.
            callback.onPlayStateChanged(-1);
            callback.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void resume() {
        loadMaterialUrl();
        // Resuming goes through super.start rather than super.resume, after the same material
        // fallback as start. The client then gets onResume.
        super.start();
        if (callback != null) {
            callback.onResume();
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        if (callback != null) {
            callback.onStop();
        }
    }

    /**
     * Stops first if playing, then runs start(), so the client sees onStop followed by onStart.
     * Exceptions are reported rather than thrown.
     */
    public void reanimate(int exposeType) {
        try {
            if (isPlaying()) {
                stopPlayback();
            }
            start();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView2_reanimate", e);
        }
    }

    public int releaseAudioFocus() {
        return abandonAudioFocus(this.audioFocusListener);
    }

    /**
     * Focus is taken only when the ad has feature "316" or is in a landing page. Otherwise,
     * including when there is no ad object, any focus held through this listener is abandoned.
     */
    public int requestFocusForMode() {
        if (adsObject != null && (adsObject.hasExpFeature("316") || adsObject.isInLandPage())) {
            return requestAudioFocus();
        }
        return releaseAudioFocus();
    }

    /**
     * Can be called repeatedly: each object is created only if it is still null.
     */
    private void initAudio() {
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (this.audioFocusListener == null) {
            this.audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Focus changes are not acted upon.
                }
            };
        }
    }

    /**
     * Returns 0 without calling AudioManager when the manager or listener is missing; otherwise
     * returns AudioManager's result code.
     */
    private int requestAudioFocus() {
        return this.audioManager != null && this.audioFocusListener != null ? this.audioManager.requestAudioFocus(this.audioFocusListener, 3, 2) : 0;
    }

    /**
     * Uses the same fallback of 0 when the manager or the given listener is null.
     */
    private int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        return this.audioManager != null && listener != null ? this.audioManager.abandonAudioFocus(listener) : 0;
    }
}
