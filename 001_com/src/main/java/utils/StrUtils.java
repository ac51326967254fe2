package utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StrUtils {
    /** Query parameters of a URL (undecoded), name → value. */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        int q = url == null ? -1 : url.indexOf('?');
        if (q < 0) return map;
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return map;
    }

    /** From 10000 on: "1.2w". */
    public static String numberToStr(int num) {
        return num < 10000 ? String.valueOf(num) : String.format(Locale.CHINA, "%.1fw", num / 10000.0);
    }

    /** From 10000 on: "1.2万". */
    public static String numberToStr2(int num) {
        return num < 10000 ? String.valueOf(num) : String.format(Locale.CHINA, "%.1f万", num / 10000.0);
    }
}
