/*
 * Retrofit callback that unwraps a CommonResult envelope and sends each outcome to one overridable
 * hook. onSuccess gets the payload when the code is 0 or 200, and onApiError gets the envelope for
 * any other code. onFailed gets HTTP errors, null bodies and transport failures. onLoadingFinish
 * runs first on every path, before any other hook. Transport failures are mapped to -10 for
 * IOException and -1 otherwise, and each also shows a toast.
 */
package com.zennerix.framework.data.network;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class CommonCallBack<T> implements Callback<CommonResult<T>> {
    public abstract void onSuccess(T data);

    @Override
    public void onResponse(Call<CommonResult<T>> call, Response<CommonResult<T>> response) {
        onLoadingFinish();

        // A 2xx response with a null body, such as 204, is sent to onFailed with its HTTP status.
        if (response.isSuccessful()) {
            CommonResult<T> baseModel = response.body();
            if (baseModel != null) {
                if (baseModel.getCode() == 0 ||
                        baseModel.getCode() == 200) {
                    onSuccess(baseModel.getResult());
                } else {
                    onApiError(baseModel);
                }
            } else {
                onFailed(response.code(), new HttpException(response));
            }
        } else if (response.code() == 403) {
            // On 403 the error body is parsed as a CommonResult so its message can be shown; a
            // body that does not parse into one shows no message.
            String errorStr = response.errorBody().source().buffer().readUtf8();
            LogUtil.d("HttpResponse", errorStr);
            Gson gson = new Gson();
            CommonResult commonResult = null;
            try {
                commonResult = gson.fromJson(errorStr, CommonResult.class);
            } catch (JsonParseException e) {
                LogUtil.e("HttpResponse " + e.getMessage());
            }
            // onFailed runs whether or not the error body parsed, and it runs before the toast.
            onFailed(response.code(), new HttpException(response));
            if (commonResult != null) {
                ToastUtil.showToast(commonResult.getErrorMsg());
            }
        } else {
            onFailed(response.code(), new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<CommonResult<T>> call, Throwable t) {
        onLoadingFinish();

        // IOException maps to -10; every other Throwable maps to -1, the two negative codes
        // onFailed classifies after the HTTP ranges.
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

    /**
     * Shows the envelope's message as a toast except for code 401 and one specific message, which
     * are silently dropped; the message must be non-null because equals is called on it.
     */
    public void onApiError(CommonResult<T> baseModel) {
        if (baseModel != null) {
            if (baseModel.getErrorMsg().equals("重复添加")) {
                return;
            }
            if (baseModel.getCode() == 401) {
                return;
            }
            ToastUtil.showToast(baseModel.getErrorMsg());
        }
    }

    /**
     * 401 is tested before the 4xx range, otherwise it would log clientError; for example 404 and
     * 403 log clientError, 503 logs serverError, and -10 logs networkError.
     */
    public void onFailed(int code, Throwable throwable) {
        LogUtil.e("code = " + code + throwable.getMessage());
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
