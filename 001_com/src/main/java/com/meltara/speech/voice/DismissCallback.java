/*
 * Closes the loading dialog and reports an analytics event once a Boolean request finishes,
 * whether it fails or succeeds; the response value itself is ignored.
 */
package com.meltara.speech.voice;

import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.util.Analytics;

public class DismissCallback extends BaseCallback<Boolean> {

    public final LoadingDialog dialog;

    /**
     * Only the dialog is kept from the constructor arguments.
     */
    public DismissCallback(AdLauncher launcher, LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        dialog.dismiss();
        Analytics.AnalyticsEvents.INSTANCE.report();
    }

    @Override
    public void onSuccess(Boolean response) {
        dialog.dismiss();
        Analytics.AnalyticsEvents.INSTANCE.report();
    }

}
