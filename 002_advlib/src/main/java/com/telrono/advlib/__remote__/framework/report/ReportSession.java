package com.telrono.advlib.__remote__.framework.report;

import android.content.Context;

import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.HashMap;
import java.util.Map;

/** The sampling of the library's own telemetry (API timings, config loads): flag 1 when this session is sampled. */
public class ReportSession {
    private static final int FLAG = 0;

    public static int getFlag() {
        return FLAG;
    }

    public static int getReportFlag() {
        return FLAG;
    }

    public static void report(Context context, String step, String what, String url, long blockTime) {
        report(context, step, what, url, blockTime, new HashMap<String, String>());
    }

    public static void report(Context context, String step, String what, String url, long blockTime, Map<String, String> extra) {
        Map<String, String> map = new HashMap<>(extra);
        map.put("op1", step);
        map.put("op2", url);
        map.put("opt_block_time", String.valueOf(blockTime));
        map.put("opt_lyr", "android_cpc_sdk_custom");
        NetUtils.reportConversion(context, new RewardInfo(), what, map);
    }
}
