// Stand-in for the Bxm (dorvanor) ad aggregator's cache of ads that arrived after their round ended.
package com.dorvanor.sdk.strategy.cache;

import com.dorvanor.sdk.model.AdSdk;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    private static final Map<String, AdSdk> CACHE = new HashMap<>();

    /** A cached ad is handed out once. */
    public static synchronized AdSdk get(String positionId) { return CACHE.remove(positionId); }

    public static synchronized void put(String positionId, AdSdk ad) { CACHE.put(positionId, ad); }
}
