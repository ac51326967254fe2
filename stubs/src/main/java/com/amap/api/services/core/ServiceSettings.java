// Stand-in for AMap's search SDK (com.amap.api.services): the privacy consent that searches need.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    static boolean privacyShown;
    static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Searches are refused until the user has been shown and has agreed to the privacy terms. */
    public static void checkPrivacy() throws AMapException {
        if (!privacyShown || !privacyAgreed) throw new AMapException("未同意隐私协议");
    }
}
