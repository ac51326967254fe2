package com.zennerix.framework.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Holds a value for a fragment and drops it when the fragment's view is destroyed. */
public class AutoClearedValue<T> {
    private T value;

    public AutoClearedValue(Fragment fragment, T value) {
        FragmentManager fm = fragment.getParentFragmentManager();
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager f, Fragment frag) {
                if (frag == fragment) {
                    AutoClearedValue.this.value = null;
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = value;
    }

    public T get() {
        return value;
    }
}
