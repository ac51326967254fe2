// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2.RxPermissions): asks the system for runtime permissions
// through a headless fragment and emits one Permission per name with the user's answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) emitter.onNext(new Permission(p, true));
                else missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.emitter = emitter;
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    /** Receives the system's answer to the request. */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (emitter == null) return;
            for (int i = 0; i < permissions.length; i++) {
                emitter.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            emitter.onComplete();
            emitter = null;
        }
    }
}
