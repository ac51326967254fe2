/*
 * Exposes Baidu Mobads ad formats to script through jsmethod_ methods on a UZModule: SDK setup,
 * permission flags, and splash, banner, interstitial, reward video, full-screen video, feed and
 * video patch ads. Each show method reads options from the module context with fallbacks. It
 * builds a container sized and placed by a rect object and hands it to insertViewToCurWindow, then
 * starts the SDK load and forwards listener events to T.moduleCallBack with that same context.
 * Single-slot formats live in fields, while banners and feed ads are ModuleBean entries in
 * T.banners and T.nativeExpressADs, looked up by tag. Reward and full-screen video need a load
 * call before show, and close methods run both from script and from listeners on failure or
 * dismissal.
 */
package com.belrivia.zybaiduad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.PatchVideoNative;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.belrivia.zypangolinAd.R;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONObject;

/**
 * The public jsmethod_ methods are the script entry points; the fields below hold the one live
 * instance of each single-slot format, replaced when a new one is shown or loaded.
 */
public class ZyBaiduAd extends UZModule {

    /**
     * Set by jsmethod_loadRewardVideoAd and read by jsmethod_showRewardVideoAd; reset to null on
     * close, load failure or cache failure, which lets show tell "never loaded" apart from "loaded
     * but not ready".
     */
    public RewardVideoAd mRewardVideoAd;
    /**
     * Same lifecycle as mRewardVideoAd, driven by the full-screen load and show methods.
     */
    public FullScreenVideoAd mFullScreenVideoAd;
    /**
     * Non-null only between a splash show and its teardown; destroyed and nulled together with
     * mSplashContainer.
     */
    SplashAd splashAd;
    /**
     * Created on the first interstitial show and reused until the listener destroys and nulls it
     * on dismissal or failure.
     */
    InterstitialAd mInterAd;
    /**
     * jsmethod_closeSplashAd uses this being non-null as the sign that a splash is open.
     */
    FrameLayout mSplashContainer;
    /**
     * Patch container; its null check in jsmethod_closeVideoPatchAd makes repeated closes silent.
     */
    RelativeLayout mVideoPatchContainer;
    PatchVideoNative videoPatchAd;

    public ZyBaiduAd(UZWebView webView) {
        super(webView);
    }

    /**
     * 获取SDK版本号
     */
    public void jsmethod_getVersions(final UZModuleContext moduleContext) {
        // Passes the SDK version string to T.moduleCallBack with success true.
        T.moduleCallBack(moduleContext, true, AdSettings.getSDKVersion());
    }

    /**
     * 动态权限初始化
     */
    public void jsmethod_requestPermissionIfNecessary(final UZModuleContext moduleContext) {
        // 设置允许SDK读取设备ID
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        // 设置允许SDK读取手机应用列表
        MobadsPermissionSettings.setPermissionAppList(true);
        // 设置允许SDK获取地理位置信息
        MobadsPermissionSettings.setPermissionLocation(true);
        // 设置允许写入外部存储
        MobadsPermissionSettings.setPermissionStorage(true);

        // Only the four SDK permission flags are set, all to true; the call ends with interrupt()
        // instead of a T.moduleCallBack result.
        moduleContext.interrupt();
    }

    /**
     * 全局参数初始化
     */
    public void jsmethod_init(final UZModuleContext moduleContext) {
        // appName and appId each fall back to a fixed default when absent; init() runs with the
        // module context, and the success callback follows right after it returns.
        new BDAdConfig.Builder().
                setAppName(moduleContext.optString("appName","网盟demo")).
                setAppsid(moduleContext.optString("appId","YOUR_APP_ID")).
                build(moduleContext.getContext()).init();

        T.moduleCallBack(moduleContext, true, "初始化完成");
    }

    /**
     * 开屏广告
     */
    public void jsmethod_showSplashAd(final UZModuleContext moduleContext) {
        // A new splash first tears down any previous container and destroys its ad directly, not
        // through jsmethod_closeSplashAd, so no closed callback is sent for the old one and the
        // fullscreen flag is left as it was.
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
            removeViewFromCurWindow(mSplashContainer);
            mSplashContainer = null;

            if (splashAd!=null){
                splashAd.destroy();
                splashAd=null;
            }
        }

