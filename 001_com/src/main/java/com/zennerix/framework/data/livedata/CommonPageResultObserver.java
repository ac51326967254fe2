/*
 * Turns each Resource<CommonResult<T>> emission into callbacks and hands onSuccess the whole
 * CommonResult envelope. onChanged calls onResource for every emission, including null. It then
 * shows or hides the loading indicator of the attached activity or fragment. CACHE data goes to
 * onSuccess, SUCCESS with code 0 goes to onSuccess, other SUCCESS goes to onApiError, and any
 * other non-loading status goes to onFailed. The host page is held through soft references, so the
 * observer does not keep it strongly reachable.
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
public abstract class CommonPageResultObserver<T> implements Observer<Resource<CommonResult<T>>> {

    /**
     * Each constructor sets at most one of these; with the no-argument constructor neither is set
     * and no loading UI is driven.
     */
    private SoftReference<ActivityBase> softRefActivity = null;
    private SoftReference<FragmentBase> softRefFragment = null;

    public CommonPageResultObserver() {
    }

    public CommonPageResultObserver(ActivityBase activity) {
        softRefActivity = new SoftReference<>(activity);
    }

    public CommonPageResultObserver(FragmentBase fragment) {
        softRefFragment = new SoftReference<>(fragment);
    }

    @Override
    public void onChanged(Resource<CommonResult<T>> resource) {
        // Runs before the null check, so an override must accept null.
        onResource(resource);
        if (resource != null) {
            onLoadingStatus(resource);
            // Cached data reaches the same onSuccess as fresh data, so onSuccess can run twice for
            // one request. onLoadingFinish is not called on this path.
            if (resource.status == Status.CACHE) {
                if (resource.data != null && resource.data.getResult() != null) {
                    onSuccess(resource.data);
                }
            } else {
                // A LOADING emission stops here, after the indicator has been shown.
                if (resource.status != Status.LOADING) {
                    onLoadingFinish();
                    if (resource.status == Status.SUCCESS) {
                        CommonResult<T> result = resource.data;
                        // Code 0 marks business success. A SUCCESS with a null envelope goes to
                        // onApiError, whose default ignores null.
                        if (result != null && result.getCode() == 0) {
                            onSuccess(result);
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
        // Checks that the referent is still alive; every status other than LOADING, CACHE
        // included, hides the indicator.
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
        // The default shows the server's error message as a toast.
        if (commonResult != null) {
            ToastUtil.showToast(commonResult.getErrorMsg());
        }
    }

    /**
     * 业务成功，获取业务接口返回数据
     *
     * @param commonResult
     */
    public abstract void onSuccess(CommonResult<T> commonResult);

    /**
     * 出错回调，默认Toast
     */
    public void onFailed(Status failedType, Resource<CommonResult<T>> resource) {
        // Only these five statuses log and toast; TOKEN_ERROR, CONTEXT_MISS, SERVER_CUSTOM_ERROR
        // and any other status fall through silently.
        switch (failedType) {
            case SERVER_ERROR:
                LogUtil.d("服务器出错");
                ToastUtil.showToast("服务器出错了");
                break;
            case UNAUTHENTICATED_ERROR:
                LogUtil.d("未授权");
                ToastUtil.showToast("未授权");
                break;
            case NETWORK_ERROR:
                LogUtil.d("网络出错");
                ToastUtil.showToast("网络出错，请检查网络");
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
