package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import com.meltara.speech.experience.WebDownloadCallback;
import com.meltara.speech.util.DownloadPresenter;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** The web page of an ad ("url") that is told how the download of the ad's app ("data") goes. */
public class SpeechWebLocationActivity extends SpeechWebViewActivity {
    public SingleAdDetailResult adDetail;
    public DownloadPresenter downloadPresenter;
    public WebDownloadCallback downloadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        downloadPresenter = DownloadPresenter.create(this, adDetail.adId, adDetail.logId, adDetail.packageName);
        downloadCallback = new WebDownloadCallback(this);
        downloadPresenter.addListener(downloadCallback);
    }

    /** Calls the page's function of the event with its data, e.g. download_result({...}). */
    public void sendToWeb(String event, String data) {
        webView.evaluateJavascript(event + "(" + data + ")", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadPresenter.removeListener(downloadCallback);
    }
}