        // w and h are the size requested from the SDK (default 1080 by 1920), separate from rect,
        // which places and sizes the container on screen.
        String codeId=moduleContext.optString("setCodeId","2058622");
        int w=moduleContext.optInt("w",1080);
        int h=moduleContext.optInt("h",1920);
        // Missing rect fields fall back to 0 for x and y and to MATCH_PARENT for w and h.
        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        int x = rect.optInt("x", 0);
        int y = rect.optInt("y", 0);
        int rectW=rect.optInt("w",ViewGroup.LayoutParams.MATCH_PARENT);
        int rectH=rect.optInt("h",ViewGroup.LayoutParams.MATCH_PARENT);
        // fixedOn, fixed and needVerScroll go unchanged to insertViewToCurWindow; fixed and
        // needVerScroll default to true.
        String fixedOn=moduleContext.optString("fixedOn");
        boolean fixed=moduleContext.optBoolean("fixed",true);
        boolean needVerScroll=moduleContext.optBoolean("needVerScroll",true);

        mSplashContainer = new FrameLayout(moduleContext.getContext());

        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(w)
                .setHeight(h).build();

        // A width or height of 0 is treated as MATCH_PARENT, so rect {x:0,y:100,w:0,h:800} gives a
        // full-width box 800 high, placed 100 down from the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rectW == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : rectW,rectH == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : rectH);
        params.leftMargin = x;
        params.topMargin = y;

        // The container is inserted before the ad is created, because loadAndShow below renders
        // into it.
        insertViewToCurWindow(mSplashContainer, params,fixedOn, fixed, needVerScroll);

        T.moduleCallBack(moduleContext,true,"开屏广告加载中",false);

