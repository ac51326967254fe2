// Stand-in for the APICloud engine's text helper.
package com.deepe.common.text;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
