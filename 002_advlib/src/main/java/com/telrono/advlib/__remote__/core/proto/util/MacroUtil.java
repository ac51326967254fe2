/*
 * Two jobs: checking whether a separator-delimited string holds a token as a whole entry, and
 * filling click-position macros in tracking URLs. replaceMacros reads coordinates from a map,
 * computes per-mille positions relative to the ad size, and replaces the placeholders in each URL.
 * replaceMacro runs the same steps on a single URL.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 宏类
 */

public class MacroUtil {
    /**
     * Comma-separated and searches every occurrence, so "ab,b" contains "b" even though its first
     * hit sits inside "ab".
     */
    public static boolean containsToken(String value, String token) {
        return containsTokenAt(value, token, ',', 0, true);
    }

    /**
     * Checks only the first occurrence at or after startFrom; with "ab,b", "b" and start 0 this
     * gives false.
     */
    public static boolean containsToken(String value, String token, char separatorChar, int startFrom) {
        return containsTokenAt(value, token, separatorChar, startFrom, false);
    }

    /**
     * An empty token or value, or a startFrom at or past the end, gives false. Trace for "ab,b",
     * token "b", ',' and stepping: the hit at 1 has 'a' before it, so the search restarts at 2;
     * the hit at 3 has ',' before it and the end after it, giving true.
     */
    public static boolean containsTokenAt(String value, String token, char separatorChar, int startFrom, boolean stepToNextToken) {
        if (TextUtils.isEmpty(token))
            return false;
        if (TextUtils.isEmpty(value))
            return false;
        if (startFrom >= value.length())
            return false;

        int index = value.indexOf(token, startFrom);
        if (index == -1)
            return false;

        int nextIndex = index + token.length();

        boolean isFromStart = false, isToEnd = false;

        // determine if hit the front (index == 0) or the last (nextIndex == value.length) of the value
        // otherwise, determine if the choosen token is enclosed by separatorChar
        if (index == 0) {
            isFromStart = true;
        } else if (value.charAt(index - 1) == separatorChar) {
            isFromStart = true;
        }

        if (nextIndex == value.length()) {
            isToEnd = true;
        } else if (value.charAt(nextIndex) == separatorChar) {
            isToEnd = true;
        }

        if (isFromStart && isToEnd)
            return true;

        // Recursion resumes just past the rejected hit, so each call advances and the search ends
        // when indexOf finds nothing.
        if (stepToNextToken) {
            return containsTokenAt(value, token, separatorChar, nextIndex, true);
        }

        return false;
    }

    /**
     * With a null or empty map, the same urls list is returned untouched; otherwise a new list is
     * built in the same order.
     */
    public static List<String> replaceMacros(Map<String, Integer> vars, List<String> urls) {
        if (!CollectionUtils.isEmptyMap(vars)) {
            // Missing coordinates or sizes become -1 and are written into the URLs as "-1".
            int upX = CollectionUtils.firstNonNull(vars.get("up_x"), -1);
            int upY = CollectionUtils.firstNonNull(vars.get("up_y"), -1);
            int downX = CollectionUtils.firstNonNull(vars.get("down_x"), -1);
            int downY = CollectionUtils.firstNonNull(vars.get("down_y"), -1);
            int width = CollectionUtils.firstNonNull(vars.get("ad_width"), -1);
            int height = CollectionUtils.firstNonNull(vars.get("ad_height"), -1);

            // Per-mille of the ad size: downX 150 and width 600 give 150/600*1000 = 250. A zero
            // size gives float infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
            // 0.
            int relativeDownX = (int) ((float) downX / width * 1000);
            int relativeDownY = (int) ((float) downY / height * 1000);
            int relativeUpX = (int) ((float) upX / width * 1000);
            int relativeUpY = (int) ((float) upY / height * 1000);

            List<String> result = new ArrayList<String>();
            for (String url : urls) {
                String furl = url.replace("${up_x}", String.valueOf(upX))
                        .replace("${up_y}", String.valueOf(upY))
                        .replace("${down_x}", String.valueOf(downX))
                        .replace("${down_y}", String.valueOf(downY))
                        .replace("${ad_width}", String.valueOf(width))
                        .replace("${ad_height}", String.valueOf(height))

                        .replace("${relative_down_x}", String.valueOf(relativeDownX))
                        .replace("${relative_down_y}", String.valueOf(relativeDownY))
                        .replace("${relative_up_x}", String.valueOf(relativeUpX))
                        .replace("${relative_up_y}", String.valueOf(relativeUpY));

                // These placeholders use the raw map values, so a missing key is written as the
                // text "null" instead of -1.
                if (furl.contains("fancyapi.com")) {
                    furl = furl.replace("__AZCX__", String.valueOf(vars.get("up_x")))
                            .replace("__AZCY__", String.valueOf(vars.get("up_y")))
                            .replace("__SLOTX__", String.valueOf(vars.get("slot_w")))
                            .replace("__SLOTY__", String.valueOf(vars.get("slot_h")));
                }

                result.add(furl);
            }
            urls = result;
        }
        return urls;
    }


    /**
     * Always returns a string, since a single-element list yields one result; with an empty map it
     * is the url itself.
     */
    public static String replaceMacro(Map<String, Integer> vars, String url) {
        return replaceMacros(vars, Collections.singletonList(url)).get(0);
    }
}
