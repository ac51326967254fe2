package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Shows its content, or instead a loading or an empty (tap to retry) state. */
public class MultipleStatusView extends FrameLayout {
    private View loadingView, emptyView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        if (loadingView == null) loadingView = add(new ProgressBar(getContext()));
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            TextView tv = new TextView(getContext());
            tv.setText("暂无内容，点击重试");
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> {
                if (retryListener != null) retryListener.onClick(v);
            });
            emptyView = add(tv);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    private View add(View v) {
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return v;
    }

    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            boolean isStatus = c == loadingView || c == emptyView;
            c.setVisibility(status == null ? (isStatus ? GONE : VISIBLE) : (c == status ? VISIBLE : GONE));
        }
    }
}
