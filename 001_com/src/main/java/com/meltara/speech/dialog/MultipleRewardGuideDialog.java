/*
 * A full-screen guide dialog for a timed experience task. bindData fills the reward and
 * requirement texts, and updateCountdown recomputes elapsed time, progress and thumb position from
 * the remaining seconds. The confirm button (step 1) and the receive text (step 2) both go through
 * onStepClick. That method either plays a one-time mask animation and then calls closeListener, or
 * calls closeListener at once. show waits for the host activity to be resumed by queuing a
 * Runnable on its pendingActions, and dismiss removes that Runnable.
 */
package com.meltara.speech.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.anim.ImageSpanHelper;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.DensityUtils;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.RewardTextFormatter;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

public class MultipleRewardGuideDialog extends BaseDialog {

    public TextView maskButton;
    public View maskView;
    public View maskTip;
    public TextView confirmButton;
    public TextView require2Text;
    public ProgressBar progressBar;
    public TextView guideTipText;
    public View gestureLayout;
    public View require2Layout;
    public ImageView gestureImage;
    public TextView require1Text;
    public TextView rewardCountText;
    public TextView rewardNameText;
    public TextView remainingTimesText;
    public TextView experiencedTimesText;
    public TextView receiveText;
    public View thumbView;

    /**
     * Only selects whether tracked event names use the experience_ or unexperience_ prefix.
     */
    public boolean experienced;


    /**
     * Null until bindData; some paths fall back to defaults when it is null, but updateCountdown
     * requires it to be set.
     */
    public ExperienceAdvertPageInfo pageInfo;

    /**
     * Receives this dialog and the confirm button id when a step completes, either at once or
     * after the mask animation ends.
     */
    public DialogInterface.OnClickListener closeListener;

    /**
     * Keyed by step (1 or 2); a true entry means that step's mask animation has already played, so
     * the next click closes directly.
     */
    public SparseBooleanArray guideShown = new SparseBooleanArray();

    /**
     * Seconds left in the task, -1 before bindData; ContinueButtonUpdateListener also writes it,
     * and the receive toast reads it.
     */
    public int remainingSeconds = -1;
    public Animator progressAnimator;
    public BaseActivity hostActivity;
    /**
     * Deferred show queued on the host activity while it is not resumed; cleared when it runs or
     * on dismiss.
     */
    public Runnable pendingShow;
    public ImageSpanHelper.GestureAnimation gestureAnimation;
    public AnimatorSet animatorSet;

