/*
 * Builds and sends tracking reports as HTTP GET URLs. buildReportParams gathers screen size, app
 * and SDK versions, device and network details, A/B test ids and caller values into one sorted
 * map. buildReportUrl appends that map to one of two endpoints. sendSingleReport joins the two
 * steps and performs the request on the calling thread, letting IOException propagate.
 * getAbTestIds merges experiment ids from remote config and bidding config.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.__bootstrap__.LibInit;
import com.telrono.advlib.__remote__.core.ICliFactory;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.framework.config.RemoteConfig;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.network.HttpRequest;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.trdparty.unionset.network.BiddingConfigManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReportHelper {


    public static final String TYPE_LOAD = "android_cpc_sdk_lpload";
    public static final String TYPE_VIDEO = "android_cpc_sdk_video";
    public static final String TYPE_ERROR = "android_cpc_sdk_error";
    public static final String TYPE_CUSTOM = "android_cpc_sdk_custom";

    /**
     * Reports that NetUtils classifies as error-layer go to the fixed bug-report endpoint; all
     * others go to the report URL resolved through RemoteConfig. In both cases the joined
     * parameter string is appended directly.
     */
    public static String buildReportUrl(Map<String, String> reportParams) {
        String url;
        if (NetUtils.isCpcErrorLayer(reportParams)) {
            url = ICliFactory.urlBugManReportHttps + FileNameUtils.joinParams(reportParams);
        } else {
            url = RemoteConfig.getUrl(ICliFactory.urlReport) + FileNameUtils.joinParams(reportParams);
        }
        return url;
    }

    public static void sendSingleReport(Map<String, String> reportParams) throws IOException {
        String url = buildReportUrl(reportParams);
        Logger.log("SingleReport", url);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = url;
        NetUtils.performRequest(httpRequest);
    }

    /**
     * rewardInfo is dereferenced unconditionally, so it must be non-null. Values are written in a
     * fixed order, and a later put replaces an earlier one under the same key. Caller params can
     * override iclicashsid, but the fixed fields below and the op1..opN extras override any caller
     * param with the same key.
     */
    public static Map<String, String> buildReportParams(Context context, RewardInfo rewardInfo, String reportType, Map<String, String> params, String... extraParams) {
        if (context == null) {
            // A null context falls back to the application context, because screen metrics are
            // needed from some context.
            context = AppContextHolder.getAppContext();
        }
        String heightPixels = String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
        String widthPixels = String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
        String iclicashsid = rewardInfo.getLabel();
        // TreeMap keeps keys in sorted order, so iterating the map always yields the parameters
        // alphabetically, whatever order they were inserted in.
        Map<String, String> map = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(iclicashsid)) {
            map.put("iclicashsid", iclicashsid);
        }

        if (params != null && params.size() > 0) {
            map.putAll(params);
        }

        // The reward amount is sent as text under opt_ideaid; string concatenation turns it into
        // its decimal form.
        map.put("opt_ideaid", rewardInfo.getAmount() + "");
        map.put("os", "Android");
        map.put("v", "1.6.0");
        map.put("sh", heightPixels);
        map.put("sw", widthPixels);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("opt_v", "3.433");
        map.put("opt_bootstrap_v", LibInit.aisdk_bootstrap_version);
        map.put("t", String.valueOf(reportType));
        map.put("opt_app_pkgid", GlobalConfig.appPackageName);
        map.put("opt_app_vn", GlobalConfig.appVersionName);
        map.put("opt_app_vc", String.valueOf(GlobalConfig.appVersionCode));
        // Experiment ids are comma-joined, e.g. [3, 7] becomes "3,7"; an empty list gives an empty
        // string.
        map.put("opt_ab_test_id", TextUtils.join(",", getAbTestIds().toArray()));
        map.put("opt_os_version", Build.VERSION.RELEASE);

        // 额外的参数，依次放在 op1、op2……
        if (extraParams != null) {
            // Extras are numbered from 1, so extraParams {"a","b"} become op1=a and op2=b.
            for (int i = 0; i < extraParams.length; i++) {
                map.put("op" + (i + 1), extraParams[i]);
            }
        }
        // Network type and device fields are best-effort: an exception here is printed and the map
        // is returned without the remaining entries.
        try {
            map.put("opt_nettype", NetworkTypeUtils.getNetworkType());
            if (Build.BRAND != null) {
                map.put("opt_brand", Build.BRAND);
            }
            if (Build.MODEL != null) {
                map.put("opt_model", Build.MODEL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Remote-config ids come first, then bidding ids when that list is not empty. Duplicates are
     * kept, and a fresh list is returned on each call.
     */
    public static List<Integer> getAbTestIds() {
        List<Integer> abTestIds = new ArrayList<>();
        abTestIds.addAll(RemoteConfig.getInstance().getExpIds());
        List<Integer> biddingExpIds = BiddingConfigManager.getInstance().getCurrentExpIds();
        if (ArrayUtils.isNotEmpty(biddingExpIds)) {
            abTestIds.addAll(biddingExpIds);
        }
        return abTestIds;
    }
}
