package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** A landing page under the ad's video, which goes on from where the ad left it. */
public class ChromeVideo extends ChromeManager {
    public ChromeVideo(Context context, AdsObject ad) {
        super(context, ad);
    }

    @Override
    public void setData(Bundle data) {
        VideoView video = new VideoView(context);
        video.setVideoURI(Uri.parse(data.getString("video_url")));
        video.seekTo((int) data.getLong("play_time"));
        content.addView(video, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        video.start();
    }
}
