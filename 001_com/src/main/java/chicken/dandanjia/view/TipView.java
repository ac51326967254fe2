/*
 * Shows a short text tip that slides down and fades in, stays for a moment, then slides back up
 * and fades out. The constructor reads the text, color and size from XML attributes, and init puts
 * them on one centered TextView. A call to show starts the entrance animation. When that animation
 * ends, a delayed hide runs and plays it in reverse. The isShowing flag is set in show and cleared
 * only when the hide animation ends, so calls made in between do not start another animation.
 */
package chicken.dandanjia.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import chicken.dandanjia.R;

import com.zennerix.framework.utils.DensityUtil;

public class TipView extends LinearLayout {
    private int mTextColor;
    private String mText;
    private int mTextSize;
    private int mBackGround;
    private TextView mTvTip;
    /**
     * Timed from the end of the entrance animation, so a tip is on screen for about 500 + 500 +
     * 500 ms including both animations.
     */
    private int mStayTime = 500;//多少毫秒后隐藏

    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so hide runs on
     * that thread.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    private boolean isShowing;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // If a tip text is passed to show, it overrides mText only until hide ends; hide then puts
        // mText back.
        TypedArray tns = context.obtainStyledAttributes(attrs, R.styleable.TipView);
        // 属性下标：0 文字，1 文字颜色，2 文字大小
        mTextColor = tns.getColor(1, Color.parseColor("#666666"));
        mText = tns.getString(0);
        mTextSize = tns.getDimensionPixelSize(2, DensityUtil.sp2px(context, 12));
        tns.recycle();
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        mTvTip = new TextView(mContext);
        mTvTip.setGravity(Gravity.CENTER);
        // Sets the size on the Paint so the pixel value from getDimensionPixelSize is used as it
        // is, with no sp conversion on top.
        mTvTip.getPaint().setTextSize(mTextSize);
        mTvTip.setTextColor(mTextColor);
        mTvTip.setText(mText);
        addView(mTvTip);
    }

    /**
     * An empty or null tip shows the text the TextView already has, which is mText after any
     * earlier hide. The text is set before show's guard runs, so calling this during a visible tip
     * swaps its text without restarting the animation.
     */
    public void show(String tip) {
        if (TextUtils.isEmpty(tip)) {
            show();
            return;
        }
        mTvTip.setText(tip);
        show();
    }

    public void show() {
        if (isShowing) {//已有view展示出来，不再展示
            return;
        }
        isShowing = true;
        setVisibility(VISIBLE);
        AnimatorSet showAnimSet = new AnimatorSet();
        // Moves the view 70 px down from its laid-out position, and hide moves it back from 70 to
        // 0.
        ObjectAnimator translationShowAnim = ObjectAnimator.ofFloat(this, "translationY", 0, 70);
        ObjectAnimator alphaShowAnim = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        showAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnimSet.setDuration(500);
        showAnimSet.play(translationShowAnim).with(alphaShowAnim);
        showAnimSet.start();
        showAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The stay period starts only after the entrance animation ends.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                }, mStayTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void hide() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationY", 70, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(translation).with(alpha);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing isShowing here, and not in hide, lets show run again only after the tip
                // has fully disappeared.
                setVisibility(GONE);
                isShowing = false;
                mTvTip.setText(mText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
