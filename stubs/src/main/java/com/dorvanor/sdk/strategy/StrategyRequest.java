// Stand-in for the Bxm (dorvanor) ad aggregator's strategy request. There is no strategy server: a request for an ad
// position answers one round with one network, the stand-in's placeholder ad.
package com.dorvanor.sdk.strategy;

import com.dorvanor.sdk.debug.DebugLog;
import com.dorvanor.sdk.model.AdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategyRequest {
    public static StrategyResponse request(String requestJson) {
        DebugLog.log("strategy request (no server): " + requestJson);
        String positionId;
        try {
            positionId = new JSONObject(requestJson).getString("positionId");
        } catch (JSONException e) {
            return new StrategyResponse(Collections.emptyList());
        }
        List<SdkRound> rounds = new ArrayList<>(); // the scheduler takes the rounds off this list
        rounds.add(new SdkRound(Collections.singletonList(new AdSdk("placeholder", positionId)), 3000));
        return new StrategyResponse(rounds);
    }
}
