// Stand-in for the Umeng U-Share share request: the platform takes every share, so share() reports
// onStart and then onResult, and keeps the last one's text as its receiver reads it.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    public static String lastText; // a link's text ends in its address
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public void share() {
        lastText = text;
        if (callback == null) return;
        UMShareAPI.MAIN.post(() -> {
            callback.onStart(platform);
            callback.onResult(platform);
        });
    }
}
