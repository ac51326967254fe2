/*
 * Builds the layered child views of a video ad player, each returned with FrameLayout params
 * already set so a caller can stack them in one FrameLayout. Sizes are given in dp and converted
 * to pixels through DensityUtils. An integer type code picks the player mask implementation and
 * its size. The same code, passed as displayMode, later decides how updateVoiceIcon restyles the
 * icon that createCornerIcon made. The isShowDurationLabel value couples the mask and the separate
 * duration label: when it is not -1 the label is built and the mask's duration is reset to 0.
 */
package com.telrono.advlib.__remote__.framework.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ShadeView;
import com.telrono.advlib.__remote__.ui.elements.ExTextView;
import com.telrono.advlib.__remote__.ui.elements.player.BasicPlayerView;
import com.telrono.advlib.__remote__.ui.elements.player.CompactPlayerView;
import com.telrono.advlib.__remote__.ui.elements.player.DurationAware;
import com.telrono.advlib.__remote__.ui.elements.player.FullPlayerView;
import com.telrono.advlib.__remote__.ui.elements.player.PlainPlayerView;
import com.telrono.advlib.__remote__.ui.elements.navibar.ProgressBarView;
import com.telrono.advlib.__remote__.ui.elements.VideoEndView;

public class VideoViewFactory {

    public static final int TYPE_FULL = 3;//全屏播放器
    /**
     * Type code that yields a bare, empty View instead of a player mask; it is still sized like
     * the small masks.
     */
    public static final int TYPE_NONE = -1;

    /**
     * 播放器
     *
     * @param type      TYPE_FULL 全屏视频
     */
    public static View createPlayerView(Context context, AdsObject adsObject, final int type, final int isShowDurationLabel) {
        View mView;
        final DurationAware playerMaskView;
        // 62dp converted to pixels, used as both width and height for every type except 2 and 3,
        // which gives a centered square.
        final int viewWidthAndHeight = DensityUtils.dpToPx(context, 62.0F);
        int mWidth;
        // Types 3 and 2 fill the parent (-1 equals MATCH_PARENT); 0, TYPE_NONE and every other
        // value get the 62dp square. An unlisted code such as 1 falls to default and gets a
        // BasicPlayerView.
        switch (type) {
            case 3://全屏视频
                playerMaskView = new FullPlayerView(context);
                mWidth = -1;
                mView = (View) playerMaskView;
                break;
            case 2:
                playerMaskView = new CompactPlayerView(context);
                mWidth = -1;
                mView = (View) playerMaskView;
                break;
            case 0:
                playerMaskView = new PlainPlayerView(context);
                mWidth = viewWidthAndHeight;
                mView = (View) playerMaskView;
                break;
            case TYPE_NONE:
                mView = new View(context);
                mWidth = viewWidthAndHeight;
                // A null mask makes the duration steps below skip this type.
                playerMaskView = null;
                break;
            default:
                playerMaskView = new BasicPlayerView(context);
                mWidth = viewWidthAndHeight;
                mView = (View) playerMaskView;
                break;
        }
        try {
            // The mask first receives the ad's real video duration.
            if (mView != null && mView instanceof DurationAware) {
                ((DurationAware) mView).setDuration(adsObject.getVideoDuration());
            }
            // When the separate label from createDurationLabel is also used (any value other than
            // -1), the mask's duration is then overwritten with 0; swapping these two steps would
            // leave the real duration on the mask.
            if (isShowDurationLabel != -1 && null != playerMaskView) {
                playerMaskView.setDuration(0);
            }
        } catch (Exception e) {
            // A failure while reading or setting the duration is only logged; the view is still
            // sized and returned.
            e.printStackTrace();
        }
        // 宽高相同，全屏类型时均为 MATCH_PARENT
        FrameLayout.LayoutParams playerMaskViewLp = new FrameLayout.LayoutParams(mWidth, mWidth);
        // Centering places the 62dp square in the middle of the parent; full-size masks fill it
        // anyway.
        playerMaskViewLp.gravity = Gravity.CENTER;
        mView.setLayoutParams(playerMaskViewLp);
        return mView;
    }

    /**
     * 重播
     */
    public static View createReplayView(Context context, final PlayerCallbacks callbacks, String positionId) {
        // Without a position id no end view is built and null is returned, so callers must cope
        // with a missing replay view.
        if (positionId == null) {
            return null;
        }
        FrameLayout.LayoutParams videoEndLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The ad is taken from the callbacks object, and a replay tap on the end view is forwarded
        // back to callbacks.replay().
        VideoEndView videoEndView = new VideoEndView(context, callbacks.getAdsObject(), "List", positionId);
        videoEndView.setReplayListener(new VideoEndView.ReplayListener() {
            @Override
            public void replay() {
                callbacks.replay();
            }
        });
        // Created hidden and filling the parent; the caller has to make it visible.
        videoEndView.setVisibility(View.INVISIBLE);
        videoEndView.setLayoutParams(videoEndLp);
        return videoEndView;
    }

