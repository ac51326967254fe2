package com.meltara.speech.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;

/** Shows the reward just earned, and closes itself when its countdown ends. */
public class RewardToastDialog extends BaseDialog {
    public TextView rewardText;
    public TextView countDownText;

    public RewardToastDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_reward_toast);
        rewardText = findViewById(R.id.xlx_voice_tv_reward);
        countDownText = findViewById(R.id.xlx_voice_tv_count_down);
    }

    public void startCountDown(int seconds) {
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownText.setText(String.format("%ds后自动关闭", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                if (isShowing()) dismiss();
            }
        }.start();
    }
}
