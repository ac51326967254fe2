/*
 * Abstract landing screen for an experience-style ad task: it shows a three-step panel
 * (download/install, register or screenshot, reward) plus a download button, and keeps both in
 * step with callbacks from RewardBaseActivity. Download progress, completion, experience checks
 * and returns all feed updateStep, which owns currentStep and rebuilds the step indicators, action
 * label, guide text and constraint layout. The first progress callback (or an ad click on an H5
 * download) runs a one-shot scroll animation that collapses the header through
 * applyCollapseTransition. bindViews must run before the other methods, since they use the views
 * it binds; the install broadcast receiver it registers is released in onDestroy. Subclasses
 * supply the exit dialog, the collapse scroll distance and the download button label.
 */
package com.meltara.speech.experience;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.meltara.speech.anim.ImageSpanHelper;
import com.meltara.speech.dialog.ContinueButtonUpdateListener;
import com.meltara.speech.dialog.ExitGuideDialog;
import com.meltara.speech.dialog.GuideCloseListener;
import com.meltara.speech.dialog.InstallHintDialog;
import com.meltara.speech.dialog.MultipleRewardGuideDialog;
import com.meltara.speech.dialog.QuitRewardDialog;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.AppUtil;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voice.DimOverlayDrawable;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.ui.widget.CircularProgressView;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceGlitterImage;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ExperienceLandingActivity extends RewardBaseActivity {

    /**
     * Holds one inflated tag view per advert tag; updateExperienceInfo clears and refills it, and
     * the collapse transition fades it out.
     */
    public ViewGroup tagLayout;

    public XlxVoiceRewardView rewardBtn;

    public TextView appNameText;

    public TextView appIntroText;

    public TextView stepTitleText;
    public ViewGroup stepTipsLayout;
    public TextView stepActionText;

    /**
     * The three step indicators: updateStep casts each to Checkable and the first to
     * CheckedTextView, so the layout views must match those types.
     */
    public List<? extends View> stepCheckViews;

    public TextView downloadButton;

    public ViewGroup scrollContainer;

    public CountDownCloseImg closeButton;

    public XzVoiceRoundImageView appIcon;

    public ImageView pauseImage;

    public XlxVoiceGlitterImage nextButton;

    public ImageView gestureImage;

    /**
     * Created once by startPulseAnimation, repeats forever, and is cancelled in onDestroy.
     */
    public ValueAnimator pulseAnimator;

    public ConstraintLayout stepLayout;
    /**
     * Step titles, indexed in parallel with stepCheckViews and with the page info's guide list.
     */
    public List<TextView> stepTextViews;
    public CircularProgressView progressView;

    /**
     * Values used here: 0 while the app is not installed, 1 once it is installed or the user
     * returns from the experience, 2 after the reward dialog, 3 for a CPA reward (set by
     * refreshRewardState).
     */
    public int currentStep;

    /**
     * Registered in bindViews and unregistered and cleared in onDestroy.
     */
    public InstallCompleteReceiver installReceiver;

    public TextView stepNameText;
    public TextView stepDescText;

    /**
     * Created lazily by getInstallDialog and reused after that.
     */
    public InstallHintDialog installDialog;

    /**
     * Lets openApp show the install countdown once before it really launches the app; openApp
     * clears it again when it launches.
     */
    public boolean installDialogShown;

    /**
     * Non-null once the collapse animation has started, which stops updateDownloadProgress from
     * starting it again.
     */
    public ValueAnimator progressAnimator;

    /**
     * Background for the step tips bubble, indexed by the step clamped to 0..2.
     */
    public final List<Integer> stepTipIcons = Arrays.asList(
            R.drawable.xlx_voice_landing_multiple_reward_step_tips1,
            R.drawable.xlx_voice_landing_multiple_reward_step_tips2,
            R.drawable.xlx_voice_landing_multiple_reward_step_tips3
    );

    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Matches the whole text, newlines included. Group 2 is the first run of digits directly
     * followed by 秒; for example "体验30秒即可" gives "30".
     */
    public Pattern secondsPattern = Pattern.compile("^(.|\\n)*?(\\d+)秒(.|\\n)*$");

    /**
     * Ensures the landing_page_view event is tracked at most once per activity instance.
     */
    public boolean landingReported = false;

    /**
     * Binds the views, wires the tips-bubble and first-indicator clicks, and registers the
     * install-complete receiver.
     */
    public void bindViews() {
        tagLayout = findViewById(R.id.xlx_voice_layout_tag);
        appNameText = findViewById(R.id.xlx_voice_tv_app_name);
        appIntroText = findViewById(R.id.xlx_voice_tv_app_introduce);
        stepTitleText = findViewById(R.id.xlx_voice_tv_step_title);

        ImageView stepTipsIcon = findViewById(R.id.xlx_voice_iv_step_tips);

        rewardBtn = findViewById(R.id.xlx_voice_reward_view);
        closeButton = findViewById(R.id.xlx_voice_icon_back);
        scrollContainer = findViewById(R.id.xlx_voice_scroll_view);
        appIcon = findViewById(R.id.xlx_voice_iv_icon);
        pauseImage = findViewById(R.id.xlx_voice_iv_pause);
        stepTextViews = Arrays.asList(
                findViewById(R.id.xlx_voice_tv_step1),
                findViewById(R.id.xlx_voice_tv_step2),
                findViewById(R.id.xlx_voice_tv_step3)
        );
        progressView = findViewById(R.id.xlx_voice_progress);
        CheckedTextView stepCheck1 = findViewById(R.id.xlx_voice_cb_step1);
        stepCheckViews = Arrays.asList(
                stepCheck1,
                findViewById(R.id.xlx_voice_cb_step2),
                findViewById(R.id.xlx_voice_cb_step3)
        );
        stepLayout = findViewById(R.id.xlx_voice_layout_step);
        stepTipsLayout = findViewById(R.id.xlx_voice_layout_step_tips);
        stepActionText = findViewById(R.id.xlx_voice_tv_step_action);
        // Stays disabled until updateStep shows an action label through setActionVisible.
        stepTipsLayout.setEnabled(false);
        // For a screenshot task whose app is already installed, a tap opens the upload page;
        // otherwise it counts as an ad click.
        stepTipsLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (adData.isScreenshotTask() && downloadPresenter.isInstalled()) {
                    openUploadPage(false);
                } else {
                    onAdClick();
                }
            }
        });

        stepNameText = findViewById(R.id.xlx_voice_tv_step_name);
        stepDescText = findViewById(R.id.xlx_voice_tv_step_desc);

        downloadButton = findViewById(R.id.xlx_voice_download_button);
        ImageLoader.getInstance().loadBackgroundImage(this, R.drawable.xlx_voice_download_btn_bg, downloadButton);

        nextButton = findViewById(R.id.xlx_voice_iv_next);
        gestureImage = findViewById(R.id.xlx_voice_iv_gesture);

        ImageSpanHelper.startGestureAnimation(gestureImage);

        // Tapping the first step indicator goes through the download handler with true.
        stepCheck1.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                handleDownloadClick(true);
            }
        });

        // The receiver must be unregistered later; onDestroy does this.
        installReceiver = new InstallCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.meltara.speech.download_complete");
        registerReceiver(installReceiver, filter);
    }

    /**
     * Listens for the download-complete broadcast and starts the install dialog countdown only
     * when the broadcast's package name equals this ad's package.
     */
    public class InstallCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.meltara.speech.download_complete")) {
                // 下载完成时，app的包名，判断是否为当前广告对应应用
                String packageName = intent.getStringExtra("packageName");
                if (TextUtils.equals(packageName, adData.getPackageName())) {

                    // 检测到下载完成，启动倒计时
                    getInstallDialog().startCountDown();
                }
            }
        }

    }

    /**
     * Lazily builds the install hint dialog from the ad's install tips. While the app is not yet
     * downloaded, confirming closes the dialog; once it is downloaded the dialog stays open. In
     * both cases confirming then calls onAdClick.
     */
    public InstallHintDialog getInstallDialog() {
        if (installDialog == null) {
            installDialog = new InstallHintDialog(this, adData.getInstallTips());
            installDialog.confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!downloadPresenter.isDownloaded()) {
                        dialog.dismiss();
                    }
                    onAdClick();
                }
            };
        }
        return installDialog;
    }

    /**
     * Prepares the collapsed header before the scroll animation: it shows the step panel, switches
     * the title to the bracketed form and stops the next button's glitter. It only sets
     * currentStep and does not redraw the steps; a later updateStep applies the value. When the
     * reward is not CPA and the app is neither installed nor downloaded, currentStep keeps its
     * value.
     */
    public void refreshRewardState() {
        stepLayout.setVisibility(View.VISIBLE);
        String appName = adData.getAdName();
        appNameText.setText("【" + appName + "】的语音红包");
        if (nextButton.glitterAnimator != null) {
            nextButton.glitterAnimator.cancel();
            nextButton.glitterAnimator = null;
        }

        if (rewardCpa) {
            currentStep = 3;
        } else if (downloadPresenter.isInstalled()) {
            currentStep = 1;
        } else if (downloadPresenter.isDownloaded()) {
            currentStep = 0;
            progressView.setProgress(100);
            stepTextViews.get(0).setTextColor(Color.parseColor("#FFE034"));
        }
    }

    /**
     * When the page info sets a download-complete wait of zero or more, the first call while
     * resumed, with no install dialog showing, starts the install countdown and returns without
     * launching. A second call finds installDialogShown set, clears it and launches the app.
     */
    @Override
    public void openApp() {
        if (experienceInfo != null && experienceInfo.getDownloadCompleteWaitSecond() > -1) {
            if ((installDialog == null || !installDialog.isShowing()) && !installDialogShown && resumed) {
                installDialogShown = true;
                getInstallDialog().startCountDown();
                return;
            }
        }
        installDialogShown = false;
        downloadPresenter.launchApp(this, true);
    }

    /**
     * Reconciles the dialogs and the step panel with the install state the user comes back with,
     * before the base resume runs.
     */
    @Override
    public void onResume() {
        // If the install dialog is up, an installed app dismisses it; otherwise a reward dialog
        // shown on top of it is dismissed.
        if (installDialog != null && installDialog.isShowing()) {
            if (downloadPresenter.isInstalled()) {
                getInstallDialog().dismiss();
            } else if (rewardDialog != null && rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
        } else if (rewardDialog != null && rewardDialog.isShowing()) {
            // If the reward dialog is up but the app is not installed, it is replaced by the
            // install dialog, except for H5 downloads. If the app is installed, mode 0 and wait
            // state 0 refresh the guide instead.
            if (!downloadPresenter.isInstalled()) {
                rewardDialog.dismiss();
                if (!adData.isH5Download()) {
                    getInstallDialog().show();
                }
            } else if (experienceInfo != null && experienceInfo.getBeginExperienceMode() == 0 && waitState == 0) {
                rewardDialog.showGuide(true);
            }
        }

        // Not installed moves the step back to 0, with the ring refilled to 100 if the file is
        // already downloaded, because updateStep does not touch progress. Installed moves any
        // other step, including 2, to 1.
        if (!rewardCpa) {
            boolean installed = downloadPresenter.isInstalled();
            boolean downloaded = downloadPresenter.isDownloaded();
            if (!installed && currentStep != 0) {
                updateStep(0);
                if (downloaded) {
                    progressView.setProgress(100);
                }
            } else if (installed && currentStep != 1) {
                updateStep(1);
            }
        }

        super.onResume();
    }

    /**
     * Screenshot tasks skip screen on/off tracking entirely.
     */
    @Override
    public void registerScreenReceiver() {
        if (adData.isScreenshotTask()) return;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver(this);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * For screenshot tasks, opens the upload page now if resumed, or queues it in pendingActions.
     * Other tasks show the reward guide dialog marked as experienced.
     */
    public void showGuideDialog() {
        if (adData.isScreenshotTask()) {
            if (resumed) {
                openUploadPage(false);
            } else {
                pendingActions.add(this::openUploadPageDefault);
            }
        } else {
            MultipleRewardGuideDialog dialog = getRewardDialog();
            dialog.experienced = true;
            dialog.showGuide(false);
            dialog.show();
        }
    }

    /**
     * rate is a percentage; for example 42 shows "正在加速下载中…（42%）" and sets the dim overlay to 42.
     */
    @Override
    public void updateDownloadProgress(int rate) {
        progressView.setProgress(rate);
        stepTextViews.get(0).setTextColor(Color.parseColor("#FFE034"));

        // The first progress update while the page is still at the top starts the header collapse;
        // later updates skip it because progressAnimator is then set.
        if (progressAnimator == null && scrollContainer.getScrollY() == 0) {
            startProgressAnimation();
        }

        // On API 23 and above, wraps the button background in a DimOverlayDrawable on the first
        // update and reuses that wrapper after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable oldBg = downloadButton.getBackground();
            DimOverlayDrawable dimmer;
            if (oldBg instanceof DimOverlayDrawable) {
                dimmer = (DimOverlayDrawable) oldBg;
            } else {
                dimmer = new DimOverlayDrawable(oldBg, downloadButton.getWidth(), downloadButton.getHeight());
                downloadButton.setBackground(dimmer);
            }
            dimmer.alphaPercent = rate;
            dimmer.invalidateSelf();
        }

        downloadButton.setText(String.format("正在加速下载中…（%d%%）", rate));
    }

    /**
     * Fills the ring, redraws step 0 (which now shows "去安装" because the file is downloaded),
     * unwraps the dimmed background and restores the subclass label.
     */
    @Override
    public void onDownloadComplete() {
        progressView.setProgress(100);
        updateStep(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable oldBg = downloadButton.getBackground();
            if (oldBg instanceof DimOverlayDrawable) {
                Drawable newBg = ((DimOverlayDrawable) oldBg).getDrawable();
                downloadButton.setBackground(newBg);

                // The Glide GIF background is restarted after it is put back on the button.
                if (newBg instanceof GifDrawable) {
                    ((GifDrawable) newBg).start();
                }
            }
        }

        if (experienceInfo != null) {
            downloadButton.setText(buildButtonText(experienceInfo));
        }
    }

    /**
     * Scrolls the container to the offset and, only while the reward button's animation runs,
     * moves that button up by the same offset.
     */
    public void setScrollOffset(int scrollOffset) {
        if (rewardBtn.rewardAnimator != null && rewardBtn.rewardAnimator.isRunning()) {
            rewardBtn.setTranslationY(-scrollOffset);
        }
        scrollContainer.setScrollY(scrollOffset);
    }

    /**
     * Does nothing until the close button's countdown allows closing. Installed non-screenshot
     * tasks get the quit-reward dialog; all other cases get the subclass's exit dialog.
     */
    public void showQuitDialog() {
        if (closeButton.canClose) {
            ExitGuideDialog dialog;
            if (downloadPresenter.isInstalled() && !adData.isScreenshotTask()) {
                dialog = buildQuitRewardDialog();
            } else {
                dialog = createExitDialog();
            }
            // On confirm: for an installed screenshot task, opens the upload page. Without page
            // info, it falls back to an ad click. With page info, an installed app and a positive
            // quit wait show the masked guide; a downloaded file with a wait of zero or more
            // starts the install countdown; otherwise it is an ad click.
            dialog.confirmListener = new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    dialog.dismiss();
                    if (adData.isScreenshotTask() && (downloadPresenter.isInstalled())) {
                        openUploadPage(false);
                    } else {
                        if (experienceInfo == null) {
                            onAdClick();
                            return;
                        }
                        if (downloadPresenter.isInstalled() && experienceInfo.getQuitToExperienceWaitSecond() > 0) {
                            MultipleRewardGuideDialog guideDialog = getRewardDialog();
                            guideDialog.maskTip.setVisibility(View.VISIBLE);
                            guideDialog.show();
                            guideDialog.startMaskAnimation(new GuideCloseListener(guideDialog));
                        } else if (downloadPresenter.isDownloaded() && experienceInfo.getDownloadCompleteWaitSecond() > -1) {
                            InstallHintDialog installDialog = getInstallDialog();
                            installDialog.startCountDown();
                        } else {
                            onAdClick();
                        }
                    }
                }
            };
            dialog.show();
        }
    }

    public abstract ExitGuideDialog createExitDialog();

    /**
     * For example, surplusSeconds 30 and reward text "X" read "只需再体验30秒即可获得X" with the number and
     * reward in red, and the button reads "去领X".
     */
    public QuitRewardDialog buildQuitRewardDialog() {
        QuitRewardDialog dialog = new QuitRewardDialog(this);
        dialog.contentText.setText(Html.fromHtml(String.format("只需再体验<font color='#FF295B'>%d秒</font>即可获得<font color='#FF295B'>%s</font>",
                surplusSeconds,
                getReward().getRewardInfo())));
        dialog.confirmText.setText(String.format("去领%s", getReward().getRewardInfo()));
        return dialog;
    }

    /**
     * Applies fresh page info to the whole screen, then redraws the current step so its guide text
     * uses the new data.
     */
    @Override
    public void updateExperienceInfo(ExperienceAdvertPageInfo pageInfo) {
        if (rewardDialog != null) {
            rewardDialog.bindData(pageInfo, getReward());
        }

        downloadButton.setText(buildButtonText(pageInfo));

        // The view event is reported only for experience ads and only once, guarded by
        // landingReported.
        if (adData.isExperience() && !landingReported) {
            landingReported = true;

            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_name", pageInfo.getAdName());
            map.put("type", pageInfo.getPageMode());
            map.put("landing_type", 0);
            EventTracker.track("landing_page_view", map);
        }

        // A button tip flag of 1 shows the gesture hint; any other value pulses the download
        // button instead.
        if (pageInfo.getBtnTipsShow() == 1) {
            gestureImage.setVisibility(View.VISIBLE);
        } else {
            startPulseAnimation();
        }

        String adLogo = pageInfo.getSponsorLogo();
        ImageLoader.getInstance().loadImage(this, adLogo, appIcon);

        // A scroll offset of 0 means the header is still expanded and shows the bare ad name; once
        // scrolled, it shows the bracketed title used by refreshRewardState.
        String title = scrollContainer.getScrollY() == 0
                ? pageInfo.getAdName()
                : "【" + pageInfo.getAdName() + "】的语音红包";
        appNameText.setText(title);
        appIntroText.setText(pageInfo.getAdIntroduce());
        closeButton.startCountDown(pageInfo.getDelaySeconds(), true, false, "");

        // The ${rewardName} placeholder is replaced with the reward text in yellow before the HTML
        // is parsed.
        String title2 = pageInfo.getGuideTip()
                .replace("${rewardName}", "<font color='#FFE034'>" + getReward().getRewardInfo() + "</font>");
        stepTitleText.setText(Html.fromHtml(title2));

        // Titles are set only for indices the guide list covers; with two guides, the third step
        // keeps its layout text.
        for (int i = 0; i < stepTextViews.size(); i++) {
            if (i < pageInfo.getGuideList().size()) {
                TextView textView = stepTextViews.get(i);
                textView.setText(pageInfo.getGuideList().get(i).getTitle());
            }
        }

        // Cleared first so that repeated page-info updates do not stack duplicate tags.
        tagLayout.removeAllViews();
        for (String tag : pageInfo.getAdvertTags()) {
            View tagView = getLayoutInflater().inflate(R.layout.xlx_voice_item_landing_multiple_reward_tag, tagLayout, false);
            TextView textView = tagView.findViewById(R.id.xlx_voice_tv_tag_name);
            textView.setText(tag);
            tagLayout.addView(tagView);
        }

        updateStep(currentStep);
    }

    /**
     * No-op if the pulse already exists. Otherwise the button scales between 0.95 and 1.05, 800 ms
     * each way.
     */
    public void startPulseAnimation() {
        if (pulseAnimator == null) {
            // 创建一个 ValueAnimator，数值从 0.95 到 1.05 循环变化
            pulseAnimator = ValueAnimator.ofFloat(0.95f, 1.05f);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (float) animation.getAnimatedValue();
                    downloadButton.setScaleX(scale);
                    downloadButton.setScaleY(scale);
                }
            });
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE); // 回弹效果
            pulseAnimator.setDuration(800); // 每次动画时长 800ms
            pulseAnimator.start();
        }
    }

    /**
     * Fades the next button in over 800 ms. When that ends, the gesture hint also fades in if the
     * latest page info has the button tip flag set to 1.
     */
    public void fadeInNextButton() {
        nextButton.animate()
                .alpha(1f)
                .setDuration(800)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ExperienceAdvertPageInfo experienceInfo = getExperienceInfo();
                        if (experienceInfo != null && experienceInfo.getBtnTipsShow() == 1) {
                            gestureImage.animate().alpha(1)
                                    .setDuration(800)
                                    .start();
                        }
                    }
                })
                .start();
    }

    /**
     * Animates from 0 to getMaxProgress over 800 ms. Each value is both the scroll offset and,
     * divided by the maximum, the collapse fraction. For example, a maximum of 400 and a value of
     * 100 give fraction 0.25. The maximum must be positive because it is the divisor.
     */
    public void startProgressAnimation() {
        refreshRewardState();

        int maxProgress = getMaxProgress();

        progressAnimator = ValueAnimator.ofInt(0, maxProgress);
        progressAnimator.setDuration(800);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int scrollOffset = (int) animation.getAnimatedValue();
                setScrollOffset(scrollOffset);
                applyCollapseTransition(scrollOffset * 1f / maxProgress);
            }
        });
        progressAnimator.start();
    }

    /**
     * Appends the tip on a new line when it is non-empty, then turns every newline into <br/> for
     * HTML. For example, "a\nb" with tip "c" renders as three lines.
     */
    public CharSequence buildGuideText(String content, String guideTip) {
        StringBuilder sb = new StringBuilder(content);
        if (!TextUtils.isEmpty(guideTip)) {
            sb.append("\n").append(guideTip);
        }
        return Html.fromHtml(sb.toString().replace("\n", "<br/>"));
    }

    /**
     * Shows the paused look: pause icon, ring dimmed to 0.6 (startDownload undoes both) and a
     * label whose first space is replaced by the pause icon, with vertical alignment 2, the
     * framework's center alignment.
     */
    @Override
    public void onEmptyCallback() {
        pauseImage.setVisibility(View.VISIBLE);
        progressView.setAlpha(0.6f);

        SpannableStringBuilder builder = new SpannableStringBuilder("  暂停下载");
        builder.setSpan(new ImageSpan(this, R.drawable.xlx_voice_multiple_reward_pause, 2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        downloadButton.setText(builder);
    }

    /**
     * Interpolates the header between expanded (0) and collapsed (1). The icon shrinks to 47% and
     * slides so that icon, 12 dp gap and name sit centred on one row, 5 dp higher. The tags and
     * next button fade out while the step panel fades in.
     */
    public void applyCollapseTransition(float fraction) {
        // fraction: 0 对应展开状态，1 对应折叠状态
        final float FULL_SCALE = 1.0f;
        final float COLLAPSED_SCALE = 0.47f;

        // 当前图标缩放比例（线性插值）
        float scale = FULL_SCALE - (FULL_SCALE - COLLAPSED_SCALE) * fraction;

        // 图标缩放后的实际宽度
        float scaledSize = appIcon.getWidth() * scale;

        // 12dp 的像素值
        int spacing = getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_12);

        // 计算水平中心位置：整体内容（icon + spacing + text）水平居中
        float totalWidth = scaledSize + spacing + appNameText.getWidth();
        // Example at fraction 0.5: scale is 1 - 0.53 × 0.5 = 0.735, so a 100 px icon is 73.5 px.
        // With a 36 px gap and a 200 px name the row is 309.5 px wide, and in a 1080 px container
        // it starts at 385.25.
        float startX = (scrollContainer.getWidth() - totalWidth) / 2f;

        // Lifts the header up to 5 dp, reached at fraction 1.
        float maxTransY = -1 * fraction * getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_5);

        // Scaling about the top-left corner keeps the icon's left edge where the translation puts
        // it, so startX is that edge.
        appIcon.setPivotX(0); // 以左边缘为中心点缩放
        appIcon.setPivotY(0); // 以上边缘为中心点缩放
        appIcon.setTranslationY(maxTransY);

        // At fraction 1 the icon's left edge lands exactly on startX; at 0 it does not move.
        appIcon.setTranslationX((startX - appIcon.getLeft()) * fraction);

        appIcon.setScaleX(scale);
        appIcon.setScaleY(scale);

        // The icon outline blends from red when expanded to white when collapsed.
        appIcon.setStrokeColor((int) argbEvaluator.evaluate(fraction, Color.parseColor("#C6032A"), Color.WHITE));

        // 文字对齐方式：垂直居中对齐 icon 中心
        // 其中心 Y 是 icon顶部 + icon高度 * 缩放 / 2f
        float scaledHeight = appIcon.getHeight() * scale;
        float textCenterY = appIcon.getTop() + scaledHeight / 2f;

        float textHeight = appNameText.getHeight();

        // 为了使文本中心对齐 icon 中心，需要设置 translationY 让 text 垂直居中于 icon
        float textTargetY = textCenterY - textHeight / 2f;

        // 原始时 textView 的位置（未处理 translationY 前）
        float textOriginY = appNameText.getTop();

        // 应该平移的偏移量（基于 Y 轴）
        float translationY = textTargetY - textOriginY + maxTransY;

        // At fraction 1 the name starts one gap after the scaled icon's right edge.
        appNameText.setTranslationX((startX + scaledSize + spacing - appNameText.getLeft()) * fraction);
        // At fraction 1 the name's vertical centre matches the scaled, lifted icon's centre.
        appNameText.setTranslationY(translationY * fraction);

        tagLayout.setAlpha(1 - fraction);
        stepLayout.setAlpha(fraction);

        nextButton.setAlpha(1 - fraction);
    }

    /**
     * The scroll distance in pixels of the collapse, used as the end scroll offset and as the
     * divisor for the fraction.
     */
    public abstract int getMaxProgress();

    /**
     * After the base handling, hides the gesture hint and blocks delayed hints through
     * tipsDismissed. An H5 download clicked at the top of the page also starts the collapse here.
     */
    @Override
    public void onAdClick() {
        super.onAdClick();

        tipsDismissed = true;
        gestureImage.setVisibility(View.GONE);
        if (adData.isH5Download() && scrollContainer.getScrollY() == 0) {
            startProgressAnimation();
        }
    }

    /**
     * Back never finishes the screen directly; it only goes through the quit dialog.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Set by onAdClick and checked by showViewDelayed when its delayed animation starts.
     */
    public boolean tipsDismissed = false;
    /**
     * Hides the view at once, then after 6 s scales it from 0 to 1 over 800 ms. At the start it
     * becomes visible only if it has not been set GONE meanwhile and no ad click has dismissed the
     * tips.
     */
    public void showViewDelayed(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(800);

        view.setVisibility(View.INVISIBLE);

        valueAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (view.getVisibility() != View.GONE && !tipsDismissed) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        mainHandler.postDelayed(() -> valueAnimator.start(), 6000);
    }

    /**
     * After the base shows the reward, marks step 2 and dismisses the guide dialog returned by
     * getRewardDialog.
     */
    @Override
    public void showRewardDialog(int surplusSeconds) {
        super.showRewardDialog(surplusSeconds);
        updateStep(2);
        getRewardDialog().dismiss();
    }

    /**
     * Stores the step and redraws the panel for it. Steps above 2 display as step 2.
     */
    public void updateStep(int currentStep) {
        this.currentStep = currentStep;

        // Indicator i is checked and its title turned yellow when currentStep is greater than i.
        // For example, step 1 checks only the first. Titles are never reset to another colour
        // here.
        for (int i = 0; i < stepCheckViews.size(); i++) {
            Checkable checkable = (Checkable) stepCheckViews.get(i);
            checkable.setChecked(!(currentStep <= i));
            if (currentStep > i) {
                stepTextViews.get(i).setTextColor(Color.parseColor("#FFE034"));
            }
        }

        // Only the middle indicator uses the selected state, while step 1 is current.
        stepCheckViews.get(1).setSelected(currentStep == 1);

        // An action label, which also enables taps on the tips bubble, appears for step 1 and for
        // a downloaded but not installed step 0.
        if (currentStep == 1) {
            setActionVisible(true);
            stepActionText.setText(adData.isScreenshotTask() ? "去截图" : "去注册体验");
        } else if (currentStep == 0 && downloadPresenter.isDownloaded()) {
            setActionVisible(true);
            stepActionText.setText("去安装");
        } else {
            setActionVisible(false);
        }

        // For an uninstalled H5 download at step 0, the first indicator shows "1" with the H5
        // background, the progress ring is hidden and the label comes from the H5 config. This
        // overrides the checked state set above.
        if (currentStep == 0 && adData.isH5Download() && !downloadPresenter.isInstalled()) {
            CheckedTextView textView = ((CheckedTextView) stepCheckViews.get(0));
            textView.setChecked(true);
            textView.setText("1");
            textView.setBackgroundResource(R.drawable.xlx_voice_selector_landing_multiple_reward_h5_step);

            progressView.setVisibility(View.INVISIBLE);
            setActionVisible(true);
            if (experienceInfo != null && experienceInfo.getDownloadH5Config() != null) {
                stepActionText.setText(experienceInfo.getDownloadH5Config().getBtnOpen());
            } else {
                stepActionText.setText("打开页面下载安装");
            }
            stepTextViews.get(0).setTextColor(Color.parseColor("#FFE034"));
        } else {
            CheckedTextView textView = ((CheckedTextView) stepCheckViews.get(0));
            textView.setText("");
            textView.setBackgroundResource(R.drawable.xlx_voice_selector_landing_multiple_reward_step1);

            progressView.setVisibility(View.VISIBLE);
        }

        // Clamps the step to 0..2 to index the guide list and stepTipIcons; a CPA step of 3
        // becomes 2.
        int step = Math.min(2, currentStep);

        ExperienceAdvertPageInfo pageInfo = getExperienceInfo();
        if (pageInfo != null) {
            if (step < pageInfo.getGuideList().size()) {
                ExperienceAdvertPageInfo.GuideListDTO guideList = pageInfo.getGuideList().get(step);
                stepDescText.setText(buildGuideText(guideList.getContent(), guideList.getGuideTip()));
                stepNameText.setText(guideList.getStepName());
            }
        }

        stepTipsLayout.setBackgroundResource(stepTipIcons.get(step));

        stepNameText.setTextColor(Color.parseColor(step == 1 ? "#FF7800" : "#FFFFFF"));
        stepDescText.setTextColor(Color.parseColor(step == 1 ? "#333333" : "#FFFFFF"));

        // Starts from the current layout, then clears both anchors before reconnecting them so
        // constraints left from an earlier step do not remain.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(stepLayout);
        constraintSet.clear(R.id.xlx_voice_layout_step_tips, ConstraintSet.START);
        constraintSet.clear(R.id.xlx_voice_layout_step_tips, ConstraintSet.END);
        // Step 0 anchors the bubble to the left of the first indicator, step 1 stretches it from
        // the first indicator to the third, and step 2 anchors it to the right of the third.
        if (step == 0 || step == 1) {
            constraintSet.connect(R.id.xlx_voice_layout_step_tips, ConstraintSet.START, R.id.xlx_voice_cb_step1, ConstraintSet.START);
        }
        if (step == 1 || step == 2) {
            constraintSet.connect(R.id.xlx_voice_layout_step_tips, ConstraintSet.END, R.id.xlx_voice_cb_step3, ConstraintSet.END);
        }

        constraintSet.clear(R.id.xlx_voice_iv_step_tips, ConstraintSet.START);
        constraintSet.clear(R.id.xlx_voice_iv_step_tips, ConstraintSet.END);
        // The tips icon sits 6 dp to the right of the bubble for steps 0 and 1, and to its left
        // for step 2.
        if (step == 0 || step == 1) {
            constraintSet.connect(R.id.xlx_voice_iv_step_tips, ConstraintSet.START, R.id.xlx_voice_layout_step_tips, ConstraintSet.END, getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_6));
        } else {
            constraintSet.connect(R.id.xlx_voice_iv_step_tips, ConstraintSet.END, R.id.xlx_voice_layout_step_tips, ConstraintSet.START, getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_6));
        }
        constraintSet.applyTo(stepLayout);
    }

    /**
     * Ties the bubble's enabled state to the label's visibility, so its click handler only fires
     * when an action is shown.
     */
    public void setActionVisible(boolean visible) {
        if (visible) {
            stepActionText.setVisibility(View.VISIBLE);
            stepTipsLayout.setEnabled(true);
        } else {
            stepActionText.setVisibility(View.GONE);
            stepTipsLayout.setEnabled(false);
        }
    }

    /**
     * Animates the seconds in the second guide step from their current value to the server's
     * required seconds, then, unless disabled, shows the guide dialog and shakes its requirement
     * views.
     */
    @Override
    public void onExperienceChecked(ExperienceCheckResult result) {
        try {
            if (experienceInfo != null && result != null) {
                ExperienceAdvertPageInfo.GuideListDTO guideListDTO = experienceInfo.getGuideList().get(1);

                // For example, "2.体验30秒" becomes "2.继续体验30秒": "继续" is inserted after the first
                // numbered prefix or 、.
                String content = guideListDTO.getContent().replaceFirst("(\\d+\\.|、)", "$1继续");
                Matcher matcher = secondsPattern.matcher(content);

                if (matcher.matches()) {
                    String second = matcher.group(2);
                    // The number is replaced by an underlined %s slot. The start value is the
                    // parsed number while surplusSeconds is -1, and otherwise the current
                    // surplusSeconds. Each frame writes surplusSeconds and redraws the text.
                    String format = content.replaceFirst(second, "<u>%s</u>");
                    int initial = surplusSeconds == -1 ? Integer.parseInt(second) : surplusSeconds;
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(initial, result.getNeedSecond());
                    valueAnimator.addUpdateListener(animation -> {
                        surplusSeconds = (int) animation.getAnimatedValue();
                        String message = String.format(format, surplusSeconds);
                        CharSequence text = buildGuideText(message, guideListDTO.getGuideTip());
                        stepDescText.setText(text);
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A disable flag of 0, or missing page info, shows the guide dialog. It returns early if
        // the dialog has no page info yet.
        if (experienceInfo == null || experienceInfo.getDisableExperienceGuideDialog() == 0) {
            MultipleRewardGuideDialog dialog = getRewardDialog();
            dialog.experienced = false;
            if (!dialog.isShowing()) {
                dialog.show();
            }
            if (dialog.pageInfo == null) {
                return;
            }
            if (dialog.animatorSet != null && dialog.animatorSet.isRunning()) {
                dialog.animatorSet.cancel();
            }
            // When the seconds are below the failure threshold, only the second requirement
            // shakes; otherwise the first and then the second shake in sequence.
            int second = result == null ? dialog.remainingSeconds : result.getNeedSecond();
            List<? extends View> views = second < dialog.pageInfo.getExperienceGuide().getFailureAnimationModifySeconds() ?
                    Collections.singletonList(dialog.require2Layout) :
                    Arrays.asList(dialog.require1Text, dialog.require2Layout);
            List<Animator> animators = new ArrayList<>(views.size());
            for (int i = 0; i < views.size(); i++) {
                // CycleInterpolator(2) makes two back-and-forth swings of 10 px within the 1000
                // ms.
                Animator animator = ObjectAnimator.ofFloat(views.get(i), "translationX", 0f, 10f);
                animator.setInterpolator(new CycleInterpolator(2));
                animator.setDuration(1000);
                // The last shake runs together with the dialog countdown from remainingSeconds to
                // needSecond, at 100 ms per second changed, capped at 16. For example, 40 to 25
                // takes 1500 ms and 60 to 20 takes 1600 ms.
                if (i == views.size() - 1 && result != null) {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(dialog.remainingSeconds, result.getNeedSecond());
                    valueAnimator.setDuration(Math.min(Math.abs(dialog.remainingSeconds - result.getNeedSecond()), 16) * 100L);
                    valueAnimator.addUpdateListener(new ContinueButtonUpdateListener(dialog));
                    AnimatorSet pairedSet = new AnimatorSet();
                    pairedSet.playTogether(animator, valueAnimator);
                    animator = pairedSet;
                }
                animators.add(animator);
            }
            dialog.animatorSet = new AnimatorSet();
            dialog.animatorSet.playSequentially(animators);
            dialog.animatorSet.start();
        }
    }

    /**
     * Shows the guide dialog unless it is disabled, toasts the prepare tip (or a default) with
     * every ${appName} replaced by this app's label, and moves to step 1.
     */
    @Override
    public void onExperienceReturn(String appName) {
        if (experienceInfo == null || experienceInfo.getDisableExperienceGuideDialog() == 0) {
            showGuideDialog();
        }
        ToastUtils.show((experienceInfo != null ? experienceInfo.getPrepareExperienceTips() : "${appName}提醒您：请返回${appName}继续下一步哦！").replace("${appName}", AppUtil.getAppName(this)));
        updateStep(1);
    }

    /**
     * Label for the download button when it is not showing progress or pause.
     */
    public abstract String buildButtonText(ExperienceAdvertPageInfo pageInfo);

    /**
     * The receiver reference is cleared after unregistering, so a second pass does not unregister
     * it again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (installReceiver != null) {
            unregisterReceiver(installReceiver);
            installReceiver = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Undoes the paused look set by onEmptyCallback.
     */
    @Override
    public void startDownload() {
        super.startDownload();

        pauseImage.setVisibility(View.GONE);
        progressView.setAlpha(1f);
    }

    /**
     * With true, shows the subclass label if page info exists. With false, shows the H5 config's
     * button text, or "正在打开中..." when there is none.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            if (experienceInfo != null) {
                downloadButton.setText(buildButtonText(experienceInfo));
            }
        } else {
            if (experienceInfo != null && experienceInfo.getDownloadH5Config() != null) {
                downloadButton.setText(experienceInfo.getDownloadH5Config().getBtn());
            } else {
                downloadButton.setText("正在打开中...");
            }
        }
    }

    /**
     * Screenshot tasks never schedule the automatic begin.
     */
    @Override
    public void scheduleAutoBegin() {
        if (adData.isScreenshotTask()) {
            return;
        }
        super.scheduleAutoBegin();
    }

    /**
     * For screenshot tasks, opens the upload page with true and then still runs the base landing.
     */
    @Override
    public void openLanding() {
        if (adData.isScreenshotTask()) {
            openUploadPage(true);
        }
        super.openLanding();
    }

}
