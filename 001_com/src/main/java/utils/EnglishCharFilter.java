package utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Caps the input at max units, where an ASCII character counts 1 and any other character 2. */
public class EnglishCharFilter implements InputFilter {
    private final int max;

    public EnglishCharFilter(int max) {
        this.max = max;
    }

    private static int units(CharSequence s, int start, int end) {
        int n = 0;
        for (int i = start; i < end; i++) n += s.charAt(i) < 128 ? 1 : 2;
        return n;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int left = max - units(dest, 0, dest.length()) + units(dest, dstart, dend);
        int i = start;
        for (; i < end; i++) {
            left -= source.charAt(i) < 128 ? 1 : 2;
            if (left < 0) break;
        }
        return i == end ? null : source.subSequence(start, i);
    }
}
