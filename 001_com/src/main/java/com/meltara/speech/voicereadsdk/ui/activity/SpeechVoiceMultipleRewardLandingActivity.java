package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.meltara.speech.dialog.ExitGuideDialog;
import com.meltara.speech.dialog.QuitRewardDialog;
import com.meltara.speech.experience.ExperienceLandingActivity;
import com.meltara.speech.experience.ExperienceQuitClickListener;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.RewardTextFormatter;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

/** The landing page of a voice ad: download the advertised app, try it, and collect the reward. */
public class SpeechVoiceMultipleRewardLandingActivity extends ExperienceLandingActivity {
    /** The reward at the top of the page, which a mission's reward and the count-up animation write. */
    public TextView rewardCountText;
    public final RewardHelper rewardHelper = new RewardHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_multiple_reward_landing);
        bindViews();
        initPresenter();
        rewardBtn.setText(getReward().getRewardInfo());
        rewardCountText = rewardBtn;
        appNameText.setText(adData.getAdName());
        appIntroText.setText(adData.getAdContent());
        ImageLoader.getInstance().loadImage(this, adData.getIconUrl(), appIcon);
        updateStep(downloadPresenter.isInstalled() ? 1 : 0);
        downloadButton.setOnClickListener(v -> onAdClick());
        closeButton.setOnClickListener(new ExperienceQuitClickListener(this));
    }

    /** The page scrolls up by its header when it collapses to the step row. */
    @Override
    public int getMaxProgress() {
        return tagLayout.getBottom();
    }

    @Override
    public String buildButtonText(ExperienceAdvertPageInfo pageInfo) {
        return (downloadPresenter.isInstalled() ? "去体验领" : "立即下载领") + getReward().getRewardInfo();
    }

    @Override
    public ExitGuideDialog createExitDialog() {
        QuitRewardDialog dialog = new QuitRewardDialog(this);
        dialog.contentText.setText(Html.fromHtml(String.format("下载体验【%s】即可获得<font color='#FF295B'>%s</font>",
                adData.getAdName(), getReward().getRewardInfo())));
        dialog.confirmText.setText(String.format("去领%s", getReward().getRewardInfo()));
        return dialog;
    }

    public boolean isRewardShown() {
        return rewardCpa;
    }

    /** The multiple-reward flow is over: the page closes. */
    public void finishMultipleReward() {
        finish();
    }

    /** Writes a reward's amount into a count text. */
    public static class RewardHelper {
        public void bind(AdReward reward, TextView countText) {
            countText.setText(RewardTextFormatter.format(reward.getRewardCount()));
        }
    }
}
