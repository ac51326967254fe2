package com.meltara.speech.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Texts with a coloured lead, such as a countdown before its tip. */
public class ProgressTextHelper {
    /** Shows highlight in the given colour (#RRGGBB), followed by rest. */
    public static void setHighlightText(TextView view, String highlight, String rest, String color) {
        SpannableString text = new SpannableString(highlight + rest);
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }
}
