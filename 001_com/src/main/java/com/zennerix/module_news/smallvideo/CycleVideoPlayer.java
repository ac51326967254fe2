/*
 * Video player view built on JZVideoPlayerStandard with its own layout. It restarts playback when
 * a clip ends and sends thumbnail taps, retry taps and completions to an OnEventListener. Each
 * state override calls the parent, then tells OnVideoStopCallback whether playback is stopped
 * (true) or running (false). On the first error after preparing, it asks the listener for a fresh
 * URL instead of showing the error.
 */
package com.zennerix.module_news.smallvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.zennerix.module_news.R;

/**
 * 循环播放以及布局不同
 */
public class CycleVideoPlayer extends JZVideoPlayerStandard {

    /**
     * Callbacks for thumbnail taps, completion and requests for a new play URL. Each one receives
     * the player view.
     */
    public interface OnEventListener {
        void onComplete(View view);
        void onThumb(View view);
        void onRefetchUrl(View view);
    }

    /**
     * 播放停止状态回调
     */
    public interface OnVideoStopCallback {
        void onStatus(boolean isStop);
    }

    private OnEventListener mOnEventListener;
    private OnVideoStopCallback mOnPlayingCallback;

    private String oriUrl;
    /**
     * Set back to true on every onStatePreparing and cleared on the first error. This allows one
     * URL refetch per preparation.
     */
    private boolean canRetry = true;//是否可以播放失败时重试

    public CycleVideoPlayer(Context context) {
        super(context);
    }

    public CycleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The thumbnail and retry button clicks are handled here. Every other click goes to the
        // parent handler.
        if (i == cn.jzvd.R.id.thumb) {
            if (mOnEventListener != null)
                mOnEventListener.onThumb(v);
        } else if (i == cn.jzvd.R.id.retry_btn) {
            refetchUrl(this);
        } else {
            super.onClick(v);
        }
    }

    public String getOriUrl() {
        return oriUrl;
    }

    public CycleVideoPlayer setOriUrl(String oriUrl) {
        this.oriUrl = oriUrl;
        return this;
    }

    public void refetchUrl(CycleVideoPlayer player) {
        if (mOnEventListener != null) {
            mOnEventListener.onRefetchUrl(player);
        }
    }

    public void checkPlay() {
        // With no data source, or no entry at the current index, it shows the no-URL toast and
        // does not start.
        if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The Wi-Fi dialog appears only for sources not starting with "file" or "/", while
            // Wi-Fi is off and the dialog has not been shown yet. An exception in this check is
            // only printed, and playback goes on.
            if (!(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file")
                    || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/")
                    || JZUtils.isWifiConnected(getContext()) || WIFI_TIP_DIALOG_SHOWED)) {
                showWifiDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Creates and attaches the texture view, gives JZMediaManager all sources and the current
        // one, then enters preparing, which also re-arms canRetry.
        initTextureView();
        addTextureView();
        JZMediaManager.setDataSource(dataSourceObjects);
        JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
        onStatePreparing();
        onEvent(1);
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public void doPause() {
        try {
            // Pauses only in the state isPlay checks (3). In any other state nothing happens.
            if (currentState == 3) {
                onEvent(3);
                Log.d("JiaoZiVideoPlayer", "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.pause();
                onStatePause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAutoCompletion() {
        onEvent(6);
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();

        // Starting the media interface again after completion loops the clip. The parent's
        // completion handling is not called.
        JZMediaManager.instance().jzMediaInterface.start();// 使用循环播放
    }

    public void doResume() {
        try {
            // Resumes only in the state isPause checks (5).
            if (currentState == 5) {
                onEvent(4);
                JZMediaManager.start();
                onStatePlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlay() {
        return currentState == 3;
    }

    public boolean isPause() {
        return currentState == 5;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(true);
    }

    @Override
    public void onStatePreparing() {
        canRetry = true;
        super.onStatePreparing();
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(true);
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(false);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(false);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(true);
    }

    @Override
    public void onStateError() {
        // On the first error with a listener, it stops the progress timer, sets state 7 and shows
        // the preparing UI, then asks the listener for a new URL. canRetry stays false until
        // preparing runs again, so a second error goes to the parent's error handling and reports
        // stopped.
        if (canRetry && mOnEventListener != null) {
            canRetry = false;
            cancelProgressTimer();
            currentState = 7;//首次出错时重新获取播放地址并重试
            changeUiToPreparing();
            mOnEventListener.onRefetchUrl(this);
        } else {
            super.onStateError();
            if (mOnPlayingCallback != null)
                mOnPlayingCallback.onStatus(true);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mOnPlayingCallback != null)
            mOnPlayingCallback.onStatus(true);
        if (mOnEventListener != null) {
            mOnEventListener.onComplete(this);
        }
    }

    public void setOnVideoStopCallback(OnVideoStopCallback onVideoStopCallback) {
        this.mOnPlayingCallback = onVideoStopCallback;
    }

}
