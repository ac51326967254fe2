package com.meltara.speech.network;

import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import java.util.HashMap;

import net.NetManage;
import retrofit2.Call;

/** Holds the voice-read module's backend service, built on the app's retrofit. */
public class ApiClient {
    public final SpeechService service = NetManage.getInstance().getApiServer(SpeechService.class);

    /** The trial page of an ad; stepNum 1 asks for the page before the trial. */
    public Call<HttpResponse<ExperienceAdvertPageInfo>> requestExperience(String tagId, String rewardInfo, int stepNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", tagId);
        params.put("rewardInfo", rewardInfo);
        params.put("stepNum", stepNum);
        return service.requestExperience(RequestBuilder.build(params));
    }

    public static class Holder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
