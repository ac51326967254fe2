// Stand-in for the Bxm (dorvanor) ad aggregator's loaded-ad result.
package com.dorvanor.sdk.strategy;

public class AdResult {
    public final String key;

    public AdResult(String key) { this.key = key; }
}
