package com.meltara.speech.player;

import android.media.MediaPlayer;

/** The module's audio player, on Android's media player; an audio that can't play ends at once. */
public class SpeechPlayerFactory {
    public static CompleteCallback getPlayer() {
        return new CompleteCallback() {
            final MediaPlayer player = new MediaPlayer();
            VideoListener listener;

            @Override
            public void setListener(VideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void play(String url) {
                player.setOnPreparedListener(mp -> {
                    mp.start();
                    if (listener != null) listener.onPlayStart();
                });
                player.setOnCompletionListener(mp -> end(1));
                player.setOnErrorListener((mp, what, extra) -> {
                    end(0);
                    return true;
                });
                try {
                    player.setDataSource(url);
                    player.prepareAsync();
                } catch (Exception e) {
                    end(0);
                }
            }

            void end(int complete) {
                player.release();
                if (listener != null) listener.onPlayEnd(complete);
            }

            @Override
            public long getDuration() {
                return player.getDuration();
            }
        };
    }
}
