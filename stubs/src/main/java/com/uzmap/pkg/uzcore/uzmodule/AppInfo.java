// Stand-in for the APICloud engine's app configuration. APICloud reads module settings from the
// widget's config.xml (<feature name="f"><param name="p" value="v"/>); here they are application
// meta-data named "f.p" in the manifest.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfo {
    private final Bundle metaData;

    public AppInfo(Context context) {
        Bundle data = null;
        try {
            data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        metaData = data == null ? new Bundle() : data;
    }

    public String getFeatureValue(String feature, String param) {
        Object value = metaData.get(feature + "." + param);
        return value == null ? null : String.valueOf(value);
    }
}
