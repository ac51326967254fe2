/*
 * Loads draw-style feed video ads through KsAdSDK and hands them to the caller as rendered items.
 * loadAd initialises the SDK, builds a scene for the numeric position id and requests one ad. Each
 * returned ad is wrapped, given the shared playback listener, rendered and collected into the list
 * passed to onLoadList. SDK errors pass straight through, an empty or null result becomes error
 * 10001, and any exception during setup becomes error 0.
 */
package com.kwad.dhcw.kssdk;

import ks.adapter.ad.impl.KsFeedVideoAdItem;
import ks.adapter.ad.impl.KsSdkInitializer;

import android.content.Context;

import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoAdItem;
import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoListener;
import com.dorvanor.base.feedvideo.FeedAdParam;
import com.dorvanor.base.feedvideo.FeedVideoAdListener;
import com.dorvanor.base.feedvideo.IFeedVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsFeedVideoAd implements IFeedVideoAd {

    /**
     * One instance is shared by every item this loader creates, and all of its callbacks do
     * nothing.
     */
    public final BaseAdvanceFeedVideoListener.FeedVideoAdListener feedVideoAdListener
            = new BaseAdvanceFeedVideoListener.FeedVideoAdListener() {

        @Override
        public void onPlayError() {

        }

        @Override
        public void onPlayCompleted() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onAdClicked() {

        }
    };

    @Override
    public void loadAd(final Context context, FeedAdParam param, final FeedVideoAdListener listener) {
        try {
            ((KsSdkInitializer) null).init(context, param.getAppId());

            // The position must be a decimal number; otherwise parsing throws and the catch block
            // reports error 0.
            long adPositionId = Long.parseLong(param.getAdPosition());
            KsScene scene = new KsScene.Builder(adPositionId)
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    listener.onAdvanceAdError(code, msg);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> list) {
                    if (list != null && !list.isEmpty()) {
                        ArrayList<BaseAdvanceFeedVideoAdItem> ads = new ArrayList<>();
                        for (KsDrawAd ad : list) {
                            KsFeedVideoAdItem item = new KsFeedVideoAdItem(context, ad, listener);
                            item.feedVideoAdListener = feedVideoAdListener;
                            item.render();
                            ads.add(item);
                        }
                        // The list is delivered only after every item has been rendered.
                        listener.onLoadList(ads);
                    } else {
                        listener.onAdvanceAdError(10001, "");
                    }
                }
            });
        } catch (Throwable e) {
            if (listener != null) {
                listener.onAdvanceAdError(0, "");
            }
        }
    }
}
