package views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Red count badge; hidden at 0, "99+" above 99. */
public class RedDotForNum extends AppCompatTextView {
    public RedDotForNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF5454);
        bg.setCornerRadius(100);
        setBackground(bg);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    public void setNum(int num) {
        setVisibility(num > 0 ? VISIBLE : GONE);
        setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
