/*
 * Decides how an ad click opens its target, and returns the outcome as a DeepLinkResult holding a
 * success flag and the URL used. launchDeepLink tries a mini program first, then a market-link
 * cutoff, goto links, the aiclkdp scheme, ClickReporter, and finally a plain VIEW intent through
 * launchWithAwakenCheck. That last step falls back to a market deep link when no app handles the
 * first URL. Other helpers build an intent for one installed app's web view and, when a market is
 * triggered, record package-to-search-ID pairs in GlobalConfig. The launch methods mostly turn
 * exceptions into a failed result or false instead of throwing.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.SdkCore;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.WXExt;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.framework.report.ClickReporter;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.trdparty.unionset.apply.awaken.QuietLauncher;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将deeplink相关的各种边界处理提取到此。
 */
public class DeepLinkLauncher {
    public static final String ONE_SECONDS = "DEEPLINK_ONE_SECONDS";
    public static final String FIVE_SECONDS = "DEEPLINK_FIVE_SECONDS";
    public static final String TEN_SECONDS = "DEEPLINK_TEN_SECONDS";
    public static final String FIFTEEN_SECONDS = "DEEPLINK_FIFTEEN_SECONDS";
    public static final String SUCCESS = "DEEPLINK_SUCCESS";
    public static final String UNREACHABLE = "DEEPLINK_UNREACHABLE";
    public static final String NULL_DEEPLINK = "DEEPLINK_NULL";
    public static final String AWAKE_PKG_NULL = "AWAKE_PKG_NULL";

    /**
     * Shared failure result with a null url, returned for missing input, unhandled links and
     * caught exceptions.
     */
    private static DeepLinkResult DEFAULT_RESULT = new DeepLinkResult(false, null);