    /**
     * 蒙层
     */
    public static ShadeView createShadeView(Context context) {
        ShadeView shadeView = new ShadeView(context);
        FrameLayout.LayoutParams shadeViewLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        shadeView.setLayoutParams(shadeViewLp);
        return shadeView;
    }

    /**
     * 底部进度条
     */
    public static View createProgressBar(Context context) {
        FrameLayout.LayoutParams progressBarLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, 6.0F));
        // A 6dp strip pinned to the bottom edge across the full width.
        progressBarLp.gravity = Gravity.BOTTOM;
        ProgressBarView progressBarView = new ProgressBarView(context);
        // init() is called here so callers receive an already initialized bar.
        progressBarView.init();
        progressBarView.setLayoutParams(progressBarLp);
        return progressBarView;
    }

    /**
     * 右下角图标
     */
    public static View createCornerIcon(Context context) {
        // Starts with no image; updateVoiceIcon sets the picture later. It is a 38dp square placed
        // 8dp from the bottom and right edges.
        ImageView cornerIcon = new ImageView(context);
        int width = DensityUtils.dpToPx(context, 38.0F);
        FrameLayout.LayoutParams progressBarLp = new FrameLayout.LayoutParams(width,
                width);
        progressBarLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        progressBarLp.bottomMargin = DensityUtils.dpToPx(context, 8.0F);
        progressBarLp.rightMargin = DensityUtils.dpToPx(context, 8.0F);
        cornerIcon.setLayoutParams(progressBarLp);
        return cornerIcon;
    }

    /**
     * 右下角时长
     */
    public static View createDurationLabel(Context context, AdsObject adsObject, int isShowDurationLabel) {
        // -1 means no label and returns null, the same -1 test createPlayerView uses.
        if (isShowDurationLabel == -1) {
            return null;
        }
        try {
            // Any exception while formatting the duration or building the view is logged and the
            // method returns null.
            String min = DayChecker.formatMinutes(adsObject.getVideoDuration());
            ExTextView durationTextView = new ExTextView(context);
            durationTextView.setGravity(Gravity.CENTER);
            durationTextView.setBackgroundColor(Color.parseColor("#FF4A5D65"));
            durationTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
            durationTextView.setTextSize(12.0f);
            durationTextView.setText(min);
            int width = DensityUtils.dpToPx(context, 38.0F);
            int height = DensityUtils.dpToPx(context, 22.0F);
            // Fixed 38x22dp box at the bottom-right, 14dp up from the bottom and 10dp in from the
            // right.
            FrameLayout.LayoutParams progressBarLp = new FrameLayout.LayoutParams(width,
                    height);
            progressBarLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            progressBarLp.bottomMargin = DensityUtils.dpToPx(context, 14.0F);
            progressBarLp.rightMargin = DensityUtils.dpToPx(context, 10.0F);
            durationTextView.setLayoutParams(progressBarLp);
            return durationTextView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 切换角标ICON
     */
    public static void updateVoiceIcon(Context context, boolean isMuted, ImageView cornerIcon, int displayMode) {
        // A null context or icon makes the call a silent no-op.
        if (context == null || cornerIcon == null) {
            return;
        }
        try {
            // Only TYPE_FULL changes the size, shrinking the icon to 24dp square; every other mode
            // swaps the image and keeps the current size.
            switch (displayMode) {
                case TYPE_FULL: {
                    if (isMuted) {
                        // isMuted selects which of two remote images ImageLoader loads into the
                        // view; full mode and the other modes use different image pairs.
                        ImageLoader.getInstance().url("https://cdn.adsdk.example/nsdk/res/imgstatic/short_video_voice_on.png").into(cornerIcon);
                    } else {
                        ImageLoader.getInstance().url("https://cdn.adsdk.example/nsdk/res/imgstatic/short_video_voice_off.png").into(cornerIcon);
                    }
                    // Reuses the params set by createCornerIcon, so gravity and margins are kept;
                    // params of another class or null params throw here and are caught below.
                    FrameLayout.LayoutParams progressBarLp = (FrameLayout.LayoutParams) cornerIcon.getLayoutParams();
                    progressBarLp.width = DensityUtils.dpToPx(context, 24.0F);
                    progressBarLp.height = DensityUtils.dpToPx(context, 24.0F);
                    cornerIcon.setLayoutParams(progressBarLp);
                }
                break;
                default: {
                    if (isMuted) {
                        ImageLoader.getInstance().url("https://cdn.adsdk.example/nsdk/res/imgstatic/incite_video_banner_voice_open.png").into(cornerIcon);
                    } else {
                        ImageLoader.getInstance().url("https://cdn.adsdk.example/nsdk/res/imgstatic/incite_video_banner_voice_close.png").into(cornerIcon);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
