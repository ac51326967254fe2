/*
 * Exposes the speech voice ad SDK to page script through three entry points. init configures the
 * SDK from the caller's debug, appId and appSecret options. loadLormeTec loads an ad for a
 * resource and user and answers with an onAdLoadSuccess or onAdLoadError event. showLormeTec shows
 * the ad and streams its show, error, close and reward events back, each as a JSON object with
 * eventType and params. The two iCPM values from the last successful load stay in iCPMList for
 * reward selection, so a load should succeed before a show that passes rewardInfo.
 */
package com.meltara.speech.voicereadsdk;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener;
import com.meltara.speech.voicereadsdk.entrance.LormeTecPluginLoadListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音广告模块
 */
public class VoiceReadModule extends UZModule {

    /**
     * Holds iCPMOne then iCPMTwo from the latest successful load; indexes 0 and 1 line up with
     * entries 0 and 1 of the rewardInfo array passed to showLormeTec.
     */
    private List<Float> iCPMList = new ArrayList<>();

    public VoiceReadModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_init(UZModuleContext moduleContext) {
        // Missing options default to false and to empty strings; the SDK init receives the web
        // view's context.
        SpeechVoiceSdk.getAdManger().init(
                mWebView.getContext(),
                new VoiceConfig.Builder()
                        .debug(moduleContext.optBoolean("debug", false))
                        .appId(moduleContext.optString("appId", ""))
                        .appSecret(moduleContext.optString("appSecret",""))
                        .build()
        );
    }


