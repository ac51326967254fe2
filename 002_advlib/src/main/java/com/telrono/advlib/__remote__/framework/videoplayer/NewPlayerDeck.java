package com.telrono.advlib.__remote__.framework.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's video player deck: the deck's overlays over the fallback player, set up for an ad by
 * initWithAdsbject once its style is set. It plays while shown, pauses when its window loses focus, and tells its
 * playing-state listeners each state of the player.
 */
public class NewPlayerDeck extends BasePlayerDeck {
    private final List<PlayingStateListener> playingStateListeners = new CopyOnWriteArrayList<>();
    private final Path clipPath = new Path();
    private float radius;
    private int excludeCorner;

    public NewPlayerDeck(@NonNull Context context) {
        super(context);
    }

    public void initWithAdsbject(AdsObject adsObject) {
        if (this.adsObject == null) {
            this.adsObject = adsObject;
            initView();
        }
    }

    public void setEndViewStyle(String endViewStyle) {
        this.endViewStyle = endViewStyle;
    }

    public void setmPlayIconMode(int playIconMode) {
        mPlayIconMode = playIconMode;
    }

    public void setVideoTimeMode(int videoTimeMode) {
        mVideoTimeMode = videoTimeMode;
    }

    public void setShowVideoProgressBar(boolean show) {
        showVideoProgressBar = show;
    }

    /** Rounds the deck's corners; a corner whose bit (1 top left, 2 top right, 4 bottom right, 8 bottom left) is in excludeCorner stays square. */
    public void setRadius(float radius) {
        this.radius = radius;
        setWillNotDraw(false);
        invalidate();
    }

    public void setExcludeCorner(int excludeCorner) {
        this.excludeCorner = excludeCorner;
        invalidate();
    }

    private float corner(int bit) {
        return (excludeCorner & bit) != 0 ? 0f : radius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius > 0) {
            float[] radii = {corner(1), corner(1), corner(2), corner(2), corner(4), corner(4), corner(8), corner(8)};
            clipPath.reset();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (iPlayer == null) {
            return;
        }
        if (visibility == VISIBLE && isShown()) {
            resumePlayback();
        } else if (isPlaying()) {
            pausePlayback();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (iPlayer != null && !hasWindowFocus && isPlaying()) {
            pausePlayback();
        }
    }

    @Override
    public void replay() {
        if (mEndView != null) {
            mEndView.setVisibility(INVISIBLE);
        }
        iPlayer.replay();
    }

    @Override
    public void seekTo(int position) {
        if (renderStart) {
            iPlayer.seekTo(position);
        } else {
            renderStartSeekTo = position;
        }
    }

    @Override
    public boolean isPlaying() {
        return iPlayer.isPlaying();
    }

    @Override
    public View getView() {
        return iPlayer.getView();
    }

    @Override
    protected void initPlayerView() {
        super.initPlayerView();
        iPlayer.addOnPlayingStateChangeListener(new PlayingStateListener() {
            @Override
            public void onPlayintStateChanged(int playState, long currentPosition) {
                for (PlayingStateListener listener : playingStateListeners) {
                    listener.onPlayintStateChanged(playState, currentPosition);
                }
            }
        });
    }

    @Override
    public void addOnPlayingStateChangeListener(PlayingStateListener listener) {
        playingStateListeners.add(listener);
    }

    @Override
    public void removeOnPlayingStateChangeListener(PlayingStateListener listener) {
        playingStateListeners.remove(listener);
    }
}
