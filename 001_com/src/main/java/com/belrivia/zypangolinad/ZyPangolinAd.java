/*
 * Connects JavaScript calls from the UZModule host to the TTAdSdk ad library. Each jsmethod_
 * method reads its options from a UZModuleContext, builds an AdSlot, starts an asynchronous load
 * and reports progress and results through T.moduleCallBack. Splash, banner, feed and draw-feed
 * ads are placed in the current window with insertViewToCurWindow and taken out with
 * removeViewFromCurWindow. Banner, feed and draw-feed ads are kept as ModuleBean records in
 * T.banners, T.draws and T.drawFeeds, keyed by tag, so later close and setAttr calls can find
 * them. Reward and full-screen video work in two steps: a load call stores the ad in a field, and
 * a show call uses it up.
 */
package com.belrivia.zypangolinad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONObject;

/**
 * One instance holds the splash container and the most recently created ad loader and slot
 * builder. The tag-keyed ad records are kept in T, not in the instance.
 */
public class ZyPangolinAd extends UZModule {

    /**
     * Each request method creates a new loader here, and every close and failure path sets it back
     * to null. All ad types share this field, so a newer request replaces the loader stored by an
     * earlier one.
     */
    private TTAdNative mTTAdSdk = null;
    /**
     * Non-null from the start of jsmethod_showSplashAd until the next close.
     * jsmethod_closeSplashAd treats it as the sign that a splash exists, so with null it does
     * nothing and sends no callback.
     */
    FrameLayout mSplashContainer;
    /**
     * Slot builder shared across ad types in the same way as mTTAdSdk. It is replaced on each
     * request and set to null on teardown.
     */
    private AdSlot.Builder builder = null;
    /**
     * Holds the latest loaded reward video until jsmethod_showRewardVideoAd shows it once and
     * clears it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Static, so a full-screen video loaded through one module instance is visible to every
     * instance. The load listener sets it and jsmethod_showFullScreenVideoAd clears it.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;

    public ZyPangolinAd(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_getVersions(UZModuleContext moduleContext){
        // The SDK version string returned by the ad manager is passed back as a success result.
        T.moduleCallBack(moduleContext, true, TTAdSdk.getAdManager().getSDKVersion());
    }

    public void jsmethod_requestPermissionIfNecessary(UZModuleContext moduleContext){
        // The host context goes to the ad manager, and the call is answered with interrupt()
        // rather than with a result.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(moduleContext.getContext());
        moduleContext.interrupt();
    }

    /**
     * Options are read with defaults and the comma-separated network list is converted. Init then
     * starts, and its success or fail listener answers later: success carries a fixed message,
     * failure carries "code:msg".
     */
    public void jsmethod_init(final UZModuleContext moduleContext){
        String appId = moduleContext.optString("appId","YOUR_APP_ID");
        String appName = moduleContext.optString("appName", "测试");
        boolean useTextureView = moduleContext.optBoolean("useTextureView", false);
        int titleBarTheme = moduleContext.optInt("titleBarTheme", 1);
        boolean allowShowNotify = moduleContext.optBoolean("allowShowNotify", true);
        boolean debug = moduleContext.optBoolean("debug", false);
        boolean supportMultiProcess = moduleContext.optBoolean("supportMultiProcess", false);
        int themeStatus = moduleContext.optInt("themeStatus", 0);
        String directDownloadNetworkType = moduleContext.optString("directDownloadNetworkType", "");
        // directDownloadNetworkType is a comma-separated integer list. "4,5" becomes {4, 5}, and
        // an empty string gives a zero-length array. Integer.parseInt throws NumberFormatException
        // for any token that is not a plain integer, including one with a leading space such as "
        // 5". In that case the method ends before TTAdSdk.init is reached.
        String[] temp_list = {};
        if(!directDownloadNetworkType.equals("")){
            temp_list = directDownloadNetworkType.split(",");
        }
        int[] directDownloadNetworkTypeArr = new int[temp_list.length];
        for(int i=0; i<temp_list.length; i++){
            directDownloadNetworkTypeArr[i] = Integer.parseInt(temp_list[i]);
        }

        TTAdSdk.init(moduleContext.getContext(),
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(useTextureView) //使用TextureView控件播放视频
                        .appName(appName)
                        .titleBarTheme(titleBarTheme)
                        .allowShowNotify(allowShowNotify) //是否允许sdk展示通知栏提示
                        .debug(debug)
                        .directDownloadNetworkType(directDownloadNetworkTypeArr)
                        .supportMultiProcess(supportMultiProcess)
                        .themeStatus(themeStatus)
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        T.moduleCallBack(moduleContext, true, "初始化完成");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failure text joins the code and message with a colon; for example, code
                        // 4000 with message "x" is reported as "4000:x".
                        T.moduleCallBack(moduleContext, false, code + ":" + msg);
                    }
                }
        );
    }

    /**
     * 开屏广告
     * @param moduleContext
     */
    public void jsmethod_showSplashAd(final UZModuleContext moduleContext){
        // If a splash is still present, the old container is torn down first, so the window holds
        // at most one splash. Unlike jsmethod_closeSplashAd, this step neither clears the
        // fullscreen flag nor sends a callback.
        if(mSplashContainer != null){
            mSplashContainer.removeAllViews();

            removeViewFromCurWindow(mSplashContainer);
            mSplashContainer = null;
            mTTAdSdk = null;
            builder = null;
        }

        String codeId = moduleContext.optString("setCodeId", "840813945");
        // tolerateTimeout is in seconds and is multiplied by 1000 in the load call. The default 5
        // becomes 5000.
        int tolerateTimeout = moduleContext.optInt("tolerateTimeout", 5);
        boolean setNotAllowSdkCountdown = moduleContext.optBoolean("setNotAllowSdkCountdown", false);
        int w = moduleContext.optInt("w", 1080);
        int h = moduleContext.optInt("h", 1920);
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink", true);
        boolean express = moduleContext.optBoolean("express", false);

        // rect x and y become the left and top margins. A missing w or h defaults to MATCH_PARENT,
        // and an explicit 0 is also turned into MATCH_PARENT when the layout params are built.
        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        int l = rect.optInt("x",0);
        int t = rect.optInt("y", 0);
        final int ww = rect.optInt("w", FrameLayout.LayoutParams.MATCH_PARENT);
        final int hh = rect.optInt("h", FrameLayout.LayoutParams.MATCH_PARENT);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        boolean needVerScroll = moduleContext.optBoolean("needVerScroll",true);

        // The container is created before loading starts, so jsmethod_closeSplashAd called during
        // the load already finds a splash in progress and resets the fields. The container reaches
        // the window only when the splash view arrives.
        mSplashContainer = new FrameLayout(moduleContext.getContext());

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(setSupportDeepLink)
                .setImageAcceptedSize(w, h);
        // With express set, the same w and h (default 1080 by 1920) are also given as the express
        // view size.
        if(express){
            builder.setExpressViewAcceptedSize(w, h);
        }
        // Progress and event callbacks in this class pass false as an extra last argument, while
        // close and final results leave it out.
        T.moduleCallBack(moduleContext,true,"开屏广告加载中",false);
        // Each failure path reports first and then calls jsmethod_closeSplashAd with the same
        // context. These paths are an error, a timeout, a null ad or a null splash view.
        mTTAdSdk.loadSplashAd(builder.build(), new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int errCode, String message) {
                T.moduleCallBack(moduleContext,false,errCode+":"+message,false);
                jsmethod_closeSplashAd(moduleContext);
            }

            @Override
            public void onTimeout() {
                T.moduleCallBack(moduleContext,false,"开屏广告加载超时",false);
                jsmethod_closeSplashAd(moduleContext);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    T.moduleCallBack(moduleContext,false,"加载失败",false);
                    jsmethod_closeSplashAd(moduleContext);
                    return;
                }
                final View view = ad.getSplashView();
                if (view == null) {
                    T.moduleCallBack(moduleContext,false,"加载失败",false);
                    jsmethod_closeSplashAd(moduleContext);
                    return;
                }
                // Clearing first means the container holds exactly one splash view, even if it was
                // reused.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);

                // Example: rect {x: 0, y: 0, w: 0, h: 800} gives width MATCH_PARENT, height 800
                // and both margins 0.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ww == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ww, hh == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : hh);
                lp.leftMargin = l;
                lp.topMargin = t;
                insertViewToCurWindow(mSplashContainer, lp, fixedOn, fixed, needVerScroll);
                T.moduleCallBack(moduleContext,true,"view已添加",false);

                // The fullscreen flag is set only after the view is inserted. Only
                // jsmethod_closeSplashAd clears it, and both the skip and the countdown-end
                // listeners call that method.
                activity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if(setNotAllowSdkCountdown){
                    ad.setNotAllowSdkCountdown();
                }

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"开屏广告点击",false);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"开屏广告展示",false);
                    }

                    @Override
                    public void onAdSkip() {
                        T.moduleCallBack(moduleContext,true,"开屏广告跳过",false);
                        jsmethod_closeSplashAd(moduleContext);
                    }

                    @Override
                    public void onAdTimeOver() {
                        T.moduleCallBack(moduleContext,true,"开屏广告倒计时结束",false);
                        jsmethod_closeSplashAd(moduleContext);
                    }
                });

                // A new download listener from bindDownloadListener reports this splash ad's
                // download events to the same context.
                ad.setDownloadListener(bindDownloadListener(moduleContext));
            }
        }, tolerateTimeout * 1000);
    }

    /**
     * 关闭开屏广告
     */
    public void jsmethod_closeSplashAd(UZModuleContext moduleContext) {
        // With no splash present this method has no effect. So when several paths call it for one
        // splash, for example a failure followed by a manual close, only the first sends the
        // closed callback and clears the fullscreen flag.
        if(mSplashContainer != null){
            mSplashContainer.removeAllViews();
            removeViewFromCurWindow(mSplashContainer);
            mSplashContainer = null;
            mTTAdSdk = null;
            builder = null;
            activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            T.moduleCallBack(moduleContext,true,"splashAd已关闭");
        }
    }

    /**
     * 加载激励视频
     * @param moduleContext
     */
    public void jsmethod_loadRewardVideoAd(final UZModuleContext moduleContext){

        // Reward options are read with defaults. The amount default is 3, and orientation default
        // 1 is passed to setOrientation unchanged.
        String codeId = moduleContext.optString("setCodeId", "944213566");
        String userId = moduleContext.optString("setUserID", "user123");
        String rewardName = moduleContext.optString("setRewardName", "金币");
        int rewardAmount = moduleContext.optInt("setRewardAmount", 3);
        String mediaExtra = moduleContext.optString("setMediaExtra", "media_extra");
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink", true);
        int setOrientation = moduleContext.optInt("setOrientation", 1);
        int w = moduleContext.optInt("w", 1080);
        int h = moduleContext.optInt("h", 1920);
        boolean express = moduleContext.optBoolean("express", true);

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
            .setCodeId(codeId)//广告代码位ID
            .setSupportDeepLink(setSupportDeepLink)
            .setImageAcceptedSize(w, h)
            .setRewardName(rewardName) //奖励的名称
            .setRewardAmount(rewardAmount)  //奖励的数量
            .setUserID(userId)//用户id
            .setMediaExtra(mediaExtra)
            .setOrientation(setOrientation); //期望视频的播放方向
        // Unlike the splash request, express defaults to true here, so the express view size is
        // set unless the caller turns it off.
        if(express){
            builder.setExpressViewAcceptedSize(w, h);
        }
        T.moduleCallBack(moduleContext, true, "激励视频加载中", false);
        mTTAdSdk.loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load clears only the shared loader and builder. mttRewardVideoAd keeps
                // any ad that an earlier load stored and that has not been shown yet.
                builder = null;
                mTTAdSdk = null;
                T.moduleCallBack(moduleContext, false, code+":"+message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad == null) {
                    builder = null;
                    mTTAdSdk = null;
                    T.moduleCallBack(moduleContext, false, "加载失败");
                    return;
                }else{
                    // Each successful load replaces any earlier unshown ad, so a show call always
                    // uses the most recent one.
                    mttRewardVideoAd = ad;
                }

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        T.moduleCallBack(moduleContext, true, "激励视频展示", false);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        T.moduleCallBack(moduleContext, true, "激励视频点击", false);
                    }

                    @Override
                    public void onAdClose() {
                        // Closing resets the shared loader and builder. The stored ad was already
                        // cleared when it was shown.
                        builder = null;
                        mTTAdSdk = null;
                        T.moduleCallBack(moduleContext, true, "激励视频关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        T.moduleCallBack(moduleContext, true, "激励视频播放完", false);
                    }

                    @Override
                    public void onVideoError() {
                        T.moduleCallBack(moduleContext, false, "激励视频出错了", false);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                        // Only the rewardVerify flag is passed on. The amount, name, code and
                        // message given by the SDK are not reported.
                        T.moduleCallBack(moduleContext, true, "激励视频奖励到位么:"+rewardVerify, false);
                    }

                    @Override
                    public void onSkippedVideo() {
                        T.moduleCallBack(moduleContext, true, "激励视频跳过", false);
                    }
                });

                ad.setDownloadListener(bindDownloadListener(moduleContext));
            }

            // The no-argument cache overload is left empty. Cache completion is reported only
            // through the overload that receives the ad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                T.moduleCallBack(moduleContext, true, "激励视频缓存完成", false);
            }
        });
    }

    /**
     * 展示激励视频
     */
    public void jsmethod_showRewardVideoAd(UZModuleContext moduleContext){
        // Showing uses up the stored ad: the field becomes null right after the call. A second
        // show before another successful load, or a show before the first load finishes, gets the
        // failure callback.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(activity());
            mttRewardVideoAd = null;
            T.moduleCallBack(moduleContext, true, "展示广告");
        } else {
            T.moduleCallBack(moduleContext, false, "请先加载广告");
        }
    }

    /**
     * Banner广告
     * @param moduleContext
     */
    public void jsmethod_showBannerAd(final UZModuleContext moduleContext){
        // Tags identify banners in T.banners. Reusing a tag first closes the earlier banner
        // without a callback, so each tag maps to at most one record.
        String tag = moduleContext.optString("tag", "_default");

        ModuleBean bean = T.getItemForKey(T.banners,tag);
        if(bean != null){
            closeBanner(bean,false,bean.getContext());
        }
        final ModuleBean addModuleBean = new ModuleBean();

        String codeId = moduleContext.optString("setCodeId", "940813564");
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink", true);
        // The slide interval is given in seconds and converted to milliseconds for the ad, so 5
        // becomes 5000. A value of 0 or below leaves the interval unset.
        int slide = moduleContext.optInt("setSlideIntervalTime", 0);
        final boolean customStyle = moduleContext.optBoolean("customStyle",false);
        boolean express = moduleContext.optBoolean("express", true);

        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        final int l = rect.optInt("x",0);
        final int t = rect.optInt("y", 0);
        // A missing w or h defaults to -1, the value of MATCH_PARENT. The same values go to
        // setImageAcceptedSize and, with express, to setExpressViewAcceptedSize.
        final int ww = rect.optInt("w", -1);
        final int hh = rect.optInt("h", -1);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        final boolean needVerScroll = moduleContext.optBoolean("needVerScroll",true);

        // Each banner gets its own container. It is stored in the record now and captured by the
        // render listener, so close and setAttr refer to the same view object both before and
        // after rendering.
        final FrameLayout mBannerContainer = new FrameLayout(moduleContext.getContext());

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(setSupportDeepLink)
            .setImageAcceptedSize(ww, hh);

        if(express){
            builder.setExpressViewAcceptedSize(ww, hh);
        }

        // ret carries the tag back to the caller with the loading and view-added callbacks. A
        // failure while building it is only logged.
        JSONObject ret = new JSONObject();
        try {
            ret.put("tag", tag);
        } catch (Exception e){
            e.printStackTrace();
        }

        T.moduleCallBack(moduleContext,true,"banner加载中", ret,false);
        mTTAdSdk.loadBannerExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                T.moduleCallBack(moduleContext,false,code+":"+message,false);
                // Load errors and render failures both go through jsmethod_closeBannerAd with this
                // context. That method reads the tag from the context and closes the matching
                // record with a callback, or reports that no such tag exists.
                jsmethod_closeBannerAd(moduleContext);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    T.moduleCallBack(moduleContext,false,"加载失败", false);
                    jsmethod_closeBannerAd(moduleContext);
                    return;
                }
                // Only the first ad of the returned list is used.
                TTNativeExpressAd ad = ads.get(0);
                if(slide > 0){
                    ad.setSlideIntervalTime(slide*1000);
                }
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"banner点击",false);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"banner展示",false);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        T.moduleCallBack(moduleContext,false,code+":"+msg,false);
                        jsmethod_closeBannerAd(moduleContext);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        mBannerContainer.removeAllViews();
                        // After rendering, the entry's view stays the container registered below,
                        // which now holds the ad view.
                        addModuleBean.setView(mBannerContainer);
                        mBannerContainer.addView(view);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ww == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ww, hh == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : hh);
                        lp.leftMargin = l;
                        lp.topMargin = t;
                        insertViewToCurWindow(mBannerContainer, lp, fixedOn, fixed, needVerScroll);
                        T.moduleCallBack(moduleContext,true,"view已添加", ret,false);
                    }
                });
                // The ad is stored so closeBanner can destroy it. Until this line the record has
                // no ad, and closeBanner skips the destroy step.
                addModuleBean.setExpressAd(ad);

                ad.setDownloadListener(bindDownloadListener(moduleContext));

                //dislike设置
                bindDislike(ad, customStyle, moduleContext, "bannerAd");

                // Rendering leads to onRenderSuccess or onRenderFail. The view enters the window
                // only in onRenderSuccess.
                ad.render();
            }
        });

        // The record is registered right after the load is started. So the tag is already known to
        // close, replace and setAttr calls while the ad is loading.
        addModuleBean.setView(mBannerContainer);
        addModuleBean.setTag(tag);
        addModuleBean.setContext(moduleContext);
        T.banners.add(addModuleBean);
    }

    /**
     * Shared banner teardown: remove the view from the window, destroy the ad if one was stored,
     * optionally answer on the given context, drop the record, and reset the shared loader and
     * builder. Replacing a banner passes false, so its original caller gets no closed message.
     */
    private void closeBanner(ModuleBean bean, boolean execCallBack, UZModuleContext moduleContext){

        removeViewFromCurWindow(bean.getView());
        if(bean.getExpressAd() != null){
            bean.getExpressAd().destroy();
        }
        if(execCallBack){
            T.moduleCallBack(moduleContext,true,"bannerAd已关闭");
        }
        T.banners.remove(bean);
        mTTAdSdk = null;
        builder = null;
    }

    /**
     * 关闭Banner
     * @param moduleContext
     */
    public void jsmethod_closeBannerAd(UZModuleContext moduleContext){
        // The default "_default" matches the default tag used when showing, so an untagged close
        // targets the untagged banner.
        final String tag = moduleContext.optString("tag", "_default");
        ModuleBean findBean = T.getItemForKey(T.banners, tag);

        if(findBean == null) {
            T.moduleCallBack(moduleContext, false, "无此tag");
            return;
        }
        closeBanner(findBean, true, moduleContext);
    }

    /**
     * 插屏广告
     * @param moduleContext
     */
    public void jsmethod_showInteractionAd(final UZModuleContext moduleContext){

        String codeId = moduleContext.optString("setCodeId", "944213572");
        boolean supportDeepLink = moduleContext.optBoolean("setSupportDeepLink",true);
        int w = moduleContext.optInt("w", 600);
        int h = moduleContext.optInt("h", 600);
        // setAdCount asks for this many ads, but only the first returned ad is rendered and shown.
        int adNumber = moduleContext.optInt("setAdCount", 1);
        boolean express = moduleContext.optBoolean("express", true);

        // Interaction ads are not recorded in T. The listener owns each ad and destroys it on
        // dismiss or render failure.
        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(supportDeepLink)
            .setImageAcceptedSize(w, h)
            .setAdCount(adNumber);
        if(express){
            builder.setExpressViewAcceptedSize(w, h);
        }
        T.moduleCallBack(moduleContext,true,"插屏广告加载中",false);
        mTTAdSdk.loadInteractionExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                builder = null;
                mTTAdSdk = null;
                T.moduleCallBack(moduleContext,false,code+":"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    builder = null;
                    mTTAdSdk = null;
                    T.moduleCallBack(moduleContext,false,"加载失败");
                    return;
                }

                final TTNativeExpressAd ttInteractionAd = ads.get(0);
                ttInteractionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        builder = null;
                        mTTAdSdk = null;
                        ttInteractionAd.destroy();
                        T.moduleCallBack(moduleContext,true,"插屏广告消失");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"插屏广告点击",false);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        T.moduleCallBack(moduleContext,true,"插屏广告展示",false);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        builder = null;
                        mTTAdSdk = null;
                        ttInteractionAd.destroy();
                        T.moduleCallBack(moduleContext,false,"插屏广告异常："+code+":"+msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Once rendered, the ad is shown over the current activity. No view is
                        // inserted into the window for this type.
                        ttInteractionAd.showInteractionExpressAd(activity());
                        T.moduleCallBack(moduleContext,true,"view已添加",false);
                    }
                });
                ttInteractionAd.setDownloadListener(bindDownloadListener(moduleContext));
                ttInteractionAd.render();
            }
        });
    }

    /**
     * 全屏视频广告
     * @param moduleContext
     */
    public void jsmethod_loadFullScreenVideoAd(final UZModuleContext moduleContext){

        // Same load flow as the reward video, without the reward and user settings.
        String codeId = moduleContext.optString("setCodeId", "944213570");
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink",true);
        int setOrientation = moduleContext.optInt("setOrientation", 1);
        int w = moduleContext.optInt("w", 1080);
        int h = moduleContext.optInt("h", 1920);
        boolean express = moduleContext.optBoolean("express", true);

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(setSupportDeepLink)
                .setImageAcceptedSize(w, h)
                .setOrientation(setOrientation);//期望视频的播放方向
        if(express){
            builder.setExpressViewAcceptedSize(w, h);
        }
        T.moduleCallBack(moduleContext,true,"全屏视频加载中",false);
        mTTAdSdk.loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                builder = null;
                mTTAdSdk = null;
                T.moduleCallBack(moduleContext,false,code+":"+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    builder = null;
                    mTTAdSdk = null;
                    T.moduleCallBack(moduleContext,false,"加载失败");
                    return;
                } else {
                    // The ad goes into the static field and replaces any earlier unshown
                    // full-screen ad.
                    mttFullVideoAd = ad;
                }

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        T.moduleCallBack(moduleContext,true,"全屏视频展示",false);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        T.moduleCallBack(moduleContext,true,"全屏视频点击",false);
                    }

                    @Override
                    public void onAdClose() {
                        builder = null;
                        mTTAdSdk = null;
                        T.moduleCallBack(moduleContext, true, "全屏视频关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        T.moduleCallBack(moduleContext, true, "全屏视频播放完", false);
                    }

                    @Override
                    public void onSkippedVideo() {
                        T.moduleCallBack(moduleContext, true, "全屏视频跳过", false);
                    }
                });
                mttFullVideoAd.setDownloadListener(bindDownloadListener(moduleContext));
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                T.moduleCallBack(moduleContext,true,"全屏视频缓存完成",false);
            }
        });
    }

    public void jsmethod_showFullScreenVideoAd(UZModuleContext moduleContext){
        if (mttFullVideoAd != null) {
            // The ad is shown with the GAME_GIFT_BONUS scene and a null custom scene name. The
            // field is then cleared, so each loaded ad is shown at most once.
            mttFullVideoAd.showFullScreenVideoAd(activity(),TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
            mttFullVideoAd = null;
            T.moduleCallBack(moduleContext,true,"展示广告");
        } else {
            T.moduleCallBack(moduleContext,false,"请先加载广告");
        }
    }

    /**
     * 信息流广告
     * @param moduleContext
     */
    public void jsmethod_showNativeExpressAd(final UZModuleContext moduleContext){
        // The default tag is the current time in milliseconds as a string. Untagged calls
        // therefore usually create a new record instead of replacing one, and ret returns the
        // generated tag so it can be used later.
        String tag = moduleContext.optString("tag", ""+System.currentTimeMillis());

        // Feed records live in T.draws. An existing record with this tag is closed without a
        // callback before the new one is built.
        ModuleBean find = T.getItemForKey(T.draws, tag);
        if(find != null){
            closeNative(find, false, find.getContext());
        }

        final ModuleBean addModuleBean = new ModuleBean();

        String codeId = moduleContext.optString("setCodeId", "945172090");
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink",true);
        int adNumber = moduleContext.optInt("setAdCount", 1);
        final boolean customStyle = moduleContext.optBoolean("customStyle", false);
        boolean express = moduleContext.optBoolean("express", true);

        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        final int l = rect.optInt("x",0);
        final int t = rect.optInt("y", 0);
        final int ww = rect.optInt("w", -1);
        // Height defaults to 300, and an explicit 0 becomes 300 when placed, not MATCH_PARENT.
        // Width defaults to -1, which is MATCH_PARENT.
        final int hh = rect.optInt("h", 300);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        final boolean needVerScroll = moduleContext.optBoolean("needVerScroll",true);

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(setSupportDeepLink)
                .setAdCount(adNumber)
                .setImageAcceptedSize(ww, hh);
        if(express){
            builder.setExpressViewAcceptedSize(ww, hh);
        }

        //这里是列表的页面
        final CustomAdapter mAdapter = new CustomAdapter();
        // The feed ad is shown inside a RecyclerView in an inflated layout. The layout, not the ad
        // view, is what goes into the window and into the record.
        final RelativeLayout layout = (RelativeLayout) View.inflate(moduleContext.getContext(), R.layout.mo_zypangolin_activity_recyclerview, null);
        RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.mo_zypangolin_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(moduleContext.getContext()));
        mRecyclerView.setAdapter(mAdapter);

        JSONObject ret = new JSONObject();
        try {
            ret.put("tag", tag);
        } catch (Exception e){
            e.printStackTrace();
        }

        T.moduleCallBack(moduleContext, true, "信息流广告加载中", ret, false);
        mTTAdSdk.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                T.moduleCallBack(moduleContext, false, code+":"+message, false);
                // Failures close this call's own record directly rather than looking up a tag, so
                // a record registered after the load started is still the one removed.
                closeNative(addModuleBean, true, addModuleBean.getContext());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    T.moduleCallBack(moduleContext, false, "加载失败", false);
                    closeNative(addModuleBean, true, addModuleBean.getContext());
                    return;
                }

                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        //广告的点击对外抛出
                        T.moduleCallBack(moduleContext, true, "信息流点击", false);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        //模板广告展示的监听
                        T.moduleCallBack(moduleContext, true, "信息流展示", false);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        T.moduleCallBack(moduleContext, false, code+":"+msg, false);
                        closeNative(addModuleBean, true, addModuleBean.getContext());
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Example: rect {x: 10, y: 20} gives width -1 (MATCH_PARENT), height 300,
                        // left margin 10 and top margin 20.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ww == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ww, hh == 0 ? 300 : hh);
                        lp.leftMargin = l;
                        lp.topMargin = t;
                        // The layout is inserted into the window first, and then the rendered view
                        // is handed to the adapter.
                        insertViewToCurWindow(layout, lp, fixedOn, fixed, needVerScroll);
                        T.moduleCallBack(moduleContext, true, "view已添加", ret, false);
                        mAdapter.addADViewToPosition(view);

                    }
                });

                ad.setDownloadListener(bindDownloadListener(moduleContext));

                //dislike设置
                bindDislike(ad, customStyle, moduleContext, tag);

                // The ad is stored in the record only after rendering starts. If closeNative runs
                // before this line, it finds no ad to destroy.
                ad.render();
                addModuleBean.setExpressAd(ad);
            }
        });

        addModuleBean.setView(layout);
        addModuleBean.setTag(tag);
        addModuleBean.setContext(moduleContext);
        T.draws.add(addModuleBean);
    }

    /**
     * Feed teardown is like closeBanner, but it first empties the record's view group before
     * removing it from the window.
     */
    private void closeNative(ModuleBean bean, boolean execCallBack, UZModuleContext moduleContext){

        bean.getView().removeAllViews();
        removeViewFromCurWindow(bean.getView());
        if(bean.getExpressAd() != null){
            bean.getExpressAd().destroy();
        }
        if(execCallBack){
            T.moduleCallBack(moduleContext,true,"信息流已关闭");
        }
        T.draws.remove(bean);
        mTTAdSdk = null;
        builder = null;
    }

    /**
     * 清除信息流缓存
     * @param moduleContext
     */
    public void jsmethod_cleanNativeExpressAd(UZModuleContext moduleContext){
        // With no tag given, the call clears every feed.
        String tag = moduleContext.optString("tag", "all");

        if(tag.equals("all")){
            // Records are torn down inline instead of through closeNative, because closeNative
            // removes from T.draws and would shift the indices this loop walks. Each record's
            // creating context gets its own closed callback. The list is then cleared and this
            // call gets the success result.
            for(int i = 0; i<T.draws.size(); i++){
                T.draws.get(i).getView().removeAllViews();
                removeViewFromCurWindow(T.draws.get(i).getView());
                if(T.draws.get(i).getExpressAd() != null) {
                    T.draws.get(i).getExpressAd().destroy();
                }
                T.moduleCallBack(T.draws.get(i).getContext(),true,"信息流已关闭");
            }

            T.draws.clear();
            mTTAdSdk = null;
            builder = null;
            T.moduleCallBack(moduleContext,true,"清除缓存成功");

        } else {
            ModuleBean findBean = T.getItemForKey(T.draws, tag);
            if(findBean == null){
                T.moduleCallBack(moduleContext, false, "无此tag");
                return;
            }

            // A single tagged feed is closed with the callback sent to the context that created
            // it. This call itself is answered with interrupt().
            closeNative(findBean, true, findBean.getContext());
            moduleContext.interrupt();
        }
    }

    /**
     * Draw信息流
     * @param moduleContext
     */
    public void jsmethod_showTTDrawFeedAd(final UZModuleContext moduleContext){
        // Draw-feed records live in T.drawFeeds and use "_default" when no tag is given. A record
        // with the same tag is replaced without a callback.
        String tag = moduleContext.optString("tag", "_default");

        ModuleBean bean = T.getItemForKey(T.drawFeeds,tag);
        if(bean != null){
            closeDrawFeed(bean,false,bean.getContext());
        }

        final ModuleBean addModuleBean = new ModuleBean();

        String codeId = moduleContext.optString("setCodeId", "945172091");
        boolean setSupportDeepLink = moduleContext.optBoolean("setSupportDeepLink",true);
        int adNumber = moduleContext.optInt("setAdCount",1);
        // setCanInterruptVideoPlay defaults to true and is applied to the first returned ad before
        // its listener is attached.
        boolean setCanInterruptVideoPlay = moduleContext.optBoolean("setCanInterruptVideoPlay", true);
        boolean express = moduleContext.optBoolean("express", true);

        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        final int l = rect.optInt("x",0);
        final int t = rect.optInt("y", 0);
        final int ww = rect.optInt("w", -1);
        // Height defaults to 600, and an explicit 0 becomes 600 when placed. Width defaults to -1,
        // which is MATCH_PARENT.
        final int hh = rect.optInt("h", 600);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        final boolean needVerScroll = moduleContext.optBoolean("needVerScroll",true);

        final FrameLayout mTTDrawFeedContainer = new FrameLayout(moduleContext.getContext());

        mTTAdSdk = TTAdSdk.getAdManager().createAdNative(moduleContext.getContext());

        builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(setSupportDeepLink)
            .setAdCount(adNumber)
            .setImageAcceptedSize(ww, hh);
        if(express){
            builder.setExpressViewAcceptedSize(ww, hh);
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("tag", tag);
        }catch (Exception e){
            e.printStackTrace();
        }
        T.moduleCallBack(moduleContext, true, "Draw信息流广告加载中", ret, false);
        mTTAdSdk.loadExpressDrawFeedAd(builder.build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                T.moduleCallBack(moduleContext, false, code+":"+message, false);
                // jsmethod_closeTTDrawFeedAd reads its tag from this same context. If the caller
                // passed "all" as the tag, a load error here closes every draw feed, not just this
                // one.
                jsmethod_closeTTDrawFeedAd(moduleContext);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    T.moduleCallBack(moduleContext, false, "加载失败", false);
                    jsmethod_closeTTDrawFeedAd(moduleContext);
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);

                ad.setCanInterruptVideoPlay(setCanInterruptVideoPlay);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        T.moduleCallBack(moduleContext, true, "Draw信息流点击", false);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        //模板广告展示的监听
                        T.moduleCallBack(moduleContext, true, "Draw信息流展示", false);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        //渲染失败
                        T.moduleCallBack(moduleContext, false, code+":"+msg, false);
                        jsmethod_closeTTDrawFeedAd(moduleContext);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //在渲染成功回调时展示广告
                        mTTDrawFeedContainer.removeAllViews();
                        // The container stays the record's view, so later close and setAttr calls
                        // move or remove the container that now holds the ad.
                        addModuleBean.setView(mTTDrawFeedContainer);
                        mTTDrawFeedContainer.addView(view);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ww == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ww, hh == 0 ? 600 : hh);
                        lp.leftMargin = l;
                        lp.topMargin = t;
                        insertViewToCurWindow(mTTDrawFeedContainer, lp, fixedOn, fixed, needVerScroll);
                        T.moduleCallBack(moduleContext, true, "view已添加", ret, false);
                    }
                });
                ad.setDownloadListener(bindDownloadListener(moduleContext));
                ad.render();

                addModuleBean.setExpressAd(ad);
            }
        });

        addModuleBean.setView(mTTDrawFeedContainer);
        addModuleBean.setTag(tag);
        addModuleBean.setContext(moduleContext);
        T.drawFeeds.add(addModuleBean);
    }

    /**
     * Draw-feed teardown works like closeNative, but it works on T.drawFeeds and reports its own
     * closed message.
     */
    private void closeDrawFeed(ModuleBean bean, boolean execCallBack, UZModuleContext moduleContext){

        bean.getView().removeAllViews();
        removeViewFromCurWindow(bean.getView());
        if(bean.getExpressAd() != null){
            bean.getExpressAd().destroy();
        }
        if(execCallBack){
            T.moduleCallBack(moduleContext,true,"DrawFeedAd已关闭");
        }
        T.drawFeeds.remove(bean);
        mTTAdSdk = null;
        builder = null;
    }

    /**
     * 关闭Draw信息流
     * @param moduleContext
     */
    public void jsmethod_closeTTDrawFeedAd(UZModuleContext moduleContext){
        String tag = moduleContext.optString("tag","_default");

        // "all" follows the same inline loop as jsmethod_cleanNativeExpressAd. The list is cleared
        // only after every record has been removed and answered.
        if(tag.equals("all")){
            for(int i = 0; i<T.drawFeeds.size(); i++){
                T.drawFeeds.get(i).getView().removeAllViews();
                removeViewFromCurWindow(T.drawFeeds.get(i).getView());
                if(T.drawFeeds.get(i).getExpressAd() != null) {
                    T.drawFeeds.get(i).getExpressAd().destroy();
                }
                T.moduleCallBack(T.drawFeeds.get(i).getContext(),true,"DrawFeedAd已关闭");
            }
            T.drawFeeds.clear();
            mTTAdSdk = null;
            builder = null;
            T.moduleCallBack(moduleContext, true, "所有DrawFeedAd已关闭");

        } else {
            ModuleBean findBean = T.getItemForKey(T.drawFeeds, tag);
            if(findBean == null){
                T.moduleCallBack(moduleContext, false, "无此tag");
                return;
            }

            closeDrawFeed(findBean, true, findBean.getContext());
            moduleContext.interrupt();
        }
    }

    /**
     * hintText chooses the target. "bannerAd" closes the banner whose tag is read again from
     * moduleContext, and any other value is used as a feed tag in T.draws. With customStyle set
     * and no filter words, the method returns without installing any dislike handling.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final UZModuleContext moduleContext, final String hintText){
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // The custom dialog is built from the ad's dislike info. Choosing an item reports the
            // word's name and then removes the ad.
            final DislikeDialog dislikeDialog = new DislikeDialog(moduleContext.getContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //点击后移除当前广告
                    T.moduleCallBack(moduleContext, true, "不喜欢,点击:"+filterWord.getName(), false);
                    if(hintText.equals("bannerAd")) {
                        String tag = moduleContext.optString("tag", "_default");
                        ModuleBean findBean = T.getItemForKey(T.banners, tag);
                        if (findBean == null) {
                            T.moduleCallBack(moduleContext, false, "无此tag");
                            return;
                        }
                        closeBanner(findBean, true, moduleContext);
                    } else {
                        // For feeds, hintText is the tag that jsmethod_showNativeExpressAd passed
                        // in, including a generated time-based tag.
                        ModuleBean bean = T.getItemForKey(T.draws, hintText);
                        closeNative(bean, true, moduleContext);
                    }

                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            // The chosen value and the enforce flag are reported. The position is
                            // not used.
                            T.moduleCallBack(moduleContext, true, "不喜欢,点击:" + value+",enforce:"+enforce, false);

                            if(hintText.equals("bannerAd")){
                                String tag = moduleContext.optString("tag", "_default");
                                ModuleBean findBean = T.getItemForKey(T.banners, tag);
                                if (findBean == null) {
                                    T.moduleCallBack(moduleContext, false, "无此tag");
                                    return;
                                }
                                closeBanner(findBean, true, moduleContext);
                            } else {
                                ModuleBean bean = T.getItemForKey(T.draws, hintText);
                                closeNative(bean, true, moduleContext);
                            }

                        }

                        @Override
                        public void onShow() {
                            T.moduleCallBack(moduleContext, true, "onShow", false);
                        }

                        @Override
                        public void onCancel() {
                            T.moduleCallBack(moduleContext, true, "点击取消", false);
                        }
                    }
            );
        }
    }

    /**
     * Each call returns a new listener with its own hasShow flag, so download reporting is tracked
     * separately for each ad. Every event goes to the given context.
     */
    private TTAppDownloadListener bindDownloadListener(final UZModuleContext moduleContext){
        return new TTAppDownloadListener() {
            boolean hasShow = false;
            @Override
            public void onIdle() {
                // Going back to idle resets the flag, so a later download reports its start again.
                hasShow = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // 只在首次进入下载状态时回调一次
                if (!hasShow) {
                    T.moduleCallBack(moduleContext, true, "下载中", false);
                    hasShow = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // Pause, failure, finish and install are reported every time they occur, unlike
                // the start of a download.
                T.moduleCallBack(moduleContext, true, "下载暂停", false);

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                T.moduleCallBack(moduleContext, true, "下载失败", false);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                T.moduleCallBack(moduleContext, true, "安装完成", false);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                T.moduleCallBack(moduleContext, true, "下载完成", false);
            }
        };
    }

    /**
     * Moves an existing banner, draw feed or feed to a new rect: its view is removed from the
     * window and inserted again with new layout params. The view object and the ad stay the same.
     */
    public void jsmethod_setAttr(UZModuleContext moduleContext){
        String type = moduleContext.optString("type", "");
        if(!type.equals("banner") &&
            !type.equals("drawFeed") &&
            !type.equals("nativeExpress")){
            T.moduleCallBack(moduleContext, false, "type只能为banner、drawFeed、nativeExpress");
            return;
        }
        String tag = moduleContext.optString("tag", "_default");

        // type selects the list: "banner" uses T.banners, "drawFeed" uses T.drawFeeds, and
        // "nativeExpress" uses T.draws.
        ModuleBean findBean = T.getItemForKey((type.equals("banner") ? T.banners :
                        (type.equals("drawFeed") ? T.drawFeeds : T.draws)),
                tag);
        if(findBean != null) {
            JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
            int l = rect.optInt("x", 0);
            int t = rect.optInt("y", 0);
            int ww = rect.optInt("w", -1);
            int hh = rect.optInt("h", -1);
            // fixedOn, fixed and needVerScroll fall back to the values in the context that created
            // the record. rect has no such fallback, so a missing w or h becomes -1.
            String fixedOn = moduleContext.optString("fixedOn", findBean.getContext().optString("fixedOn"));
            boolean fixed = moduleContext.optBoolean("fixed", findBean.getContext().optBoolean("fixed", true));
            boolean needVerScroll = moduleContext.optBoolean("needVerScroll", findBean.getContext().optBoolean("needVerScroll", true));

            removeViewFromCurWindow(findBean.getView());
            // Example: rect {x: 0, y: 100, w: 0} gives width MATCH_PARENT from the 0, height -1
            // (MATCH_PARENT), and a top margin of 100.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ww == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ww, hh == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : hh);
            lp.leftMargin = l;
            lp.topMargin = t;
            insertViewToCurWindow(findBean.getView(), lp, fixedOn, fixed, needVerScroll);
        }

        // Every valid type ends with interrupt(). An unknown tag changes nothing and sends no
        // error.
        moduleContext.interrupt();
    }
}
