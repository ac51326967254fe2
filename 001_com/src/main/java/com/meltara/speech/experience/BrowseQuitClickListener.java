/*
 * Offers a stay-and-earn prompt when the user tries to leave the browse page. The prompt appears
 * only while checkState is 0 and a loaded URL has matched; otherwise a failure is reported. The
 * dialog shows the remaining countdown in whole seconds and gets BrowseDismissListener, which
 * reads the countdown flags saved after show().
 */
package com.meltara.speech.experience;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.meltara.speech.dialog.QuitRewardDialog;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

public class BrowseQuitClickListener extends SafeClickListener {

    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseQuitClickListener(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("browse_quit_click");
        // After the check has passed (3) or failed (2), or before any page has matched, no dialog
        // is offered.
        if (activity.checkState != 0 || !activity.urlMatched) {
            Analytics.AnalyticsEvents.INSTANCE.reportFailure();
            return;
        }
        QuitRewardDialog quitRewardDialog = new QuitRewardDialog(activity);
        quitRewardDialog.style = 1;

        // Integer division truncates, so 14500 ms remaining shows as 14 seconds, here and in the
        // highlighted number below.
        quitRewardDialog.titleText.setText(String.format("继续浏览%d秒", activity.countdownMillis / 1000));

        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("只需再浏览 ");
        SpannableString countSpan = new SpannableString(String.valueOf(activity.countdownMillis / 1000));
        // Only the number is colored and enlarged. EXCLUSIVE_EXCLUSIVE keeps the spans from
        // extending onto text appended after it.
        countSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF295B")), 0, countSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countSpan.setSpan(new AbsoluteSizeSpan(activity.getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_16)),
                0, countSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(countSpan);
        contentBuilder.append(" 秒，就可以获得奖励啦～");
        quitRewardDialog.contentText.setText(contentBuilder);

        quitRewardDialog.setOnDismissListener(new BrowseDismissListener(activity));
        quitRewardDialog.show();

        // These flags are captured after show() and are read by BrowseDismissListener when the
        // dialog closes.
        activity.wasCountingDown = activity.isCountingDown();
        activity.wasPaused = activity.checkPaused();
    }
}
