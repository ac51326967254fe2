package com.telrono.advlib.__remote__.core.proto.response.action.handler;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;

/** Settles a download ad's click before its download: when the app is installed already, it is opened instead. */
public class AdActionChecker {
    /** True when the click was handled here. */
    public static boolean check(Context context, AdsObject adsObject) {
        if (adsObject.getInteractionType() == 2 && ApkUtils.isAppInstalled(context, adsObject.getPackageName())) {
            return ApkUtils.startActivitySafely(context, ApkUtils.getPackageLaunchIntent(context, adsObject.getPackageName()));
        }
        return false;
    }
}
