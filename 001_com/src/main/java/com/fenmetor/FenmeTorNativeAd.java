/*
 * Adapts a feed ad object to the mediation layer's CustomNativeAd. The constructor builds a
 * self-contained ad view at once and copies the title and image URLs into the base class fields.
 * The view shows the title plus either a video view or the first image. The ad object's event
 * binding turns its click and exposure callbacks into base class click and impression
 * notifications. A close button detaches the view and reports a dislike, and destroy drops the ad
 * object and context.
 */
package com.fenmetor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.module_ad.R;
import com.telrono.advlib.core.IMultiAdObject;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FenmeTorNativeAd extends CustomNativeAd {
    Context mContext;
    IMultiAdObject mTTFeedAd;
    String mUnitId;
    ViewGroup adView;

    public FenmeTorNativeAd(Context context, String unitId, IMultiAdObject ttFeedAd) {
        // Keeping the application context avoids holding an Activity for the ad's lifetime; it
        // also supplies the screen width read when laying out video.
        mContext = context.getApplicationContext();
        mUnitId = unitId;
        mTTFeedAd = ttFeedAd;

        // setAdData reads mTTFeedAd, so it must run after the field assignments above.
        setAdData();
    }

    public void setAdData() {
        inflateAdView(mTTFeedAd);
        setTitle(mTTFeedAd.getTitle());
        List<String> imgList = mTTFeedAd.getImageUrls();
        // The copy gives the base class a non-null list even when the ad returns null; the main
        // image is set only when at least one URL exists.
        ArrayList<String> imgUrls = new ArrayList<>();
        if(imgList != null && imgList.size() > 0){
            imgUrls.addAll(imgList);
            setMainImageUrl(imgUrls.get(0));
        }
        setImageUrlList(imgUrls);
    }

    private View inflateAdView(IMultiAdObject ttFeedAd){
        // Inflated without a parent, so it has no layout params until the host adds it; the close
        // handler, getChildView and getAdMediaView all use this field.
        adView = (ViewGroup) View.inflate(ContextHolder.getContext(), R.layout.fenmetor_feed, null);


        ImageView iv = adView.findViewById(R.id.ad_image);
        ImageView close = adView.findViewById(R.id.ad_close);
        TextView title = adView.findViewById(R.id.ad_title);
        LinearLayout llContent  = adView.findViewById(R.id.adContent);

        //赋值
        String titleTxt = ttFeedAd.getTitle();
        List<String> imageList = ttFeedAd.getImageUrls();
        int ecpm = ttFeedAd.getECPM();         //eCPM相当于该广告 的收益。
        Pair<Integer,Integer> size = ttFeedAd.getMediaSize();  //该广告的宽和高。
        int adType = ttFeedAd.getMaterialType();
        title.setText(titleTxt);
        // 类型 4 和 9 为视频素材，其余按图片加载
        if(adType == 4 || adType == 9){
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            if(adType == 9){
                int with = (int)(width * 1f);
                int height = (int)(with * size.second.intValue() / (size.first.intValue() * 1f));
            }
            llContent.addView(ttFeedAd.getVideoView(llContent.getContext()),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }else if(imageList != null && imageList.size() > 0){
            String url = imageList.get(0);
            ImageLoader.loadImgNew(iv, url);
        }
        // Detaches the ad from whatever container the host placed it in, then tells the mediation
        // layer the user dismissed it.
        close.setOnClickListener(v -> {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            notifyAdDislikeClick();
        });
        // llContent is both the container and the only registered click view, so only taps inside
        // it are reported as ad clicks.
        ttFeedAd.bindEvent(llContent, Arrays.asList(new View[]{llContent}), new IMultiAdObject.ADEventListener() {
            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClick() {
                notifyAdClicked();
            }

            @Override
            public void onADExposed() {
                LogUtil.i("nativeAdBecomeVisible");
                notifyAdImpression();
            }
        });

        return adView;
    }

    /**
     * Collects every non-ViewGroup descendant of view, depth first, without adding adView or
     * descending into it; for example, a FrameLayout holding a TextView and adView yields just the
     * TextView.
     */
    private void getChildView(List<View> views, View view) {
        if (!(view instanceof ViewGroup) || view == adView) {
            if (view != adView) {
                views.add(view);
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            getChildView(views, child);
        }
    }

    @Override
    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        List<View> views = new ArrayList<>();
        getChildView(views, view);

        // bindDislike needs an Activity, so views attached to any other kind of context skip it.
        if (view.getContext() instanceof Activity) {
            bindDislike((Activity) view.getContext());
        }
    }

    @Override
    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        if (view.getContext() instanceof Activity) {
            bindDislike((Activity) view.getContext());
        }
    }

    private void bindDislike(Activity context) {
        ExtraInfo extraInfo = getExtraInfo();

        // Acts only when the mediation layer attached extra info with a close view; setting the
        // listener replaces any earlier one on that view.
        if (extraInfo != null) {
            View clickView = extraInfo.getCloseView();

            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }


    }

    @Override
    public View getAdMediaView(Object... object) {
        try {
            return adView;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void destroy() {
        // After this, setAdData would hit a null ad object, so the instance must not be reused.
        mTTFeedAd = null;
        mContext = null;
    }

    @Override
    public void clear(View view) {
    }
}
