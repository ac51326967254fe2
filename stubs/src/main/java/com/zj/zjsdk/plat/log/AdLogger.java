// Stand-in for the ZJ ad SDK (com.zj): an ad's event log, pushed to the ZJ server in the SDK.
package com.zj.zjsdk.plat.log;

import java.util.ArrayList;
import java.util.List;

public abstract class AdLogger {
    public String platform, posId, adId, adType;
    public final List<String> events = new ArrayList<>();

    public abstract void pushEvent(String event, String message);
}
