/*
 * Extends JZVideoPlayerStandard so that thumbnail and retry clicks go to an OnEventListener. It
 * starts playback directly after a mobile-data check, and it pauses and resumes based on the
 * numeric currentState. After the base handling, each state override reports a boolean through
 * OnVideoStopCallback: true for normal, preparing, paused, error and auto-complete, and false for
 * playing and URL change. The first playback error becomes a URL refetch request instead of the
 * error state, and the retry flag is re-armed each time preparing starts.
 */
package com.zennerix.module_news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.zennerix.module_news.R;

public class VideoPlayer extends JZVideoPlayerStandard {

    private OnEventListener mOnEventListener;
    private OnVideoStopCallback mOnPlayingCallback;
    private boolean canRetry = true;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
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
        int id = v.getId();
        // Thumbnail clicks go only to the listener and skip the base class's thumb handling, so
        // with no listener the click does nothing.
        if (id == cn.jzvd.R.id.thumb) {
            if (mOnEventListener != null) {
                mOnEventListener.onThumb(v);
            }
        } else if (id == cn.jzvd.R.id.retry_btn) {
            refetchUrl(this);
        } else {
            super.onClick(v);
        }
    }

    public void refetchUrl(final VideoPlayer videoPlayer) {
        if (mOnEventListener != null) {
            mOnEventListener.onRefetchUrl(videoPlayer);
        }
    }

    public void checkPlay() {
        // With no data source or no current URL, the user gets a toast and nothing is prepared.
        if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
            Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Sources starting with "file" or "/" skip the check. A remote source on a connection
            // that is not Wi-Fi shows the dialog while WIFI_TIP_DIALOG_SHOWED is unset. An
            // exception in this check is only logged, and playback goes on.
            if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file") && !
                    JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The texture view is created and attached before the media manager gets its source, and
        // then the UI moves to preparing.
        initTextureView();
        addTextureView();
        JZMediaManager.setDataSource(dataSourceObjects);
        JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
        onStatePreparing();
        onEvent(1);
    }

    public void setOnEventListener(OnEventListener l) {
        this.mOnEventListener = l;
    }

    public interface OnEventListener {
        void onRefetchUrl(View v);
        void onThumb(View v);
        void onComplete(View v);
    }

    public void doPause() {
        try {
            // Pauses only when currentState is 3, the value isPlay tests; any other state is left
            // alone.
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

    public void doResume() {
        try {
            // Resumes only from state 5, the value isPause tests.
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
        return 3 == currentState;
    }

    public boolean isPause() {
        return 5 == currentState;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(true);
        }
    }

    @Override
    public void onStatePreparing() {
        // Re-arming here gives every new preparation one automatic refetch on error.
        canRetry = true;
        super.onStatePreparing();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(true);
        }
    }

    @Override
    public void onStatePreparingChangingUrl(int state, long pos) {
        super.onStatePreparingChangingUrl(state, pos);
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(false);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(false);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(true);
        }
    }

    @Override
    public void onStateError() {
        // On the first error with a listener present, the progress timer stops, the state becomes
        // 7, the preparing UI stays up and the listener is asked for a new URL. The base error
        // handling and the callback are skipped. A second error before preparing runs again, or
        // any error with no listener, falls through to the base error state.
        if (canRetry && mOnEventListener != null) {
            canRetry = false;
            cancelProgressTimer();
            currentState = 7;
            changeUiToPreparing();
            mOnEventListener.onRefetchUrl(this);
            return;
        }
        super.onStateError();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(true);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mOnPlayingCallback != null) {
            mOnPlayingCallback.onStatus(true);
        }
        // The stop callback fires before onComplete reaches the listener.
        if (mOnEventListener != null) {
            mOnEventListener.onComplete(this);
        }
    }

    public interface OnVideoStopCallback {
        void onStatus(boolean flag);
    }

    public void setOnVideoStopCallback(OnVideoStopCallback callback) {
        mOnPlayingCallback = callback;
    }
}
