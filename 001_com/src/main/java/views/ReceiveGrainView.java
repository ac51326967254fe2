package views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import chicken.dandanjia.R;

/** Grain reward badge on a post: the weight to receive, a status title (countdown or received) and a pointing hand. */
public class ReceiveGrainView extends LinearLayout {
    private final TextView tvWeight;
    private final TextView tvTitle;
    private final ImageView ivHand;

    public ReceiveGrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.drawable.views_shape_level);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        tvWeight = new TextView(context);
        tvWeight.setTextColor(0xFFFFFFFF);
        tvWeight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvWeight);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFFFFFFFF);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(tvTitle);
        ivHand = new ImageView(context);
        ivHand.setImageResource(R.drawable.views_ic_arrow);
        addView(ivHand);
    }

    public void setGrainWeight(double weight) {
        tvWeight.setText(BigDecimal.valueOf(weight).stripTrailingZeros().toPlainString() + "g");
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setHandHide(boolean hide) {
        ivHand.setVisibility(hide ? GONE : VISIBLE);
    }
}
