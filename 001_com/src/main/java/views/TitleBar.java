package views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import chicken.dandanjia.R;

/** Title bar: back button (finishes the activity unless a listener is set), centred title, right text and right image button. */
public class TitleBar extends RelativeLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView mTvRight;
    private final ImageView ivPrimaryRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(44));
        ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_title_back);
        ivBack.setPadding(pad, pad, pad, pad);
        ivBack.setImageResource(R.drawable.views_ic_back);
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(ivBack, new LayoutParams(dp(44), LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF222222);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_HORIZONTAL); // the height fills the bar below its padding, and the gravity centres the title there
        lp.leftMargin = lp.rightMargin = dp(60);
        addView(tvTitle, lp);

        ivPrimaryRight = new ImageView(context);
        ivPrimaryRight.setId(R.id.iv_title_primary_right);
        ivPrimaryRight.setPadding(pad, pad, pad, pad);
        ivPrimaryRight.setVisibility(GONE);
        lp = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(ivPrimaryRight, lp);

        mTvRight = new TextView(context);
        mTvRight.setId(R.id.tv_title_right);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvRight.setTextColor(0xFF333333);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(START_OF, R.id.iv_title_primary_right);
        lp.alignWithParent = true; // at the end while the right image is gone
        addView(mTvRight, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        tvTitle.setText(a.getString(R.styleable.TitleBar_tb_title));
        mTvRight.setText(a.getString(R.styleable.TitleBar_tb_right_text));
        setTitleBackEnable(a.getBoolean(R.styleable.TitleBar_tb_back_enable, true));
        a.recycle();
    }

    /** The bar is 44dp high below its top padding (the status bar's room) unless its layout gives it an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(dp(44) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleBackEnable(boolean enable) {
        ivBack.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setTitleBackImageResId(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    /** A resource id of -1 hides the button. */
    public void setTitlePrimaryRightImageResId(int resId) {
        ivPrimaryRight.setVisibility(resId == -1 ? GONE : VISIBLE);
        if (resId != -1) ivPrimaryRight.setImageResource(resId);
    }

    public void setPrimaryRightBtnClickListener(View.OnClickListener listener) {
        ivPrimaryRight.setOnClickListener(listener);
    }
}
