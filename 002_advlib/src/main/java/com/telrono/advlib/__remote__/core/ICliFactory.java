package com.telrono.advlib.__remote__.core;

import com.telrono.advlib.core._factory;

import net.NetManage;

/** The library core's settings: where its ad server is. */
public class ICliFactory implements _factory {
    /** The library runs in the app's main process, so its screens' events reach it through EventBus. */
    public static boolean isMainProcess = true;

    /** The ad server answers under the app backend's base URL (the api.base.url setting). */
    public static String urlAdServer() {
        return NetManage.baseUrl().replaceAll("/+$", "") + "/adserver/";
    }

    /** The report, bid report, conversion report and error report addresses of the ad server. */
    public static String urlReport = urlAdServer() + "report/event";
    public static String urlReportBidsdk = urlAdServer() + "report/bid";
    public static String URL_REPORT_CONV = urlAdServer() + "report/conv";
    public static String urlBugManReportHttps = urlAdServer() + "report/error";
    /** The ad server takes the V6 request encoding. */
    public static boolean is_urlV6Supported;
}
