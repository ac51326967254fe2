package com.meltara.speech.network;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Backend calls of the voice-read module. */
public interface SpeechService {
    @POST("v1/voice/advert/single")
    Call<HttpResponse<SingleAdDetailResult>> singleAdDetail(@Body RequestBody body);

    @POST("v1/voice/advert/tagStatus")
    Call<HttpResponse<Boolean>> queryTagStatus(@Body RequestBody body);

    @POST("v1/voice/event/track")
    Call<HttpResponse<Object>> trackEvent(@Body RequestBody body);

    @POST("v1/voice/error/upload")
    Call<HttpResponse<Object>> uploadError(@Body RequestBody body);
}
