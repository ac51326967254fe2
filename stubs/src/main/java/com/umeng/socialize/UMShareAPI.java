// Stand-in for the Umeng U-Share API. No platform SDK (WeChat, QQ) is wired in here, so every
// platform counts as not installed: sharing and sign-in answer through onError and the app takes
// its own fallback.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final String NOT_INSTALLED = "2008 没有安装应用";
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public boolean isInstall(Context context, SHARE_MEDIA media) { return false; }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        MAIN.post(() -> listener.onError(media, 2, new Throwable(NOT_INSTALLED)));
    }

    public void setShareConfig(UMShareConfig config) { shareConfig = config; }

    /** No platform page is ever opened, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
