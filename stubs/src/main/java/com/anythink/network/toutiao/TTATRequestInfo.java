// Stand-in for the AnyThink (TopOn) Pangle request info of a splash load.
package com.anythink.network.toutiao;

public class TTATRequestInfo {
    public String adSourceId;

    public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
    }
}
