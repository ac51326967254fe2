// Stand-in for the Bxm (dorvanor) ad aggregator's round: the networks tried together, with a timeout.
package com.dorvanor.sdk.strategy;

import com.dorvanor.sdk.model.AdSdk;

import java.util.List;

public class SdkRound {
    private final List<AdSdk> adSdks;
    private final int timeout;

    public SdkRound(List<AdSdk> adSdks, int timeout) {
        this.adSdks = adSdks;
        this.timeout = timeout;
    }

    public List<AdSdk> getAdSdks() { return adSdks; }

    public int getTimeout() { return timeout; }

    /** Every network of the round has answered: with an ad, or released without one. */
    public boolean isFinished() {
        for (AdSdk ad : adSdks) if (ad.getResult() == null && !ad.isReleased()) return false;
        return true;
    }

    public AdSdk getWinner() {
        for (AdSdk ad : adSdks) if (ad.getResult() != null && !ad.isReleased()) return ad;
        return null;
    }
}
