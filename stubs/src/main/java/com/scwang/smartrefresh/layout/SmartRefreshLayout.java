// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps one content view; pulling it
// down past the header's height refreshes, pulling it up past the footer (or scrolling to its end) loads more; each
// calls its listener, and finishRefresh/finishLoadMore spring it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ScrollBoundaryDecider decider;
    private boolean enableRefresh = true, enableLoadMore, enableAutoLoadMore = true, loadWhenNotFull = true, noMoreData;
    private float footerTriggerRate = 1f;
    private int spinner;
    private float downY, lastY;
    private boolean dragging, pullDown;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkAutoLoadMore;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && footer == null) footer = (RefreshFooter) child;
            else if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (content == null) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null) for (int i = 0; i < getChildCount() && content == null; i++) content = getChildAt(i);
        if (header == null && sHeaderCreator != null) setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(noMoreData);
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) h = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (content != null) content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        if (header != null) {
            View v = header.getView();
            int hh = v.getMeasuredHeight();
            if (header.getSpinnerStyle() == SpinnerStyle.FixedBehind) v.layout(0, 0, w, hh);
            else v.layout(0, -hh, w, 0);
            header.onInitialized(this, hh, hh * 3);
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(0, h, w, h + v.getMeasuredHeight());
        }
        moveSpinner(spinner, false);
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE || !v.getGlobalVisibleRect(new Rect())) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (canScroll(g.getChildAt(i), direction)) return true;
        }
        return false;
    }

    private boolean canPullDown() {
        if (!enableRefresh || content == null || state != RefreshState.None) return false;
        return decider != null ? decider.canRefresh(content) : !canScroll(content, -1);
    }

    private boolean canPullUp() {
        if (!enableLoadMore || content == null || state != RefreshState.None) return false;
        if (decider != null) return decider.canLoadMore(content);
        if (canScroll(content, 1)) return false;
        return loadWhenNotFull || canScroll(content, -1);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content asks this while it scrolls; the layout still has to see a pull at the content's edge.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    /** Starts a drag once the finger has moved past the slop towards an edge the content is at. */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) pullDown = true;
        else if (dy < -touchSlop && canPullUp()) pullDown = false;
        else return false;
        dragging = true;
        lastY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(ev.getY());
        } else if (action != MotionEvent.ACTION_MOVE) {
            dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev.getY())) return true;
                int next = spinner + Math.round((ev.getY() - lastY) * 0.5f);
                lastY = ev.getY();
                next = pullDown ? Math.max(0, next) : Math.min(0, next);
                moveSpinner(next, true);
                if (next == 0) setState(RefreshState.None);
                else if (pullDown) setState(next >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                else setState(-next >= footerHeight() * footerTriggerRate && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                else {
                    setState(RefreshState.None);
                    animateSpinner(0, null);
                }
                return true;
        }
        return false;
    }

    private void moveSpinner(int value, boolean dragging) {
        spinner = value;
        if (content != null) content.setTranslationY(value);
        if (header != null) {
            if (header.getSpinnerStyle() == SpinnerStyle.Translate) header.getView().setTranslationY(Math.max(0, value));
            int hh = headerHeight();
            if (value >= 0) header.onMoving(dragging, hh == 0 ? 1f : value / (float) hh, value, hh, hh * 3);
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(0, value));
            int fh = footerHeight();
            if (value <= 0) footer.onMoving(dragging, fh == 0 ? 1f : -value / (float) fh, -value, fh, fh * 3);
        }
    }

    private void animateSpinner(int to, Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to).setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) end.run();
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight(), null);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void checkAutoLoadMore() {
        if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None && content != null
                && (decider != null ? decider.canLoadMore(content) : !canScroll(content, 1) && canScroll(content, -1))) {
            startLoadMore();
        }
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        post(() -> {
            if (state == RefreshState.None) startRefresh();
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        post(() -> {
            if (state == RefreshState.None) startLoadMore();
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header);
    }

    @Override
    public void finishLoadMore() {
        finish(RefreshState.Loading, RefreshState.LoadFinish, footer);
    }

    private void finish(RefreshState running, RefreshState finished, RefreshHeader view) {
        if (state != running) return;
        setState(finished);
        int delay = view == null ? 0 : view.onFinish(this, true);
        postDelayed(() -> animateSpinner(0, () -> {
            if (state == finished) setState(RefreshState.None);
        }), delay);
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadWhenNotFull = enabled;
    }

    @Override
    public void setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
    }
}
