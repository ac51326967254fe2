/*
 * Launches a WeChat mini program for an ad position whose config has platform "mini", using the
 * WeChat OpenSDK. The constructor reads the app id, mini program id, optional ad unit id and user
 * id from the config and logs a start event. loadAd later validates them and sends a
 * WXLaunchMiniProgram request. Errors go to ZjMiniListener.onZjAdError, and the Activity is held
 * only weakly.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zj.zjsdk.base.BaseAd;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.plat.log.AdLogRecord;
import com.zj.zjsdk.plat.log.AdLogger;

import java.lang.ref.WeakReference;

/**
 * *********************************************************************************
 * 功能描述：小程序广告
 * *********************************************************************************
 */

public class ZjMiniPrograms extends BaseAd {
    private final static String TAG = ZjMiniPrograms.class.getSimpleName();
    protected String platform;
    /**
     * Weak, so this object does not keep the Activity alive; getActivity may therefore return
     * null.
     */
    protected WeakReference<Activity> reference;
    ZjMiniListener adListener;//广告监听
    ZjSdkConfig.AdConfig adConfig;
    String mini_id = "";
    String mAppId;
    String mAdUnitId = "";
    String mUserId = "";
    AdLogger adLog;

    /**
     * 广告构造方法
     *
     * @param activity 上下文
     * @param posId    广告位id
     * @param listener 广告加载监听器
     */
    public ZjMiniPrograms(Activity activity, String posId, String userId, ZjMiniListener listener) {
        reference = new WeakReference<>(activity);
        // platform has not been assigned yet and is null here; setPlatAndId fills adLog.platform
        // once the config is known.
        adLog = new AdLogRecord(platform, posId);
        adLog.adType = "WECHAT_MINI";
        adConfig = ZjSdkConfig.instance().getAdConfig(posId, "WECHAT_MINI");
        adListener = listener;
        if (adConfig != null) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            // A non-mini config returns without reporting anything, but adConfig stays set, so
            // loadAd later fails the empty-parameter check with 999998.
            if (!adConfig.platform.equals("mini")) {
                return;
            }
            setPlatAndId(adConfig.platform, posId);
            try {
                if (adConfig.params != null) {
                    // If params is null, mAppId and mini_id keep their defaults. The adUnitId read
                    // below then throws inside its own catch, which leaves loadAd to report
                    // 999998.
                    mAppId = adConfig.adId;
                    // A missing mini_id throws here, after mAppId has been set, and the outer
                    // catch reports 999997.
                    mini_id = adConfig.params.getString("mini_id");//小程序的id、必传
                }
                try {
                    mAdUnitId = adConfig.params.getString("adUnitId");//广告id、选传
                } catch (Exception e) {
                }

                //  如果userId不为空
                if (!TextUtils.isEmpty(userId)) {
                    mUserId = userId;
                }

            } catch (Exception e) {
                e.printStackTrace();
                ZjAdError error = new ZjAdError(999997, "未找到小程序id");
                if (listener != null) {
                    listener.onZjAdError(error);
                }
            }
        } else if (listener != null) {
            ZjAdError error = new ZjAdError(999999, "未找到广告位");
            listener.onZjAdError(error);
        }
    }

    /**
     * Reached only for a mini config; it records the final platform and position id on the log and
     * reports the start event.
     */
    private void setPlatAndId(String plat, String adId) {
        adLog.platform = plat;
        adLog.posId = adId;
        adLog.pushEvent("Event_Start", "onZjAdStart");
        super.onZjPushLog(getActivity(), adLog);//上报广告位开始事件
    }

    /**
     * 请求小程序广告
     */
    public void loadAd() {
        if (adConfig != null) {
            showMiniPrograms(getActivity(), mAppId, mini_id, mAdUnitId);
        }
    }

    /**
     * 拉起小程序
     */
    private void showMiniPrograms(Activity activity, String AppId, String id, String adUnitId) {
        Log.d("test", "showMiniPrograms...appId = " + AppId + ", mini_id = " + id);
        // The checks run in this order, each reporting an error and returning: a missing app or
        // mini program id, a cleared Activity, then a WeChat OpenSDK class that cannot be loaded.
        if (TextUtils.isEmpty(AppId) || TextUtils.isEmpty(id)) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(999998, "广告参数异常"));
            }
            return;
        }

        if (activity == null) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(999998, "拉起失败"));
            }
            return;
        }

        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
        } catch (Exception e) {
            if (adListener != null) {
                adListener.onZjAdError(new ZjAdError(999997, "未检测到WXAPI"));
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = id;
        // With an empty adUnitId and user id, the query still carries all three keys with empty
        // values, and only adUnitAppId is filled from ZjSdkConfig.
        req.path = "pages/tab_home?adUnitId=" + adUnitId + "&adUnitAppId=" + ZjSdkConfig.instance().zj_appId + "&adUnitUid=" + mUserId;
        req.miniprogramType = 0;
        // No listener callback follows a sent request in this class.
        api.sendReq(req);
    }

    protected Activity getActivity() {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }
}
