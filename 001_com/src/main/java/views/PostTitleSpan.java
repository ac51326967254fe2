package views;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

/** Post title led by its activity label, drawn as a small tag. */
public class PostTitleSpan {
    public static void setPostSpanTitle(TextView textView, String title, String label) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(label).append(' ').append(title == null ? "" : title);
        float d = textView.getResources().getDisplayMetrics().density;
        int orange = Color.parseColor("#FF6A36");
        ssb.setSpan(new TagSpan(textView, orange, Color.WHITE, orange, (int) (textView.getTextSize() * 0.75f), (int) (2 * d), (int) (4 * d), (int) (2 * d), (int) (4 * d), false), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }
}
