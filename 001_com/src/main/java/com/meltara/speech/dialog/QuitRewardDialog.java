package com.meltara.speech.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.R;

/** Asks a user who leaves before the reward to go on; style 1 is the browse task's wording. */
public class QuitRewardDialog extends ExitGuideDialog {
    public TextView titleText;
    public TextView contentText;
    public TextView confirmText;
    public TextView exitText;
    public int style;

    public QuitRewardDialog(Context context) {
        super(context, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_dialog_quit_reward;
    }

    @Override
    public void initViews() {
        titleText = findViewById(R.id.xlx_voice_tv_title);
        contentText = findViewById(R.id.xlx_voice_tv_content);
        confirmText = findViewById(R.id.xlx_voice_tv_confirm);
        exitText = findViewById(R.id.xlx_voice_tv_exit);
    }

    @Override
    public void initListeners() {
        confirmText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (confirmListener != null) confirmListener.onClick(v);
                else dismiss();
            }
        });
        exitText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
                if (exitListener != null) exitListener.onClick(v);
                else {
                    // leaving ends the ad without its reward
                    Analytics.AnalyticsEvents.INSTANCE.reportFailure();
                    if (getOwnerActivity() != null) getOwnerActivity().finish();
                }
            }
        });
    }
}
