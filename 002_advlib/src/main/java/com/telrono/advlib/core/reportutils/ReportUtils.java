package com.telrono.advlib.core.reportutils;

import android.content.Context;

import com.telrono.advlib.core.ICliUtils;

import java.util.Map;
import java.util.TreeMap;

/** Sends the library's own event reports through the single-report channel of ICliUtils. */
public class ReportUtils {

    public static void reportDownload(Context context, String state, String url, long duration) {
        Map<String, String> stat = new TreeMap<String, String>();
        stat.put("t", "nsdkdl");
        stat.put("op1", state);
        stat.put("op2", url);
        stat.put("op3", String.valueOf(duration));
        stat.put("opt_app", context.getPackageName());
        stat.put("opt_b", "10.404");
        ICliUtils.sendSingleReport(stat);
    }
}
