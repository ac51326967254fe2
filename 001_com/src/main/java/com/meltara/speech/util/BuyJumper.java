package com.meltara.speech.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.util.List;

/** Takes the user to where the goods of a mall ad are bought: a shopping app's deep link, or the web page. */
public class BuyJumper {
    /** buyUrlType 1: buyUrl is a deep link into one of the apps packageNames, else a web page. */
    public static void jump(Activity activity, String logId, int buyUrlType, String buyUrl, List<String> packageNames, String unInstallTips) {
        if (buyUrlType != 1) {
            activity.startActivity(new Intent(activity, SpeechWebViewActivity.class).putExtra("url", buyUrl));
            return;
        }
        if (packageNames != null) {
            for (String packageName : packageNames) {
                try {
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl)).setPackage(packageName));
                    return;
                } catch (PackageManager.NameNotFoundException | ActivityNotFoundException ignored) {
                }
            }
        }
        ToastUtils.show(unInstallTips);
    }
}
