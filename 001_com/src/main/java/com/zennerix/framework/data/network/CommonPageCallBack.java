/*
 * Routes a Retrofit CommonResult response much as CommonCallBack does, but with three differences.
 * Success requires code 0 exactly. Every non-2xx status goes straight to onFailed with no special
 * 403 handling. onApiError silences only code 401. onLoadingFinish still runs first on every path,
 * and transport failures map to -10 or -1 with a toast.
 */
package com.zennerix.framework.data.network;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Callback that passes the whole result, not only its payload, on success.
 */
public  abstract  class CommonPageCallBack<T> implements Callback<CommonResult<T>> {
    public abstract void onSuccess(CommonResult<T> baseModel);

    @Override
    public void onResponse(Call<CommonResult<T>> call, Response<CommonResult<T>> response) {
        onLoadingFinish();

        if (response.isSuccessful()) {
            CommonResult<T> baseModel = response.body();
            if (baseModel != null) {
                // Only 0 counts as success here; an envelope with code 200 goes to onApiError and
                // its message is shown.
                if (baseModel.getCode() == 0) {
                    onSuccess(baseModel);
                } else {
                    onApiError(baseModel);
                }
            } else {
                onFailed(response.code(), new HttpException(response));
            }
        } else {
            onFailed(response.code(), new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<CommonResult<T>> call, Throwable t) {
        onLoadingFinish();

        // IOException maps to -10 with the network toast, and anything else maps to -1 with the
        // generic toast.
        if (t instanceof IOException) {

            // 网络异常
            onFailed(-10, t);

            ToastUtil.showToast("服务器连接失败，请检查网络是否连接！");

        } else {
            // 未知错误
            onFailed(-1, t);

            ToastUtil.showToast("未知错误，请稍后重试！");
        }
    }

    public void onLoadingFinish() {

    }

    public void onApiError(CommonResult<T> baseModel) {
        if (baseModel != null) {
            if (baseModel.getCode() == 401) {
                return;
            }
            ToastUtil.showToast(baseModel.getErrorMsg());
        }
    }

    /**
     * Logs the code alone, without the throwable's message, then a category; the negative codes
     * -10 and -1 can never fall into the HTTP ranges tested before them.
     */
    public void onFailed(int code, Throwable throwable) {
        LogUtil.e("code = " + code);
        if (code == 401) {
            LogUtil.e("unauthenticated");
        } else if (code >= 400 && code < 500) {
            LogUtil.e("clientError");
        } else if (code >= 500 && code < 600) {
            LogUtil.e("serverError");
        } else if (code == -10) {
            LogUtil.e("networkError");
        } else if (code == -1) {
            LogUtil.e("unknownError");
        } else {
            LogUtil.e("Unexpected response " + code);
        }
        throwable.printStackTrace();
    }
}
