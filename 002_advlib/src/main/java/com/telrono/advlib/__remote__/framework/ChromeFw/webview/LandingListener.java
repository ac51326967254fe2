package com.telrono.advlib.__remote__.framework.ChromeFw.webview;

import android.os.Bundle;

/** Told what the landing page shows: its loading, title and progress, and the downloads it starts. */
public interface LandingListener {
    void onTitleAvailable(String title);

    default void onLoadBegin(String title) {
    }

    default void onLoadFinish(String title, String url) {
    }

    default void onLoadFail() {
    }

    default void onProgressChanged(int newProgress) {
    }

    default void onChromeRequestFinish() {
    }

    default void onDownloadFileStart(Bundle bundle) {
    }

    default void onDownloadFileProgress(Bundle bundle) {
    }

    default void onDownloadFileFinish(Bundle bundle) {
    }

    default void onDownloadFileFailed(Bundle bundle) {
    }

    default void showSuperviseDialog(Bundle bundle) {
    }
}
