package com.meltara.speech.network;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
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

    @POST("v1/voice/experience/info")
    Call<HttpResponse<ExperienceAdvertPageInfo>> requestExperience(@Body RequestBody body);

    @POST("v1/voice/experience/begin")
    Call<HttpResponse<Object>> beginExperience(@Body RequestBody body);

    @POST("v1/voice/experience/check")
    Call<HttpResponse<ExperienceCheckResult>> checkExperience(@Body RequestBody body);

    @POST("v1/voice/experience/stepFinish")
    Call<HttpResponse<Object>> stepFinish(@Body RequestBody body);

    @POST("v1/voice/experience/uploadPic")
    Call<HttpResponse<Object>> uploadScreenshot(@Body RequestBody body);

    @POST("v1/voice/experience/close")
    Call<HttpResponse<Object>> closeExperience(@Body RequestBody body);

    @POST("v1/voice/experience/quit")
    Call<HttpResponse<Boolean>> quitReward(@Body RequestBody body);

    @POST("v1/voice/browse/check")
    Call<HttpResponse<BrowseCheckResult>> checkBrowse(@Body RequestBody body);

    @POST("v1/voice/advert/appInfo")
    Call<HttpResponse<Object>> reportAppInfo(@Body RequestBody body);
}
