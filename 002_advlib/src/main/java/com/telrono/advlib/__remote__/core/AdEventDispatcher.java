package com.telrono.advlib.__remote__.core;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.AdEventReporter;

/** Reports what a download ad's click did instead of a download: opened the installed app, or installed the APK already downloaded. */
public class AdEventDispatcher {
    public static void onOpenInstalledApp(Context context, AdsObject adsObject) {
        AdEventReporter.report(adsObject, "REPORT_DOWNLOAD_OPEN_INSTALLED_APP");
    }

    public static void onInstallDownloadedApk(AdsObject adsObject) {
        AdEventReporter.report(adsObject, "REPORT_DOWNLOAD_INSTALL_DOWNLOADED_APK");
    }
}
