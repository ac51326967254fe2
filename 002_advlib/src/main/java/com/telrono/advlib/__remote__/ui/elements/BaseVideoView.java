package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.telrono.advlib.__remote__.framework.videoplayer.PlayerViewClient;

/** The library's video view: keeps the source it was given (videoUri) and tells a client when the video is prepared. */
public class BaseVideoView extends VideoView {
    protected Uri videoUri;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    @Override
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        super.setVideoURI(uri);
    }

    public void setClientAdapter(ClientAdapter adapter) {
        setOnPreparedListener(adapter);
    }

    /** Tells the client (when there is one) that the video is prepared. */
    public static class ClientAdapter implements MediaPlayer.OnPreparedListener {
        private final PlayerViewClient client;

        public ClientAdapter(PlayerViewClient client) {
            this.client = client;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (client != null) {
                client.onPrepared(mp);
            }
        }
    }
}
