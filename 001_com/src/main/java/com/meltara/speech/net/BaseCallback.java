package com.meltara.speech.net;

import android.util.Log;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Unwraps the backend envelope: onSuccess with the result on code 0, onError otherwise. */
public abstract class BaseCallback<T> implements Callback<HttpResponse<T>> {
    public abstract void onSuccess(T result);

    public void onError(ApiError error) {
        Log.w("SpeechVoice", "request failed: " + error.code + " " + error.message);
    }

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> body = response.body();
        if (body == null) onError(new ApiError(response.code(), response.message()));
        else if (body.code != 0) onError(new ApiError(body.code, body.errorMsg));
        else onSuccess(body.result);
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onError(new ApiError(-1, t.getMessage()));
    }
}
