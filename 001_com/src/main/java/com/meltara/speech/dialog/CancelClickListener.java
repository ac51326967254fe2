package com.meltara.speech.dialog;

import android.view.View;

import com.meltara.speech.util.Analytics;

/** No microphone, no reading: the ad ends without its reward. */
public class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Analytics.AnalyticsEvents.INSTANCE.reportFailure();
    }
}
