package com.telrono.advlib.delegate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/** Takes over a host activity's lifecycle, results, permissions and keys. */
public abstract class ActivityDelegate {
    protected final Activity activity;

    protected ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }
}
