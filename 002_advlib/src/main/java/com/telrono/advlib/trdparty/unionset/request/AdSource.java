/*
 * Defines what a loaded ad from one source offers: building or binding its views, showing it as a
 * banner, splash or reward video, and reading its title, description, price and click bundles. It
 * also covers checking validity, destroying the ad, and string constants that name ad sources.
 */
package com.telrono.advlib.trdparty.unionset.request;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.ui.banner.ADBanner;

import java.util.List;

public interface AdSource {

     /**
      * Splash callbacks extended with an exposure notification.
      */
     interface SplashExposureListener extends IMultiAdObject.SplashEventListener {
        void onAdExposure();
    }

     /**
      * Generic callback that names the invoked method and passes its arguments.
      */
     interface CallbackListener {
        void callbackMethod(String methodName, Object... args);
    }

    View getAdView(Context context);

    ViewGroup bindAdView(ViewGroup container, IMultiAdObject.ADEventListener listener);

    List<ICliBundle> getCliBundles();

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    void bindClickViews(ViewGroup container, List<View> clickViews,IMultiAdObject.ADEventListener listener);

    void setStateListener(IMultiAdObject.ADStateListener listener);

    void showBanner(ADBanner bannerView, ViewGroup container,IMultiAdObject.ADEventListener listener);

    void destroy();

    void showSplash(ViewGroup container,IMultiAdObject.SplashEventListener listener);

    String getTitle();

    boolean isValid(Object o);

    String getDescription();

    int getPrice();

    ICliBundle getCliBundle();

    /**
     * Ad source name constants.
     */
    String GDT = "GDT";
    String TOUTIAO = "TouTiao";
    String KUAISHOU = "KuaiShou";
    String BAIDU = "BAIDU";
    String HUAWEI = "HUAWEI";
    String LOT = "LOT";
    String GUANGHUI = "GUANGHUI";
    String XIAOMI = "XIAOMI";
    String CPC = "CPC";
}
