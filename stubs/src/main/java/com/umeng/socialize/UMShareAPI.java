// Stand-in for the Umeng U-Share API. WeChat counts as installed; sign-in answers onStart and then
// onComplete with a WeChat identity taken from the device (its Android id), as the platform would
// hand back the signed-in account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public boolean isInstall(Context context, SHARE_MEDIA media) { return true; }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) device = "device";
        Map<String, String> data = new HashMap<>();
        data.put("openid", "wx-open-" + device);
        data.put("unionid", "wx-union-" + device);
        data.put("name", "微信用户" + device.substring(Math.max(0, device.length() - 4)));
        data.put("iconurl", "");
        data.put("gender", "");
        data.put("accessToken", "wx-token-" + device);
        data.put("refreshToken", "wx-refresh-" + device);
        data.put("expiration", "7200");
        data.put("language", "zh_CN");
        for (String place : new String[]{"city", "province", "country"}) data.put(place, ""); // the user shares no place
        MAIN.post(() -> {
            listener.onStart(media);
            listener.onComplete(media, 2, data);
        });
    }

    public void setShareConfig(UMShareConfig config) { shareConfig = config; }

    /** No platform page is ever opened, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
