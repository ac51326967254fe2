/*
 * An abstract FrameLayout that stacks a video player view under overlay views (preview image, play
 * icon, replay view, optional progress bar and duration label) and forwards every PlayerCallbacks
 * call to an inner player held in iPlayer. The two-argument constructor runs initView, which
 * builds the player and then the overlays and registers one playing-state listener. That listener
 * turns numeric states 0 to 7 into hooks that switch overlay visibility, take or release audio
 * focus and send ad reports. The flags isPlaying, isFinishReported, playReported and needAudoFocus
 * carry state between those hooks, the touch interception and the volume methods.
 */
package com.telrono.advlib.__remote__.framework.videoplayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.__remote__.framework.report.VideoReporter;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ShadeView;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdEventTracker;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2;
import com.telrono.advlib.__remote__.ui.elements.navibar.ProgressBarView;
import com.telrono.advlib.__remote__.ui.elements.VideoEndView;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.annotation.Remark;
import com.telrono.advlib.trdparty.player.ThirdPartyView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

abstract public class BasePlayerDeck extends FrameLayout implements PlayerCallbacks {
    protected AdsObject adsObject;

    /**
     * Values for the static gIsOpenVoiceLife, which is shared by every instance; addVoiceIcon
     * moves it from NOT_SET to OUT_APPLICATION_LIFE once.
     */
    public static final int OPEN_VOICE_NOT_SET = -1;
    public static final int OPEN_VOICE_IN_APPLICATION_LIFE = 1;
    public static final int OPEN_VOICE_OUT_APPLICATION_LIFE = 2;

    protected ExImageView2 previewImage = null;
    protected View mPlayIconView = null;
    protected ShadeView shadeView = null;

    @Remark(value = "设置使用哪一个playicon，详情参见 initPlayIcon()")
    protected int mPlayIconMode = 1;
    protected View mVideoTimeView = null;
    protected int mVideoTimeMode = -1;

    protected String endViewStyle = "";
    protected boolean showVideoProgressBar = false;
    protected boolean mShouldReportClkMagic = false;
    protected boolean needAudoFocus = false;
    /**
     * Defaults to 2; play() sets it to 1 and startPlayback stores its argument, and state 1 passes
     * it to onVideoExposeReport.
     */
    protected int mTrdPlayerType = 2; //曝光上报时携带的播放类型


    // 前置属性
    protected boolean renderStart = false;  // 开始渲染回调
    /**
     * A value of -1 means no pending seek; onRenderingStart applies any value of zero or more once
     * and resets it to -1.
     */
    protected int renderStartSeekTo = -1; // 渲染回调前设置seekTo

    private boolean isFinishReported = false;
    /**
     * Rewritten after each state dispatch, so the hooks run inside the switch still see the
     * previous state.
     */
    private boolean isPlaying = false; //真实播放回调

    protected Runnable promptAnimatorRunnable;
    protected ImageView mVoiceIcon;
    protected ImageView mVoicePrompt;
    private int[] mVoiceLocation = new int[2];
    /**
     * Sentinel passed to onScaleShowedReportURL on pause and stop in place of a play position in
     * seconds.
     */
    public static final int PLAY_PAUSE_TIME = 99999;
    public static int gIsOpenVoiceLife = OPEN_VOICE_NOT_SET;
    protected boolean mIsOpenVoice;

    private boolean shadeviewEnable = true;

    /**
     * randomReport marks roughly one instance in a hundred for the start report, and playReported
     * keeps that report to one per instance.
     */
    private boolean randomReport = false;
    private boolean playReported = false;
    protected PlayerCallbacks iPlayer;
    public Context context;
    private VideoReporter mVideoReporter;
    protected View mEndView;
    protected ProgressBarView mVideoProgressBar;

