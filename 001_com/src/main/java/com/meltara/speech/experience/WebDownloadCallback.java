/*
 * Relays download events for the ad's app to the page in SpeechWebLocationActivity through
 * sendToWeb. Progress and completion are sent as "download_result" JSON from a WebDownloadInfoBean
 * that holds the ad's name and package. An install sends "install_result" with the package name,
 * and the start of a download sends nothing.
 */
package com.meltara.speech.experience;

import android.util.Log;

import com.meltara.speech.util.DownloadPresenter;
import com.meltara.speech.util.JsonHelper;
import com.meltara.speech.voicereadsdk.bean.WebDownloadInfoBean;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

public class WebDownloadCallback implements DownloadPresenter.DownloadPresenterListener {

    public final SpeechWebLocationActivity activity;

    public WebDownloadCallback(SpeechWebLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onInstalled(String packageName) {
        // The package name is wrapped in double quotes so the page receives a JSON string:
        // com.example.app becomes "com.example.app".
        activity.sendToWeb("install_result", String.format("\"%s\"", packageName));
    }

    @Override
    public void onProgress(int progress) {
        WebDownloadInfoBean bean = new WebDownloadInfoBean(
                activity.adDetail.adName, activity.adDetail.packageName,
                String.valueOf(progress), false);
        activity.sendToWeb("download_result", JsonHelper.GSON.toJson(bean));

        Log.e("====================", "progress" + progress);
    }

    @Override
    public void onComplete() {
        // Completion always reports "100" with the completed flag true, whatever the last progress
        // value was.
        WebDownloadInfoBean bean = new WebDownloadInfoBean(
                activity.adDetail.adName, activity.adDetail.packageName,
                "100", true);
        activity.sendToWeb("download_result", JsonHelper.GSON.toJson(bean));
    }
}
