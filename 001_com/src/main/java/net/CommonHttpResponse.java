package net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for CommonResult replies: code 0/200 goes to onSuccessed, other codes to onApiError,
 * HTTP and transport failures to onFailed. With an owner, nothing is delivered once it is destroyed.
 */
public abstract class CommonHttpResponse<T> implements Callback<CommonResult<T>> {
    private final LifecycleOwner owner;

    public CommonHttpResponse() {
        this(null);
    }

    public CommonHttpResponse(LifecycleOwner owner) {
        this.owner = owner;
    }

    public abstract void onSuccessed(CommonResult<T> commonResult);

    public void onFailed(Status status, String message) {
        onFail(status, message);
    }

    public void onFail(Status status, String message) {
        LogUtil.e("CommonHttpResponse", status + " " + message);
    }

    public void onApiError(CommonResult<T> commonResult) {
        if (commonResult.getErrorMsg() != null) {
            ToastUtil.showToast(commonResult.getErrorMsg());
        }
    }

    public void onLoadingFinish() {
    }

    private boolean ownerGone() {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    @Override
    public void onResponse(Call<CommonResult<T>> call, Response<CommonResult<T>> response) {
        if (ownerGone()) return;
        onLoadingFinish();
        CommonResult<T> body = response.body();
        if (!response.isSuccessful()) {
            Status status = response.code() == 401 ? Status.UNAUTHENTICATED_ERROR
                    : response.code() == 404 ? Status.NOT_FOUND_ERROR : Status.SERVER_ERROR;
            onFailed(status, response.message());
        } else if (body == null) {
            onFailed(Status.SERVER_ERROR, "empty body");
        } else if (body.getCode() == 0 || body.getCode() == 200) {
            onSuccessed(body);
        } else {
            onApiError(body);
        }
    }

    @Override
    public void onFailure(Call<CommonResult<T>> call, Throwable t) {
        if (ownerGone()) return;
        onLoadingFinish();
        onFailed(t instanceof IOException ? Status.NETWORK_ERROR : Status.UNKNOW_ERROR, t.getMessage());
    }
}
