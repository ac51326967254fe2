/*
 * Hosts the rewarded video screen: a black RelativeLayout that holds a full-size InciteVideoLayout
 * with a centered spinner on top of it, and that acts as the InciteVideoCallback for the ad load.
 * On success it hides the spinner and hands the ad to the layout; on timeout it closes the hosting
 * Activity. Both callbacks post their UI work to the handler from DownloadHandlerProvider instead
 * of running it directly.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadHandlers;
import com.telrono.advlib.__remote__.ui.incite.ToastUtils;
import com.telrono.advlib.__remote__.utils.Logger;

public class InciteVideoContainer extends RelativeLayout implements InciteVideoCallback {
    private final ProgressBar loadingBar;

    private InciteVideoLayout webContainer;
    private Intent launchIntent;
    /**
     * Context from the constructor, kept so that onLoadTimeout can finish it when it is an
     * Activity.
     */
    private Context context;


    public InciteVideoContainer(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.BLACK);
        webContainer = new InciteVideoLayout(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(webContainer, containerParams);
        LayoutParams loadingBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingBar = new ProgressBar(context);
        loadingBar.setIndeterminate(true);
        loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        loadingBarParams.addRule(CENTER_IN_PARENT);
        // The spinner is added after webContainer, so it draws above it until onAdLoaded hides it.
        addView(loadingBar, loadingBarParams);
    }

    @Override
    public void onAdLoaded(final AdsObject adsObject) {
        try {
            int adType = adsObject.getNativeMaterial().type;
        } catch (NoSuchMaterialException e) {
            e.printStackTrace();
        }
        DownloadHandlers.DownloadHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(GONE);
                webContainer.setupAd(getContext(), adsObject, launchIntent);
            }
        });
    }

    @Override
    public void onLoadTimeout(final boolean showToast) {
        Logger.log("读取激励视频缓存失败--showToast:" + showToast);
        DownloadHandlers.DownloadHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only an Activity context is finished, and any other context leaves the screen as
                // it is; the toast appears only when showToast is true and uses the application
                // context.
                if (context instanceof Activity) {
                    if (showToast) {
                        ToastUtils.showShort(context.getApplicationContext(), "服务器超时,请稍候再试");
                    }
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Exposes the layout only through its InciteBackListener type.
     */
    public InciteBackListener getWebContainer() {
        return webContainer;
    }
}
