// Stand-in for the Umeng U-Share share request: the platform takes every share, so share() reports
// onStart and then onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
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
        if (callback == null) return;
        UMShareAPI.MAIN.post(() -> {
            callback.onStart(platform);
            callback.onResult(platform);
        });
    }
}
