/*
 * A non-cancelable dialog that slides two images horizontally in a loop while it is shown. The
 * constructor inflates the layout and looks up its views. title and bottomText return the dialog,
 * so they can be chained before show. show starts both animators after the window appears, and
 * dismiss cancels them before it closes.
 */
package com.zennerix.framework.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerix.framework.R;

public class LoadingDialog extends Dialog {

    private RelativeLayout mRlLoadingContainer;

    private TextView mTvTitle;
    private TextView mTvBottomText;

    private ImageView mIvLoading1;
    private ImageView mIvLoading2;

    private ObjectAnimator mAnimator1;
    private ObjectAnimator mAnimator2;

    /**
     * Create a non-cancelable loading dialog with the LoadingDialog style.
     *
     * @param context The Context the Dialog is to run it.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mTvTitle = findViewById(R.id.tvTitle);
        mRlLoadingContainer = findViewById(R.id.rlLoadingContainer);
        mIvLoading1 = findViewById(R.id.ivLoading1);
        mIvLoading2 = findViewById(R.id.ivLoading2);
        mTvBottomText = findViewById(R.id.tvBottomText);

        mTvTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 启动动画
     */
    private void startAnimation() {

        // The width is read directly from layout params, so the container needs a fixed pixel
        // width; MATCH_PARENT or WRAP_CONTENT would give -1 or -2.
        int diameter = mRlLoadingContainer.getLayoutParams().width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLoading1.getLayoutParams();
        // ~diameter equals -diameter - 1, so a width of 200 places the first image at -201, just
        // past a full width left of the container.
        layoutParams.leftMargin = ~diameter;
        mIvLoading1.setLayoutParams(layoutParams);

        LinearInterpolator lin = new LinearInterpolator();

        // Over the same 5000 ms the first image moves from -201 to 0 while the second moves from 0
        // to 200, keeping them about one width apart; a repeat count of -1 repeats forever.
        mAnimator1 = ObjectAnimator.ofFloat(mIvLoading1, "x", ~diameter, 0);
        mAnimator1.setInterpolator(lin);
        mAnimator1.setRepeatCount(-1);
        mAnimator1.setDuration(5000);
        mAnimator1.start();

        mAnimator2 = ObjectAnimator.ofFloat(mIvLoading2, "x", 0, diameter);
        mAnimator2.setInterpolator(lin);
        mAnimator2.setRepeatCount(-1);
        mAnimator2.setDuration(5000);
        mAnimator2.start();
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        // Both animators stay null until show() has run, so a dialog that was never shown has
        // nothing to cancel.
        if (mAnimator1 != null) {
            mAnimator1.cancel();
        }
        if (mAnimator2 != null) {
            mAnimator2.cancel();
        }
    }

    /**
     * 设置标题
     *
     * @param text 标题
     */
    public LoadingDialog title(String text) {
        // Null or empty text leaves the current title in place rather than clearing it.
        if (!TextUtils.isEmpty(text)) {
            mTvTitle.setText(text);
        }
        return this;
    }

    /**
     * 底部文本
     *
     * @param text 底部文本
     */
    public LoadingDialog bottomText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvBottomText.setText(text);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The animation starts only after super.show(), once the window is displayed.
        startAnimation();
    }

    @Override
    public void dismiss() {
        // Cancelling before super.dismiss() stops both infinite animators, so none keeps running
        // after the window is gone.
        stopAnimation();
        super.dismiss();
    }
}
