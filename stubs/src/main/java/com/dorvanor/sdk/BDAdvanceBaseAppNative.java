// Stand-in for the Bxm (dorvanor) ad aggregator's base of an ad load: its event reports.
package com.dorvanor.sdk;

import com.dorvanor.sdk.report.ReportUtils;

public abstract class BDAdvanceBaseAppNative {
    private final ReportUtils reportUtils = new ReportUtils();

    public ReportUtils getReportUtils() { return reportUtils; }
}
