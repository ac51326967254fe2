package com.telrono.advlib.__remote__.framework.ChromeFw;

import java.util.HashMap;
import java.util.Map;

/** The host's own JS objects, by name, that every landing page's web view gets too. */
public class JsObjectRegistry {
    private static final Map<String, Object> outerBridges = new HashMap<>();

    public static void attach(Map<String, Object> bridges) {
        outerBridges.putAll(bridges);
    }

    public static Map<String, Object> getOuterBridges() {
        return outerBridges;
    }
}
