// Stand-in for the Bxm (dorvanor) ad aggregator's strategy request. There is no strategy server,
// so the answer has no rounds (the caller then reports that no ad is available).
package com.dorvanor.sdk.strategy;

import com.dorvanor.sdk.debug.DebugLog;

import java.util.Collections;

public class StrategyRequest {
    public static StrategyResponse request(String requestJson) {
        DebugLog.log("strategy request (no server): " + requestJson);
        return new StrategyResponse(Collections.emptyList());
    }
}
