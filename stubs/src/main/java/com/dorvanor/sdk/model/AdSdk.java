// Stand-in for the Bxm (dorvanor) ad aggregator's one network's ad in a round.
package com.dorvanor.sdk.model;

import com.dorvanor.sdk.strategy.AdResult;

public class AdSdk {
    public String name;
    private final String positionId;
    private AdResult result;
    private boolean released;

    public AdSdk(String name, String positionId) {
        this.name = name;
        this.positionId = positionId;
    }

    public String getPositionId() { return positionId; }

    public AdResult getResult() { return result; }

    public void setResult(AdResult result) { this.result = result; }

    public boolean isReleased() { return released; }

    public void release() { released = true; }
}
