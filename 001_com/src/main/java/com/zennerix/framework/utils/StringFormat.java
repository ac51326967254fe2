package com.zennerix.framework.utils;

public class StringFormat {
    /** True when the text holds an emoji or other symbol outside the basic plane. */
    public static boolean containsEmoji(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /** "12.50" -> "12.5", "12.00" -> "12". */
    public static String subZeroAndDot(String s) {
        if (s == null || !s.contains(".")) return s;
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
