package utils;

import java.util.Locale;

public class StringUtils {
    public static boolean isEmptyStr(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    /** Counts from 10000 on as "1.2w" (one decimal). */
    public static String formatNum(int num) {
        return num < 10000 ? String.valueOf(num) : String.format(Locale.CHINA, "%.1fw", num / 10000.0);
    }

    /** Like formatNum, but cut (not rounded) to one decimal and without a trailing ".0": 10000 → "1w", 12890 → "1.2w". */
    public static String formatNumNew(int num) {
        if (num < 10000) return String.valueOf(num);
        int tenths = num / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "w" : (tenths / 10) + "." + (tenths % 10) + "w";
    }

    public static String remainTwo(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    public static String removeLineBreak(String s) {
        return s == null ? null : s.replaceAll("[\r\n]", "");
    }
}
