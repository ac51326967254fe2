/*
 * Delivers each resource set or posted to an observer at most once: setValue and postValue raise a
 * shared pending flag, and the wrapped observer forwards a value only if it can clear that flag.
 * When observers go inactive a null value is set, which raises the flag again, so an observer that
 * becomes active later receives that null.
 */
package com.zennerix.framework.data.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zennerix.framework.common.Resource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resource LiveData that delivers each value to its observer only once.
 */
public class SingleLiveEventResource<T> extends LiveResource<T> {

    private static final String TAG = "SingleLiveEventResource";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super Resource<T>> observer) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, t -> {
            // compareAndSet lets only the first wrapped observer that runs after a set take the
            // value; any other observer finds the flag already cleared.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(Resource<T> t) {
        mPending.set(true);
        super.setValue(t);
    }

    @Override
    public void postValue(Resource<T> value) {
        mPending.set(true);
        super.postValue(value);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        setValue(null);
    }
}