    public MultipleRewardGuideDialog(BaseActivity context) {
        super(context, R.style.xlx_voice_dialog);
        Handler handler = new Handler(Looper.getMainLooper());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.hostActivity = context;
        setContentView(R.layout.xlx_voice_dialog_multiple_reward_experience_guide);

        maskView = findViewById(R.id.xlx_voice_mask_view);
        maskButton = findViewById(R.id.xlx_voice_mask_button);
        maskTip = findViewById(R.id.xlx_voice_mask_tip);
        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        require1Text = findViewById(R.id.xlx_voice_tv_require1);
        require2Text = findViewById(R.id.xlx_voice_tv_require2);
        require2Layout = findViewById(R.id.xlx_voice_layout_require2);
        progressBar = findViewById(R.id.xlx_voice_pb_experience);
        rewardCountText = findViewById(R.id.xlx_voice_tv_reward_count);
        rewardNameText = findViewById(R.id.xlx_voice_tv_reward_name);
        thumbView = findViewById(R.id.xlx_voice_iv_thumb);
        experiencedTimesText = findViewById(R.id.xlx_voice_tv_experienced_times);
        remainingTimesText = findViewById(R.id.xlx_voice_tv_remaining_times);
        receiveText = findViewById(R.id.xlx_voice_tv_receive);
        gestureImage = findViewById(R.id.xlx_voice_iv_gesture);
        gestureLayout = findViewById(R.id.xlx_voice_layout_gesture);
        guideTipText = findViewById(R.id.xlx_voice_tv_guide_tip);
        View close = findViewById(R.id.xlx_voice_iv_close);

        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                EventTracker.onEvent(experienced ? "experience_page_click" : "unexperience_page_click");

                onStepClick(MultipleRewardGuideDialog.this, 1);

            }
        });

        close.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                EventTracker.onEvent(experienced ? "experience_drop_click" : "unexperience_drop_click");

                dismiss();
            }
        });

        receiveText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                EventTracker.onEvent(experienced ? "experience_page_sub_click" : "unexperience_page_sub_click");

                // With no page info, or with click type 1, the receive text acts as step 2;
                // otherwise it only shows a toast with ${duration} replaced, for example "wait
                // ${duration}s" with 30 left becomes "wait 30s".
                if (pageInfo == null || pageInfo.getExperienceGuide().getSubButtonClickType() == 1) {
                    onStepClick(MultipleRewardGuideDialog.this, 2);
                } else {
                    ToastUtils.show(pageInfo.getExperienceGuide().getSubButtonClickTips().replace("${duration}", String.valueOf(remainingSeconds)), false);
                }
            }
        });

        ImageLoader.getInstance().loadBackgroundImage(getContext(), R.drawable.xlx_voice_tiktok_mall_btn_bg, confirmButton);
    }

    /**
     * Runs three animators at once: an 800 ms fade-in of the mask parts, an endless 1.5 s cycle of
     * 0 to 4 dots, and a progress animator lasting the guide duration. When the progress animator
     * ends, the mask is hidden and the dots loop is cancelled before the caller's listener runs,
     * because listeners are called in the order they were added.
     */
    public final void startMaskAnimation(Animator.AnimatorListener listener) {
        // Start showing
        maskView.setVisibility(View.VISIBLE);
        // A clickable mask consumes touches, so the views beneath it cannot be tapped while it
        // shows.
        maskView.setClickable(true);
        maskButton.setVisibility(View.VISIBLE);

        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator.setDuration(800);
        fadeAnimator.addUpdateListener(new AlphaUpdateListener(this));
        fadeAnimator.start();

        int dotsCount = 4;
        ValueAnimator dotsAnimator = ValueAnimator.ofInt(0, dotsCount);
        Animator dots = dotsAnimator;
        dotsAnimator.setDuration(1500);
        dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotsAnimator.addUpdateListener(new DotsUpdateListener(this));
        dotsAnimator.start();

        // Seconds, defaulting to 3 without page info; for example, a guide duration of 5 becomes a
        // 5000 ms animator below.
        long duration = 3;
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (pageInfo != null) {
            duration = pageInfo.getExperienceGuide().getShowGuideDuration();
        }
        progressAnimator.setDuration(duration * 1000L);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                maskView.setVisibility(View.GONE);
                maskButton.setVisibility(View.GONE);
                maskTip.setVisibility(View.GONE);
                dots.cancel();
            }
        });

        progressAnimator.addListener(listener);
        progressAnimator.start();
    }

    /**
     * item and reward must be non-null; pageInfo is stored before updateCountdown, which reads it.
     */
    public void bindData(ExperienceAdvertPageInfo item, AdReward reward) {
        rewardCountText.setText(RewardTextFormatter.format(reward.getRewardCount()));
        rewardNameText.setText(reward.getRewardName());
        pageInfo = item;
        remainingSeconds = pageInfo.getSurplusNeedSeconds();

        require1Text.setText(Html.fromHtml(pageInfo.getExperienceGuide().getTaskRequirement1()));
        require2Text.setText(Html.fromHtml(item.getExperienceGuide().getTaskRequirement2()));
        receiveText.setText(item.getExperienceGuide().getSubButton().replace("${rewardName}", reward.getRewardInfo()));
        guideTipText.setText(item.getExperienceGuide().getGuideTip());

        updateCountdown(pageInfo.getExperienceGuide().getButton(), item.getSurplusNeedSeconds());
    }

    public static void onStepClick(MultipleRewardGuideDialog dialog, int step) {
        dialog.gestureLayout.setVisibility(View.GONE);

        // The mask animation is used only when there is no page info or the show guide type is 1,
        // and only the first time for each step; otherwise closeListener is called right away.
        boolean isOnlyStep = dialog.pageInfo == null || dialog.pageInfo.getExperienceGuide().getShowGuideType() == 1;
        if (isOnlyStep && !dialog.guideShown.get(step)) {
            // Step 2 additionally shows the mask tip.
            dialog.maskTip.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
            dialog.startMaskAnimation(new RewardCloseListener(dialog));

            dialog.guideShown.put(step, true);
        } else {
            if (dialog.closeListener != null) {
                dialog.closeListener.onClick(dialog, dialog.confirmButton.getId());
            }
        }
    }

    /**
     * Elapsed time is task seconds minus remaining. For example, 60 needed with 45 left gives 15
     * elapsed, 25% progress, and a thumb left margin of 25% of the bar width.
     */
    public final void updateCountdown(String button, int remainSeconds) {
        int totalLength = pageInfo.getTaskNeedSeconds();
        int progress = totalLength - remainSeconds;
        // 已体验xx秒
        experiencedTimesText.setText(Html.fromHtml(String.format("已体验<font color='#FF295B'>%d</font>秒", progress)));
        // 剩余xx秒
        remainingTimesText.setText(Html.fromHtml(String.format("剩余<font color='#FF295B'>%d</font>秒", remainSeconds)));

        // ${duration} in the template becomes the remaining seconds, e.g. 45.
        confirmButton.setText(button.replace("${duration}", String.valueOf(remainSeconds)));

        float percent = progress * 1f / pageInfo.getTaskNeedSeconds();
        progressBar.setProgress((int) (percent * 100));

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) thumbView.getLayoutParams();
        // Before layout the bar width is 0, so 180dp is used as the width instead.
        lp.setMargins((int) (percent * (progressBar.getWidth() == 0 ? DensityUtils.dpToPx(180f) : progressBar.getWidth())), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        thumbView.setLayoutParams(lp);
    }

    /**
     * Shows the gesture layout, and the guide tip only when show is true; the gesture move
     * animation is created once and reused until dismiss cancels it.
     */
    public void showGuide(boolean show) {
        guideTipText.setVisibility(show ? View.VISIBLE : View.GONE);
        gestureLayout.setVisibility(View.VISIBLE);

        Resources resources = getContext().getResources();
        if (gestureAnimation == null) {
            gestureAnimation = ImageSpanHelper.startGestureMoveAnimation(gestureLayout, gestureImage, new float[]{
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        EventTracker.onEvent(experienced ? "experience_page_view" : "unexperience_page_view");
    }

    @Override
    public void dismiss() {
        if (gestureAnimation != null) {
            gestureAnimation.cancel();
            gestureAnimation = null;
        }
        gestureLayout.setVisibility(View.GONE);

        // Drops the queued show, so a dialog dismissed before the host resumed does not appear
        // later.
        if (pendingShow != null) {
            hostActivity.pendingActions.remove(pendingShow);
            pendingShow = null;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // Window attribute errors are ignored so the show logic below still runs.
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0.8f;
            getWindow().setAttributes(layoutParams);
        } catch (Exception ignored) {

        }

        // 宿主页面未就绪时，延后到其就绪后再显示
        if (hostActivity.resumed) {
            super.show();
        } else {
            pendingShow = new Runnable() {
                @Override
                public void run() {
                    // Cleared first so a later dismiss does not treat it as still pending;
                    // super.show skips the window setup and the resumed check.
                    pendingShow = null;
                    MultipleRewardGuideDialog.super.show();
                }
            };

            hostActivity.pendingActions.add(pendingShow);
        }
    }
}
