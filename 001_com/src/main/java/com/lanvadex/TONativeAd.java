/*
 * Shows AnyThink native ads inside a caller-supplied container. The constructor initialises the
 * SDK and builds an ATNative whose load listener shows an ad only when none is ready yet.
 * configNativeAd sets the request size and should run before loadOrShowNativeAd, which shows a
 * cached ad or requests one. showAd reuses one ATNativeAdView, renders through TONativeRender and
 * wires the event listeners. Each impression starts another request so the next ad is preloaded.
 * The isAdReady flag is shared between the load callback and the show paths.
 */
package com.lanvadex;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import tool.ToolCommon;

public class TONativeAd {
    private static final String TAG = "TONativeAd";
    private final Context context;
    private final ViewGroup adContainer;
    private final String scene;
    private final int pointId;
    /**
     * False means the next successful load should be shown at once; true means an ad is already on
     * screen, so a later load only stays cached.
     */
    private boolean isAdReady;
    private ATNativeAdView anyThinkNativeAdView;
    private NativeAd mNativeAd;
    private ATNative atNatives;
    /**
     * Sizes are in pixels and stay 0 until configNativeAd runs; showAd uses them as the container
     * layout params.
     */
    private int adViewWidth;
    private int adViewHeight;

    private AdNativeListener adNativeListener;

    public void setAdNativeListener(AdNativeListener adNativeListener) {
        this.adNativeListener = adNativeListener;
    }

    public TONativeAd(Context context, final ViewGroup adContainer, String natieveId, int pointId, String scene) {
        this.context = context;
        this.adContainer = adContainer;
        this.pointId = pointId;
        // A null scene is stored as an empty string.
        this.scene = scene == null ? "" : scene;
        initNativeAd(natieveId);
    }

    private void initNativeAd(String natieveId) {
        //初始化sdk
        TopOnSdk.INSTANCE.init(context);
        atNatives = new ATNative(context, natieveId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {

                Log.i(TAG, "native ad onNativeAdLoaded:\n" + isAdReady);

                // Loads that follow a request made while an ad is showing leave the flag true, so
                // they do not replace the visible ad.
                if (!isAdReady) {
                    isAdReady = true;
                    showAd();
                }

                if (adNativeListener != null) {
                    adNativeListener.onLoaded();
                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {

                Log.i(TAG, "native ad onNativeAdLoadFail:" + adError.getFullErrorInfo());

                // A failure with code "2005" is logged but not reported to the listener.
                if (adError.getCode().equals("2005")) {
                    return;
                }

                if (adNativeListener != null) {
                    adNativeListener.onLoadFail();
                }
            }
        });

        // The view is created once and reused by every showAd call, including after the close
        // button detaches it.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(context);
        }

    }

    public void configNativeAd(int width, int height) {

        if (atNatives == null) {
            return;
        }
        // For example, on a 1080 px wide screen where dp2px(15) is 45, the default width is 1080 -
        // 90 = 990. If dp2px(300) is 900, the default height is 900 - 90 = 810.
        int margin = ToolCommon.dp2px(15);
        if (width > 0) {
            adViewWidth = width;
        } else {
            adViewWidth = context.getResources()
                    .getDisplayMetrics().widthPixels - margin * 2;
        }

        if (height > 0) {
            adViewHeight = height;
        } else {
            adViewHeight = ToolCommon.dp2px(300) - margin * 2;
        }
        //设置广告需要的尺寸，用于响应请求更加接近本地资源的广告
        Map<String, Object> localMap = new HashMap<String, Object>();

        //传入广告的宽高，单位px
        localMap.put("key_width", adViewWidth);
        localMap.put("key_height", adViewHeight);
        localMap.put("tt_image_height", 0);
        localMap.put("gdtad_height", -2);

        // The local extra affects later requests, so it must be set before loadOrShowNativeAd.
        atNatives.setLocalExtra(localMap);
    }

    public void loadOrShowNativeAd() {
        if (atNatives == null) {
            return;
        }
        ATAdStatusInfo statusInfo = atNatives.checkAdStatus();
        // A null status is treated as not ready and falls through to a new request.
        if (statusInfo != null && statusInfo.isReady()) {
            isAdReady = true;
            showAd();
        } else {
            isAdReady = false;
            atNatives.makeAdRequest();
        }
    }

    private void showAd() {

        // A null result means nothing is cached, so the else branch requests one.
        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd != null) {
            if (anyThinkNativeAdView != null) {
                // Clears the previous ad's rendered content before the new ad is rendered into the
                // same view.
                anyThinkNativeAdView.removeAllViews();
                // The view is attached only when it has no parent, for example on the first show
                // or after the close button removed it. In that case the container is emptied
                // first.
                if (anyThinkNativeAdView.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, adViewHeight));
                }
            }

            mNativeAd = nativeAd;
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

                    Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString() + "\n--- view.height = " + view.getHeight());

                    // Marks an ad as on screen, so the load triggered just below only caches the
                    // next ad.
                    isAdReady = true;

                    if (adNativeListener != null) {
                        adNativeListener.onShow(view.getHeight());
                    }
                    //信息流广告发起下一次请求
                    atNatives.makeAdRequest();
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                    if (adNativeListener != null) {
                        adNativeListener.onClicked();
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoStart\n--- view.height = " + view.getHeight());
                    if (adNativeListener != null) {
                        // Video start also reports onShow, so a video ad can produce two onShow
                        // calls.
                        adNativeListener.onShow(view.getHeight());
                    }
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }
            });

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdCloseButtonClick");
                    // Detaches the shared view from its container. The next showAd finds no parent
                    // and attaches it again.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    if (adNativeListener != null) {
                        adNativeListener.onCloseClick();
                    }
                }
            });
            TONativeRender render = new TONativeRender(context);
            mNativeAd.renderAdView(anyThinkNativeAdView, render);
            anyThinkNativeAdView.setVisibility(View.VISIBLE);
            // Registers the click view supplied by the renderer. Call this after renderAdView has
            // filled the view.
            mNativeAd.prepare(anyThinkNativeAdView, render.getClickView(), null);
        } else {
            // Clearing the flag makes the upcoming onNativeAdLoaded call show the requested ad.
            isAdReady = false;
            atNatives.makeAdRequest();
        }
    }

    /**
     * Only the most recently shown NativeAd is released. atNatives and the reused view are left as
     * they are.
     */
    public void destory() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    public void pause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    public void resume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    /**
     * Receives display, click, close and load results. Failures with code "2005" are not passed
     * on.
     */
    public interface AdNativeListener {
        /**
         * 广告展示
         */
        void onShow(int viewHeight);

        /**
         * 广告点击
         */
        void onClicked();

        /**
         * 广告已经关闭
         */
        void onCloseClick();

        void onLoaded();

        void onLoadFail();
    }
}
