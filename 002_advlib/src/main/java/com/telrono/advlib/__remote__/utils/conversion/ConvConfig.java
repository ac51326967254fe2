package com.telrono.advlib.__remote__.utils.conversion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

/** Which reports also count as conversions ("trace:action"), from the ad server's conversion config. */
public class ConvConfig {
    public static String version = "";
    private static final Set<String> RULES = new HashSet<>();

    public static boolean matches(String trace, String action) {
        return RULES.contains(trace + ":" + action);
    }

    public static Map<String, String> buildParams(Map<String, String> fields) {
        return new HashMap<>(fields);
    }
}
