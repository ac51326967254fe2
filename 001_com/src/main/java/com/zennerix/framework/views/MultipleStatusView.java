package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its content, or instead a loading or an empty (tap to retry) state. A child that the layout hides belongs to
 * the empty state (a deleted item's 返回首页) and shows only with it.
 */
public class MultipleStatusView extends FrameLayout {
    private View loadingView, emptyView;
    private final List<View> emptyParts = new ArrayList<>();
    private OnClickListener retryListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).getVisibility() == GONE) emptyParts.add(getChildAt(i));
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
        addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)); // under the layout's own views
        return v;
    }

    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            boolean content = c != loadingView && c != emptyView && !emptyParts.contains(c);
            c.setVisibility((status == null ? content : c == status || status == emptyView && emptyParts.contains(c)) ? VISIBLE : GONE);
        }
    }
}
