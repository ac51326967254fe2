/*
 * A CommonCallBack whose success, API-error and failure hooks do nothing; the inherited onFailure
 * and 403 paths still show their toasts.
 */
package com.zennerix.framework.data.network;

import com.zennerix.framework.data.pojo.CommonResult;

public class NullCallBack<T> extends CommonCallBack<T> {
    @Override
    public void onFailed(int code, Throwable throwable) {
    }

    @Override
    public void onApiError(CommonResult<T> baseModel) {
    }

    @Override
    public void onSuccess(T data) {
    }
}