    /**
     * Failures that the SDK reports come back as success calls carrying onAdLoadError, while an
     * exception thrown while starting the load is sent through error with errorCode -1.
     */
    public void jsmethod_loadLormeTec(final UZModuleContext moduleContext) {
        try {
            SpeechVoiceSdk.getAdManger().loadLormeTecFromPlugin(
                mWebView.getContext(),
                new AdSlot.Builder()
                    .resourceId(moduleContext.optString("resourceId", ""))
                        .setUserId(moduleContext.optString("userId",""))
                        .setMediaExtra(moduleContext.optString("mediaExtra",""))
                    .build()
                ,
                new LormeTecPluginLoadListener(){
                    @Override
                    public void onAdLoadSuccess(float eCPM,float iCPMOne,float iCPMTwo,int maxReadNum,int surplusReadNum) {
                        try {
                            JSONObject ret = new JSONObject();
                            // 事件类型
                            ret.put("eventType", "onAdLoadSuccess");

                            // 参数
                            iCPMList.clear();
                            // The list is cleared first so it holds exactly the two values of this
                            // load, replacing any earlier ones.
                            iCPMList.add(iCPMOne);
                            iCPMList.add(iCPMTwo);
                            JSONObject params = new JSONObject();
                            params.put("eCPM",eCPM);
                            params.put("iCPMOne",iCPMOne);
                            params.put("iCPMTwo",iCPMTwo);
                            params.put("maxReadNum",maxReadNum);
                            params.put("surplusReadNum",surplusReadNum);
                            ret.put("params",params);
                            moduleContext.success(ret);
                        } catch (JSONException e) {
                            // If building the JSON fails, the caller gets an empty error object.
                            moduleContext.error(new JSONObject());
                        }
                    }

                    @Override
                    public void onAdLoadError(int code, String msg) {
                        try {
                            JSONObject ret = new JSONObject();
                            // 事件类型
                            ret.put("eventType", "onAdLoadError");

                            // 参数
                            JSONObject params = new JSONObject();
                            params.put("errorCode",code);
                            params.put("errorMsg",msg);
                            ret.put("params",params);

                            moduleContext.success(ret);
                        } catch (JSONException e) {
                            moduleContext.error(new JSONObject());
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();

            // 参数
            TryCatchJSONObject params = new TryCatchJSONObject();
            params.put("errorCode", -1);
            params.put("errorMsg",e.getMessage());
            TryCatchJSONObject ret = new TryCatchJSONObject();
            ret.put("eventType", "onAdLoadError");
            ret.put("params",params);

            moduleContext.error(ret);
        }
    }

    /**
     * A JSONObject whose put swallows JSONException and returns itself, so error payloads can be
     * built without try blocks; a key that fails is simply left out.
     */
    static class TryCatchJSONObject extends JSONObject {
        @Override
        public JSONObject put(String name, Object value) {
            try {
                return super.put(name, value);
            } catch (JSONException e) {
                return this;
            }
        }

        @Override
        public JSONObject put(String name, int value) {
            try {
                return super.put(name, value);
            } catch (JSONException e) {
                return this;
            }
        }
    }


    /**
     * Each listener event is sent through callBack, and a JSON failure while building one is
     * reported as an empty error object; an exception thrown by the show call itself comes back as
     * onAdError with errorCode -1.
     */
    public void jsmethod_showLormeTec(final UZModuleContext moduleContext){
        try {
            SpeechVoiceSdk.getAdManger().showLormeTec(
                    context(),
                    new LormeTecListener() {
                        @Override
                        public void onAdShow() {
                            try {
                                callBack("onAdShow");
                            } catch (JSONException e) {
                                moduleContext.error(new JSONObject());
                            }
                        }

                        @Override
                        public void onAdError(int code) {
                            try {
                                // 参数
                                JSONObject params = new JSONObject();
                                params.put("errorCode",code);
                                callBack("onAdError",params);
                            } catch (JSONException e) {
                                moduleContext.error(new JSONObject());
                            }
                        }

                        @Override
                        public void onAdClose() {
                            try {
                                callBack("onAdClose");
                            } catch (JSONException e) {
                                moduleContext.error(new JSONObject());
                            }
                        }

                        @Override
                        public void onRewardVerify(String logId, float iCPM, int stepNum) {
                            try {
                                // 参数
                                JSONObject params = new JSONObject();
                                params.put("logId",logId);
                                params.put("iCPM",iCPM);
                                params.put("stepNum",stepNum);
                                callBack("onRewardVerify",params);
                            } catch (JSONException e) {
                                moduleContext.error(new JSONObject());
                            }
                        }

                        // Returns the SDK's own reward unless the caller passed a rewardInfo
                        // array. An eCPM exactly equal to a stored iCPM uses the matching
                        // rewardInfo entry as is; otherwise calcReward scales the nearest entry.
                        // Any exception, such as a missing field, an index past the array or a
                        // zero divisor, falls back to pluginReward, and so does an empty array.
                        @Override
                        public AdReward getRewardInfo(float eCPM,AdReward pluginReward,int stepNum) {
                            boolean needCustomReward = moduleContext.optJSONArray("rewardInfo") != null;
                            if (!needCustomReward) {
                                return pluginReward;
                            }

                            try {
                                JSONArray rewardList = moduleContext.optJSONArray("rewardInfo");
                                // indexOf boxes eCPM and compares with Float.equals, so only an
                                // exact float match counts.
                                int index = iCPMList.indexOf(eCPM);
                                if (index >= 0) {
                                    JSONObject rewardData = rewardList.getJSONObject(index);
                                    return new AdReward((float) rewardData.getDouble("rewardCount"),
                                            rewardData.getString("rewardName"));
                                }

                                if (rewardList.length() > 0) {
                                    return calcReward(rewardList,eCPM);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return pluginReward;
                        }

                        /**
                         * 根据eCPM计算奖励值
                         */
                        private AdReward calcReward(JSONArray rewardList,float eCPM)throws JSONException{
                            // Picks the rewardInfo entry whose stored iCPM is closest to eCPM,
                            // skipping zero or negative iCPMs and keeping the lower index on ties,
                            // then scales its count by eCPM / iCPM, rounded down to two decimals.
                            // Example: with iCPMList [10, 20] and eCPM 18, the distances are 8 and
                            // 2, so entry 1 is chosen and a rewardCount of 5 becomes 5 × 18 / 20 =
                            // 4.50. If no iCPM is positive, index 0 stays chosen.
                            float minValue = Float.MAX_VALUE;
                            int minIndex = 0;
                            for (int i = 0; i < rewardList.length(); i++) {
                                float value = Math.abs(iCPMList.get(i) - eCPM);
                                // iCPM为0的不计算
                                if (iCPMList.get(i) > 0 && value < minValue) {
                                    minIndex = i;
                                    minValue = value;
                                }
                            }
                            JSONObject rewardInfo = rewardList.getJSONObject(minIndex);
                            // The count and the eCPM pass through their decimal strings into
                            // BigDecimal, so the product and quotient avoid binary float error
                            // before the final floatValue.
                            BigDecimal rewardCount = new BigDecimal(rewardInfo.get("rewardCount").toString());
                            float resultCount = rewardCount.multiply(new BigDecimal(Float.toString(eCPM))).divide(new BigDecimal(Float.toString(iCPMList.get(minIndex))),2,RoundingMode.DOWN).floatValue();
                            return new AdReward(resultCount, rewardInfo.get("rewardName").toString());
                        }

                        private void callBack(String eventName)throws JSONException{
                            callBack(eventName,null);
                        }

                        // org.json's put removes a null params, so events sent without params
                        // carry only eventType.
                        private void callBack(String eventName,JSONObject params)throws JSONException{
                            JSONObject ret = new JSONObject();
                            ret.put("eventType", eventName);
                            ret.put("params",params);
                            moduleContext.success(ret,false);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();

            // 参数
            TryCatchJSONObject params = new TryCatchJSONObject();
            params.put("errorCode", -1);
            params.put("errorMsg",e.getMessage());
            TryCatchJSONObject ret = new TryCatchJSONObject();
            ret.put("eventType", "onAdError");
            ret.put("params",params);

            moduleContext.error(ret);
        }
    }
}