    /**
     * Any exception, such as a missing native material, is caught below and yields DEFAULT_RESULT,
     * so callers get a result and never an exception.
     */
    public static DeepLinkResult launchDeepLink(Context context, AdsObject ad) {
        DeepLinkResult result;
        try {
            if (ad == null || context == null) {
                result = DEFAULT_RESULT;
            } else {
                WXExt wxExt = ad.getNativeMaterial().weixin_ext;
                // The mini program path runs only when the interaction type is 3 and a program_id
                // is present; otherwise dp_url decides the route.
                if (ad.getInteractionType() == 3 && wxExt != null && !TextUtils.isEmpty(wxExt.program_id)) {
                    // 走微信小程序
                    boolean sucSendReq;
                    WxMiniProgramLauncher wxMiniProgramLauncher = new WxMiniProgramLauncher(context);
                    wxMiniProgramLauncher.bindAd(ad);
                    wxMiniProgramLauncher.report("REPORT_USER_LAUNCH_WX_MINIPROGRAM_BEGIN");

                    // Success here means the launch request was sent; the returned url is the
                    // program path, not a deep link.
                    sucSendReq = wxMiniProgramLauncher.launch(context, wxExt.binded_app, wxExt.release_type, wxExt.program_id, wxExt.program_path);

                    result = new DeepLinkResult(sucSendReq, wxExt.program_path);
                } else {
                    String dp_url = ad.getNativeMaterial().dp_url;
                    // An empty dp_url is reported as DEEPLINK_NULL before failing, so the caller
                    // can use its default URL.
                    if (TextUtils.isEmpty(dp_url)) {
                        ad.AsyncRcvReport(context, "clkmagic2", NULL_DEEPLINK);
                        result = DEFAULT_RESULT;
                    } else if (ad.isMarketDeepLink() && (ad.getInteractionType() == 2 || ad.getInteractionType() == 1) && !ad.hasExpFeature("100091")) {
                        result = DEFAULT_RESULT;
                    } else if (dp_url.contains("goto?")) {
                        GotoLinkHandler gotoLinkHandler = new GotoLinkHandler(context);
                        result = new DeepLinkResult(gotoLinkHandler.handle(dp_url), dp_url);
                    } else if (launchAiclkdp(context, dp_url, ad)) {
                        result = new DeepLinkResult(true, dp_url);
                    } else if (ClickReporter.canHandle(ad)) {
                        result = new DeepLinkResult(ClickReporter.handle(context, ad, dp_url), dp_url);
                    } else {
                        // When no activity resolves dp_url, the market deep link from the ad is
                        // tried only for new market deep links with feature 100091; every other
                        // miss is reported as DEEPLINK_UNREACHABLE.
                        if (!ApkUtils.canHandleUri(context, dp_url)) {
                            if (ad.isNewMarketDp() && ad.hasExpFeature("100091")) {
                                dp_url = ad.getMarketDpUrl();
                                if (!ApkUtils.canHandleUri(context, dp_url)) {
                                    ad.AsyncRcvReport(context, "clkmagic2", UNREACHABLE);
                                    return DEFAULT_RESULT;
                                }
                            } else {
                                Logger.d("ImageAndText", "No dealer could handle deeplink \"" + dp_url + "\"!");
                                Logger.d("ImageAndText", "give up, fallback to default url");
                                ad.AsyncRcvReport(context, "clkmagic2", UNREACHABLE);
                                return DEFAULT_RESULT;
                            }
                        }
                        // After the handler check passes, the click is reported and success is
                        // returned even if the launch itself throws, because launchWithAwakenCheck
                        // drops its errors.
                        launchWithAwakenCheck(context, dp_url, ad);
                        ad.onDpClickedReport();
                        result = new DeepLinkResult(true, dp_url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = DEFAULT_RESULT;
        }
        return result;
    }

    /**
     * Uses dp_url, or the material's url when dp_url is empty, and succeeds only if it launches as
     * an aiclkdp link; a plain web url therefore gives success false but is still returned.
     */
    public static DeepLinkResult launchFromMaterial(Context context, AdsObject ad) {
        String dp_url = null;
        try {
            dp_url = ad.getNativeMaterial().dp_url;
            if (TextUtils.isEmpty(dp_url)) dp_url = ad.getNativeMaterial().url;
        } catch (NoSuchMaterialException e) {
            e.printStackTrace();
            ErrorReporter.report(SdkCore.class,
                    "NoSuchMaterialException_ICliUtils_aiclkdpHandle",
                    String.valueOf(e.getMessage()), e);
        }
        boolean suc = !TextUtils.isEmpty(dp_url) && launchAiclkdp(context, dp_url, ad);
        return new DeepLinkResult(suc, dp_url);
    }

    /**
     * @return true if the aiclkdp intent was started
     */
    public static boolean launchAiclkdp(Context context,
                                        String dp_url, AdsObject d) {
        try {
            if (dp_url.startsWith("aiclkdp://")) {
                // Extras sent with the decoded intent: member id from the ad's stash, slot id,
                // coin type and experiment feature.
                Map attachments = new ExtraParams.MapBuilder<>()
                        .append("qk_user_id", d.getStash("memberid"))
                        .append("source", d.getAdslotId())
                        .append("coin_type", d.getCoinType())
                        .append("feature_id", d.getExpFeature())
                        .getMap();
                // Only these ad objects also carry their whole object serialized as JSON.
                if (d.isTbLiteAdsObject()) {
                    attachments.put("adsObject", JsonParser.toJsonString(d));
                }

                // A null intent means the link could not be decoded, and the method returns false
                // without starting anything.
                Intent intent = ApkUtils.decodeDeepLink(context, dp_url, attachments);
                if (intent != null) {
                    intent.putExtra("datamodel", d.toBinderHappy());
                    context.startActivity(intent);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            ErrorReporter.report(DeepLinkLauncher.class,
                    "exp_ICliUtils_aiclkdpHandle",
                    String.valueOf(e.getMessage()), e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing when either argument is null; otherwise sends an "apkdown" report tagged
     * lp_market_triggered before mapping the package.
     */
    public static void reportMarketTriggered(Context context, AdsObject d) {
        if (context != null && d != null) {
            Map<String, String> attachment = new HashMap<>();
            attachment.put("op1", "lp_market_triggered");
            NetUtils.reportMaterialWithType(context, d.getTraceRcvBean(), "apkdown", attachment);

                /*
                  通过d.getNativeMaterial().dp_url去正则表达式解析包名。
                 */
                String pkg = d.getPackageName();
                String dplink = null;
                try {
                    // A missing material leaves dplink null, so only the ad's own package name can
                    // be used.
                    dplink = d.getNativeMaterial().dp_url;
                } catch (Exception ignored) {}
                if (TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(dplink)) {
                    Pattern pattern = Pattern.compile("([a-zA-Z_][a-zA-Z0-9_]*[.])*([a-zA-Z_][a-zA-Z0-9_]*)$");
                    Matcher matcher = pattern.matcher(dplink);
                    if (matcher.find()) {
                        pkg = matcher.group();
                    }
                }
                // Two keys per package: the package name holds the search ID and the package name
                // plus "ideaId" holds the idea ID as a string.
                if (!TextUtils.isEmpty(pkg)) {
                    GlobalConfig.packageSearchIds.put(pkg, d.getSearchID());
                    GlobalConfig.packageSearchIds.put(pkg + "ideaId", String.valueOf(d.getIdeaId()));
                }
        }
    }

    /**
     * Mutable holder; success tells whether a launch was started or requested, and url is the link
     * or path that was used, which may be null.
     */
    public static class DeepLinkResult {
        public boolean success;
        public String url;

        public DeepLinkResult(boolean success, String url) {
            this.success = success;
            this.url = url;
        }
    }

    /**
     * Returns null unless url is non-empty and the app with the checked package is installed; any
     * error is reported and also gives null.
     */
    public static Intent buildQukanIntent(@NonNull Context context, String url) {
        Intent intent = null;
        try {
            if (!TextUtils.isEmpty(url) && ApkUtils.isAppInstalled(context, "com.jifen.qukan")) { // 趣头条已安装，拦截跳WebView
                Intent qukanIntent = new Intent(Intent.ACTION_VIEW);
                // The target URL is form-encoded so it survives as a single query parameter of the
                // app's web scheme.
                qukanIntent.setData(Uri.parse("qtt://web?url=" + URLEncoder.encode(url)));
                qukanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent = qukanIntent;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(ApkUtils.class, "exp_getQukanWebViewIntent", e);
        }
        return intent;
    }

    /**
     * True only when buildQukanIntent produced an intent and startActivity did not throw.
     */
    public static boolean launchQukanWebView(@NonNull Context context, String url) {
        try {
            Intent intent = buildQukanIntent(context, url);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(ApkUtils.class, "exp_jumpQukanWebView", e);
        }
        return false;
    }

    /**
     * Does nothing for a null context or empty url, and every throwable is dropped, so callers
     * cannot tell whether a launch happened.
     */
    public static void launchWithAwakenCheck(Context context, String url, AdsObject d) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = buildViewIntent(url);
                // A quiet start is tried only when the ad asks for it; if it returns false, a
                // normal startActivity follows with the same intent.
                if (d.isAwakenQuietly() && QuietLauncher.startQuietly(context, intent)) {
                    Logger.log("magic", "isAwakenQuietly");
                } else {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context such as an
     * application context.
     */
    public static Intent buildViewIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        return intent;
    }
}
