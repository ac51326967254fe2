/*
 * A full-screen video preview panel that plays a URL through a local caching proxy and, when
 * playback ends, offers a replay link and a pulsing share button. init inflates the layout, wires
 * the share, replay and back clicks, and builds the pulse animation. setUrl prepares and starts
 * the player, then registers event callbacks that show or hide the replay text, move the share
 * button and start the pulse. Set the listener before setUrl, or its doStart notice is missed;
 * hide releases every JZVideoPlayer video.
 */
package com.zennerix.framework.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JZVideoPlayer;

import com.zennerix.framework.R;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.LogUtil;
import com.danikula.videocache.HttpProxyCacheServer;

import glide.ImageLoader;

import utils.HttpProxyManage;

import views.BigVideoPlayer;

public class BigVideoPreView extends FrameLayout {

    ImageView iv_back;
    ClickButton cb_share_wechat;
    BigVideoPlayer video_player;
    TextView tv_replay;
    AnimatorSet animator;

    public BigVideoPreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BigVideoPreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigVideoPreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_preview, this);
        video_player = (BigVideoPlayer) findViewById(R.id.video_player);
        cb_share_wechat = (ClickButton) findViewById(R.id.cb_share_wechat);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_replay = (TextView) findViewById(R.id.tv_replay);
        cb_share_wechat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Null-checked because the listener is optional and may be set after init.
                if (listener != null) listener.doShare();
            }
        });
        tv_replay.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Cancelling the pulse here stops the looping animation before playback restarts;
                // animator is never null because init builds it.
                tv_replay.setVisibility(GONE);
                if (animator.isRunning()) animator.cancel();
                video_player.startVideo();
            }
        });
        iv_back.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                hide();
            }
        });
        anim();
    }

    public void hide() {
        JZVideoPlayer.releaseAllVideos();
        setVisibility(GONE);
    }

    /**
     * The two scale animators run together from 1 to 1.1 and back, so the share button grows by
     * 10% over 500 ms and shrinks over the next 500 ms.
     */
    public void anim() {
        animator = new AnimatorSet();
        ObjectAnimator pScaleX = ObjectAnimator.ofFloat(cb_share_wechat, "scaleX", 1f, 1.1f);
        ObjectAnimator pScaleY = ObjectAnimator.ofFloat(cb_share_wechat, "scaleY", 1f, 1.1f);
        animator.setDuration(500);
        // With infinite repeats the set never ends by itself; only the replay click or
        // onDetachedFromWindow cancels it.
        pScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        pScaleX.setRepeatMode(ObjectAnimator.REVERSE);
        pScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        pScaleY.setRepeatMode(ObjectAnimator.REVERSE);
        animator
                .play(pScaleX)
                .with(pScaleY);
    }

    public void setUrl(String url) {
        HttpProxyCacheServer proxy = HttpProxyManage.getProxy();
        // The player gets the proxied URL, so the stream passes through the cache server, while
        // setOriUrl keeps the unproxied URL alongside it.
        String proxyUrl = proxy.getProxyUrl(url);
        LogUtil.d("SmallVideoPlayerAdapter", "Use proxy url " + proxyUrl + " instead of original url " + url);
        video_player.setUp(proxyUrl, 2);
        video_player.setOriUrl(url);
        // Starting is done by clicking the player's start button, which runs the player's own
        // start handling rather than calling startVideo directly.
        video_player.startButton.performClick();
        if (listener != null) listener.doStart();
        ImageLoader.loadImgNew(video_player.thumbImageView, proxyUrl);
        video_player.setOnEventListener(new BigVideoPlayer.OnEventListener() {
            @Override
            public void onRefetchUrl(View v) {
                String proxyUrl = proxy.getProxyUrl(url);
                video_player.setUp(proxyUrl, 2);
                video_player.setOriUrl(url);
                video_player.startVideo();
            }

            public void onThumb(View v) {
                tv_replay.setVisibility(GONE);
            }

            // On completion the share button moves to the centre, the replay text appears and the
            // pulse starts.
            public void onComplete(View v) {
                ((LayoutParams) cb_share_wechat.getLayoutParams()).gravity = Gravity.CENTER;
                // The params object is edited in place, so it is set back on the view to make the
                // new gravity take effect.
                cb_share_wechat.setLayoutParams(cb_share_wechat.getLayoutParams());
                tv_replay.setVisibility(VISIBLE);
                animator.start();
                // Posted rather than applied at once, so the hide runs on a later pass of the UI
                // queue, after this callback returns.
                video_player.startButton.post(new Runnable() {
                    @Override
                    public void run() {
                        video_player.startButton.setVisibility(View.INVISIBLE);
                    }
                });
            }

            // While preparing, the share button goes back to bottom centre and the replay text is
            // hidden.
            public void onPreparing(View v) {
                ((LayoutParams) cb_share_wechat.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                cb_share_wechat.setLayoutParams(cb_share_wechat.getLayoutParams());
                tv_replay.setVisibility(GONE);
            }
        });
    }

    private OnShareBtnClickListener listener;

    public void setOnShareBtnClickListener(OnShareBtnClickListener l) {
        listener = l;
    }

    /**
     * Cancels the endlessly repeating pulse when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * setUrl calls doStart on each call once playback is triggered; the share button calls
     * doShare.
     */
    public interface OnShareBtnClickListener {
        void doStart();

        void doShare();
    }
}
