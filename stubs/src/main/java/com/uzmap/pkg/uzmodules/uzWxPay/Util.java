// Stand-in for the APICloud WeChat-pay module's helper: the WeChat app id from its "wxPay" feature config.
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

public class Util {
    public static String getAppId(Context context) {
        return new AppInfo(context).getFeatureValue("wxPay", "apiKey");
    }
}
