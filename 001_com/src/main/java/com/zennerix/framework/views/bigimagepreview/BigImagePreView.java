/*
 * Full-screen image preview that inflates its own layout, hooks a pager up to a NewsImageAdapter,
 * and shows a "current/total" counter and a share button. The pager's page-change callback and
 * setImagenum both write the counter as a one-based position over the adapter's count. Share taps
 * go to the registered OnShareBtnClickListener, if there is one. A looping scale pulse on the
 * share button starts during construction and is cancelled when the view is detached from its
 * window.
 */
package com.zennerix.framework.views.bigimagepreview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zennerix.framework.R;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ClickButton;

import views.ViewPagerFixed;

public class BigImagePreView extends FrameLayout {

    public ProgressBar pb_progress;
    public ViewPagerFixed image_viewPager;
    public TextView tv_imagenum;
    public ClickButton cb_share_wechat;
    /**
     * Created at field initialisation, so it already exists when init() attaches it to the pager;
     * callers fill it through newsImageAdapter.setData.
     */
    public NewsImageAdapter newsImageAdapter = new NewsImageAdapter();
    private OnShareBtnClickListener listener;
    /**
     * Kept so that onDetachedFromWindow can cancel the endlessly repeating pulse.
     */
    AnimatorSet animator;

    public BigImagePreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BigImagePreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BigImagePreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this; the findViewById lookups must come after inflate because those
     * children only exist once the layout is inflated.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_big_image_preview, this);
        pb_progress = findViewById(R.id.pb_progress);
        image_viewPager = findViewById(R.id.image_viewPager);
        tv_imagenum = findViewById(R.id.tv_imagenum);
        cb_share_wechat = findViewById(R.id.cb_share_wechat);
        image_viewPager.setAdapter(newsImageAdapter);
        cb_share_wechat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Taps made before a listener is registered are silently dropped.
                if (listener != null)
                    listener.doShare();
            }
        });
        image_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads getCurrentItem rather than the position argument; on the third of five
                // pages it shows 2 + 1 = "3/5".
                tv_imagenum.setText((image_viewPager.getCurrentItem() + 1) + "" + "/" + image_viewPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        anim();
    }


    /**
     * The 500 ms set duration applies to each child, so the button grows from 1 to 1.1 over 500
     * ms, shrinks back, and repeats indefinitely.
     */
    public void anim() {
        animator = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(cb_share_wechat, "scaleX", 1f, 1.1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(cb_share_wechat, "scaleY", 1f, 1.1f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(cb_share_wechat, "translationZ", 0f, 400f, -400, 0f);
        animator.setDuration(500);
        oa1.setRepeatCount(ObjectAnimator.INFINITE);
        oa1.setRepeatMode(ObjectAnimator.REVERSE);
        oa2.setRepeatCount(ObjectAnimator.INFINITE);
        oa2.setRepeatMode(ObjectAnimator.REVERSE);
        oa3.setRepeatCount(ObjectAnimator.INFINITE);
        oa3.setRepeatMode(ObjectAnimator.REVERSE);
        animator.play(oa1).with(oa2);
        animator.start();
    }

    public void setOnShareBtnClickListener(OnShareBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * pos is zero-based, so pos 0 with four images shows "1/4"; call it after setData so the count
     * is up to date.
     */
    public void setImagenum(int pos) {
        tv_imagenum.setText(pos + 1 + "" + "/" + image_viewPager.getAdapter().getCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the infinitely repeating animators once the view leaves the screen.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Implemented by the host to react to share-button taps.
     */
    public interface OnShareBtnClickListener {
        void doShare();
    }
}
