package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** An ad's app was installed: the ad is kept as the one that brought the package. */
public class InstallCompletionHandler {
    public static void onPackageAdded(AdsObject ad) {
        GlobalConfig.packageSearchIds.put(ad.getPackageName(), ad.getSearchID());
    }
}
