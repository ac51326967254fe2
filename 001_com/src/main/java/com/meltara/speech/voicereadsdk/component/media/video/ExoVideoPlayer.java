package com.meltara.speech.voicereadsdk.component.media.video;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meltara.speech.player.ListenerAdapter;
import com.meltara.speech.player.VideoListener;

/** An ad's video on ExoPlayer; one listener at a time hears it. */
public class ExoVideoPlayer implements VideoPlayer {
    public final SimpleExoPlayer player;
    /** The same player, under the name the mall page reads. */
    public final SimpleExoPlayer exoPlayer;
    public ListenerAdapter listenerAdapter;

    public ExoVideoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        exoPlayer = player;
    }

    public void prepare(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    /** A null listener only removes the one set before. */
    public void setListener(VideoListener listener) {
        if (listenerAdapter != null) player.removeListener(listenerAdapter);
        listenerAdapter = listener == null ? null : new ListenerAdapter(listener);
        if (listenerAdapter != null) player.addListener(listenerAdapter);
    }

    public void setVideoListener(VideoListener listener) {
        setListener(listener);
    }

    public void release() {
        player.release();
    }
}
