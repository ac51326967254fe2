package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

/** Full-size video player that reports preparing, completion, thumbnail taps and retry (to fetch a fresh address) to its listener. */
public class BigVideoPlayer extends JZVideoPlayerStandard {

    public interface OnEventListener {
        void onRefetchUrl(View v);

        void onThumb(View v);

        void onComplete(View v);

        void onPreparing(View v);
    }

    private OnEventListener onEventListener;
    private String oriUrl;
    private boolean bottomCon = true;

    public BigVideoPlayer(Context context) {
        super(context);
    }

    public BigVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEventListener(OnEventListener listener) {
        onEventListener = listener;
    }

    public String getOriUrl() {
        return oriUrl;
    }

    public void setOriUrl(String oriUrl) {
        this.oriUrl = oriUrl;
    }

    /** Shows or hides the bottom control bar (progress, time, full screen). */
    public void setBottomCon(boolean show) {
        bottomCon = show;
        bottomContainer.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cn.jzvd.R.id.thumb && onEventListener != null) onEventListener.onThumb(v);
        if (v.getId() == cn.jzvd.R.id.retry_btn && onEventListener != null) {
            onEventListener.onRefetchUrl(v);
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (onEventListener != null) onEventListener.onPreparing(this);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onEventListener != null) onEventListener.onComplete(this);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (!bottomCon) bottomContainer.setVisibility(INVISIBLE);
    }
}
