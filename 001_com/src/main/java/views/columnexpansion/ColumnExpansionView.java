/*
 * Lays out the adapter's children as overlapping square columns and, on a repeating timer, rotates
 * them one slot to the right. setAdapter sorts the children into shown columns, one pop view at
 * the first slot and hidden views placed off screen, then starts expandHandler; each MSG_EXPAND
 * runs moveStep and queues the next one 3000 ms later. moveStep pulses the pop view, slides the
 * shown columns right while the last one fades out, then advances step and lets setShowView
 * regroup the children circularly before onLayout places them. Attaching to a window restarts the
 * timer and detaching stops it.
 */
package views.columnexpansion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zennerix.framework.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ColumnExpansionView extends ViewGroup {

    private static final int MSG_EXPAND = 1;
    /**
     * 显示的列数
     */
    private int countShow = 8;

    private Context context;
    /**
     * Rotation offset, from 0 up to the item count minus one; each finished slide increments it
     * and wraps it to 0 once it reaches the item count.
     */
    private int step = 0;
    /**
     * Side of each square column in pixels; init replaces the 90 with 22 dp passed through
     * DensityUtil.dp2px.
     */
    private int columnWidth = 90;
    /**
     * Child drawn at the first slot, the one that joins the row on the next step; setShowView
     * picks the child just before the first shown child, circularly.
     */
    private View popView;
    /**
     * Holds countShow children after setAdapter with more than countShow items and after
     * setShowView, in left-to-right slot order; onLayout and moveStep index it up to countShow -
     * 1.
     */
    private List<View> showView = new ArrayList<>();
    private List<View> hideView = new ArrayList<>();
    private ColumnExpansionAdapter columnExpansionAdapter;
    /**
     * Padding is copied once in init, so padding set after construction is not seen by onLayout.
     */
    int paddLeft = 0, paddRight = 0, paddTop = 0, paddBottom = 0;

    public ColumnExpansionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ColumnExpansionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ColumnExpansionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        columnWidth = DensityUtil.dp2px(context, 22.0F);
        paddLeft = getPaddingLeft();
        paddRight = getPaddingRight();
        paddTop = getPaddingTop();
        paddBottom = getPaddingBottom();
    }

    public void setAdapter(ColumnExpansionAdapter columnExpansionAdapter) {
        if (animatorSet != null && (animatorSet.isRunning() || animatorSet.isRunning())) {
            animatorSet.cancel();
            animatorSet.end();
        }
        if (animatorSet1 != null && (animatorSet1.isRunning() || animatorSet1.isRunning())) {
            animatorSet1.removeAllListeners();
            animatorSet1.cancel();
        }
        // Drops any pending step of the previous adapter so only one timer loop runs.
        expandHandler.removeMessages(1);
        showView.clear();
        hideView.clear();
        this.columnExpansionAdapter = columnExpansionAdapter;
        // Any setDatas or notifyDataChanged on the adapter rebuilds all children and restarts the
        // rotation at step 0.
        columnExpansionAdapter.setOnDataChangedListener(() -> setAdapter(this.columnExpansionAdapter));
        removeAllViews();
        int count = columnExpansionAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(this.columnExpansionAdapter.getView(this, i, columnExpansionAdapter.getItem(i)));
            // Example with 10 items: children 0 to 7 are shown, child 9 becomes the pop view and
            // child 8 is hidden; with countShow items or fewer every child is shown and popView is
            // not assigned here.
            if (i < countShow) {
                showView.add(getChildAt(i));
            } else if (i == count - 1) {
                popView = getChildAt(i);
            } else {
                hideView.add(getChildAt(i));
            }
        }
        step = 0;
        // The first step runs one second after the adapter is set.
        expandHandler.sendEmptyMessageDelayed(MSG_EXPAND, 1000);
    }

    AnimatorSet animatorSet;
    AnimatorSet animatorSet1;

    /**
     * 一步展开一列
     */
    public void moveStep() {
        animatorSet = new AnimatorSet();
        final List<Animator> set = new ArrayList<>();
        // Above API 21 the pop view gets a scale and elevation pulse before the slide;
        // translationZ is only touched on those versions.
        if (Build.VERSION.SDK_INT > 21) {
            // With no more items than countShow, showView.get(i) would run past the list or no pop
            // view exists, so no step is animated.
            if (columnExpansionAdapter.getCount() <= countShow) {
                return;
            }
            animatorSet1 = new AnimatorSet();
            ObjectAnimator translationZ = ObjectAnimator.ofFloat(popView, "translationZ", 0, 10, 0);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(popView, "scaleX", 1, 1.1f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(popView, "scaleY", 1, 1.1f, 1);
            animatorSet1.play(scaleX).with(scaleY).with(translationZ);
            animatorSet1.setDuration(500);
            animatorSet1.start();
            animatorSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The slide is built only when the 500 ms pulse ends, so it follows the pulse.
                    for (int i = 0; i < countShow; i++) {
                        View view = showView.get(i);
                        // Moves each column by seven eighths of a column, the slot spacing in
                        // onLayout; with a width of 88 px both are 77 px, so each column lands on
                        // the next slot while the last one fades out.
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, (columnWidth * 7) / 8);
                        set.add(translationX);
                        if (i == countShow - 1) {
                            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
                            set.add(alphaAnimator);
                        }
                    }
                    animatorSet.playTogether(set);
                    animatorSet.setDuration(1000);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Translations are reset and the children regrouped for the new step,
                            // so the next layout shows the moved picture without offsets.
                            step++;
                            if (step >= columnExpansionAdapter.getCount()) {
                                step = 0;
                            }
                            for (int i = 0; i < countShow; i++) {
                                View view = showView.get(i);
                                view.setTranslationX(0);
                            }
                            if (Build.VERSION.SDK_INT > 21) {
                                popView.setTranslationZ(0);
                            }
                            setShowView(step);
                        }
                    });
                    animatorSet.start();
                }
            });
        } else {
            // At API 21 and below there is no pulse and the slide starts at once; this branch
            // returns only when there are fewer than countShow items.
            if (columnExpansionAdapter.getCount() < countShow) {
                return;
            }
            //模拟向右移动，右边未显示的即将要显示的项目
            for (int i = 0; i < countShow; i++) {
                View view = showView.get(i);
                ObjectAnimator xLeftMove = ObjectAnimator.ofFloat(view, "translationX", 0, (columnWidth * 7) / 8);
                set.add(xLeftMove);
                if (i == countShow - 1) {
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
                    set.add(alphaAnimator);
                }
            }
            animatorSet.playTogether(set);
            animatorSet.setDuration(1000);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    step++;
                    if (step >= columnExpansionAdapter.getCount()) {
                        step = 0;
                    }
                    for (int i = 0; i < countShow; i++) {
                        View view = showView.get(i);
                        view.setTranslationX(0);
                    }
                    if (Build.VERSION.SDK_INT > 21) {
                        popView.setTranslationZ(0);
                    }
                    setShowView(step);
                }
            });
            animatorSet.start();
        }
    }

    private Handler expandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EXPAND:
                    moveStep();
                    // Reschedules itself, so steps repeat every 3000 ms until the message is
                    // removed on detach or by a new adapter.
                    expandHandler.sendEmptyMessageDelayed(MSG_EXPAND, 3000);
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (columnExpansionAdapter != null) {
            // Removing first keeps a repeated attach from starting a second loop.
            expandHandler.removeMessages(MSG_EXPAND);
            expandHandler.sendEmptyMessageDelayed(MSG_EXPAND, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and running animations while detached; animatorSet1 loses its listener so
        // its end cannot start a slide.
        expandHandler.removeMessages(MSG_EXPAND);
        if (animatorSet != null && (animatorSet.isRunning() || animatorSet.isRunning())) {
            animatorSet.cancel();
        }
        if (animatorSet1 != null && (animatorSet1.isRunning() || animatorSet1.isRunning())) {
            animatorSet1.removeAllListeners();
            animatorSet1.cancel();
        }
    }

    /**
     * Regroups children for a rotation offset: shown slots start at child count - step and wrap to
     * child 0, and the pop view is the child just before that start.
     */
    private void setShowView(int step) {
        showView.clear();
        hideView.clear();
        if (step < countShow) {
            //需要向前补充多少个View
            int needAddBack = columnExpansionAdapter.getCount() - step;
            for (int i = needAddBack; i < columnExpansionAdapter.getCount(); i++) {
                showView.add(getChildAt(i));
            }
            for (int i = 0; i < countShow - step; i++) {
                showView.add(getChildAt(i));
            }
            popView = getChildAt(needAddBack - 1);
            for (int i = 0; i < getChildCount(); i++) {
                if (!showView.contains(getChildAt(i)) && getChildAt(i) != popView) {
                    hideView.add(getChildAt(i));
                }
            }
        } else {
            // Example with 10 items and step 8: showStart is 2 and showEndIndex 10, so children 2
            // to 9 are shown, child 1 pops and child 0 is hidden.
            int showEndIndex = (columnExpansionAdapter.getCount() + countShow) - step;
            int showStart = showEndIndex - countShow;
            for (int i = showStart; i < showEndIndex; i++) {
                showView.add(getChildAt(i));
            }
            popView = getChildAt(columnExpansionAdapter.getCount() - step - 1);
            for (int i = 0; i < getChildCount(); i++) {
                if (!showView.contains(getChildAt(i)) && getChildAt(i) != popView) {
                    hideView.add(getChildAt(i));
                }
            }
        }
        if (Build.VERSION.SDK_INT > 21) {
            popView.setTranslationZ(0);
        }
        // Positions change only in onLayout, so a new layout pass is needed.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (!hideView.isEmpty()) {
            int size = hideView.size();
            for (int i = 0; i < size; i++) {
                View view = hideView.get(i);
                // Hidden children go above and left of the view's origin, and alpha is restored
                // because the column that faded out in the last step may now be among them.
                view.layout(-columnWidth * 2, -columnWidth * 2, -columnWidth, -columnWidth);
                view.setAlpha(1f);
            }
        }
        if (popView != null) {
            // The pop view takes the first slot, the same place it will hold as showView's first
            // column after the next step.
            popView.layout(paddLeft, paddTop, paddLeft + columnWidth, paddTop + columnWidth);
        }

        if (!showView.isEmpty()) {
            for (int i = 0; i < countShow; i++) {
                View view = showView.get(i);
                // Each slot overlaps the previous one by an eighth of a column; with a width of 88
                // px slots start 77 px apart.
                int left = paddLeft + i * columnWidth - i * (columnWidth / 8);
                view.layout(left, paddTop, left + columnWidth, paddTop + columnWidth);
            }
        }
    }
}
