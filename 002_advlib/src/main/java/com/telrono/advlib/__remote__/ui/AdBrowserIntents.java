/*
 * Builds explicit intents that open ADBrowser for an ad, and launches them. The static creators
 * share one base intent carrying the ad's binder form and click state; the install, launch,
 * surfing and deeplink variants add a command extra or an action on top of it, while the action
 * variant builds its own intent with auto-download off. Jumper is a fluent holder: a jump method
 * stores the intent, context and ad, then jump() starts the activity, applies a fade transition
 * for some ads and reports launch failures.
 */
package com.telrono.advlib.__remote__.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadHandlers;
import com.telrono.advlib.__remote__.utils.debug.DebugInfoHelper;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.ui.front.ADBrowser;

public class AdBrowserIntents {

    /**
     * Default value for the ptFlags extra when jumpProxyTarget is called without explicit flags.
     */
    public static final int PROXY_FLAGS = 64206;

    private AdBrowserIntents() {
    }

    public static Intent createBrowserIntent(@NonNull Context context, @NonNull AdsObject ad, String iclicashsid) {
        Intent intent = new Intent(context, ADBrowser.class);
        // The click time is taken when the intent is created, not when jump() starts the activity.
        intent.putExtra("clickTime", System.currentTimeMillis());
        intent.putExtra("datamodel", ad.toBinderHappy());
        intent.putExtra("playType", ad.getPlayType());
        intent.putExtra("preloadingApk", ad.isPreloadingApk());
        intent.putExtra("mHaveClicked", ad.ismHaveClicked()); //有无点击过

        // iclicashsid is optional; null or empty leaves the extra out.
        if (!TextUtils.isEmpty(iclicashsid)) {
            intent.putExtra("iclicashsid", iclicashsid);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. setFlags runs
        // first because it replaces all flags; the ad's flags are then OR-ed in with addFlags, so
        // both survive.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A flag of 0 means the ad asks for no extra flags.
        int intentFlag = ad.getIntentFlag();
        if (intentFlag != 0) {
            intent.addFlags(intentFlag);
        }
        return intent;
    }

    /**
     * Unlike createBrowserIntent, this omits clickTime, playType and iclicashsid, forces
     * isAutoDownload to false and uses the given string as the intent action; flag handling is the
     * same.
     */
    public static Intent createBrowserActionIntent(@NonNull Context context, @NonNull AdsObject ad, @NonNull String action, boolean isJumpToMore) {
        Intent intent = new Intent(context, ADBrowser.class);
        intent.putExtra("datamodel", ad.toBinderHappy());
        intent.putExtra("isAutoDownload", false);
        intent.putExtra("isJumpToMore", isJumpToMore);
        intent.putExtra("preloadingApk", ad.isPreloadingApk());
        intent.putExtra("mHaveClicked", ad.ismHaveClicked()); //有无点击过
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        int intentFlag = ad.getIntentFlag();
        if (intentFlag != 0) {
            intent.addFlags(intentFlag);
        }
        intent.setAction(action);
        return intent;
    }

    public static Intent createPmInstallIntent(@NonNull Context context, @NonNull AdsObject ad,
                                               String iclicashsid, @NonNull String pmInstallPackagePath) {
        Intent intent = createBrowserIntent(context, ad, iclicashsid);
        intent.putExtra("cmd", "pminstall");
        intent.putExtra("package_path", pmInstallPackagePath);
        return intent;
    }

    public static Intent createLauncherIntent(@NonNull Context context, @NonNull AdsObject ad,
                                              String iclicashsid, @NonNull String mPackageName) {
        Intent intent = createBrowserIntent(context, ad, iclicashsid);
        intent.putExtra("cmd", "pmlaunch");
        intent.putExtra("pm_launch_pkg_name", mPackageName);
        return intent;
    }

    public static Intent createSurfingIntent(@NonNull Context context, @NonNull AdsObject ad,
                                             String iclicashsid, @NonNull String browserAction) {
        // The browserAction string becomes the intent action; jumpSurfing passes its url here.
        Intent intent = createBrowserIntent(context, ad, iclicashsid);
        intent.setAction(browserAction);
        return intent;
    }

    public static Intent createSurfingDeeplinkIntent(@NonNull Context context, @NonNull AdsObject ad,
                                                     String iclicashsid, @NonNull String browserAction) {
        Intent intent = createBrowserIntent(context, ad, iclicashsid);
        // Same as createSurfingIntent plus a from=deeplink extra.
        intent.putExtra("from", "deeplink");
        intent.setAction(browserAction);
        return intent;
    }

    /**
     * Each jump method overwrites intent, context and adsObject and returns this, so only the
     * latest one counts and jump() must follow it.
     */
    public static class Jumper {

        private AdsObject adsObject;
        private Intent intent = null;
        private Context context = null;

        public Jumper jumpUniversal(@NonNull Context context, @NonNull AdsObject ad, String iclicashsid) {
            this.intent = createBrowserIntent(context, ad, iclicashsid);
            this.context = context;
            this.adsObject = ad;
            return this;
        }

        public Jumper jumpProxyTarget(@NonNull Context context, @NonNull AdsObject ad,
                                      String iclicashsid, @NonNull Intent proxyTarget) {
            this.adsObject = ad;
            // Delegates with PROXY_FLAGS; the delegate sets adsObject again.
            return jumpProxyTarget(context, ad, iclicashsid, PROXY_FLAGS, proxyTarget);
        }

        public Jumper jumpProxyTarget(@NonNull Context context, @NonNull AdsObject ad,
                                      String iclicashsid, int proxyFlags, @NonNull Intent proxyTarget) {
            this.context = context;
            this.intent = AdBrowserIntents.createBrowserIntent(context, ad, iclicashsid);
            // The target intent and its flags travel as extras on the browser intent.
            this.intent.putExtra("proxyTarget", proxyTarget);
            this.intent.putExtra("ptFlags", proxyFlags);
            this.adsObject = ad;
            return this;
        }

        public Jumper jumpPmInstall(@NonNull Context context, @NonNull AdsObject ad,
                                    String iclicashsid, @NonNull String pmInstallPackagePath) {
            this.intent = AdBrowserIntents.createPmInstallIntent(context, ad, iclicashsid, pmInstallPackagePath);
            this.context = context;
            this.adsObject = ad;
            return this;
        }

        public Jumper jumpLauncher(@NonNull Context context, @NonNull AdsObject ad,
                                   String iclicashsid, @NonNull String mPackageName) {
            this.intent = AdBrowserIntents.createLauncherIntent(context, ad, iclicashsid, mPackageName);
            this.context = context;
            this.adsObject = ad;
            return this;
        }

        public Jumper jumpSurfing(@NonNull Context context, @NonNull AdsObject ad,
                                  String iclicashsid, @NonNull String url) {
            this.intent = AdBrowserIntents.createSurfingIntent(context, ad, iclicashsid, url);
            this.context = context;
            this.adsObject = ad;
            // Must run after adsObject is assigned, because scheduleCompletionCallback reads the
            // field rather than an argument.
            this.scheduleCompletionCallback(url);
            return this;
        }

        public Jumper jumpSurfingDeeplink(@NonNull Context context, @NonNull AdsObject ad,
                                          String iclicashsid, @NonNull String url) {
            this.intent = AdBrowserIntents.createSurfingDeeplinkIntent(context, ad, iclicashsid, url);
            this.context = context;
            this.adsObject = ad;
            return this;
        }

        /**
         * 转H5页面
         */
        public Jumper jumpToH5(@NonNull Context context, @NonNull AdsObject ad, @NonNull String url) {
            // The url is used as the intent action, with isJumpToMore set to true.
            this.intent = AdBrowserIntents.createBrowserActionIntent(context, ad, url, true);
            this.context = context;
            this.adsObject = ad;
            return this;
        }

        private void scheduleCompletionCallback(String url) {
            // Posts callClientTaskComplete 8000 ms later, only when the ad has feature 361391 and
            // the url is non-empty and differs from the literal string checked here. The ad is
            // kept in a final local, so the delayed task still uses it if this Jumper is later
            // reused.
            if (adsObject != null && adsObject.hasExpFeature("361391")
                    && (!TextUtils.isEmpty(url) && !"data:text/html; charset=UTF-8,<title> </title>".equals(url))) {
                final AdsObject surfedAd = adsObject;
                DownloadHandlers.DownloadHandlerProvider.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        surfedAd.callClientTaskComplete();
                    }
                }, 8000L);
            }
        }

        public void jump() {
            try {
                // Without a prior jump call the intent is null and nothing happens.
                if (intent != null) {
                    context.startActivity(intent);
                    // The fade transition needs an Activity context and applies only to ads with
                    // feature 100169 or add-on 100001.
                    if (context instanceof Activity && adsObject != null && (adsObject.hasExpFeature("100169") || adsObject.hasExpAddOn("100001"))) {
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            } catch (ActivityNotFoundException e) {
                // A missing activity is reported with the app's manifest dump attached; if
                // building that report fails, the secondary error is reported on its own.
                e.printStackTrace();
                try {
                    String manifestDump = DebugInfoHelper.getInstance(context.getApplicationContext()).getManifestDump();
                    ErrorReporter.report(this.getClass(), "ADBrowserHelper_ActivityNotFoundException_jump",
                            "" + e.getMessage(), new ExtraParams.MapBuilder()
                                    .append("manifestdump", "" + manifestDump)
                                    .getMap(), e);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                    ErrorReporter.report(this, "exp_ADBrowserHelper_jump1", e1);
                }
            } catch (Throwable e) {//兜底
                // Other errors from starting the activity are logged and reported here instead of
                // reaching the caller.
                e.printStackTrace();
                ErrorReporter.report(this, "exp_ADBrowserHelper_jump2", e);
            }
        }

        /**
         * Returns the prepared intent, or null before any jump call.
         */
        public Intent getIntent() {
            return intent;
        }
    }
}
