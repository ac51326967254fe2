package com.meltara.speech.util;

import java.math.BigDecimal;

/** A reward amount as text, without trailing zeros (2.50 gives "2.5", 3.0 gives "3"). */
public class RewardTextFormatter {
    public static String format(float count) {
        return new BigDecimal(String.valueOf(count)).stripTrailingZeros().toPlainString();
    }

    /** Whether the amount has no fraction (5.0 has none, 5.5 has one). */
    public static boolean isInteger(float count) {
        return count == (int) count;
    }
}
