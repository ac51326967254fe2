// Stand-in for the Bxm (dorvanor) ad aggregator's report of one event. There is no report server:
// a sent report is kept by its ReportUtils and logged.
package com.dorvanor.sdk.model;

import android.content.Context;

import com.dorvanor.sdk.debug.DebugLog;
import com.dorvanor.sdk.report.ReportUtils;

public class ReportEntity {
    public final int action, type, code;
    public final String positionId;
    private AdSdk adSdk;
    private ReportUtils owner;

    public ReportEntity(int action, int type, String positionId, int code) {
        this.action = action;
        this.type = type;
        this.positionId = positionId;
        this.code = code;
    }

    public void setAdSdk(AdSdk adSdk) { this.adSdk = adSdk; }

    public ReportEntity attach(ReportUtils owner) {
        this.owner = owner;
        return this;
    }

    public void send(Context context) {
        if (owner != null) owner.getSent().add(this);
        DebugLog.log("report " + action + "/" + type + " " + positionId + " " + code + (adSdk == null ? "" : " " + adSdk.name));
    }
}
