/*
 * A MediatorLiveData that runs a Retrofit call and publishes its progress as Resource values, with
 * an optional disk cache under a string key. transform posts LOADING, then posts SUCCESS with the
 * body for accepted HTTP codes or a typed error otherwise. After any error it re-emits cached data
 * when a key is set. cache(key) turns caching on: it loads any stored object on the disk executor
 * and registers this LiveData as its own source, so SUCCESS values with data are written back.
 * MediatorLiveData only observes its sources while it has active observers.
 */
package com.zennerix.framework.data.livedata;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.AppExecutors;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.common.Status;

import java.io.IOException;
import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tool.ToolHttp;

public class LiveResource<T> extends MediatorLiveData<Resource<T>> {

    public LiveResource() {

    }

    private static final String TAG = "LiveResource";

    /**
     * No value yet, or a value without data (LOADING, or an error with a null default), counts as
     * empty.
     */
    public boolean isEmpty() {
        return getValue() == null || getValue().data == null;
    }

    public Status getStatus() {
        // Before any value is set this reports LOADING, so isLoading is true on a new instance.
        if (getValue() == null) {
            return Status.LOADING;
        } else {
            return getValue().status;
        }
    }

    public String getKey() {
        return key;
    }

    public boolean isLoading() {
        return getStatus() == Status.LOADING;
    }

    public void transform(Call<T> call) {
        // Uses postValue, so transform may be called from any thread. Posts made before the main
        // thread delivers them collapse to the last one.
        postValue(Resource.loading(null));
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (response != null) {
                    int code = response.code();
                    // A code accepted by ToolHttp becomes SUCCESS even when the body is null.
                    if (ToolHttp.isRightHttpCode(code)) {
                        postValue(Resource.success(response.body()));
                    } else {
                        // HTTP 401 maps to TOKEN_ERROR; every other rejected code maps to
                        // UNKNOW_ERROR.
                        if (code == 401) {
                            postValue(Resource.error(Status.TOKEN_ERROR, "token失效,请刷新token或重新登录后重试", getDefaultValue()));
                        } else {
                            postValue(Resource.error(Status.UNKNOW_ERROR, "未知错误", getDefaultValue()));
                        }
                        appendCache();
                    }
                } else {
                    postValue(Resource.error(Status.UNKNOW_ERROR, "未知错误", getDefaultValue()));
                    appendCache();
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                t.printStackTrace();
                // I/O failures become NETWORK_ERROR; any other Throwable becomes UNKNOW_ERROR.
                if (t instanceof IOException) {
                    postValue(Resource.error(Status.NETWORK_ERROR, "网络出错", getDefaultValue()));
                } else {
                    postValue(Resource.error(Status.UNKNOW_ERROR, "未知错误", getDefaultValue()));
                }
                appendCache();
            }
        });
    }

    /**
     * Last object read from disk under key; reused so later errors need not read the disk again.
     */
    protected T cacheData;

    public T getCacheData() {
        // Cached data is exposed only once a key has been set.
        if (!TextUtils.isEmpty(key)) {
            return cacheData;
        }
        return null;
    }

    /**
     * 如果之前有传字符串，假设有缓存，话会尝试缓存
     */
    private void appendCache() {
        if (!TextUtils.isEmpty(key)) {
            // The cache is set on the main thread after the error posted before it, so a pending
            // post does not merge the two and observers get the error first.
            if (cacheData != null) {
                new Handler(Looper.getMainLooper()).post(() -> setValue(Resource.cache(cacheData)));
            } else {
                // Nothing is in memory yet, so read the disk off the main thread. If nothing is
                // stored, the error stays the latest value.
                AppExecutors.getInstance().diskIO().execute(() -> {
                    T t = (T) CacheManager.getObject(key);
                    if (t != null) {
                        cacheData = t;
                        new Handler(Looper.getMainLooper()).post(() -> setValue(Resource.cache(t)));
                    }
                });
            }
        }
    }

    protected String key = null;

    /**
     * 如果传入了缓存的字符串，会尝试加载网络请求时命中的缓存
     *
     * @param key 缓存的字符串
     */
    public void cache(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Only the first non-empty key is kept; later calls do nothing, which also keeps
            // addSource from being called twice on this source.
            if (TextUtils.isEmpty(this.key)) {
                this.key = key;
                //尝试加载之前的缓存
                AppExecutors.getInstance().diskIO().execute(() -> {
                    T t = (T) CacheManager.getObject(key);
                    if (t != null) {
                        cacheData = t;
                        // Posted from the disk thread, so a LOADING or SUCCESS posted before
                        // delivery replaces it.
                        postValue(Resource.cache(t));
                    }
                });
                addSource(this, r -> {
                    // Only SUCCESS values with non-null data are written; errors and cache
                    // re-emissions are not.
                    if (r != null && r.status == Status.SUCCESS && r.data != null) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            // Non-Serializable data is skipped; the lifetime argument passed is 60
                            // * 60 * 24 = 86400.
                            if (r.data instanceof Serializable) {
                                CacheManager.putObject(key, (Serializable) r.data, 60 * 60 * 24);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Data attached to every error Resource; override to supply something other than null.
     */
    public T getDefaultValue() {
        return null;
    }
}
