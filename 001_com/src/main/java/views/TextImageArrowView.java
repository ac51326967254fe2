package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chicken.dandanjia.R;

/** Settings row: label (attribute tia_label), value text with hint, and an arrow. */
public class TextImageArrowView extends LinearLayout {
    private final TextView tvValue;
    private final ImageView ivArrow;

    public TextImageArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        TextView tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLabel.setTextColor(0xFF222222);
        addView(tvLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tvValue = new TextView(context);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setTextColor(0xFF666666);
        tvValue.setHintTextColor(0xFFAAAAAA);
        tvValue.setSingleLine();
        addView(tvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ivArrow = new ImageView(context);
        ivArrow.setImageResource(R.drawable.views_ic_arrow);
        LayoutParams lp = new LayoutParams((int) (8 * d), (int) (14 * d));
        lp.leftMargin = (int) (6 * d);
        addView(ivArrow, lp);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageArrowView);
        tvLabel.setText(a.getString(R.styleable.TextImageArrowView_tia_label));
        tvValue.setText(a.getString(R.styleable.TextImageArrowView_tia_text));
        tvValue.setHint(a.getString(R.styleable.TextImageArrowView_tia_hint));
        a.recycle();
    }

    public void setText(CharSequence text) {
        tvValue.setText(text);
    }

    public void setHintText(CharSequence hint) {
        tvValue.setText(null);
        tvValue.setHint(hint);
    }

    public void showArrow(boolean show) {
        ivArrow.setVisibility(show ? VISIBLE : GONE);
    }
}
