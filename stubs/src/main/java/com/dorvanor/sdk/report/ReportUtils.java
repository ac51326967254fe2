// Stand-in for the Bxm (dorvanor) ad aggregator's event reports of one ad load.
package com.dorvanor.sdk.report;

import com.dorvanor.sdk.model.ReportEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportUtils {
    private final List<ReportEntity> sent = new ArrayList<>();

    public void reset() { sent.clear(); }

    public ReportEntity newReport(int action, int type, String positionId, int code) {
        return new ReportEntity(action, type, positionId, code).attach(this);
    }

    public ReportEntity withEntity(ReportEntity entity) { return entity.attach(this); }

    public List<ReportEntity> getSent() { return sent; }
}