        splashAd = new SplashAd(moduleContext.getContext(), codeId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                T.moduleCallBack(moduleContext,true,"view已添加",false);
                // Fullscreen is switched on only once the ad has loaded; jsmethod_closeSplashAd
                // clears it again.
                activity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onAdFailed(String errorMessage) {
                T.moduleCallBack(moduleContext,false,errorMessage,false);
                // Failure, dismissal and landing-page close all route through
                // jsmethod_closeSplashAd; the first one nulls the container, so later ones do
                // nothing and the closed callback is sent at most once per splash.
                jsmethod_closeSplashAd(moduleContext);
            }

            @Override
            public void onAdPresent() {
                T.moduleCallBack(moduleContext,true,"开屏广告展示",false);
            }

            @Override
            public void onAdDismissed() {
                T.moduleCallBack(moduleContext,true,"开屏广告关闭",false);
                jsmethod_closeSplashAd(moduleContext);
            }

            @Override
            public void onAdClick() {
                T.moduleCallBack(moduleContext,true,"开屏广告点击",false);
            }

            @Override
            public void onLpClosed() {
                T.moduleCallBack(moduleContext,true,"开屏广告跳过",false);
                jsmethod_closeSplashAd(moduleContext);
            }
        });
        // 拉取并展示开屏广告
        splashAd.loadAndShow(mSplashContainer);
    }

    /**
     * 关闭开屏广告
     */
    public void jsmethod_closeSplashAd(final UZModuleContext moduleContext) {
        // The null check makes closing idempotent: script can call this after the ad closed itself
        // and gets no second callback, and none at all when nothing is open.
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
            removeViewFromCurWindow(mSplashContainer);
            mSplashContainer = null;

            if (splashAd!=null){
                splashAd.destroy();
                splashAd=null;
            }

            // Clears the FLAG_FULLSCREEN set in onADLoaded; it is cleared even when the ad never
            // loaded.
            activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            T.moduleCallBack(moduleContext,true,"splashAd已关闭");
        }
    }

    /**
     * 横幅广告
     */
    public void jsmethod_showBannerAd(final UZModuleContext moduleContext) {
        // Banners are keyed by tag (default "_default"); showing under a tag already in T.banners
        // replaces that banner, closing it silently with its own stored context.
        final String tag=moduleContext.optString("tag","_default");
        ModuleBean moduleBean=T.getItemForKey(T.banners,tag);
        if (null!=moduleBean){
            closeBanner(moduleBean, false,moduleBean.getContext());
        }
        ModuleBean newModuleBean=new ModuleBean();

        // No RequestParameters are built for banners; the AdView gets only the code id, and rect
        // sizes only the wrapping FrameLayout.
        String codeId=moduleContext.optString("setCodeId","2015351");
        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        int x = rect.optInt("x", 0);
        int y = rect.optInt("y", 0);
        int w = rect.optInt("w", ViewGroup.LayoutParams.MATCH_PARENT);
        int h=rect.optInt("h",ViewGroup.LayoutParams.MATCH_PARENT);
        String fixedOn=moduleContext.optString("fixedOn");
        boolean fixed=moduleContext.optBoolean("fixed",true);
        boolean needVerScroll=moduleContext.optBoolean("needVerScroll",true);

        FrameLayout frameLayout = new FrameLayout(moduleContext.getContext());

        final AdView adView = new AdView(moduleContext.getContext(), codeId);


        // The tag is returned with the loading callback so script knows which key this banner was
        // registered under.
        JSONObject callbackRet=new JSONObject();
        try {
            callbackRet.put("tag",tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        T.moduleCallBack(moduleContext,true,"banner加载中",callbackRet,false);

        frameLayout.addView(adView);

        // The bean is registered in T.banners before the listener is attached, so a failure or
        // close event can find it by tag through jsmethod_closeBannerAd.
        newModuleBean.setView(frameLayout);
        newModuleBean.setAdView(adView);
        newModuleBean.setTag(tag);
        newModuleBean.setContext(moduleContext);
        T.banners.add(newModuleBean);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : w,h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : h);
        params.leftMargin = x;
        params.topMargin = y;

        insertViewToCurWindow(frameLayout, params, fixedOn, fixed,needVerScroll);

        adView.setListener(new AdViewListener() {

            public void onAdSwitch() {

            }

            public void onAdShow(JSONObject info) {
                T.moduleCallBack(moduleContext,true,"banner展示",false);
            }

            public void onAdReady(AdView adView) {

            }

            public void onAdFailed(String reason) {
                //加载失败
                T.moduleCallBack(moduleContext,false,reason,false);
                // Failure closes the banner through the public close path, which looks the bean up
                // again by this call's tag and sends the closed callback.
                jsmethod_closeBannerAd(moduleContext);
            }

            public void onAdClick(JSONObject info) {
                //点击
                T.moduleCallBack(moduleContext,true,"banner点击",false);
            }

            public void onAdClose(JSONObject info) {
                //关闭
                T.moduleCallBack(moduleContext,true,"bannerClose",false);
                jsmethod_closeBannerAd(moduleContext);
            }
        });

    }

    /**
     * Removes the wrapper view, destroys the AdView when present and drops the bean from
     * T.banners; isCallBack chooses whether the given context gets a closed message, and the
     * replacement path in show passes false.
     */
    private void closeBanner(ModuleBean moduleBean, boolean isCallBack,UZModuleContext context) {
        removeViewFromCurWindow(moduleBean.getView());
        if (null != moduleBean.getAdView()) {
            moduleBean.getAdView().destroy();
        }
        if (isCallBack){
            T.moduleCallBack(context,true,"bannerAd已关闭");
        }
        T.banners.remove(moduleBean);
    }

    /**
     * 关闭 banner 广告
     */
    public void jsmethod_closeBannerAd(final UZModuleContext moduleContext) {
        String tag=moduleContext.optString("tag","_default");
        ModuleBean module=T.getItemForKey(T.banners,tag);
        // An unknown tag is reported as a failure rather than ignored, unlike the splash and patch
        // close methods.
        if (module==null){
            T.moduleCallBack(moduleContext,false,"无此tag");
            return;
        }

        closeBanner(module, true,moduleContext);
    }

    /**
     * 插屏广告
     */
    public void jsmethod_showInteractionAd(final UZModuleContext moduleContext) {
        // The code id is used only when no interstitial exists yet; a reused instance keeps the id
        // it was created with.
        String codeId=moduleContext.optString("setCodeId","2403633");
        T.moduleCallBack(moduleContext,true,"插屏广告加载中",false);

        if (null==mInterAd){
            mInterAd=new InterstitialAd(moduleContext.getContext(),codeId);

            mInterAd.setListener(new InterstitialAdListener() {
                public void onAdReady() {
                    //加载成功
                    T.moduleCallBack(moduleContext,true,"view已添加",false);
                    // The ad is shown as soon as loading finishes; this format has no separate
                    // show method.
                    mInterAd.showAd();
                }

                public void onAdPresent() {
                    //展示
                    T.moduleCallBack(moduleContext,true,"插屏广告展示",false);
                }

                public void onAdClick(InterstitialAd interstitialAd) {
                    //点击
                    T.moduleCallBack(moduleContext,true,"插屏广告点击",false);
                }

                public void onAdDismissed() {
                    //关闭
                    mInterAd.destroy();
                    mInterAd=null;
                    T.moduleCallBack(moduleContext,true,"插屏广告消失");
                }

                public void onAdFailed(String reason) {
                    //加载失败
                    T.moduleCallBack(moduleContext,false,reason,false);
                    mInterAd.destroy();
                    mInterAd=null;
                    T.moduleCallBack(moduleContext,true,"插屏广告消失");
                }
            });
        }
        // loadAd() runs on both new and reused instances; onAdReady then calls showAd().
        mInterAd.loadAd();
    }

    /**
     * 激励视频广告
     */
    public void jsmethod_loadRewardVideoAd(final UZModuleContext moduleContext) {
        // Each load replaces mRewardVideoAd with a new instance, so a second load drops an ad that
        // was loaded but not yet shown.
        String codeId=moduleContext.optString("setCodeId","5925490");

        T.moduleCallBack(moduleContext,true,"激励视频加载中",false);

        // The last constructor argument comes from the script option useSurfaceView, default
        // false.
        mRewardVideoAd = new RewardVideoAd(moduleContext.getContext(), codeId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                //广告展示回调
                T.moduleCallBack(moduleContext,true,"激励视频展示",false);
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                T.moduleCallBack(moduleContext,true,"激励视频点击",false);
            }

            @Override
            public void onAdClose(float v) {
                //广告关闭回调
                T.moduleCallBack(moduleContext,true,"激励视频关闭");
                // Nulling here makes a later show report that a load is needed first.
                mRewardVideoAd=null;
            }

            @Override
            public void onAdFailed(String msg) {
                //广告加载失败回调
                T.moduleCallBack(moduleContext,false,msg);
                mRewardVideoAd=null;
            }

            public void onVideoDownloadSuccess() {
                //视频缓存成功回调
                T.moduleCallBack(moduleContext,true,"激励视频缓存完成",false);
            }

            public void onVideoDownloadFailed() {
                //视频缓存失败回调
                T.moduleCallBack(moduleContext,false,"加载失败");
                // A cache failure is handled like a load failure: a failure callback is sent and
                // the instance is released.
                mRewardVideoAd=null;
            }

            public void playCompletion() {
                //视频播放完成回调
                T.moduleCallBack(moduleContext,true,"激励视频播放完",false);
            }

            @Override
            public void onAdSkip(float v) {
                //广告跳过回调
                T.moduleCallBack(moduleContext,true,"激励视频跳过",false);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                //奖励验证回调
                T.moduleCallBack(moduleContext,true,"激励视频奖励到位么:"+rewardVerify,false);
            }

            @Override
            public void onAdLoaded() {
                //激励视频物料加载完成回调
                T.moduleCallBack(moduleContext,true,"激励视频加载完成，缓存中",false);
            }

        },moduleContext.optBoolean("useSurfaceView",false));
        mRewardVideoAd.load();
    }

    /**
     * 展示激励视频广告
     */
    public void jsmethod_showRewardVideoAd(final UZModuleContext moduleContext) {
        // Ready needs both an instance and the SDK's isReady(); after onAdClose the field is null,
        // so the message asks for a load, while an instance that exists but is not ready gets the
        // expired message.
        boolean isReady = mRewardVideoAd != null && mRewardVideoAd.isReady();
        if (isReady) {
            mRewardVideoAd.show();
            T.moduleCallBack(moduleContext,true,"展示广告");
        } else {
            String msg = "";
            if (null != mRewardVideoAd) {
                msg = "广告已过期";
            } else {
                msg = "请先加载广告";
            }

            T.moduleCallBack(moduleContext,false,msg);
        }
    }

    /**
     * 全屏视频广告
     */
    public void jsmethod_loadFullScreenVideoAd(final UZModuleContext moduleContext) {
        // Follows the reward-video flow: load replaces mFullScreenVideoAd, and the listener nulls
        // it on close, load failure or cache failure.
        String codeId=moduleContext.optString("setCodeId","7339862");

        T.moduleCallBack(moduleContext,true,"全屏视频加载中",false);

        mFullScreenVideoAd = new FullScreenVideoAd(moduleContext.getContext(), codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                //广告展示回调
                T.moduleCallBack(moduleContext,true,"全屏视频展示",false);
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                T.moduleCallBack(moduleContext,true,"全屏视频点击",false);
            }

            @Override
            public void onAdClose(float v) {
                //广告关闭回调
                T.moduleCallBack(moduleContext,true,"全屏视频关闭");
                mFullScreenVideoAd=null;
            }

            @Override
            public void onAdFailed(String msg) {
                //广告加载失败回调
                T.moduleCallBack(moduleContext,false,msg);
                mFullScreenVideoAd=null;
            }

            @Override
            public void onVideoDownloadSuccess() {
                //视频缓存成功回调
                T.moduleCallBack(moduleContext,true,"全屏视频缓存完成",false);
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频缓存失败回调
                T.moduleCallBack(moduleContext,false,"加载失败");
                mFullScreenVideoAd=null;
            }

            @Override
            public void playCompletion() {
                //视频播放完成回调
                T.moduleCallBack(moduleContext,true,"全屏视频播放完",false);
            }

            @Override
            public void onAdSkip(float v) {
                //广告跳过回调
                T.moduleCallBack(moduleContext,true,"全屏视频跳过",false);
            }

            /**
             * 全屏视频物料加载完成回调
             */
            @Override
            public void onAdLoaded() {
                T.moduleCallBack(moduleContext,true,"全屏视频加载完成，缓存中",false);
            }

        },moduleContext.optBoolean("useSurfaceView",false));

        mFullScreenVideoAd.load();
    }

    /**
     * 展示全屏视频广告
     */
    public void jsmethod_showFullScreenVideoAd(final UZModuleContext moduleContext) {
        // Same three outcomes as the reward-video show: a ready ad is shown, a null field asks for
        // a load, and an instance that is not ready reports expiry.
        boolean isReady = mFullScreenVideoAd != null && mFullScreenVideoAd.isReady();
        if (isReady) {
            mFullScreenVideoAd.show();
            T.moduleCallBack(moduleContext,true,"展示广告");
        } else {
            String msg = "";
            if (null != mFullScreenVideoAd) {
                msg = "广告已过期";
            } else {
                msg = "请先加载广告";
            }

            T.moduleCallBack(moduleContext,false,msg);
        }
    }

    /**
     * 信息流广告
     */
    public void jsmethod_showNativeExpressAd(final UZModuleContext moduleContext) {
        // Feed ads are keyed by tag like banners; an existing entry under this tag is closed
        // silently, using its stored context, before the new one is set up.
        final String tag=moduleContext.optString("tag","_default");
        ModuleBean moduleBean=T.getItemForKey(T.nativeExpressADs,tag);

        if (null!=moduleBean){
            closenativeExpressAD(moduleBean,false,moduleBean.getContext());
        }

        final ModuleBean addModuleBean=new ModuleBean();

        String codeId=moduleContext.optString("setCodeId","6481012");

        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        final int x = rect.optInt("x", 0);
        final int y = rect.optInt("y", 0);
        final int w = rect.optInt("w", ViewGroup.LayoutParams.MATCH_PARENT);
        // Height defaults to 300 rather than MATCH_PARENT for this format, and a height of 0 is
        // later mapped to 300 too.
        final int h=rect.optInt("h", 300);
        final String fixedOn=moduleContext.optString("fixedOn");
        final boolean fixed=moduleContext.optBoolean("fixed",true);
        final boolean needVerScroll=moduleContext.optBoolean("needVerScroll",true);

        // Each feed ad gets its own adapter and its own inflated RelativeLayout holding the
        // RecyclerView; that layout is the view inserted and later removed.
        final CustomAdapter mAdapter = new CustomAdapter();

        final RelativeLayout layout = (RelativeLayout) View.inflate(moduleContext.getContext(),R.layout.mo_zybaiduad_activity_recyclerview,null);

        RecyclerView recyclerView= (RecyclerView) layout.findViewById(R.id.mo_zybaiduad_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(moduleContext.getContext()));
        recyclerView.setAdapter(mAdapter);

        JSONObject callbackRet=new JSONObject();
        try {
            callbackRet.put("tag",tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timeoutMillis option is multiplied by 1000 before it reaches the manager, so the
        // default 30 becomes 30000 and 5 becomes 5000; isCacheVideo defaults to true.
        BaiduNativeManager manager=new BaiduNativeManager(moduleContext.getContext(),codeId,moduleContext.optBoolean("isCacheVideo",true), moduleContext.optInt("timeoutMillis",30)*1000);
        // cacheVideoOnlyWifi defaults to true.
        manager.setCacheVideoOnlyWifi(moduleContext.optBoolean("cacheVideoOnlyWifi",true));

        T.moduleCallBack(moduleContext,true,"信息流广告加载中",callbackRet,false);

        // loadFeedAd gets null as its first argument; results arrive only through the listener
        // below.
        manager.loadFeedAd(null, new BaiduNativeManager.FeedAdListener(){

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                // A null or empty list counts as failure, and the bean is closed with a closed
                // callback to the context stored in it.
                if (ads==null || ads.isEmpty()) {
                    T.moduleCallBack(moduleContext,false,"加载失败",false);
                    closenativeExpressAD(addModuleBean,true, addModuleBean.getContext());
                }else {
                    // If the bean has left T.nativeExpressADs before results arrive, for example
                    // after a close by tag or a newer show under the same tag, the ads are ignored
                    // and nothing is inserted.
                    if (!T.nativeExpressADs.contains(addModuleBean)) {
                        return;
                    }
                    // Only the first response is used, even when several ads are returned.
                    NativeResponse ad=ads.get(0);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : w,h == 0 ? 300 : h);
                    params.leftMargin = x;
                    params.topMargin = y;

                    // Unlike banners, the view is inserted only after a successful load, so a
                    // pending or failed feed ad has nothing on screen.
                    insertViewToCurWindow(layout, params, fixedOn, fixed, needVerScroll);
                    addModuleBean.setNativeExpressADView(ad);
                    // The adapter receives the response, the calling context, the tag and this
                    // module.
                    mAdapter.addADViewToPosition(ad,moduleContext,tag,ZyBaiduAd.this);
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                T.moduleCallBack(moduleContext, false, reason + ":" + message, false);
                // Failure and no-fill both go through the public close path, which looks the bean
                // up by this call's tag.
                jsmethod_closeNativeExpressAd(moduleContext);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                T.moduleCallBack(moduleContext, false, errorCode + ":" + message, false);
                jsmethod_closeNativeExpressAd(moduleContext);
            }

            @Override
            public void onVideoDownloadSuccess() {
                T.moduleCallBack(moduleContext, true, "信息流视频加载成功", false);
            }

            @Override
            public void onVideoDownloadFailed() {
                T.moduleCallBack(moduleContext, true, "信息流视频加载失败", false);
            }

            @Override
            public void onLpClosed() {
                T.moduleCallBack(moduleContext, true, "回到应用", false);
            }
        });

        // The bean is stored under its tag so the close methods, jsmethod_setAttr and the contains
        // check in onNativeLoad can find it.
        addModuleBean.setView(layout);
        addModuleBean.setTag(tag);
        addModuleBean.setContext(moduleContext);
        T.nativeExpressADs.add(addModuleBean);

    }
    /**
     * Unlike closeBanner, no SDK object is destroyed here; only the view is removed and the bean
     * dropped.
     */
    private void closenativeExpressAD(ModuleBean moduleBean, boolean isNeedCallBack,UZModuleContext context) {
        // Any exception from removal is swallowed, since the layout is never inserted when the
        // load fails; the bean is still dropped and the callback still sent.
        try {
            removeViewFromCurWindow(moduleBean.getView());
        } catch (Exception e) {
        }

        if (isNeedCallBack){
            T.moduleCallBack(context,true,"信息流已关闭");
        }

        T.nativeExpressADs.remove(moduleBean);
    }
    /**
     * 关闭 信息流 广告
     */
    public void jsmethod_closeNativeExpressAd(final UZModuleContext moduleContext) {
        final String tag=moduleContext.optString("tag","_default");
        // The tag "all" closes every feed ad: each view is removed and each stored context gets a
        // closed callback, then the list is cleared and the caller gets a summary callback.
        if (tag.equals("all")){
            for (int i = 0; i < T.nativeExpressADs.size(); i++) {
                removeViewFromCurWindow(T.nativeExpressADs.get(i).getView());
                T.moduleCallBack(T.nativeExpressADs.get(i).getContext(),true,"信息流已关闭");
            }
            // Entries are cleared after the loop rather than removed inside it, so the index stays
            // valid while iterating.
            T.nativeExpressADs.clear();
            T.moduleCallBack(moduleContext,true,"所有信息流已关闭");
        }else {
            // Any other tag closes just that entry, or fails with the no-such-tag message when it
            // is absent.
            ModuleBean module=T.getItemForKey(T.nativeExpressADs,tag);
            if (module==null){
                T.moduleCallBack(moduleContext,false,"无此tag");
                return;
            }

            closenativeExpressAD(module,true,moduleContext);
        }

    }

    /**
     * 更改view
     */
    public void jsmethod_setAttr(final UZModuleContext moduleContext) {
        String type=moduleContext.optString("type","");

        // Only "banner" and "nativeExpress" are accepted; any other value, including the empty
        // default, fails before any lookup.
        if (!type.equals("banner")&&!type.equals("nativeExpress")){
            T.moduleCallBack(moduleContext,false,"type只能为banner、nativeExpress");
            return;
        }

        String tag=moduleContext.optString("tag","_default");
        // The list is picked by type; the null branch cannot be reached after the check above.
        ModuleBean moduleBean=T.getItemForKey(type.equals("banner") ? T.banners
                : type.equals("nativeExpress") ? T.nativeExpressADs : null,tag);

        if (moduleBean!=null){
            JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
            int x = rect.optInt("x", 0);
            int y = rect.optInt("y", 0);
            // Missing rect fields are not inherited from the original call: x and y fall back to 0
            // and w and h to MATCH_PARENT, with 0 also mapped to MATCH_PARENT below.
            int w = rect.optInt("w", ViewGroup.LayoutParams.MATCH_PARENT);
            int h=rect.optInt("h",ViewGroup.LayoutParams.MATCH_PARENT);
            // fixedOn, fixed and needVerScroll fall back to the values in the context stored when
            // the ad was shown, so moving an ad keeps its original placement settings unless the
            // call overrides them.
            String fixedOn=moduleContext.optString("fixedOn",moduleBean.getContext().optString("fixedOn"));
            boolean fixed=moduleContext.optBoolean("fixed",moduleBean.getContext().optBoolean("fixed",true));
            boolean needVerScroll=moduleContext.optBoolean("needVerScroll",moduleBean.getContext().optBoolean("needVerScroll",true));

            // The same view is detached and reinserted with the new params; the ad is not
            // reloaded.
            removeViewFromCurWindow(moduleBean.getView());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : w, h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : h);
            params.leftMargin = x;
            params.topMargin = y;

            insertViewToCurWindow(moduleBean.getView(), params, fixedOn, fixed, needVerScroll);
        }

        // Reached for both found and unknown tags, so an unknown tag is not reported as an error
        // here.
        moduleContext.interrupt();
    }

    /**
     * 贴片广告
     */
    public void jsmethod_showVideoPatchAd(final UZModuleContext moduleContext) {
        // A previous patch container is removed and both references are dropped before a new one
        // is built; no closed callback is sent for it.
        if (null != mVideoPatchContainer) {
            mVideoPatchContainer.removeAllViews();
            removeViewFromCurWindow(mVideoPatchContainer);
            mVideoPatchContainer = null;

            if (videoPatchAd!=null){
                videoPatchAd=null;
            }
        }

        String codeId=moduleContext.optString("setCodeId","2058634");

        JSONObject rect = T.ConversionJSON(moduleContext.optJSONObject("rect"));
        int x = rect.optInt("x", 0);
        int y = rect.optInt("y", 0);
        // w and h are used twice: for the layout params, with 0 mapped to MATCH_PARENT, and as raw
        // values in the SDK request below, where 0 stays 0.
        int w = rect.optInt("w", ViewGroup.LayoutParams.MATCH_PARENT);
        int h=rect.optInt("h",ViewGroup.LayoutParams.MATCH_PARENT);
        String fixedOn=moduleContext.optString("fixedOn");
        boolean fixed=moduleContext.optBoolean("fixed",true);
        boolean needVerScroll=moduleContext.optBoolean("needVerScroll",true);

        mVideoPatchContainer = new RelativeLayout(moduleContext.getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : w, h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : h);
        params.leftMargin = x;
        params.topMargin = y;
        // The params are set on the container and also passed to insertViewToCurWindow.
        mVideoPatchContainer.setLayoutParams(params);

        insertViewToCurWindow(mVideoPatchContainer, params,fixedOn, fixed, needVerScroll);

        T.moduleCallBack(moduleContext,true,"贴片广告加载中",false);

        // The container, already inserted above, is handed to the SDK to render into.
        videoPatchAd=new PatchVideoNative(moduleContext.getContext(), codeId, mVideoPatchContainer, new PatchVideoNative.IPatchVideoNativeListener() {


            public void onAdLoad(String s) {
                // Mute is applied after load from the videoMute option, default false.
                videoPatchAd.setVideoMute(moduleContext.optBoolean("videoMute",false));
                T.moduleCallBack(moduleContext,true,"贴片广告加载成功",false);
            }

            public void onAdFailed(int reason, String message) {
                T.moduleCallBack(moduleContext,false,reason+":"+message,false);
                // Failure closes through the public close path, which removes the container and
                // sends the closed callback.
                jsmethod_closeVideoPatchAd(moduleContext);
            }

            public void playCompletion() {
                //视频播放结束
                T.moduleCallBack(moduleContext,true,"贴片广告播放完",false);
            }

            public void playError() {
                //播放过程中出错
                T.moduleCallBack(moduleContext,false,"播放错误");
                // A playback error drops the ad reference but leaves the container on screen; a
                // later close still removes it.
                videoPatchAd=null;
            }

            public void onAdShow() {
                T.moduleCallBack(moduleContext,true,"贴片广告展示",false);
            }

            public void onAdClick() {
                T.moduleCallBack(moduleContext,true,"贴片广告点击",false);
            }
        });

        // downloadAppConfirmPolicy defaults to 1 and goes straight to the builder.
        RequestParameters parameter = (new RequestParameters.Builder())
                .setWidth(w)
                .setHeight(h)
                .downloadAppConfirmPolicy(moduleContext.optInt("downloadAppConfirmPolicy",1))
                .build();

        videoPatchAd.requestAd(parameter);
    }

    /**
     * 关闭贴片广告
     */
    public void jsmethod_closeVideoPatchAd(final UZModuleContext moduleContext) {

        // Acts only while a container exists, so a close after a failure has already closed it is
        // silent.
        if (null != mVideoPatchContainer) {
            mVideoPatchContainer.removeAllViews();
            removeViewFromCurWindow(mVideoPatchContainer);
            mVideoPatchContainer = null;

            if (videoPatchAd!=null){
                videoPatchAd=null;
            }
            T.moduleCallBack(moduleContext,true,"贴片广告已关闭");
        }
    }

}
