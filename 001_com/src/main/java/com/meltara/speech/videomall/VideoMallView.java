/*
 * Product video ad screen hosted by the mall-introduce activity, using that activity's video
 * player and ticker. The host sets adDetail and calls startPlayback. A ticker callback then reads
 * the ExoPlayer position on each run. As playback passes 5, 6 and 9 seconds, the callback moves
 * stage from 0 to 3, reveals promotion panels through the Translate and Scale listeners and
 * restyles the buy button. The same callback drives the countdown and the skip button. Near the
 * end of the video it either leaves the looping video with a skip button or hands off to a landing
 * activity through openLandingPage. showAllViews restores the starting layout and stage.
 */
package com.meltara.speech.videomall;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.meltara.speech.anim.ImageSpanHelper;
import com.meltara.speech.player.VideoListener;
import com.meltara.speech.report.AppInfoReporter;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.BitmapSaver;
import com.meltara.speech.util.BuyJumper;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.util.Ticker;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.ExoVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayer;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallBottomPopupLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallPopupLandingActivity;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceNotesLayout;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class VideoMallView extends FrameLayout {

    /**
     * Progress marker from 0 to 3, set only by the ticker callback; each threshold fires only
     * while stage is below its number, so each stage's effects run once until showAllViews sets it
     * back to 0.
     */
    public int stage = 0;


    public SpeechVoiceTiktokMallIntroduceActivity activity;

    /**
     * Must be assigned by the host before startPlayback; startPlayback, openGoodsPage and
     * openLandingPage all read its advertGoods.
     */
    public SingleAdDetailResult adDetail;

    /**
     * Every use casts this to ExoVideoPlayer to reach the underlying ExoPlayer, so the activity
     * must supply that type.
     */
    public VideoPlayer player;

    public Ticker ticker;

    public ValueAnimator animator;


    public ImageView ivPoster;

    public View layoutCountDown;

    public XlxVoiceNotesLayout notesLayout;

    public TextureView playerView;

    public AspectRatioFrameLayout ratioFrame;

    public TextView tvGoodsDesc;

    public ImageView ivGoodsLogo;

    public TextView tvGoodsName;

    public TextView tvGoodsName2;

    public TextView tvGoodsPromotion;

    public View layoutPromotion;

    public View layoutIntroduce;

    public TextView tvGoodsIntroduce;

    public Group featureGroup;

    public View ivGoogleIntroduceBg;

    public View layoutTrolley;

    public TextView tvTrolleyTip;

    public TextView tvTrolleySubTip;

    public TextView tvCountDown;

    public TextView tvSkip;

    public View countDownDivider;

    public View layoutBuy;

    public TextView tvBuy;

    public View ivAdIconAnim;

    public View layoutIntroduce3;

    public ImageView ivGoodsLogo3;

    public TextView tvGoodsName3;

    public TextView tvGoodsIntroduce3;

    public TextView tvBuy3;

    public CheckBox cbMute;

    public VideoMallView(@NonNull SpeechVoiceTiktokMallIntroduceActivity context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    public VideoMallView(@NonNull SpeechVoiceTiktokMallIntroduceActivity context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = context;
        // Uses the activity's own player and ticker instead of creating new ones, so pause and
        // stop calls made here also affect the activity.
        player = context.getVideoPlayer();
        ticker = activity.getTicker();
        // Inflated with attachToRoot true, so the layout's views become children of this frame;
        // initViews can only find them after this call.
        LayoutInflater.from(context).inflate(R.layout.xlx_voice_activity_video_mall, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initViews();
    }

    public final void initViews() {
        ivPoster = findViewById(R.id.xlx_voice_iv_poster);
        layoutCountDown = findViewById(R.id.xlx_voice_layout_count_down);
        notesLayout = findViewById(R.id.xlx_voice_notes);
        playerView = findViewById(R.id.xlx_voice_player_view);
        ratioFrame = findViewById(R.id.xlx_voice_ratio_frame);
        cbMute = findViewById(R.id.xlx_voice_cb_mute);
        // Checked means muted: the volume is set to 0 when checked and to 1 otherwise;
        // startPlayback syncs the box with the current volume.
        cbMute.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ((ExoVideoPlayer) player).exoPlayer.setVolume(isChecked ? 0f : 1f);
        });
        tvGoodsDesc = findViewById(R.id.xlx_voice_tv_goods_desc);
        ivGoodsLogo = findViewById(R.id.xlx_voice_iv_goods_logo);
        tvGoodsName = findViewById(R.id.xlx_voice_tv_goods_name);
        tvGoodsName2 = findViewById(R.id.xlx_voice_tv_goods_name2);
        tvGoodsPromotion = findViewById(R.id.xlx_voice_tv_goods_promotion);
        layoutPromotion = findViewById(R.id.xlx_voice_layout_promotion);
        layoutIntroduce = findViewById(R.id.xlx_voice_layout_introduce);
        tvGoodsIntroduce = findViewById(R.id.xlx_voice_tv_goods_introduce);
        featureGroup = findViewById(R.id.xlx_voice_gp_feature);
        ivGoogleIntroduceBg = findViewById(R.id.xlx_voice_iv_google_introduce_bg);
        layoutTrolley = findViewById(R.id.xlx_voice_layout_trolley);
        tvTrolleyTip = findViewById(R.id.xlx_voice_tv_trolley_tip);
        tvTrolleySubTip = findViewById(R.id.xlx_voice_tv_trolley_sub_tip);
        tvCountDown = findViewById(R.id.xlx_voice_tv_count_down);
        tvSkip = findViewById(R.id.xlx_voice_tv_skip);
        countDownDivider = findViewById(R.id.xlx_voice_count_down_divider);
        layoutBuy = findViewById(R.id.xlx_voice_layout_buy);
        tvBuy = findViewById(R.id.xlx_voice_tv_buy);
        ivAdIconAnim = findViewById(R.id.xlx_voice_iv_ad_icon_anim);

        // After logging the click, skip opens the landing page by the same path that the end of
        // playback uses when playType is not 1.
        tvSkip.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                EventTracker.track("video_skip_click");
                openLandingPage();
            }
        });

        // The trolley strip and the buy button both start the same goods purchase flow.
        layoutTrolley.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openGoodsPage(VideoMallView.this);
            }
        });
        layoutBuy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openGoodsPage(VideoMallView.this);
            }
        });

        layoutIntroduce3 = findViewById(R.id.xlx_voice_layout_introduce3);
        ivGoodsLogo3 = findViewById(R.id.xlx_voice_iv_goods_logo3);
        tvGoodsName3 = findViewById(R.id.xlx_voice_tv_goods_name3);
        tvGoodsIntroduce3 = findViewById(R.id.xlx_voice_tv_goods_introduce3);
        tvBuy3 = findViewById(R.id.xlx_voice_tv_buy3);

        // Closing the pop-up panel hides it and shows the goods name and description again.
        findViewById(R.id.xlx_voice_iv_close3).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                layoutIntroduce3.setVisibility(GONE);
                tvGoodsName.setVisibility(VISIBLE);
                tvGoodsDesc.setVisibility(VISIBLE);
            }
        });
    }


    /**
     * INVISIBLE, unlike GONE, keeps each view's space in the layout; ivPoster, layoutBuy and
     * featureGroup are not changed here.
     */
    public final void hideAllViews() {
        layoutCountDown.setVisibility(INVISIBLE);
        ivAdIconAnim.setVisibility(INVISIBLE);
        notesLayout.setVisibility(INVISIBLE);
        cbMute.setVisibility(INVISIBLE);
        ivGoogleIntroduceBg.setVisibility(INVISIBLE);
        layoutPromotion.setVisibility(INVISIBLE);
        layoutIntroduce.setVisibility(INVISIBLE);
        layoutTrolley.setVisibility(INVISIBLE);
        tvGoodsName.setVisibility(INVISIBLE);
        tvGoodsDesc.setVisibility(INVISIBLE);
        layoutIntroduce3.setVisibility(INVISIBLE);
    }

    /**
     * 重置为初始显示状态
     */
    public void showAllViews() {
        // Hiding everything first leaves the promotion, introduction and stage-3 pop-up panels
        // invisible while the base set below is shown again.
        ivPoster.setVisibility(VISIBLE);
        hideAllViews();
        layoutCountDown.setVisibility(VISIBLE);
        ivAdIconAnim.setVisibility(VISIBLE);
        notesLayout.setVisibility(VISIBLE);
        cbMute.setVisibility(VISIBLE);
        ivGoogleIntroduceBg.setVisibility(VISIBLE);
        layoutTrolley.setVisibility(VISIBLE);
        tvGoodsName.setVisibility(VISIBLE);
        tvGoodsDesc.setVisibility(VISIBLE);

        // Resetting to 0 lets the 5, 6 and 9 second stages fire again on later ticker runs.
        stage = 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queued on the UI thread, so the notes animation starts after the current attach work has
        // finished.
        notesLayout.post(notesLayout::start);
        ImageSpanHelper.startAnim(ivAdIconAnim, 5000L);
        // A leftover stage animation is cancelled when the view is attached again, so it stops at
        // its current frame instead of running on.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Used by both purchase click targets. It reports the ad's ids with from-page "3" and logs a
     * shopping click. It then passes the goods' buy URL type, URL, package names and uninstall
     * tips to BuyJumper.
     */
    public static void openGoodsPage(VideoMallView view) {
        BaseAppInfo baseAppInfo = new BaseAppInfo();
        baseAppInfo.setAdId(view.adDetail.adId);
        baseAppInfo.setLogId(view.adDetail.logId);
        baseAppInfo.setTagId(view.adDetail.tagId);
        baseAppInfo.setFromPage("3");
        AppInfoReporter.report(baseAppInfo);
        EventTracker.track("shopping_click");
        BuyJumper.jump(
                view.activity,
                view.adDetail.logId,
                view.adDetail.advertGoods.getBuyUrlType(),
                view.adDetail.advertGoods.getBuyUrl(),
                view.adDetail.advertGoods.getPackageNames(),
                view.adDetail.advertGoods.getUnInstallTips()
        );
    }

    public void startPlayback() {
        // Only the countdown text is visible at first; the ticker callback brings in the skip
        // button and its divider later.
        tvCountDown.setVisibility(VISIBLE);
        countDownDivider.setVisibility(GONE);
        tvSkip.setVisibility(GONE);

        cbMute.setChecked(((ExoVideoPlayer) player).exoPlayer.getVolume() == 0f);
        ((ExoVideoPlayer) player).exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        AdvertGoodsInfo advertGoodsInfo = adDetail.advertGoods;
        // Threshold for offering skip, compared with actual, which is the loop position plus
        // activity.playedTime, in seconds.
        final BigDecimal jumpShowTime = new BigDecimal(advertGoodsInfo.getVideoJumpShowTime());

        ((ExoVideoPlayer) player).setVideoListener(new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {
                // The poster covers the texture until the first real video frame has been drawn.
                ivPoster.setVisibility(GONE);
            }

            @Override
            public void onError(int errorCode) {
                // Only error code -1 is handled. It shows a toast, and if skip is not already
                // visible, the skip button is retitled and set to finish the activity instead of
                // opening the landing page.
                if (errorCode == -1) {
                    ToastUtils.show("视频加载失败", false);
                    layoutCountDown.setVisibility(VISIBLE);
                    if (tvSkip.getVisibility() != VISIBLE) {
                        tvSkip.setVisibility(VISIBLE);
                        tvCountDown.setVisibility(GONE);
                        tvSkip.setText("关闭");
                        tvSkip.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                activity.finish();
                            }
                        });
                    }
                }
            }
        });

        ticker.start(new Runnable() {
            @Override
            public void run() {
                // ExoPlayer reports an unknown duration as a negative value; until the duration is
                // positive, a tick does nothing, so no stage or countdown is worked out from it.
                if (((ExoVideoPlayer) player).exoPlayer.getDuration() <= 0) {
                    return;
                }
                // Turns milliseconds into seconds with three decimals, which is exact for whole
                // milliseconds (15000 becomes 15.000), so the different rounding modes never
                // change a value.
                BigDecimal dur = new BigDecimal(((ExoVideoPlayer) player).exoPlayer.getDuration()).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_DOWN);
                BigDecimal current = new BigDecimal(((ExoVideoPlayer) player).exoPlayer.getCurrentPosition()).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
                // playedTime is added before the division, so it is in the same unit as the player
                // position; for example, position 2100 plus playedTime 3000 gives 5.100.
                BigDecimal actual = new BigDecimal(((ExoVideoPlayer) player).exoPlayer.getCurrentPosition()).add(BigDecimal.valueOf(activity.playedTime)).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
                // 进入不同阶段，显示不同的商品信息
                if (current.compareTo(BigDecimal.valueOf(9)) > 0 && stage < 3) {
                    // Thresholds are tested from the highest down, so a tick that first sees
                    // current above 9 (for example after jumping from 4.0 to 9.5) sets stage 3
                    // directly and skips the stage 1 and 2 effects. Buy button animator type 1
                    // picks the slide-in panel; any other value picks the scale pop-up.
                    if (adDetail.advertGoods.getBuyBtnAnimatorType() == 1) {
                        stage = 3;
                        tvGoodsName.setVisibility(GONE);
                        tvGoodsDesc.setVisibility(GONE);
                        featureGroup.setVisibility(VISIBLE);
                        layoutIntroduce.setBackgroundResource(R.drawable.xlx_voice_bg_black_a15_r8);
                        // Slides both panels in from one panel width off to the left, overshooting
                        // by 80 px right, then 60 left and 40 right, and settling at 0 over 1200
                        // ms.
                        animator = ValueAnimator.ofFloat(-layoutIntroduce.getWidth(), 80f, -60f, 40f, 0f);
                        animator.setDuration(1200);
                        animator.setInterpolator(new DecelerateInterpolator(0.5f));
                        animator.addUpdateListener(new TranslateXListener(VideoMallView.this));
                        animator.start();
                    } else {
                        stage = 3;
                        layoutIntroduce3.setVisibility(VISIBLE);
                        // Grows layoutIntroduce3 from scale 0 to 1 over 800 ms through
                        // ScaleListener.
                        animator = ValueAnimator.ofFloat(0f, 1f);
                        animator.setDuration(800);
                        animator.addUpdateListener(new ScaleListener(VideoMallView.this));
                        animator.addListener(new ScaleAnimatorListener(VideoMallView.this));
                        animator.start();
                    }
                } else if (current.compareTo(BigDecimal.valueOf(6)) > 0 && stage < 2) {
                    stage = 2;
                    layoutBuy.setBackgroundResource(R.drawable.xlx_voice_bg_ff3360_a30_r5);
                } else if (current.compareTo(BigDecimal.valueOf(5)) > 0 && stage < 1) {
                    // Stage 1 shows the promotion and introduction panels without the feature
                    // group, hides the trolley strip, and drops both panels 300 px from above over
                    // 500 ms.
                    stage = 1;
                    layoutBuy.setBackgroundResource(R.drawable.xlx_voice_bg_black_a30_r5);
                    animator = ValueAnimator.ofFloat(-300f, 0f);
                    layoutPromotion.setVisibility(VISIBLE);
                    layoutIntroduce.setVisibility(VISIBLE);
                    featureGroup.setVisibility(GONE);
                    layoutTrolley.setVisibility(GONE);
                    layoutIntroduce.setBackground(null);
                    animator.setDuration(500);
                    animator.addUpdateListener(new TranslateYListener(VideoMallView.this));
                    animator.start();
                }

                // Fires within 0.2 s of the end of the current loop: duration 15.000 and current
                // 14.850 leave 0.150. The ticker is stopped in both branches.
                if (dur.subtract(current).compareTo(BigDecimal.valueOf(0.2d)) < 0) {
                    // playType 1 keeps the video looping on screen and offers the skip button; any
                    // other value pauses the video and opens the landing page directly.
                    boolean isPlayOne = adDetail.advertGoods.getPlayType() == 1;
                    if (isPlayOne) {
                        ticker.stop();
                        tvSkip.setVisibility(VISIBLE);
                        tvCountDown.setVisibility(GONE);
                        countDownDivider.setVisibility(GONE);
                    } else {
                        ((ExoVideoPlayer) player).pause();
                        ticker.stop();
                        openLandingPage();
                    }
                } else {
                    // Skip appears once the total watched time reaches jumpShowTime, for example 5
                    // against an actual of 5.100; nothing in this branch hides it again.
                    if (actual.compareTo(jumpShowTime) >= 0) {
                        tvSkip.setVisibility(VISIBLE);
                        countDownDivider.setVisibility(VISIBLE);
                    }
                    // Remaining seconds plus one, truncated: duration 15.000 and actual 7.400 give
                    // 8.6, shown as "8s". Because actual includes playedTime it can run past dur,
                    // and a result of 0 or less hides the countdown.
                    int countDown = dur.subtract(actual).add(BigDecimal.valueOf(1)).intValue();
                    if (countDown <= 0) {
                        countDownDivider.setVisibility(GONE);
                        tvCountDown.setVisibility(GONE);
                    } else {
                        tvCountDown.setText(countDown + "s");
                    }
                }
            }
        });
    }

    /**
     * Used by the skip button and by the end of playback. It hides the overlays, pauses the video
     * if configured to, and saves the current video frame as a cache JPEG for the landing screen's
     * background. It then starts one of three landing activities with request code 976, so the
     * host activity receives the result.
     */
    public final void openLandingPage() {
        hideAllViews();
        // landingPlayVideo 0 pauses the video; any other value leaves it playing.
        if (adDetail.advertGoods.getLandingPlayVideo() == 0) {
            ((ExoVideoPlayer) player).pause();
        }
        // The file name combines logId and playback position, so snapshots taken at different
        // moments go to separate files.
        File dest = new File(activity.getCacheDir(), adDetail.logId + "-" + ((ExoVideoPlayer) player).exoPlayer.getCurrentPosition() + ".jpg");
        Bitmap bitmap = playerView.getBitmap();
        // pageType 1 opens the full landing page, 3 the bottom popup and any other value the
        // popup; all three receive the ad, the saved background path and the activity's fromReplay
        // flag.
        if (adDetail.advertGoods.getPageType() == 1) {
            String backgroundFile = BitmapSaver.save(bitmap, dest);
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", backgroundFile);
            intent.putExtra("EXTRA_FROM_REPLAY", activity.fromReplay);
            activity.startActivityForResult(intent, 976);
        } else if (adDetail.advertGoods.getPageType() == 3) {
            String backgroundFile = BitmapSaver.save(bitmap, dest);
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallBottomPopupLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", backgroundFile);
            intent.putExtra("EXTRA_FROM_REPLAY", activity.fromReplay);
            activity.startActivityForResult(intent, 976);
        } else {
            String backgroundFile = BitmapSaver.save(bitmap, dest);
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallPopupLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", backgroundFile);
            intent.putExtra("EXTRA_FROM_REPLAY", activity.fromReplay);
            activity.startActivityForResult(intent, 976);
        }
        // Replaces the default window animation for the activity just started with a cross-fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
