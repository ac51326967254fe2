// Stand-in for the AnyThink (TopOn) SDK ad info (no ad is ever shown, so none is handed out).
package com.anythink.core.api;

public class ATAdInfo {
    public String getNetworkPlacementId() {
        return "";
    }
}
