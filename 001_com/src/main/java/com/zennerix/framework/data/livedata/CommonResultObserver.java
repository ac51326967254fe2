/*
 * Turns each Resource<CommonResult<T>> emission into callbacks, unwrapping the envelope so
 * onSuccess receives getResult(). Cached data goes to a separate onCache hook instead of
 * onSuccess. onResource sees every emission, including null. The loading indicator of the
 * soft-referenced activity or fragment is toggled before routing. A non-loading result then goes
 * to onSuccess for code 0, onApiError for other SUCCESS envelopes, or onFailed for error statuses.
 */
package com.zennerix.framework.data.livedata;

import androidx.lifecycle.Observer;

import com.zennerix.framework.base.ActivityBase;
import com.zennerix.framework.base.FragmentBase;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;

import java.lang.ref.SoftReference;

/**
 * 网络请求响应结果分发
 *
 * @param <T>
 */
public abstract class CommonResultObserver<T> implements Observer<Resource<CommonResult<T>>> {

    private SoftReference<ActivityBase> softRefActivity = null;
    private SoftReference<FragmentBase> softRefFragment = null;

    public CommonResultObserver() {
    }

    public CommonResultObserver(ActivityBase activity) {
        softRefActivity = new SoftReference<>(activity);
    }

    public CommonResultObserver(FragmentBase fragment) {
        softRefFragment = new SoftReference<>(fragment);
    }

    @Override
    public void onChanged(Resource<CommonResult<T>> resource) {
        onResource(resource);
        if (resource != null) {
            onLoadingStatus(resource);
            if (resource.status == Status.CACHE) {
                // A cache emission also counts as finished loading, so onLoadingFinish can run
                // more than once per request, for example once for an error and again for the
                // cache shown after it.
                onLoadingFinish();
                if (resource.data != null && resource.data.getResult() != null) {
                    // Called only when the cached envelope has a non-null result; the default
                    // onCache does nothing, so cached data is dropped unless a subclass overrides
                    // it.
                    onCache(resource.data.getResult());
                }
            } else {
                if (resource.status != Status.LOADING) {
                    onLoadingFinish();
                    if (resource.status == Status.SUCCESS) {
                        CommonResult<T> result = resource.data;
                        // Same rule as the page observer: code 0 is success and onSuccess receives
                        // only the unwrapped result, which may itself be null.
                        if (result != null && result.getCode() == 0) {
                            onSuccess(result.getResult());
                        } else {
                            //自定义异常错误
                            onApiError(result);
                        }
                    } else {
                        //系统出错
                        onFailed(resource.status, resource);
                    }
                }
            }
        }
    }

    /**
     * 当前请求结果
     *
     * @param resource
     */
    public void onResource(Resource<CommonResult<T>> resource) {

    }

    /**
     * 加载过程
     */
    public void onLoadingStatus(Resource<CommonResult<T>> resource) {
        // Any non-LOADING emission hides the indicator; when neither reference is set or alive,
        // nothing happens.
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
     * 业务错误，code != 0 默认Toast接口返回的error_msg
     */
    public void onApiError(CommonResult<T> commonResult) {
        if (commonResult != null) {
            ToastUtil.showToast(commonResult.getErrorMsg());
        }
    }

    /**
     * 如果命中缓存，先加载缓存
     *
     * @param t
     */
    public void onCache(T t) {

    }

    /**
     * 业务成功，获取业务接口返回数据
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 出错回调，默认Toast
     */
    public void onFailed(Status failedType, Resource<CommonResult<T>> resource) {
        // TOKEN_ERROR, which LiveResource posts for HTTP 401, has no case here and is silent by
        // default.
        switch (failedType) {
            case SERVER_ERROR:
                LogUtil.d("服务器出错");
                ToastUtil.showToast("服务器出错了");
                break;
            case UNAUTHENTICATED_ERROR:
                LogUtil.d("未授权");
                ToastUtil.showToast("未授权");
                break;
            // Unlike the page observer, a network error is only logged here, not shown as a toast.
            case NETWORK_ERROR:
                LogUtil.d("网络出错");
                break;
            case NOT_FOUND_ERROR:
                LogUtil.d("请求资源不存在");
                ToastUtil.showToast("请求资源不存在");
                break;
            case UNKNOW_ERROR:
                LogUtil.d("未知错误");
                ToastUtil.showToast("出错了，请稍后重试");
                break;
            default:
                break;

        }
    }
}
