package com.telrono.advlib.delegate.activity;

import android.app.Activity;

import com.telrono.advlib.__remote__.api.permission.PermissionCallback;
import com.telrono.advlib.ui.permission.PermissionRequester;

/** The delegate of the permission page: asks for the permissions that PermissionRequester put in the intent, hands the answer to its callback and closes. */
public class DefaultActivityDelegate extends ActivityDelegate {
    public DefaultActivityDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        activity.requestPermissions(activity.getIntent().getStringArrayExtra("permissions"),
                activity.getIntent().getIntExtra("request_id", 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = PermissionRequester.take(requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(permissions, grantResults);
        }
        activity.finish();
    }
}
