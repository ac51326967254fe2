package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;

import java.util.HashMap;
import java.util.Map;

/** The download trigger under a video's landing page; its clicks are reported with the page type. */
public class VideoLandDownloadTrigger extends DownloadProgressTrigger {
    private String pageType = "";

    public VideoLandDownloadTrigger(Context context, DownloadBar2 downloadBar) {
        super(context);
        setmDownloadBar(downloadBar);
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public void performTriggerClick() {
        super.performTriggerClick();
        Map<String, String> params = new HashMap<>();
        params.put("op1", "REPORT_VIDEO_DETAIL_BOTTOM_CLICK");
        params.put("opt_pageType", pageType);
        AdReporter.report(getContext(), mAdsObject, params);
    }
}
