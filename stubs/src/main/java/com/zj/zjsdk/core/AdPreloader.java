// Stand-in for the ZJ ad SDK's preloader: there is no ZJ server, so nothing can be preloaded; the
// ids asked for are remembered.
package com.zj.zjsdk.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    private final Set<String> requested = new LinkedHashSet<>();

    public static AdPreloader instance() { return INSTANCE; }

    public static AdPreloader getInstance() { return INSTANCE; }

    public void preload(String advertisingId) { requested.add(advertisingId); }
}
