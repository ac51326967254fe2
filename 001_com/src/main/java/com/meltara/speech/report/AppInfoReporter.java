package com.meltara.speech.report;

import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;

/** Tells the backend that a page of an ad offered its app. */
public class AppInfoReporter {
    public static void report(BaseAppInfo appInfo) {
        ApiClient.Holder.INSTANCE.service.reportAppInfo(RequestBuilder.build(appInfo)).enqueue(new EmptyResponseCallback<>());
    }
}
