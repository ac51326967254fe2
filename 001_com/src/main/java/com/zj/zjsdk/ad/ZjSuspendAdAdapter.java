/*
 * Shows a floating image ad: the constructor inflates a layout holding one ImageView, and loadAd
 * attaches that layout to the supplied container, loads the image URL into it with Glide and sets
 * its click handler. Success, failure and clicks go through the base adapter callbacks. Failures
 * and clicks are also recorded on adLog and pushed. adLog's platform and ad id are filled in by
 * setPlatAndId, and the click handler reads the ad id from that same record.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zj.bumptech.glide.Glide;
import com.zj.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zj.bumptech.glide.request.RequestListener;
import com.zj.bumptech.glide.request.target.Target;
import com.zj.zjsdk.ZjUser;
import com.zj.zjsdk.base.ad.BaseAdapter;
import com.zj.zjsdk.core.click.AdClickHandler;
import com.zj.zjsdk.internal.log.AdLogRecord;
import com.zj.zjsdk.internal.log.AdLogger;

public class ZjSuspendAdAdapter extends BaseAdapter {
    /**
     * 图片地址
     */
    private String mImageUrl = "";
    private ZjUser mZjUser;
    private ViewGroup viewGroup;
    private View view_suspend;
    private ImageView zj_img_suspend;
    public String zj_pm;
    protected String platform;
    AdLogger adLog;

    public ZjSuspendAdAdapter(Activity activity, ViewGroup viewGroup, String adPosId, ZjUser mZjUser, String mImageUrl, ZjAdListener listener) {
        super(activity, adPosId, listener);
        // setPlatAndId later overwrites adLog.platform and adLog.adId on this same record.
        adLog = new AdLogRecord(platform, adPosId);
        adLog.adType = "H5";
        this.viewGroup = viewGroup;
        this.mImageUrl = mImageUrl;
        this.mZjUser = mZjUser;

        // Inflated without a parent so it can be attached to viewGroup in loadAd. The same view
        // and ImageView are reused on every load.
        view_suspend = LayoutInflater.from(activity).inflate(com.zj.zjsdk.R.layout.zj_suspend, null);
        zj_img_suspend = (ImageView) view_suspend.findViewById(com.zj.zjsdk.R.id.zj_img_suspend);
    }

    public void init() {

    }

    public void loadAd() {
        if (viewGroup==null || view_suspend==null) {
            return;
        }
        // Clearing first leaves the suspend view as the container's only child. A second loadAd on
        // the same container therefore does not add a view that already has this parent.
        viewGroup.removeAllViews();
        viewGroup.addView(view_suspend);

        try {
            Glide.with(getActivity()).load(mImageUrl).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // A failed download is reported as 99996 through this class's override, so it
                    // is also recorded and pushed.
                    ZjSuspendAdAdapter.this.onZjAdError(new ZjAdError(99996, "素材下载错误"));
                    return false;
                }
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Loaded and shown are fired together once the image is ready.
                    ZjSuspendAdAdapter.super.onZjAdLoaded();
                    ZjSuspendAdAdapter.super.onZjAdShow();
                    // Returning false in both callbacks lets Glide carry on with its default
                    // handling, so a ready drawable is still set into the ImageView.
                    return false;
                }
            }).dontTransform().into(zj_img_suspend);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while building the request is reported with the same code as a
            // failed download.
            ZjSuspendAdAdapter.this.onZjAdError(new ZjAdError(99996, "素材下载错误"));
        }

        zj_img_suspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZjSuspendAdAdapter.this.onZjAdClicked();
                // A default ZjUser is created on the first click when none was supplied, and is
                // kept for later clicks.
                if (mZjUser==null) {
                    mZjUser = new ZjUser();
                }
                // The ad id comes from the log record that setPlatAndId fills in.
                AdClickHandler.handleClick(ZjSuspendAdAdapter.this.getActivity(), mZjUser, posId, adLog.adId, "");
            }
        });

    }

    @Override
    protected void onZjAdClicked() {
        super.onZjAdClicked();
        // Records the click after the base callback, then pushes the whole record.
        adLog.record("Event_Click", "onZjAdClicked");
        super.onZjPushLog(adLog);
    }

    @Override
    protected void onZjAdError(ZjAdError error) {
        super.onZjAdError(error);
        // Code and message are joined by a colon; for example, 999997 with "Platform not support"
        // gives "999997:Platform not support".
        adLog.record("Event_Error", error.getErrorCode()+":"+error.getErrorMsg());
        super.onZjPushLog(adLog);
    }

    public void setPlatAndId(String platform, String adid) {
        this.zj_pm = platform;
        adLog.platform = platform;
        adLog.adId = adid;
        Log.d("main", "setPlatAndId.zj_pm="+zj_pm+", adid="+adid);
    }
}
