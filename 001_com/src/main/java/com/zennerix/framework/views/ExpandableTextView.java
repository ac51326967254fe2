package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** Text cut to a few lines with "全文" to expand and "收起" to shrink again. */
public class ExpandableTextView extends AppCompatTextView {
    private static final String MORE = "...全文", LESS = " 收起";
    private CharSequence origText, rendered;
    private int fixedWidth, maxLinesOnShrink = 3, shrunkMaxLines; // shrunkMaxLines: what setMaxLines asked (0: none)
    private boolean expanded;
    private OnExpandListener expandListener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(mLinkTouchMovementMethod);
        setClickable(false); // the movement method made the text take every tap: its links take theirs, the rest reach the view around
        setLongClickable(false);
    }

    /** Link taps that can be switched off; a touch off the links (全文/收起) always reaches the view around the text. */
    public static class LinkTouchMovementMethod extends LinkMovementMethod {
        private boolean clickable = true;

        public void setTextClickable(boolean clickable) {
            this.clickable = clickable;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            return clickable && onLink(widget, buffer, event) && super.onTouchEvent(widget, buffer, event);
        }

        private static boolean onLink(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            if (layout == null) return false;
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false;
            int off = layout.getOffsetForHorizontal(line, x);
            return buffer.getSpans(off, off, ClickableSpan.class).length > 0;
        }
    }

    public final LinkTouchMovementMethod mLinkTouchMovementMethod = new LinkTouchMovementMethod();

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public void setMaxLinesOnShrink(int lines) {
        maxLinesOnShrink = lines;
    }

    /** The lines of the shrunk text; the expanded text shows all of its lines. */
    @Override
    public void setMaxLines(int maxLines) {
        shrunkMaxLines = maxLines;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
    }

    /** Shows text in the given state (1 expanded, 0 shrunk), measured for the given width (0: the view's). */
    public void updateForRecyclerView(CharSequence text, int width, int state) {
        origText = text == null ? "" : text;
        fixedWidth = width;
        expanded = state == 1;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (origText != null && getText() == rendered && w != oldw) post(this::render);
    }

    private void render() {
        int w = (fixedWidth > 0 ? fixedWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        CharSequence out = origText;
        if (w > 0) {
            StaticLayout layout = StaticLayout.Builder.obtain(origText, 0, origText.length(), getPaint(), w).build();
            if (layout.getLineCount() > maxLinesOnShrink) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (expanded) {
                    sb.append(origText).append(LESS);
                } else {
                    int start = layout.getLineStart(maxLinesOnShrink - 1), end = layout.getLineEnd(maxLinesOnShrink - 1);
                    while (end > start && getPaint().measureText(origText, start, end) + getPaint().measureText(MORE) > w) end--;
                    sb.append(origText.subSequence(0, end)).append(MORE);
                }
                int len = expanded ? LESS.length() : 2;
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        expanded = !expanded;
                        render();
                        if (expandListener != null) {
                            if (expanded) expandListener.onExpand(ExpandableTextView.this);
                            else expandListener.onShrink(ExpandableTextView.this);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#4A7BD0"));
                    }
                }, sb.length() - len, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out = sb;
            }
        }
        setText(out);
        super.setMaxLines(expanded || shrunkMaxLines == 0 ? Integer.MAX_VALUE : shrunkMaxLines);
        rendered = getText();
    }
}