    /**
     * Does not call initView, so no player or overlays exist yet; initView dereferences adsObject,
     * so setAdsObject must come before any call to it.
     */
    public BasePlayerDeck(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BasePlayerDeck(@NonNull Context context, AdsObject adsObject) {
        super(context);
        this.context = context;
        this.adsObject = adsObject;

        initView();
    }

    public void initView() {
        long before = System.currentTimeMillis();
        // nextInt(100) returns 0 to 99 and only 1 matches, so about 1% of instances sample the
        // play-start report.
        randomReport = new Random().nextInt(100) == 1;
        AdReporter.reportViewInit(getContext(), adsObject);
        initReportHelper();
        // Children added first are drawn below later ones, so the player goes in first and each
        // overlay added after it covers it.
        initPlayerView();
        addPreview();
        addVoiceIcon();
        addPlayIcon();
        addEndView();
        addVideoProgressBar();
        addVideoTimeView();
        // 监听播放器的生命周期
        addPlayingStateListener();

        adsObject.setInitViewTime(System.currentTimeMillis() - before);
    }

    /**
     * 添加视频时间
     */
    private void addVideoTimeView() {
        // The factory may return null, and then no duration label is added; the default mode is
        // -1.
        mVideoTimeView = VideoViewFactory.createDurationLabel(context, adsObject, mVideoTimeMode);
        if (mVideoTimeView != null) {
            addView(mVideoTimeView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean blocked = false;
        boolean shadeViewVisable = (null != shadeView && shadeView.getVisibility() == VISIBLE);
        // The inner player's view type selects the rule. A ThirdPartyView keeps its touches only
        // when they land on the voice icon or the shade is visible; any other player has the touch
        // intercepted when it asks for it or the shade is visible.
        if (iPlayer.getView() instanceof ThirdPartyView) {
            //第三方播放器：点在声音图标上或灰层可见时不拦截
            blocked = isInVoiceIcon(ev) || shadeViewVisable ? false : true;
        } else {
            blocked = iPlayer.onInterceptTouchEvent(ev) || shadeViewVisable ? true : false;
        }
        return blocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void initReportHelper() {
        mVideoReporter = new VideoReporter(adsObject);
    }

    protected void initPlayerView() {
        long before = System.currentTimeMillis();
        // The base class always builds a FallbackPlayer here; the method is protected, so
        // subclasses can replace it.
        iPlayer = new FallbackPlayer(context, adsObject);
        ((FallbackPlayer) iPlayer).init();

        Logger.log("初始化cpc兜底播放器成功");

        if (adsObject.native_material != null) {
            // Landscape material (for example 1280x720) fills the width and wraps the height.
            // Portrait or square material (for example 720x720) wraps the width and fills the
            // height. Both are centered.
            if (adsObject.native_material.width > adsObject.native_material.height) {
                LayoutParams layoutParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                addView(getView(), layoutParams);
            } else {
                LayoutParams layoutParams = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                addView(getView(), layoutParams);
            }
        } else {
            // Without material sizes the player view gets FrameLayout's default params.
            addView(getView());
        }
        adsObject.setInitPlayerTime(System.currentTimeMillis() - before);
    }

    /**
     * 添加视频进度条
     */
    private void addVideoProgressBar() {
        // Read only once, while initView runs, and the field defaults to false, so the bar exists
        // only if the flag is already true at that point.
        if (showVideoProgressBar) {
            mVideoProgressBar = (ProgressBarView) VideoViewFactory.createProgressBar(context);
            addView(mVideoProgressBar);
        }
    }

    /**
     * 添加重播按钮
     */
    private void addEndView() {
        mEndView = VideoViewFactory.createReplayView(context, this, endViewStyle);
        if (mEndView != null) {
            addView(mEndView);
        }
    }

    private void addPlayIcon() {
        // The result is used without a null check, so the factory must return a view.
        mPlayIconView = VideoViewFactory.createPlayerView(context, adsObject, mPlayIconMode, mVideoTimeMode);
        mPlayIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks a start from the play icon; it becomes mTrdPlayerType for later
                // exposure reports.
                startPlayback(2);
                AdEventTracker.track(adsObject, "AD_FEED_VIDEO_CLICK_PLAY_ICON");
            }
        });

        addView(mPlayIconView);
    }

    /**
     * 预览图的添加
     */
    protected void addPreview() {
        // Creates the preview image only once; later calls reuse it and just reload the logo.
        if (previewImage == null) {
            previewImage = new ExImageView2(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            previewImage.setLayoutParams(layoutParams);
            addView(previewImage);
        }

        ImageLoader.getInstance()
                .url(adsObject.getLogoUrl())
                .reportData("opt_adslot_id", adsObject.getAdslotId())
                .into(previewImage);
    }

    private void addPlayingStateListener() {
        addOnPlayingStateChangeListener(new PlayingStateListener() {
            @Override
            public void onPlayintStateChanged(int playState, long currentPosition) {
                // The same numeric states 0 to 7 drive every lifecycle hook below.
                switch (playState) {
                    case 0:
                        onStart();
                        break;

                    case 1:
                        // Positions arrive in milliseconds and are stored as whole seconds, so
                        // 12500 becomes 12.
                        adsObject.setPlayTime(currentPosition / 1000);
                        adsObject.onScaleShowedReportURL((int) (currentPosition / 1000));
                        adsObject.onVideoExposeReport(getView(), mTrdPlayerType);
                        //真实播放
                        onPlaying(currentPosition);
                        break;

                    // A pause sends the play time and the pause sentinel before the UI shows the
                    // play icon again.
                    case 2:
                        reportPlayTime();
                        if (adsObject != null) {
                            adsObject.onScaleShowedReportURL(PLAY_PAUSE_TIME);
                        }
                        onPause();
                        break;

                    // A resume is handled exactly like a start.
                    case 3:
                        onResume();
                        break;

                    case 4:
                        reportPlayTime();
                        if (adsObject != null) {
                            adsObject.onScaleShowedReportURL(PLAY_PAUSE_TIME);
                        }
                        onStop();
                        break;

                    case 5:
                        // The finish report goes out only once per instance. Play time is set to
                        // the full duration when the duration is known, so a 15-second video
                        // reports 15 even if the last tick was 14.
                        if (adsObject != null && !isFinishReported) {
                            if (adsObject.getVideoDuration() != 0) {
                                adsObject.setPlayTime(adsObject.getVideoDuration());
                            }
                            AdReporter.reportVideoFinish(getContext(), adsObject);
                            reportPlayTime();
                            isFinishReported = true;
                        }
                        onFinish();
                        break;
                    // States 6 and 7 are rendering events and leave isPlaying unchanged.
                    case 6:
                        onRenderingStart();
                        break;
                    case 7:
                        onRenderingPrepared();
                        break;
                }

                if (playState != 6 && playState != 7) {
                    // Runs after the switch, so onPlaying on the first tick after any non-playing
                    // state still sees false and runs onStart once.
                    isPlaying = playState == 1;
                }
            }
        });
    }

    /**
     * Any Throwable from reporting is swallowed so a failed report cannot break the state
     * handling.
     */
    private void reportPlayTime() {
        try {
            AdReporter.reportPlayTime(getContext(), adsObject);
        } catch (Throwable t) {
            // 忽略上报异常
        }
    }

    private void onResume() {
        onStart();
    }

    protected void onPause() {
        abandonAudioFocus();
        // Only changes visibility when the icon is not already visible.
        if (mPlayIconView != null && mPlayIconView.getVisibility() != VISIBLE) {
            mPlayIconView.setVisibility(VISIBLE);
        }
    }

    private void onStop() {
        Logger.d("BasePlayerDeck", "onStop");

        abandonAudioFocus();
        // A stop returns to the idle look: preview image and play icon both shown.
        if (previewImage != null) {
            previewImage.setVisibility(VISIBLE);
        }
        if (mPlayIconView != null && mPlayIconView.getVisibility() != VISIBLE) {
            mPlayIconView.setVisibility(VISIBLE);
        }
    }

    /**
     * preview为gone
     */
    private void onStart() {
        Logger.d("BasePlayerDeck", "onStart");

        // needAudoFocus records the last unmute, so a start after setMute(false) or a non-zero
        // volume unmutes again.
        if (needAudoFocus) {
            setMute(false);
        }
        // Experiment "316" forces audio focus on every start; otherwise focus follows
        // needAudoFocus.
        if (adsObject.hasExpFeature("316") || needAudoFocus) {
            requestAudioFocus();
        } else {
            abandonAudioFocus();
        }
        if (previewImage != null) {
            previewImage.setVisibility(GONE);
        }
        if (mEndView != null && mEndView.getVisibility() == View.VISIBLE) {
            mEndView.setVisibility(INVISIBLE);
        }
        if (mPlayIconView != null && mPlayIconView.getVisibility() == VISIBLE) {
            mPlayIconView.setVisibility(GONE);
        }
        if (mVideoTimeView != null && mVideoTimeView.getVisibility() == VISIBLE) {
            mVideoTimeView.setVisibility(GONE);
        }
        // Brings an INVISIBLE shade back, but a GONE shade stays hidden, as does any shade while
        // shading is disabled.
        if (shadeviewEnable && shadeView != null && shadeView.getVisibility() != GONE) {
            shadeView.setVisibility(VISIBLE);
        }
    }

    /**
     * 播放完成：加上replay按钮
     */
    private void onFinish() {
        Logger.d("BasePlayerDeck", "onFinish");
        abandonAudioFocus();
        // Set once playback has finished; this class only sets it.
        mShouldReportClkMagic = true;
        if (previewImage != null) {
            previewImage.setVisibility(VISIBLE);
        }

        // show() is only called when the end view is a VideoEndView; any other end view stays as
        // it is.
        if (mEndView != null && mEndView.getVisibility() != View.VISIBLE && mEndView instanceof VideoEndView) {
            ((VideoEndView) mEndView).show();
        }
        if (mPlayIconView != null && mPlayIconView.getVisibility() == View.VISIBLE) {
            mPlayIconView.setVisibility(GONE);
        }
    }

    private void onPlaying(long position) {
        if (!isPlaying) {
            onStart();
            Logger.d("BasePlayerDeck", "onPlaying " + position);
        }
        if (mVideoProgressBar != null) {
            // Duration is in seconds and the position in milliseconds. A duration of 15 gives
            // 15000, so position 7500 yields progress 0.5; a duration of 0 or less falls back to
            // 1000.
            int videoTotalTime = adsObject.getVideoDuration() * 1000;
            if (videoTotalTime <= 0) {
                videoTotalTime = 1 * 1000;
            }
            // Reads the position from the player rather than using the position argument.
            int currentTime = (int) getCurrentPosition();
            float v = currentTime * 1.0f / videoTotalTime;
            mVideoProgressBar.setProgress(v);
        }
        // Restores a shade that setShadeViewEnable hid with INVISIBLE, once shading is enabled
        // again.
        if (shadeviewEnable && shadeView != null && shadeView.getVisibility() == INVISIBLE) {
            shadeView.setVisibility(VISIBLE);
        }
    }

    private void onRenderingPrepared() {
        Logger.d("BasePlayerDeck", "onRenderingPrepared");
    }

    private void onRenderingStart() {
        renderStart = true;
        // Applies a seek that was requested before rendering began, then clears it so it runs only
        // once.
        if (renderStartSeekTo >= 0) {
            iPlayer.seekTo(renderStartSeekTo);
            renderStartSeekTo = -1;
        }
        startVoicePromptAnimator();
        Logger.d("BasePlayerDeck", "onRenderingStart");
    }

    @Override
    public void startPlayback(int trdPlayType) {
        Logger.d("BasePlayerDeck", "startPlayback object = " + this.hashCode());

        mTrdPlayerType = trdPlayType;
        // The inner player is started before the call time is stored and the start is tracked.
        iPlayer.startPlayback(trdPlayType);//播放
        adsObject.setCallStartTime(System.currentTimeMillis());//播放视频请求
        AdEventTracker.track(adsObject, "AD_FEED_VIDEO_START");
        reportStart();
    }

    @Override
    public void stopPlayback() {
        Logger.d("BasePlayerDeck", "stopPlayback object = " + this.hashCode());

        iPlayer.stopPlayback();
    }

    @Override
    public void pausePlayback() {
        iPlayer.pausePlayback();
    }

    @Override
    public void resumePlayback() {
        // A paused player is resumed; any other status starts fresh with type 0.
        if (isPaused()) {
            iPlayer.resumePlayback();
        } else {
            startPlayback(0);
        }
    }

    @Override
    public void play() {
        // Type 1 marks a start through play() for the exposure report.
        mTrdPlayerType = 1;
        iPlayer.play();
        adsObject.setCallStartTime(System.currentTimeMillis());//播放视频请求
        reportStart();
    }

    @Override
    public void stop() {
        iPlayer.stop();
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    @Override
    public void reset() {
        iPlayer.reset();
    }

    @Override
    public void resume() {
        resumePlayback();
    }

    @Override
    public void recycle() {
        iPlayer.recycle();
    }

    @Override
    public void addMediaStateChangeListener(MediaStateChangeListener listener) {
        iPlayer.addMediaStateChangeListener(listener);
    }

    @Override
    public void removeMediaStateChangeListener(MediaStateChangeListener listener) {
        iPlayer.removeMediaStateChangeListener(listener);
    }

    @Override
    public AdsObject getAdsObject() {
        // Returns the inner player's ad object, not this class's adsObject field.
        return iPlayer.getAdsObject();
    }

    public void setAdsObject(AdsObject adsObject) {
        // Changes only this class's field; the inner player keeps the ad object it was built with.
        this.adsObject = adsObject;
    }

    @Override
    public int getCurrentStatus() {
        return iPlayer.getCurrentStatus();
    }

    @Override
    public void abandonAudioFocus() {
        iPlayer.abandonAudioFocus();
    }


    @Override
    public long getCurrentPosition() {
        return iPlayer.getCurrentPosition();
    }

    @Override
    public boolean isPaused() {
        return iPlayer.isPaused();
    }

    @Override
    public void requestAudioFocus() {
        iPlayer.requestAudioFocus();
    }

    @Override
    public PlayerViewClient getNewTrdPlayerViewClient() {
        return iPlayer.getNewTrdPlayerViewClient();
    }

    @Override
    public void setVolume(int value) {
        // With experiment "316" or the voice setting on, the value is ignored: focus is marked as
        // needed and requested, and no volume is passed to the player.
        if (adsObject.hasExpFeature("316") || mIsOpenVoice) {
            needAudoFocus = true;
            requestAudioFocus();
        } else {
            // Zero mutes and releases focus; any other value is applied and focus is requested.
            if (value == 0) {
                needAudoFocus = false;
                setMute(true);
                iPlayer.setVolume(0);
                abandonAudioFocus();
            } else {
                needAudoFocus = true;
                iPlayer.setVolume(value);
                requestAudioFocus();
            }
        }
    }

    @Override
    public void setMute(boolean isMuted) {
        iPlayer.setMute(isMuted);
        // Keeps needAudoFocus equal to the unmuted state, which onStart reads later.
        needAudoFocus = !isMuted;
        if (isMuted) {
            abandonAudioFocus();
        } else {
            requestAudioFocus();
        }
    }

    protected boolean isInVoiceIcon(MotionEvent ev) {
        if (mVoiceIcon != null) {
            // Uses raw screen coordinates so the test matches getLocationOnScreen. Rect.contains
            // includes the left and top edges but not the right and bottom: an icon at (900,1600)
            // sized 100 contains (950,1650) but not (1000,1650).
            int pointX = (int) ev.getRawX();
            int pointY = (int) ev.getRawY();
            mVoiceIcon.getLocationOnScreen(mVoiceLocation);
            Rect targetRect = new Rect(mVoiceLocation[0], mVoiceLocation[1], mVoiceLocation[0] + mVoiceIcon
                    .getWidth(), mVoiceLocation[1] + mVoiceIcon.getHeight());
            return targetRect.contains(pointX, pointY);
        }
        return false;
    }

    // 当前不添加声音icon
    private boolean isAddVoiceIcon() {
        return false;
    }

    /**
     * While no voice prompt exists, or voice is already on, no prompt animation is scheduled.
     */
    private void startVoicePromptAnimator() {
        if (mVoicePrompt == null) {
            return;
        }
        if (mIsOpenVoice) {
            return;
        }
        promptAnimatorRunnable = new Runnable() {
            @Override
            public void run() {
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mVoicePrompt, "alpha", 0f, 1f);
                fadeIn.setDuration(300);
                // The nudge runs three times because repeatCount 2 adds two repeats, so after the
                // 3000 ms delay the whole sequence lasts about 300 + 4500 + 300 = 5100 ms.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(mVoicePrompt, "translationX", -16, 0, -16);
                translationX.setDuration(1500);
                translationX.setRepeatCount(2);
                translationX.setRepeatMode(ObjectAnimator.RESTART);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mVoicePrompt, "alpha", 1f, 0f);
                fadeOut.setDuration(300);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(fadeIn, translationX, fadeOut);
                animatorSet.start();

            }
        };
        // The runnable is kept in a protected field and posted on the handler that
        // DownloadHandlerProvider supplies.
        DownloadHandlerProvider.getHandler().postDelayed(promptAnimatorRunnable, 3000);
    }


    /**
     * 添加声音icon
     */
    protected void addVoiceIcon() {
        // isAddVoiceIcon returns false, so no icon or prompt is created and mVoiceIcon and
        // mVoicePrompt stay null; isInVoiceIcon then returns false, and no prompt animation is
        // scheduled.
        if (isAddVoiceIcon()) {
            mVoiceIcon = new ImageView(getContext());
            int sizeIcon = DensityUtils.dp2px(getContext(), 38f);
            LayoutParams lp = new LayoutParams(sizeIcon, sizeIcon);
            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            lp.bottomMargin = DensityUtils.dp2px(getContext(), 8f);
            lp.rightMargin = DensityUtils.dp2px(getContext(), 8f);
            addView(mVoiceIcon, lp);
            if (adsObject != null) {
                if (gIsOpenVoiceLife == OPEN_VOICE_NOT_SET) {
                    gIsOpenVoiceLife = OPEN_VOICE_OUT_APPLICATION_LIFE;
                }
                // The sound setting comes from the stored "sp_video_sound" flag, shared across
                // instances through SpHelper.
                mIsOpenVoice = SpHelper.getBoolean("sp_video_sound");
                VideoViewFactory.updateVoiceIcon(context, mIsOpenVoice, mVoiceIcon, mPlayIconMode);

                mVoicePrompt = new ImageView(getContext());
                int promptWidth = DensityUtils.dp2px(getContext(), 179f);
                int promptHeight = DensityUtils.dp2px(getContext(), 32f);
                // Starts fully transparent, so the prompt only appears during the animation.
                mVoicePrompt.setAlpha(0f);
                LayoutParams promptParams = new LayoutParams(promptWidth, promptHeight);
                promptParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                promptParams.bottomMargin = DensityUtils.dp2px(getContext(), 10f);
                // The right margin is the icon size plus 8dp, so the prompt sits just left of the
                // icon.
                promptParams.rightMargin = sizeIcon + DensityUtils.dp2px(getContext(), 8f);
                addView(mVoicePrompt, promptParams);
                ImageLoader.getInstance()
                        .url("https://cdn.adsdk.example/nsdk/res/imgstatic/incite_video_banner_voice_float.png")
                        .into(mVoicePrompt);
            }
            mVoiceIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> reportMap = new HashMap<>();
                    reportMap.put("op1", "VOICE_ICON_CLICK");

                    // Updates the icon, flips the flag, applies the matching mute and stores the
                    // new setting before the report is sent.
                    VideoViewFactory.updateVoiceIcon(context, !mIsOpenVoice, mVoiceIcon, mPlayIconMode);
                    mIsOpenVoice = !mIsOpenVoice;
                    reportMap.put("opt_action", mIsOpenVoice ? "MUTE" : "UNMUTE");
                    setMute(!mIsOpenVoice);
                    SpHelper.putBoolean("sp_video_sound", mIsOpenVoice);
                    if (adsObject != null) {
                        AdReporter.reportEvent(getContext(), adsObject, reportMap);
                    }
                }
            });
        }
    }

    /**
     * Stores sound as on, together with the given date formatted as yyyy-MM-dd.
     */
    private void resetVideoSound(Date date) {

        SpHelper.putBoolean("sp_video_sound", true);
        SpHelper.putString("sp_video_sound_reset_time", new SimpleDateFormat("yyyy-MM-dd").format(date));


    }

    public View getEndView() {
        return mEndView;
    }

    public void setEndView(View endView) {
        mEndView = endView;
    }

    public void setShadeViewEnable(boolean enable) {
        this.shadeviewEnable = enable;
        // Disabling hides a visible shade with INVISIBLE; onPlaying and onStart show it again only
        // after shading is re-enabled.
        if (!enable && shadeView != null && shadeView.getVisibility() == VISIBLE) {
            shadeView.setVisibility(INVISIBLE);
        }
    }

    private void reportStart() {
        // Sent only by sampled instances and at most once each; the last argument tells whether
        // the inner player is the fallback player.
        if (randomReport && !playReported) {
            playReported = true;
            AdReporter.reportPlayStart(context, adsObject, iPlayer instanceof FallbackPlayer);
        }
    }
}
