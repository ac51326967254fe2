/*
 * Turns each Resource<T> emission into callbacks, with no CommonResult envelope. onResource sees
 * every emission, including null. onStatus toggles the loading indicator of the soft-referenced
 * activity or fragment. Every non-LOADING emission then calls onLoadingFinish and goes to
 * onSuccess for SUCCESS, or to onFailed with the message otherwise. There is no CACHE branch, so
 * cache emissions from LiveResource reach onFailed.
 */
package com.zennerix.framework.data.livedata;

import androidx.lifecycle.Observer;

import com.zennerix.framework.base.ActivityBase;
import com.zennerix.framework.base.FragmentBase;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.common.Status;

import java.lang.ref.SoftReference;

/**
 * 网络请求响应结果分发
 *
 * @param <T>
 */
public abstract class LiveResourceObserver<T> implements Observer<Resource<T>> {

    private SoftReference<ActivityBase> softRefActivity = null;
    private SoftReference<FragmentBase> softRefFragment = null;

    public LiveResourceObserver() {
    }

    public LiveResourceObserver(ActivityBase activity) {
        softRefActivity = new SoftReference<>(activity);
    }

    public LiveResourceObserver(FragmentBase fragment) {
        softRefFragment = new SoftReference<>(fragment);
    }

    @Override
    public void onChanged(Resource<T> resource) {
        // Called before the null check, so an override must accept null.
        onResource(resource);
        if (resource != null) {
            onStatus(resource);
            if (resource.status != Status.LOADING) {
                onLoadingFinish();
                if (resource.status == Status.SUCCESS) {
                    // The data may be null, since LiveResource posts the raw response body.
                    onSuccess(resource.data);
                } else {
                    //失败
                    onFailed(resource.status, resource.message, resource);
                }
            }
        }
    }

    /**
     * 当前请求结果
     *
     * @param resource
     */
    public void onResource(Resource<T> resource) {

    }

    /**
     * 加载过程
     */
    public void onStatus(Resource<T> resource) {
        // Any status other than LOADING hides the indicator; with no live host nothing is shown or
        // hidden.
        if (softRefActivity != null && softRefActivity.get() != null) {
            if (resource.status == Status.LOADING) {
                softRefActivity.get().showLoading();
            } else {
                softRefActivity.get().dismissLoading();
            }
        } else if (softRefFragment != null && softRefFragment.get() != null) {
            if (resource.status == Status.LOADING) {
                softRefFragment.get().showLoading();
            } else {
                softRefFragment.get().dismissLoading();
            }
        }
    }

    /**
     * 加载结束
     */
    public void onLoadingFinish() {

    }

    /**
     * 业务成功，获取业务接口返回数据
     *
     * @param res
     */
    public abstract void onSuccess(T res);

    /**
     * 出错回调，默认不处理
     *
     * @param msg
     */
    public void onFailed(Status failedType, String msg, Resource<T> resource) {
    }
}
