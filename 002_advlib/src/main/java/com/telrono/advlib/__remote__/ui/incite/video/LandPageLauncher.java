/*
 * Creates a landing-page web view for an ad inside a calling Activity and returns the page's
 * content view. Both open methods copy the click time from the caller's intent into the
 * constructor's ad and build a ChromeManager, then report how long that construction took. They
 * attach the page to the Activity, bind the ad to its WebViewApi, and send it an onResume event
 * and a script call with the page URL. openLandPage also hands the page the video URL, page URL
 * and play time from the intent, while openLandPageFromClick leaves that to passPlaybackArgs.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.framework.ChromeFw.ChromeManager;
import com.telrono.advlib.__remote__.framework.ChromeFw.LandPage;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.WebViewApi;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

/**
 * 落地页加载器，用于加载落地页
 */
public class LandPageLauncher {

    /**
     * Set by the open methods from the page once it is attached.
     */
    private WebViewApi landPageHandler;
    private LandPage webPage = null;
    private Context context = null;
    private AdsObject ad = null;

    /**
     * 构造函数
     *
     * @param context 环境变量
     * @param ad      要打开的落地页所属的广告
     */
    public LandPageLauncher(Context context, AdsObject ad) {
        this.context = context;
        this.ad = ad;
    }


    /**
     * 打开落地页
     *
     * @param landPageUrl    要打开的落地页地址
     * @param activityCaller 打开落地页的Activity
     * @param uuid_nk        点击事件监听器
     * @return 视图树根节点
     */
    public View openLandPage(final Activity activityCaller, AdsObject ad, final String landPageUrl, View.OnClickListener uuid_nk) {
        Intent intent = activityCaller.getIntent();
        String videoUrl = intent.getStringExtra("video_url");
        long playTime = intent.getLongExtra("play_time", 0);

        // Defaults to the current time when the intent carries no clickTime, and it is stored on
        // the constructor's ad, not on the ad parameter.
        long clickTime = intent.getLongExtra("clickTime", System.currentTimeMillis());
        this.ad.mClickTime = clickTime;
        long startInitWebviewTime = System.currentTimeMillis();
        // The timed span covers only this constructor: if it takes 35 ms, opt_block_time is
        // reported as 35.
        webPage = new ChromeManager(context, ad, uuid_nk);
        NetUtils.reportMaterialWithType(context, this.ad, "nsdkdelay", new ExtraParams.MapBuilder()
                .append("op1", "REPORT_LANDPAGE_INIT_WEBVIEW")
                .append("opt_block_time", String.valueOf(System.currentTimeMillis() - startInitWebviewTime)).getMap());
        webPage.attach(activityCaller);
        landPageHandler = webPage.getWebViewApi();
        landPageHandler.bindAds(ad);
        landPageHandler.onLifecycleEvent("onResume");
        landPageHandler.callJs(landPageUrl, "REPORT_LANDPAGE_BEFORE_USING_WEBVIEW", "NONE");
        // play_time defaults to 0 when the intent lacks it, and video_url is null when the intent
        // has no such extra.
        final Bundle args = new Bundle();
        args.putString("video_url", videoUrl);
        args.putString("weburl", landPageUrl);
        args.putLong("play_time", playTime);
        webPage.setArguments(args);
        return webPage.getContentView();
    }


    public View openLandPageFromClick(final Activity activityCaller, AdsObject adsObject, final String landPageUrl, View.OnClickListener uuid_nk) {
        Intent intent = activityCaller.getIntent();
        long clickTime = intent.getLongExtra("clickTime", System.currentTimeMillis());
        this.ad.mClickTime = clickTime;
        long startInitWebviewTime = System.currentTimeMillis();
        // Follows the same steps as openLandPage, but passes the extra true flag to ChromeManager
        // and does not set page arguments.
        webPage = new ChromeManager(context, adsObject, uuid_nk, true);
        NetUtils.reportMaterialWithType(context, this.ad, "nsdkdelay", new ExtraParams.MapBuilder()
                .append("op1", "REPORT_LANDPAGE_INIT_WEBVIEW")
                .append("opt_block_time", String.valueOf(System.currentTimeMillis() - startInitWebviewTime)).getMap());
        webPage.attach(activityCaller);
        landPageHandler = webPage.getWebViewApi();
        landPageHandler.bindAds(adsObject);
        landPageHandler.onLifecycleEvent("onResume");
        landPageHandler.callJs(landPageUrl, "REPORT_LANDPAGE_BEFORE_USING_WEBVIEW", "NONE");
        return webPage.getContentView();
    }


    /**
     * Gives the page the same arguments that openLandPage sets. Call it after an open method,
     * because webPage is null before that, and any exception, including that case, is caught and
     * printed.
     */
    public void passPlaybackArgs(Activity activityCaller, String landPageUrl) {
        try {
            Intent intent = activityCaller.getIntent();
            String videoUrl = intent.getStringExtra("video_url");
            long playTime = intent.getLongExtra("play_time", 0);
            Bundle args = new Bundle();
            args.putString("video_url", videoUrl);
            args.putString("weburl", landPageUrl);
            args.putLong("play_time", playTime);
            webPage.setArguments(args);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
