package com.meltara.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.videomall.UncaughtErrorHandler;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;

import java.util.HashMap;

/**
 * Loads a voice ad from the backend for a slot and shows it; the shown pages report to the listener kept here.
 */
public class SpeechVoiceManager {
    private static final SpeechVoiceManager INSTANCE = new SpeechVoiceManager();
    private VoiceConfig voiceConfig;
    private AdSlot adSlot;
    private LormeTecListener lormeTecListener;
    private SingleAdDetailResult adDetail;
    private int loadErrorCode = -1;

    public static SpeechVoiceManager getVoiceManager() {
        return INSTANCE;
    }

    public void init(Context context, VoiceConfig config) {
        voiceConfig = config;
        // the crash reporter hands every crash on to the handler it replaces, so it needs one
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != null && !(current instanceof UncaughtErrorHandler))
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtErrorHandler());
    }

    public VoiceConfig getVoiceConfig() {
        return voiceConfig;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public LormeTecListener getLormeTecListener() {
        return lormeTecListener;
    }

    public void loadLormeTec(Context context, AdSlot adSlot, LormeTecLoadListener listener) {
        getSingleAdDetail(adSlot, "", new LormeTecPluginLoadListener() {
            @Override
            public void onAdLoadSuccess(float eCPM, float iCPMOne, float iCPMTwo, int maxReadNum, int surplusReadNum) {
                listener.onAdLoadSuccess(eCPM, maxReadNum, surplusReadNum);
            }

            @Override
            public void onAdLoadError(int code, String message) {
                listener.onAdLoadError(code, message);
            }
        });
    }

    public void loadLormeTecFromPlugin(Context context, AdSlot adSlot, LormeTecPluginLoadListener listener) {
        getSingleAdDetail(adSlot, "", listener);
    }

    public void getSingleAdDetail(AdSlot adSlot, String tagId, LormeTecPluginLoadListener listener) {
        this.adSlot = adSlot;
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", voiceConfig == null ? "" : voiceConfig.getAppId());
        params.put("resourceId", adSlot.getResourceId());
        params.put("userId", adSlot.getUserId());
        params.put("mediaExtra", adSlot.getMediaExtra());
        params.put("tagId", tagId);
        ApiClient.Holder.INSTANCE.service.singleAdDetail(RequestBuilder.build(params)).enqueue(new BaseCallback<SingleAdDetailResult>() {
            @Override
            public void onSuccess(SingleAdDetailResult result) {
                adDetail = result;
                listener.onAdLoadSuccess(result.ecpm, result.icpmOne, result.icpmTwo, result.maxReadNum, result.surplusReadNum);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                adDetail = null;
                loadErrorCode = error.code;
                listener.onAdLoadError(error.code, error.message);
            }
        });
    }

    /** A null listener keeps the one given before. Each loaded ad is shown once. */
    public void showLormeTec(Context context, LormeTecListener listener) {
        if (listener != null) lormeTecListener = listener;
        SingleAdDetailResult detail = adDetail;
        adDetail = null;
        if (detail == null) {
            if (lormeTecListener != null) lormeTecListener.onAdError(loadErrorCode);
            return;
        }
        Class<?> page = detail.advertGoods != null ? SpeechVoiceTiktokMallIntroduceActivity.class : SpeechVoiceMultipleRewardLandingActivity.class;
        Intent intent = new Intent(context, page).putExtra("data", detail);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (lormeTecListener != null) lormeTecListener.onAdError(-1);
        }
    }
}
