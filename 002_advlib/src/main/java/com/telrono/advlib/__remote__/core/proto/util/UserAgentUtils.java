/*
 * Builds a User-Agent string from device properties. From KitKat on, it takes the Chrome version
 * from the first listed browser or WebView package that reports a non-empty version name and
 * formats a WebView-style UA; with no such package it returns an empty string. Older releases get
 * a fixed stock-browser template filled with the release, locale, model and build id.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.request.Media;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UserAgentUtils {
    /**
     * Checked in this order, so the browser package's version wins over either WebView package
     * when both are installed.
     */
    private static final List<String> BROWSER_PACKAGES = Arrays.asList(
            "com.android.chrome",
            "com.google.android.webview",
            "com.android.webview"
    );

    /**
     * Returns null for an uninstalled package or an empty versionName. Any other exception is
     * printed and reported, and also yields null.
     */
    @Nullable
    private static String getPackageVersionName(@NonNull Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_META_DATA);
            String version = packageInfo.versionName;
            if (!TextUtils.isEmpty(version)) {
                return version;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(Media.Browser.class,"getPackageVersionName",e);
        }
        return null;
    }

    /**
     * 获取UA
     * @param context 上下文
     * @return ua或者默认的ua
     */

    public static String getUserAgent(@NonNull Context context) {
        // The result can be an empty string on KitKat and later, when no listed package is found;
        // callers must handle that.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ?
                // For KitKat and later:
                buildChromeUserAgent(context) :
                // For versions before KitKat:
                buildLegacyUserAgent(context);
    }

    private static String buildLegacyUserAgent(@NonNull Context context) {
        String preKitkatStockAndroidUserAgent =
                "Mozilla/5.0 (Linux; U; Android %s; %s; %s Build/%s) AppleWebKit/534.30" +
                        " (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
        String version = Build.VERSION.RELEASE;
        // The default locale is shown hyphenated and lowercased, e.g. "en_US" becomes "en-us".
        String lang = String.valueOf(Locale.getDefault()).replace('_', '-').toLowerCase();
        String model = Build.MODEL;
        String id = Build.ID;
        String chromeUserAgent = String.format(
                preKitkatStockAndroidUserAgent, version, lang, model, id);
        return chromeUserAgent;
    }

    private static String buildChromeUserAgent(@NonNull Context context) {
        String chromeVersion = null;
        // Stops at the first package with a non-empty version; later entries are not queried.
        for (String browserPackage : BROWSER_PACKAGES) {
            chromeVersion = getPackageVersionName(context, browserPackage);
            if (!TextUtils.isEmpty(chromeVersion)) {
                break;
            }
        }
        if (TextUtils.isEmpty(chromeVersion)) {
            return "";
        }
        // The "wv" token is added only from Lollipop on; before that the fourth slot in the
        // parentheses is left empty.
        String webkitVersion = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? "wv" : "";
        String chromeUserAgent =
                String.format(
                        "Mozilla/5.0 (Linux; Android " +
                                "%s; %s Build/%s; %s) AppleWebKit/537.36 (KHTML, like Gecko) " +
                                "Version/4.0 Chrome/%s Mobile Safari/537.36",
                        Build.VERSION.RELEASE,
                        Build.MODEL,
                        Build.ID,
                        webkitVersion,
                        chromeVersion);

        return chromeUserAgent;
    }
}
