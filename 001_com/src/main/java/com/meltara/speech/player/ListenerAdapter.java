package com.meltara.speech.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/** Hands the video player's events on to a VideoListener; an error ends the play as incomplete. */
public class ListenerAdapter implements Player.Listener {
    public final VideoListener listener;
    private boolean started;

    public ListenerAdapter(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && !started) {
            started = true;
            listener.onPlayStart();
        } else if (state == Player.STATE_ENDED) {
            listener.onPlayEnd(1);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        listener.onRenderedFirstFrame();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        listener.onError(-1);
        listener.onPlayEnd(0);
    }
}
