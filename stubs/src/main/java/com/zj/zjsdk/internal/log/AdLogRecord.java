// Stand-in for the ZJ ad SDK (com.zj): the event log of one ad.
package com.zj.zjsdk.internal.log;

public class AdLogRecord extends AdLogger {
    public AdLogRecord(String platform, String posId) {
        this.platform = platform;
        this.posId = posId;
    }

    @Override
    public void record(String event, String message) {
        events.add(event + ":" + message);
    }
}
