package com.telrono.advlib.delegate.activity;

import android.app.Activity;

/** The delegate of the permission page: leaves every call to the host activity's default handling. */
public class DefaultActivityDelegate extends ActivityDelegate {
    public DefaultActivityDelegate(Activity activity) {
        super(activity);
    }
}
