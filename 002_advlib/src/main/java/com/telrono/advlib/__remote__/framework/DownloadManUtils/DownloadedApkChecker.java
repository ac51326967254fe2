package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;

/** Whether an ad's APK is already downloaded whole. */
public class DownloadedApkChecker {
    public static boolean isApkDownloaded(AdsObject adsObject, String downloadUrl) {
        DownloadEntity entity = DownloadDbHelper.getInstance(AppContextHolder.getAppContext()).queryByDownloadKey(adsObject.getDownloadKey(downloadUrl));
        return entity != null && entity.isFinished();
    }
}
