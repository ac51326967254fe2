package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;

/** Hands an ad's downloaded APK to the system's installer. */
public class InstallMan {
    private final AdsObject adsObject;
    private final String apkPath;

    public InstallMan(AdsObject adsObject, String apkPath) {
        this.adsObject = adsObject;
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    /** Opens the system's install screen for the APK; false when no screen took it. */
    public boolean install(Context context) {
        boolean started = ApkUtils.startActivitySafely(context, ApkUtils.getInstallIntent(context, apkPath));
        AdEventReporter.report(adsObject, started ? "REPORT_DOWNLOAD_LAUNCH_SYSTTEM_INSTALLER" : "REPORT_DOWNLOAD_LAUNCH_SYSTEM_INSTALLER_FAIL");
        return started;
    }
}
