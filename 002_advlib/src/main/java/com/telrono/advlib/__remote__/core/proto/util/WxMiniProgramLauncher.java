package com.telrono.advlib.__remote__.core.proto.util;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/** Opens an ad's WeChat mini program through the WeChat SDK, and reports the steps of the ad it is bound to. */
public class WxMiniProgramLauncher {
    private final Context context;
    private AdsObject ad;

    public WxMiniProgramLauncher(Context context) {
        this.context = context;
    }

    public void bindAd(AdsObject ad) {
        this.ad = ad;
    }

    public void report(String step) {
        Map<String, String> map = new HashMap<>();
        map.put("op1", step);
        com.telrono.advlib.__remote__.utils.network.NetUtils.reportMaterialWithType(context, ad, "wxminiprogram", map);
    }

    /** False when WeChat is not there to take the request. */
    public boolean launch(Context context, String appId, int releaseType, String programId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = programId;
        req.path = path;
        req.miniprogramType = releaseType;
        return WXAPIFactory.createWXAPI(context, appId).sendReq(req);
    }
}
