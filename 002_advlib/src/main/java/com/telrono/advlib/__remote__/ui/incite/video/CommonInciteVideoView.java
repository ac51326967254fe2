package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Intent;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** The reward page of the "common_video" scene: a plain video whose countdown offers 关闭 once it ends. */
public class CommonInciteVideoView extends InciteVideoLayout {
    public CommonInciteVideoView(Activity activity, AdsObject ad, Intent intent) {
        super(activity, ad, intent);
    }
}
