/*
 * Tracks page loads in the browse activity's WebController to decide when reading time starts.
 * Each started URL, except those on the redirect path, is queued in loadedUrls. When a finished
 * page matches a queued entry by host and path, that entry is removed. On the first match only,
 * urlMatched is set, the touch listener is installed, and either the slide guide is shown or the
 * countdown is stopped, following the browse config.
 */
package com.meltara.speech.experience;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;
import com.meltara.speech.webview.WebController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseWebViewClient extends WebController.PageListener {

    public final List<String> loadedUrls = new ArrayList<>();
    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseWebViewClient(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebController webView, String url, Bitmap favicon) {
        // URLs on the redirect path are never queued, so finishing one cannot trigger a match.
        if (!url.contains("/v1/ad/url-redirect")) {
            // 并非重定向链接, 添加到已加载列表
            loadedUrls.add(url);
        }
    }

    @Override
    public void onPageFinished(WebController webView, String url) {
        // 在已加载链接中找到匹配的 url, 后停止计时
        for (String loadedUrl : loadedUrls) {
            Uri loadedUri = Uri.parse(loadedUrl);
            Uri pageUri = Uri.parse(url);
            if (TextUtils.equals(loadedUri.getHost(), pageUri.getHost())
                    && TextUtils.equals(loadedUri.getPath(), pageUri.getPath())) {
                // Removing inside the for-each loop works only because the break below ends the
                // loop at once. Iterating again would throw ConcurrentModificationException.
                loadedUrls.remove(loadedUrl);

                if (!activity.urlMatched) {
                    // 阅读停留时间计时
                    activity.urlMatched = true;
                    activity.webController.setOnTouchListener(new BrowseTouchListener(activity));
                    // 开启引导滑动阅读
                    if (activity.browseConfig.isShowSlideGuide() == 1) {
                        activity.showSlideGuide(true);
                    } else {
                        activity.stopCountdown();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onReceivedError(WebController webView, int errorCode, String description, String failingUrl) {
        // remove drops only the first entry whose string equals failingUrl exactly.
        loadedUrls.remove(failingUrl);
        activity.errorView.setVisibility(View.VISIBLE);

        HashMap<String, Object> params = new HashMap<>();
        params.put("adId", activity.adDetail.adId);
        params.put("errorDescription", description);
        EventTracker.track("browse_page_error", params);
    }
}
