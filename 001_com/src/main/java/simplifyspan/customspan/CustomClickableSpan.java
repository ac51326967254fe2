package simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import simplifyspan.other.OnClickableSpanListener;

/** Coloured, not underlined, clickable text that reports to an OnClickableSpanListener. */
public class CustomClickableSpan extends ClickableSpan {
    private final int color;
    private final TextView textView;
    private final OnClickableSpanListener listener;

    public CustomClickableSpan(int color, TextView textView, OnClickableSpanListener listener) {
        this.color = color;
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) listener.onClick(textView, this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
