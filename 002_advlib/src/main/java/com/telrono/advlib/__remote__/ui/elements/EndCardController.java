/*
 * Builds and caches an end-of-video view from the JSON style named "endview", but only when the ad
 * object has the feature that isEndViewEnabled checks. The view builder gets a map of named click
 * actions for replay and conversion. If the built layout has a download bar whose trigger has no
 * click listener, one is attached that runs an ad action command for deep link handling and
 * starting the download.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.action.command.AdActionCommand;
import com.telrono.advlib.__remote__.core.proto.response.handler.click.builder.AdActionBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.IdConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;

import java.util.Map;

public class EndCardController {
    /**
     * Taken once from IdConfig when the class is initialized and shared by every instance.
     */
    public static final int VIEW_TYPE = IdConfig.getInstance().nextId();
    public static final String CONTAINER_LAYOUT_NAME = "item_ad_banner_container";
    protected AdsObject adsObject;
    protected VideoEndView.ReplayListener callback;
    private Context context;
    private View endView;

    public EndCardController(Context context,AdsObject adsObject) {
        this.adsObject = adsObject;
        this.context = context;
    }

    /**
     * A null-safe form of the feature check that getEndView also makes.
     */
    public static boolean isEndViewEnabled(AdsObject adsObject) {
        if (adsObject == null) return false;
        return adsObject.hasExpFeature("10007");
    }

    public void setCallback(VideoEndView.ReplayListener callback) {
        this.callback = callback;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public View getEndView() {
        if (endView == null) {
            String style = null;
            int adInteractionType = 0;
            if (adsObject.hasExpFeature("10007")) {
                style = "endview";
                adInteractionType = adsObject.getInteractionType();
            }
            if (style != null) {
                JsonStyleBean jsonStyleBean = StyleConfig.findStyleBean(style, adInteractionType, null);
                if (jsonStyleBean != null) {
                    JsonViewBuilder jsonViewBuilder = new JsonViewBuilder(context, adsObject, createClickActions());
                    endView = jsonViewBuilder.buildView(jsonStyleBean);
                    final DownloadBar2 downloadBar = jsonViewBuilder.getDownloadBar();
                    if (downloadBar != null && downloadBar.getDownloadTrigger() != null) {
                        // A listener already set by the style is left in place; only a trigger
                        // without one gets the default download action.
                        if (!downloadBar.getDownloadTrigger().hasOnClickListeners()) {
                            downloadBar.getDownloadTrigger().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AdActionCommand adActionCommand = new AdActionBuilder().addAdsObject(adsObject).addHandleDeepLink()
                                            .addStartDownload(context, downloadBar, adsObject.getClickUrl()).build();
                                    adActionCommand.execute(null);
                                }
                            });
                        }
                    }
                }
            }
        }
        return endView;
    }

    /**
     * The keys are the action names handed to the JSON builder. "replay" notifies the optional
     * callback and reports both a click and a replay event, while "convertClick" passes on to the
     * ad object's native click.
     */
    protected Map<String, View.OnClickListener> createClickActions() {
        View.OnClickListener replayListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.replay();
                adsObject.onClickedReport();
                AdReporter.report(context, adsObject, "REPORT_VIDEO_CLICK_REPLAY");
            }
        };
        View.OnClickListener convListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsObject.doNativeClick(context);
            }
        };

        Map<String, View.OnClickListener> clickActions = new ArrayMap<>();
        clickActions.put("replay", replayListener);
        clickActions.put("convertClick", convListener);
        return clickActions;

    }
}
