package tool;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class ToolView {
    public static void setVisibility(int visibility, View... views) {
        for (View v : views) if (v != null) v.setVisibility(visibility);
    }

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void showView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideView(View... views) {
        setVisibility(View.GONE, views);
    }

    /** VISIBLE or GONE. */
    public static void visibility(View view, boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE, view);
    }

    /** VISIBLE or INVISIBLE (keeps the space). */
    public static void visibility2(View view, boolean show) {
        setVisibility(show ? View.VISIBLE : View.INVISIBLE, view);
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) if (v != null) v.setOnClickListener(listener);
    }

    public static void setTextBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
