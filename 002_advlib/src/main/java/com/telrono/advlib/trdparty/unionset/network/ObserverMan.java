package com.telrono.advlib.trdparty.unionset.network;

import com.telrono.advlib.__remote__.core.MultiAdObject;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.report.info.ReportInfo;
import com.telrono.advlib.core.AdRequestParam;

import java.util.List;
import java.util.UUID;

/** Holds one ad request while its networks answer, and hands the best answer to the request's listener. */
public class ObserverMan {
    private final AdRequestParam requestParam;
    private final String searchId = UUID.randomUUID().toString();
    private final ReportInfo reportInfo = new ReportInfo();
    private boolean reportEnabled;

    public ObserverMan(AdRequestParam requestParam) {
        this.requestParam = requestParam;
    }

    public AdRequestParam getRequestParam() {
        return requestParam;
    }

    public String getSearchId() {
        return searchId;
    }

    public int getRetryNumber() {
        return 0;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /** A network's answers (null when it failed); the highest priced ad is handed on, on the main thread. */
    public void addResponses(List<AdItem> items, String dspSlotId) {
        AdItem best = null;
        for (int i = 0; items != null && i < items.size(); i++) {
            if (best == null || items.get(i).getPriority() > best.getPriority()) {
                best = items.get(i);
            }
        }
        final AdsObject ad = best == null || !(best.getExtra() instanceof AdsObject) ? null : (AdsObject) best.getExtra();
        MultiNetUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdRequestParam.ADLoadListener listener = requestParam.getAdLoadListener();
                if (listener == null) {
                    return;
                }
                if (ad != null) {
                    listener.onADLoaded(new MultiAdObject(ad));
                } else {
                    listener.onAdFailed("no ad for slot " + requestParam.getAdslotID());
                }
            }
        });
    }
}
