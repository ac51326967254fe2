package com.telrono.advlib.__remote__.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.ui.AdBrowserIntents;
import com.telrono.advlib.__remote__.framework.videoplayer.controller.DeckVideoPlayer;
import com.telrono.advlib.__remote__.ui.front._imp_inciteadactivity;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.ui.banner.ADBanner;
import com.telrono.advlib.ui.front.InciteVideoListener;

import java.util.List;

/** One loaded ad: renders its banner, reports its show and clicks, opens its landing page, plays its reward video. */
public class MultiAdObject implements IMultiAdObject {
    private final AdsObject ad;

    public MultiAdObject(AdsObject ad) {
        this.ad = ad;
    }

    private NativeMaterial material() {
        return ad.native_material;
    }

    @Override
    public String getTitle() {
        return material().title;
    }

    @Override
    public List<String> getImageUrls() {
        return material().image_urls;
    }

    @Override
    public int getECPM() {
        return ad.ecpm;
    }

    @Override
    public Pair<Integer, Integer> getMediaSize() {
        return new Pair<>(material().width, material().height);
    }

    @Override
    public int getMaterialType() {
        return material().type;
    }

    @Override
    public View getVideoView(Context context) {
        return new DeckVideoPlayer(context, ad).getView2();
    }

    /** Renders the banner (picture, title, the "广告" mark) into the container; it counts as shown once bound. */
    @Override
    public void bindView(ViewGroup container, final ADEventListener listener) {
        Context context = container.getContext();
        ADBanner banner = new ADBanner(context, null);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        List<String> urls = getImageUrls();
        if (urls != null && !urls.isEmpty()) {
            Glide.with(context).load(urls.get(0)).into(image);
        }
        banner.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setText(getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x80000000);
        title.setPadding(16, 8, 16, 8);
        banner.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView mark = new TextView(context);
        mark.setText("广告");
        mark.setTextSize(10);
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(0x80000000);
        banner.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindEvent(container, java.util.Collections.<View>singletonList(banner), listener);
    }

    @Override
    public void bindEvent(ViewGroup container, List<View> clickViews, final ADEventListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v.getContext());
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
        }
        NetUtils.reportUrlList(material().imp_tracking_url);
        if (listener != null) {
            listener.onADExposed();
        }
    }

    /** Reports the click and opens the landing page in the ad browser. */
    public void click(Context context) {
        ad.onClickedReport();
        if (material().c_url != null) {
            new AdBrowserIntents.Jumper().jumpSurfing(context, ad, null, material().c_url).jump();
        }
    }

    @Override
    public void setADStateListener(ADStateListener listener) {
        ad.setAdStateListener(listener);
    }

    /** Opens the library's reward page for the ad; its events reach the listener (closing before the reward skips it). */
    @Override
    public void showRewardVideo(Activity activity, final AdRequestParam.ADRewardVideoListener listener) {
        ICliBundle content = new ICliBundle();
        content.tbundle = new Bundle();
        content.tbundle.putString("ad_json", JsonParser.toJsonString(ad));
        _imp_inciteadactivity.showInciteVideo(activity, content, null, new InciteVideoListener() {
            private boolean rewarded;

            @Override
            public void onADShow(Bundle bundle) {
                listener.onAdShow(eventBundle(ad));
            }

            @Override
            public void onADClick(Bundle bundle) {
                listener.onAdClick(eventBundle(ad));
            }

            @Override
            public void onADClose(Bundle bundle) {
                if (!rewarded) {
                    listener.onSkippedVideo(eventBundle(ad));
                }
                listener.onAdClose(eventBundle(ad));
            }

            @Override
            public void onVideoComplete(Bundle bundle) {
                listener.onVideoComplete(eventBundle(ad));
            }

            @Override
            public void onVideoFail(Bundle bundle) {
                listener.onVideoError(eventBundle(ad));
            }

            @Override
            public void onReward(Bundle bundle) {
                rewarded = true;
                listener.onReward(eventBundle(ad));
            }
        });
    }

    public static Bundle eventBundle(AdsObject ad) {
        Bundle bundle = new Bundle();
        bundle.putString("adslot_id", ad.adslot_id);
        return bundle;
    }
}
