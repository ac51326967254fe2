// Stand-in for the Bxm (dorvanor) ad aggregator's settings.
package com.dorvanor.sdk.manager;

public class BDAdvanceConfig {
    private static final BDAdvanceConfig INSTANCE = new BDAdvanceConfig();
    private boolean debug;

    public static BDAdvanceConfig getInstance() { return INSTANCE; }

    public boolean isDebug() { return debug; }

    public void setDebug(boolean debug) { this.debug = debug; }
}
