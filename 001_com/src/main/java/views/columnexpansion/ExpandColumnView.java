/*
 * Shows up to maxSize overlapping circular icons in a row and, once started, rotates a list of
 * image URLs through them in a loop. loadWithoutAnimator rebuilds the children as one icon per row
 * slot followed by a hidden front icon, which stays the last child and sits over slot 0. Each
 * cycle, start pops the front icon with the next URL, then the row slides one slot right while its
 * rightmost icon fades. addNewView then drops that icon, inserts a fresh one at index 0 and posts
 * StartRunnable to run the next cycle 3 seconds later. reset removes the pending runnable and
 * cancels both animator sets before clearing the children.
 */
package views.columnexpansion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zennerix.framework.R;
import com.zennerix.framework.utils.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpandColumnView extends ViewGroup {

    /**
     * 开始下一轮图标动画
     */
    class StartRunnable implements Runnable {
        @Override
        public void run() {
            start();
        }
    }

    /**
     * 真正显示的图标数量
     */
    private int localMaxSize = 0;

    /**
     * 列传图的最大显示数量(仅是列传图，不包括最末的弹出图)
     */
    private int maxSize = 8;

    /**
     * 放大比例
     */
    private float scaleScope = 1.3f;

    /**
     * Not read from styled attributes; scaleSize and margin are derived from it in the
     * constructor.
     */
    private int imageSize = DensityUtil.dp2px(getContext(), 22);//默认22dp
    private int scaleSize;
    private int margin;
    private int perImageViewGap = DensityUtil.dp2px(getContext(), 8);//图标之间的间隔，默认8dp
    private int borderColor = Color.WHITE;
    private int borderWidth = DensityUtil.dp2px(getContext(), 1);//默认1dp
    private List<String> iconsUrl;

    //当前显示的图片位置
    private int startPosition;

    //图标动画
    private AnimatorSet animatorSetNext;
    private AnimatorSet animatorSetLast;

    //当前显示的图标
    private CircleImageView frontImageView;

    /**
     * Shared by start and addNewView, so the popped front icon and the new row icon inserted at
     * slot 0 load the same URL.
     */
    private String nextImageUrl;

    //用户自定义加载器
    private ExpandColumnImageViewLoader expandColumnImageViewLoader;

    /**
     * One instance is kept and reused so that removeCallbacks in reset and onDetachedFromWindow
     * can find the pending post.
     */
    private StartRunnable startRunnable;

    //层级计数
    private float imageElevation;

    private void addElevation() {
        imageElevation += 1;
    }

    private void reductionElevation() {
        imageElevation = 0f;
    }

    public ExpandColumnView(Context context) {
        this(context, null);
    }

    public ExpandColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * scaleSize and margin come from the styled scaleScope, because they are computed after the
     * styled attributes are read. The margin leaves room for the scaled icon, e.g. 22px * 1.3 = 28,
     * so margin = (28 - 22) / 2 = 3.
     */
    public ExpandColumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iconsUrl = new ArrayList<>();
        // Uses the default maxSize; loadWithoutAnimator overwrites it before any cycle runs.
        startPosition = maxSize - 1;
        imageElevation = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandColumnView, defStyle, 0);
        maxSize = typedArray.getInt(R.styleable.ExpandColumnView_max_size, maxSize);
        scaleScope = typedArray.getFloat(R.styleable.ExpandColumnView_scale_scope, scaleScope);
        // getInt takes the styled value as a plain pixel count, with no dp conversion like the
        // default's.
        perImageViewGap = typedArray.getInt(R.styleable.ExpandColumnView_per_image_gap, perImageViewGap);
        typedArray.recycle();
        scaleSize = (int) (imageSize * scaleScope);
        margin = (scaleSize - imageSize) / 2;
    }

    /**
     * Needs loadWithoutAnimator first: frontImageView must exist and iconsUrl must be non-empty,
     * or iconsUrl.get in setNextImageUrl throws.
     */
    private void start() {
        setNextImageUrl();
        if (expandColumnImageViewLoader != null) {
            expandColumnImageViewLoader.load(frontImageView, nextImageUrl);
        }
        frontImageView.setVisibility(VISIBLE);
        frontImageView.setAlpha(1.0f);
        addElevation();
        animatorSetNext = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(frontImageView, "scaleX", 1.0f, scaleScope, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(frontImageView, "scaleY", 1.0f, scaleScope, 1.0f);
        animatorSetNext.play(scaleX).with(scaleY);//两个动画同时开始
        animatorSetNext.setDuration(700);
        animatorSetNext.removeAllListeners();
        // AnimatorSet.cancel calls onAnimationCancel before onAnimationEnd, so this per-listener
        // flag stops a cancelled pop from chaining into the slide.
        animatorSetNext.addListener(new AnimatorListenerAdapter() {
            boolean isCancel = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel) {
                    return;
                }
                List<Animator> animators = new ArrayList<>();
                // Leaves out the front icon (the last child), so index count - 1 is the rightmost
                // row icon, which fades instead of moving.
                int count = getChildCount() - 1;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (i == count - 1) {
                        animators.add(ObjectAnimator.ofFloat(child, "alpha", 1.0f, 0f));
                    } else {
                        // The shift equals the slot pitch used in onLayout, e.g. 22 - 8 / 2 = 18,
                        // so each icon ends exactly over the next slot.
                        animators.add(ObjectAnimator.ofFloat(child, "translationX", 0f, imageSize - perImageViewGap / 2));
                    }
                }
                animatorSetLast = new AnimatorSet();
                animatorSetLast.playTogether(animators);
                animatorSetLast.setDuration(500);
                animatorSetLast.removeAllListeners();
                animatorSetLast.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isCancel = true;
                    }

                    boolean isCancel = false;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isCancel) {
                            return;
                        }
                        addNewView();
                    }
                });
                animatorSetLast.start();
            }
        });
        animatorSetNext.start();
    }

    /**
     * 动画完成后，更新View
     */
    private void addNewView() {
        // Index childCount - 2 is the faded rightmost row icon, because the front icon is always
        // last.
        removeViewAt(getChildCount() - 2);
        for (int i = 0; i < getChildCount() - 1; i++) {
            // Translations are cleared because inserting at index 0 moves every icon's index up by
            // one, and onLayout then puts it where the slide left it.
            getChildAt(i).setTranslationX(0);
        }
        CircleImageView newImage = new CircleImageView(getContext());
        addElevation();
        if (expandColumnImageViewLoader != null) {
            expandColumnImageViewLoader.load(newImage, nextImageUrl);
        }
        newImage.setBorderWidth(borderWidth);
        newImage.setBorderColor(borderColor);
        addView(newImage, 0);
        // By now the new icon with the same URL lies under the front icon at slot 0, so fading the
        // front icon reveals it.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(frontImageView, "alpha", 1.0f, 0);
        alpha.setDuration(100);
        alpha.removeAllListeners();
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                requestLayout();
                // The next cycle runs only after this fade ends, so cycles never overlap.
                postDelayed(startRunnable, 3000);
            }
        });
        alpha.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(startRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 获取绑定数据的下一个图片地址
     */
    void setNextImageUrl() {
        // Wraps to 0 after the last index; with 4 URLs, positions go 3 → 0 → 1 → 2 → 3 → 0.
        if (startPosition == iconsUrl.size() - 1) {
            startPosition = 0;
        } else {
            startPosition += 1;
        }
        nextImageUrl = iconsUrl.get(startPosition);
    }

    /**
     * 加载数据，并开始进行列传图
     */
    public void load(List<String> imagesUrl, ExpandColumnImageViewLoader expandColumnImageViewLoader) {
        this.loadWithoutAnimator(imagesUrl, expandColumnImageViewLoader);
        // An empty list still gets the hidden front icon but no cycle, since start would throw on
        // it.
        if (!this.iconsUrl.isEmpty()) {
            start();
        }
    }

    /**
     * 加载数据，不进行列传效果
     */
    public void loadWithoutAnimator(List<String> imagesUrl, ExpandColumnImageViewLoader expandColumnImageViewLoader) {
        reset();
        // The list is copied, so the later reversal and caller changes don't affect each other.
        this.iconsUrl = new ArrayList<>(imagesUrl);
        this.expandColumnImageViewLoader = expandColumnImageViewLoader;
        if (startRunnable == null) {
            startRunnable = new StartRunnable();
        }
        // With fewer URLs than maxSize, the row shrinks to one slot per URL; otherwise
        // localMaxSize keeps maxSize from reset.
        if (this.iconsUrl.size() < maxSize) {
            localMaxSize = this.iconsUrl.size();
        }
        // The first setNextImageUrl wraps this to 0, which after the reversal is the last URL. For
        // [A,B,C,D] the row shows A B C D, then D, C, B, A pop in turn at slot 0, giving D A B C,
        // then C D A B.
        startPosition = this.iconsUrl.size() - 1;
        frontImageView = new CircleImageView(getContext());
        frontImageView.setBorderWidth(borderWidth);
        frontImageView.setBorderColor(borderColor);
        for (int i = 0; i < localMaxSize; i++) {
            CircleImageView imageView = new CircleImageView(getContext());
            addElevation();
            if (expandColumnImageViewLoader != null) {
                expandColumnImageViewLoader.load(imageView, this.iconsUrl.get(i));
            }
            imageView.setBorderWidth(borderWidth);
            imageView.setBorderColor(borderColor);
            addView(imageView);
        }
        // Hidden until start shows it; it is added last so it draws over slot 0.
        frontImageView.setVisibility(GONE);
        addView(frontImageView);//frontImage作为最后一个
        //显示的时候是从末尾开始的。所以需要反转一下一个，保证第一个图标一定会显示
        Collections.reverse(iconsUrl);
    }

    /**
     * 重置状态，取消动画并移除所有子View
     */
    public void reset() {
        if (startRunnable != null) {
            removeCallbacks(startRunnable);
        }
        if (animatorSetLast != null) {
            animatorSetLast.cancel();
            animatorSetLast.removeAllListeners();
            animatorSetLast = null;
        }
        if (animatorSetNext != null) {
            animatorSetNext.cancel();
            animatorSetNext.removeAllListeners();
            animatorSetNext = null;
        }
        // Restores the full row width before loadWithoutAnimator may shrink it to the URL count.
        localMaxSize = maxSize;
        removeAllViews();
        reductionElevation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }
        // Uses only the fields, not the measure specs. With imageSize 22, gap 8, margin 3 and 4
        // icons: 88 + 3 - 3 * 4 = 79, the right edge of the last slot in onLayout.
        int width = localMaxSize * imageSize + margin - (localMaxSize - 1) * (perImageViewGap / 2);
        // Equals scaleSize when the rounding agrees (22 + 2 * 3 = 28), so the front icon scaled by
        // scaleScope fits vertically.
        int height = 2 * margin + imageSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The last child is the front icon, placed on slot 0's square so its scale animation
            // grows from the first row icon.
            if (i == getChildCount() - 1) {
                View childAt = getChildAt(i);
                childAt.layout(margin, margin, margin + imageSize, margin + imageSize);
            } else {
                View childAt = getChildAt(i);
                // Each slot moves by imageSize - gap/2, and every icon keeps the width imageSize.
                childAt.layout(margin + i * (imageSize - perImageViewGap / 2), margin, margin + i * (imageSize - perImageViewGap / 2) + imageSize, margin + imageSize);
            }
        }
    }
}
