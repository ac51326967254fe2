package com.telrono.advlib.__remote__.core.proto.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.telrono.advlib.core.ICliUtils;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.LaunchHints;
import com.telrono.advlib.__remote__.ui.incite.trace.InciteLogger;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkUtils {
    /**
     * True only when the archive at the path parses far enough to yield a non-empty package name;
     * a null context, an empty path or any failure gives false.
     */
    public static boolean isValidApkFile(@NonNull Context context, String apkFilePath) {
        boolean ok = false;
        try {
            if (context != null && !TextUtils.isEmpty(apkFilePath)) {
                ok = !TextUtils.isEmpty(getPackageNameFromApk(context,apkFilePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * True only when the material's site_target_type is 2, 3 or 5; a missing ad or missing native
     * material gives false.
     */
    public static boolean isAppTargetType(AdsObject ao) {
        return ao != null && ao.native_material != null &&
                (ao.native_material.site_target_type == 2 ||
                        ao.native_material.site_target_type == 3 ||
                        ao.native_material.site_target_type == 5);
    }

    /**
     * Parses the archive without installing it; an unparsable file, a failed lookup or a null
     * package name all collapse to "", so callers test with TextUtils.isEmpty rather than null.
     */
    public static String getPackageNameFromApk(Context context, String apkFile) {
        PackageInfo pack = null;
        try {
            pack = context.getPackageManager().getPackageArchiveInfo(apkFile,
                    PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (pack == null) {
            return "";
        }
        return pack.packageName == null ? "" : pack.packageName;

    }

    /**
     * Reports the calling app's own versionCode, falling back to 0 when the package manager or
     * lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm == null ? null : pm.getPackageInfo(context.getPackageName(), 0);
            return pi == null ? 0 : pi.versionCode;
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();

        }
        return 0;
    }

    public static boolean isValidPackageName(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        } else {
            // Requires at least two dot-separated segments, each starting with a letter or
            // underscore: "com.example" and "_a.b_c" match, while "example", "com..app" and
            // "com.1app" do not.
            String flySuggestPkgRegex = "^([a-zA-Z_][a-zA-Z0-9_]*)([.][a-zA-Z_][a-zA-Z0-9_]*)+$";
            Pattern pattern = Pattern.compile(flySuggestPkgRegex);
            Matcher matcher = pattern.matcher(pkgName);
            return matcher.matches();
        }
    }

    /**
     * Packs up to four dot-separated segments into one comparable number with 1000 per segment, so
     * each segment is meant to stay below 1000; a null version throws.
     */
    public static long parseVersionToLong(String version) {
        String[] versionSegments = version.split("\\.");
        // The first segment gets weight 1000^(4-0-1) = 1000^3, the fourth gets 1000^0 = 1.
        long segmentGrade = 4L;
        long versionCode = 0L;

        for (int i = 0; i < versionSegments.length; ++i) {
            // For "1.2.3": 1*1e9 + 2*1e6 + 3*1e3 = 1002003000. A fifth segment gets Math.pow(1000,
            // -1) = 0.001, which the long cast turns into 0, so segments past the fourth add
            // nothing.
            versionCode += NumberUtils.parseLong(versionSegments[i]) * (long) Math.pow(1000.0D, (double) (segmentGrade - (long) i - 1L));
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm == null ? null : pm.getPackageInfo(context.getPackageName(), 0);
            return pi == null ? "" : (pi.versionName == null ? "" : pi.versionName);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when the package is not found, because the lookup throws and the catch returns
     * the still-null value.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            if ((pi = pm == null ? null : pm.getPackageInfo(pkgName, 0)) != null) {
                return pi;
            }
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
            return pi;
        }
        return pi;
    }

    /**
     * Loads the icon from an uninstalled archive; returns null when parsing fails or the archive
     * has no application info, and reports the failure.
     */
    public static Drawable getApkIcon(Context context, String apkFilePath) {
        Drawable ret = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_META_DATA);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                if (appInfo != null) {
                    ret = pm.getApplicationIcon(appInfo);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(ICliUtils.class, "exp_ICliUtils_APKUtils_getPackageLogo", e.getMessage(), e);
        }

        return ret;
    }

    @Nullable
    public static Intent getOpenAppIntent(Context context, String packageName) {
        Intent intent = null;

        try {
            context.getPackageManager();

            // The literal "none" means no package; a null name throws inside the try and also ends
            // with null.
            if (!packageName.equals("none") && isAppInstalled(context, packageName)) {
                Logger.log("ADBrowser", "The package \"" + packageName + "\" were currently installed, perform launch app instead of invoke package installer", new Object[0]);
                intent = getPackageLaunchIntent(context, packageName);
                return intent;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return intent;
    }

    /**
     * Only a successful lookup counts; the lookup throws for unknown packages, so the catch leaves
     * false. An empty name is rejected before any lookup.
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        boolean appInstalled = false;
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also matches packages removed while their data was
                // kept, so such packages count as installed here.
                appInstalled = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES) != null;
            } catch (Throwable ignored) {
            }
        }

        return appInstalled;
    }

    public static boolean isApkPackageInstalled(Context context, String apkPath) {
        return isAppInstalled(context, getPackageNameFromApk(context, apkPath));
    }

    /**
     * Returns null when the package lookup throws, which callers such as readApkFile and
     * checkInstallStatus use as their "not installed" signal.
     */
    public static String getInstalledApkPath(Context context, String pkgName) {
        String sourcePath = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            sourcePath = String.valueOf(applicationInfo.publicSourceDir);
        } catch (Throwable runtimeThrowable) {
        }
        return sourcePath;
    }

    public static String getHostPackageName() {
        String hostAppPkgName;
        // An explicitly configured host package name wins over the application context's own
        // package name; with neither, the result is "".
        if (!TextUtils.isEmpty(GlobalConfig.hostPackageName)) {
            hostAppPkgName = GlobalConfig.hostPackageName;
        } else {
            Context context = AppContextHolder.getAppContext();
            hostAppPkgName = context != null ? context.getPackageName() : "";
        }

        return hostAppPkgName;
    }

    /**
     * Returns "" when the package is unknown or its label cannot be loaded.
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        String lbl = "";
        try {
            PackageManager pm = context.getPackageManager();
            lbl = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadLabel(pm).toString();
        } catch (Exception e) {
        }
        return lbl;
    }

    /**
     * Loads the label of the calling context's own application, not of pkgName; pkgName is
     * returned only if loading throws.
     */
    public static String getOwnAppLabel(Context context, String pkgName) {
        String label = pkgName;
        try {
            PackageManager pm = context.getPackageManager();
            label = context.getApplicationInfo().loadLabel(pm).toString();
        } catch (Throwable t) {

        }
        return label;
    }

    /**
     * Prefers the package name read from the archive and falls back to pkgName when the archive
     * cannot be parsed.
     */
    public static boolean isAppInstalledOrFallback(Context context, String apkPath, String pkgName) {
        String apkPkgName = getPackageNameFromApk(context, apkPath);

        return isAppInstalled(context, !TextUtils.isEmpty(apkPkgName) ? apkPkgName : pkgName);
    }

    /**
     * Behaves like isAppInstalled, which already catches its own failures, so the outer catch adds
     * nothing for that call.
     */
    @Deprecated
    public static boolean isInstalledQuietly(Context context, String packageName) {
        boolean pkgExist = false;
        try {
            pkgExist = isAppInstalled(context, packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pkgExist;
    }

    /**
     * Collects every package name the package manager reports; on failure the list built so far,
     * possibly empty, is returned.
     */
    public static ArrayList<String> getInstalledPackageNames(Context context) {
        ArrayList<String> ret = new ArrayList<>();
        try {
            List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo ai : apps) {
                ret.add(ai.packageName);
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds the installer intent and reports only whether startActivity accepted it.
     */
    public static boolean canStartInstall(Context context, String apkPath) {
        return startActivitySafely(context, getInstallIntent(context, apkPath));
    }

    /**
     * False when startActivity throws, for example when no activity resolves the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean canStart = false;

        try {
            context.startActivity(intent);
            canStart = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return canStart;
    }

    /**
     * Same as canStartInstall but delivers the installer's result to the activity under
     * requestCode.
     */
    public static boolean startInstallForResult(Activity activity, String apkPath, int requestCode) {
        boolean canStart = false;

        try {
            activity.startActivityForResult(getInstallIntent(activity, apkPath), requestCode);
            canStart = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return canStart;
    }

    /**
     * On API 24 and above a content URI is used, but only when a provider with authority
     * "<package>.CPCFileProvider" is registered; otherwise the legacy file URI intent is built.
     */
    public static Intent getInstallIntent(Context context, String apkFilePath) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && hasFileProviderInstalled(context) ? getInstallIntentFileProvider(context, apkFilePath) : getInstallIntentLegacy(context, apkFilePath);
    }

    /**
     * Points the installer at a raw file URI built from the path.
     */
    private static Intent getInstallIntentLegacy(Context context, String apkFilePath) {
        Intent installApkIntent = new Intent("android.intent.action.VIEW");

        installApkIntent.setDataAndType(Uri.parse("file://" + apkFilePath), "application/vnd.android.package-archive");
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so it
        // is added only when the context is not an Activity.
        if (!(context instanceof Activity)) {
            installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return installApkIntent;
    }

    private static Intent getInstallIntentFileProvider(Context context, String apkFilePath) {
        Intent installApkIntent = new Intent("android.intent.action.VIEW");
        File file = new File(apkFilePath);

        // The installer needs read permission on the content URI because it runs in another
        // process.
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            // The authority must match the one checked in hasFileProviderInstalled; if
            // getUriForFile throws, for example for a path outside the provider's configured
            // roots, the intent is returned without data.
            installApkIntent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".CPCFileProvider", file), "application/vnd.android.package-archive");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return installApkIntent;
    }

    private static boolean hasFileProviderInstalled(Context context) {
        boolean installed = false;
        try {
            String authority = context.getPackageName() + ".CPCFileProvider";
            // A null ProviderInfo means no provider is registered under the authority, which sends
            // getInstallIntent to the legacy path.
            ProviderInfo ai = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            installed = ai != null;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return installed;
    }

    /**
     * 计算已安装应用的 apk 文件 md5 值
     *
     * @param pkgName PKG_NAME 包名
     * @return apkMD5 apk文件md5值
     */
    public static String readApkFile(Context context, String pkgName) {
        // The stream is declared outside the try so the finally block can close it on every exit
        // path.
        InputStream is = null;
        String md5Val = "";
        try {
            // A null path means the package is not installed, which leaves the result as "".
            String path = getInstalledApkPath(context, pkgName);
            if (path != null) {
                File apkFile = new File(path);
                // An APK path that is missing or unreadable is skipped and "" is returned instead
                // of throwing.
                if (apkFile.isFile() && apkFile.canRead()) {
                    is = new FileInputStream(apkFile);
                    md5Val = StringUtils.md5Stream(is, 0, -1);

                    return md5Val;
                }
            }

            return md5Val;

        } catch (Exception e) {
            e.printStackTrace();
            return md5Val;
        } finally {
            IoUtils.closeQuietly(is);
        }

    }

    /**
     * Returns null, not an empty list, when either argument is null or the query fails; the thrown
     * NullPointerException only routes null arguments into the catch.
     */
    public static List<ResolveInfo> queryActivities(Context ctx, Intent intent) {
        List<ResolveInfo> activities = null;
        try {
            int flags = 65536; //PackageManager.MATCH_DEFAULT_ONLY

            if (ctx == null || intent == null) {
                throw new NullPointerException("Arguments cannot be null!");
            }

            activities = ctx.getPackageManager().queryIntentActivities(intent, flags);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return activities;
    }

    /**
     * True when at least one activity resolves a VIEW intent for the URI; null context, empty URI
     * or a failed query give false.
     */
    public static boolean canHandleUri(Context context, String uri) {
        if (context != null && !TextUtils.isEmpty(uri)) {
            List<ResolveInfo> canBeOpen = queryViewActivities(context, uri);
            return canBeOpen != null && canBeOpen.size() > 0;
        } else {
            return false;
        }
    }

    public static List<ResolveInfo> queryViewActivities(Context context, String uriString) {
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        browserIntent.setData(Uri.parse(uriString));

        return queryActivities(context, browserIntent);
    }

    /**
     * Segments after the "nsdk_androidlink" marker are package, action, URL-encoded URI,
     * URL-encoded MIME type and a URL-encoded Base64 JSON object of extras; missing or empty
     * segments are skipped. Base64 or argument errors are not caught here and propagate to
     * decodeDeepLink.
     */
    private static Intent buildAndroidLinkIntent(Context context, String[] splits, Map<String, Object> bundleArgs) {
        context.getPackageManager();
        String packageName = splits.length > 1 ? splits[1] : null;
        String action = splits.length > 2 ? splits[2] : null;
        String uri = splits.length > 3 ? splits[3] : null;
        String mimeType = splits.length > 4 ? splits[4] : null;

        JSONObject pData = new JSONObject();
        // Extras sit in the sixth segment because the JSON would otherwise contain "/" and break
        // the split; it is URL-decoded, then Base64-decoded, then parsed.
        if (splits.length > 5) {
            try {
                String parcelBase64 = URLDecoder.decode(splits[5]);
                String parcelDecoded = new String(Base64.decode(parcelBase64, Base64.DEFAULT));
                pData = new JSONObject(parcelDecoded);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent();
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        // With no action but a package, the plain intent is replaced by the package's launch
        // intent, which keeps the package through its explicit class name. For
        // "nsdk_androidlink/com.app//http%3A%2F%2Fx" the empty action segment takes this path and
        // the URI is then attached as data.
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        } else if (!TextUtils.isEmpty(packageName)) {
            // A package without a launchable activity makes the whole link resolve to null.
            intent = getPackageLaunchIntent(context, packageName);
            if (intent == null) {
                return null;
            }
        }

        if (!TextUtils.isEmpty(uri)) {
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(Uri.parse(URLDecoder.decode(uri)), URLDecoder.decode(mimeType));
            } else {
                intent.setData(Uri.parse(URLDecoder.decode(uri)));
            }
        } else if (!TextUtils.isEmpty(mimeType)) {
            intent.setType(URLDecoder.decode(mimeType));
        }

        // Only String, Integer and Boolean JSON values become extras; other types are silently
        // dropped. bundleArgs entries are applied after the JSON, so equal keys take the
        // bundleArgs value.
        try {
            Iterator it = pData.keys();

            while (it.hasNext()) {
                String bkey = (String) it.next();
                Object value = pData.get(bkey);
                if (value instanceof String) {
                    intent.putExtra(bkey, String.valueOf(value));
                } else if (value instanceof Integer) {
                    intent.putExtra(bkey, (Integer) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(bkey, (Boolean) value);
                }
            }

            if (bundleArgs != null) {
                Iterator entries = bundleArgs.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<String, Object> entry = (Map.Entry<String, Object>) entries.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value != null) {
                        if (value instanceof String) {
                            intent.putExtra(key, String.valueOf(value));
                        } else if (value instanceof Integer) {
                            intent.putExtra(key, (Integer) value);
                        } else if (value instanceof Boolean) {
                            intent.putExtra(key, (Boolean) value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return intent;
    }

    /**
     * Returns an explicit NEW_TASK intent for the package's entry activity, or null when none
     * resolves; a null context falls back to the application context.
     */
    public static Intent getPackageLaunchIntent(Context context, String packageName) {
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }

        // An INFO-category activity is tried first with default-only matching.
        Intent launchIntent = new Intent("android.intent.action.MAIN");
        launchIntent.addCategory("android.intent.category.INFO");
        launchIntent.setPackage(packageName);
        int flags = 65536; //PackageManager.MATCH_DEFAULT_ONLY
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(launchIntent, flags);
        if (resolveInfo == null) {
            // Without an INFO activity, the LAUNCHER category is tried with no match flags.
            launchIntent.removeCategory("android.intent.category.INFO");
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            launchIntent.setPackage(packageName);
            resolveInfo = context.getPackageManager().resolveActivity(launchIntent, 0);
        }

        if (resolveInfo == null) {
            return null;
        } else {
            // Copies the resolved intent, sets its flags to NEW_TASK only, and pins the exact
            // component so the package manager does not have to resolve it again.
            launchIntent = new Intent(launchIntent);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            return launchIntent;
        }
    }

    /**
     * Segments after the "nsdk_innerlink" marker are an activity class name, a URL-encoded URI, a
     * URL-encoded MIME type and URL-encoded Base64 JSON extras. A missing class name gives null.
     */
    private static Intent buildInnerLinkIntent(Context context, String[] splits, Map<String, Object> bundleArgs) {
        context.getPackageManager();
        String activityClassPath = splits.length > 1 ? splits[1] : null;
        if (activityClassPath == null) {
            return null;
        } else {
            String uri = splits.length > 2 ? splits[2] : null;
            String mimeType = splits.length > 3 ? splits[3] : null;
            // The market hint runs only when bundleArgs were supplied, so links arriving through
            // parseDeepLink never trigger it.
            if (bundleArgs != null && !TextUtils.isEmpty(uri)) {
                if (URLDecoder.decode(uri).startsWith("market://")) {
                    LaunchHints.jumpMarketHint(context, true);
                }
            }

            JSONObject pData = new JSONObject();
            if (splits.length > 4) {
                try {
                    String parcelBase64 = URLDecoder.decode(splits[4]);
                    String parcelDecoded = new String(Base64.decode(parcelBase64, Base64.DEFAULT));
                    pData = new JSONObject(parcelDecoded);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Intent intent = null;
            try {
                // The class is loaded through the library's own class loader; a name that loader
                // cannot find lands in the outer catch, gets reported and leaves the intent null.
                ClassLoader loader = ICliUtils.class.getClassLoader();
                Class clazz = loader.loadClass(activityClassPath);

                intent = new Intent(context, clazz);
                // The URI is attached only when some activity can view it; otherwise only the MIME
                // type, if any, is set.
                if (!TextUtils.isEmpty(uri) && canHandleUri(context, URLDecoder.decode(uri))) {
                    if (!TextUtils.isEmpty(mimeType)) {
                        intent.setDataAndType(Uri.parse(URLDecoder.decode(uri)), URLDecoder.decode(mimeType));
                    } else {
                        intent.setData(Uri.parse(URLDecoder.decode(uri)));
                    }
                } else if (!TextUtils.isEmpty(mimeType)) {
                    intent.setType(URLDecoder.decode(mimeType));
                }

                try {
                    Iterator it = pData.keys();

                    while (it.hasNext()) {
                        String bkey = (String) it.next();
                        Object value = pData.get(bkey);
                        if (value instanceof String) {
                            intent.putExtra(bkey, String.valueOf(value));
                        } else if (value instanceof Integer) {
                            intent.putExtra(bkey, (Integer) value);
                        } else if (value instanceof Boolean) {
                            intent.putExtra(bkey, (Boolean) value);
                        } else if (value instanceof Long) {
                            intent.putExtra(bkey, (Long) value);
                        } else if (value instanceof JSONObject) {
                            // Unlike the android-link builder, Long values and nested JSON objects
                            // are also carried, the latter as their string form.
                            intent.putExtra(bkey, ((JSONObject) value).toString());
                        }
                    }

                    if (bundleArgs != null) {
                        Iterator entries = bundleArgs.entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) entries.next();
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (value != null) {
                                if (value instanceof String) {
                                    intent.putExtra(key, String.valueOf(value));
                                } else if (value instanceof Integer) {
                                    intent.putExtra(key, (Integer) value);
                                } else if (value instanceof Boolean) {
                                    intent.putExtra(key, (Boolean) value);
                                } else if (value instanceof Long) {
                                    intent.putExtra(key, (Long) value);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // An exception after the intent is created returns it in whatever partly built
                // state it reached.
                ErrorReporter.report(ICliUtils.class, "exp_ICliUtils_APKUtils_innerLinkDecode", String.valueOf(e.getMessage()), e);
                e.printStackTrace();
            }

            return intent;
        }
    }

    /**
     * Same as decodeDeepLink with no bundleArgs.
     */
    public static Intent parseDeepLink(Context context, String deepLink) {
        return decodeDeepLink(context, deepLink, (Map<String, Object>) null);
    }

    public static Intent decodeDeepLink(Context context, String deepLink, Map<String, Object> bundleArgs) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(deepLink) && deepLink.startsWith("aiclkdp://")) {
            try {
                // Besides dropping the scheme, rewrites one package prefix to this library's
                // package so class names in inner links load from this library.
                deepLink = deepLink.replaceAll("^aiclkdp://", "").replaceAll("com.elvenor.advlib", "com.telrono.advlib");
                // Split on "/": URIs and JSON inside segments must be URL-encoded, and trailing
                // empty segments are dropped by String.split, which the builders treat as absent.
                String[] splits = deepLink.split("/");
                // Only the android-link builder is called without bundleArgs, so caller-supplied
                // extras reach inner links only.
                if ("nsdk_androidlink".equals(splits[0])) {
                    intent = buildAndroidLinkIntent(context, splits, null);
                } else if ("nsdk_innerlink".equals(splits[0])) {
                    intent = buildInnerLinkIntent(context, splits, bundleArgs);
                }
            } catch (Exception e) {
                ErrorReporter.report(ICliUtils.class, "exp_ICliUtils_APKUtils_deepLinkDecode", String.valueOf(e.getMessage()), e);

                e.printStackTrace();
            }
        }

        return intent;
    }

    /**
     * 检查应用安装状态，并上报各检查步骤
     *
     * @param ac AdsObject
     * @return 是否已安装（或是否为应用内安装）
     */
    public static boolean checkInstallStatus(Context context, AdsObject ac) {
        try {
            // With this experiment feature on, plain presence of the package decides the result
            // and no MD5 check runs.
            if (ac.hasExpFeature("100091")) {
                boolean isInstalled = isAppInstalled(context, ac.getPackageName());
                InciteLogger.log(ac, "检查安装", "支持跳转应用市场", "安装状态 = " + isInstalled);

                return isInstalled;
            } else {
                // A null path means the package lookup failed, which is logged as not installed
                // and falls through to false.
                String path = getInstalledApkPath(context, ac.getPackageName());
                if (path != null) {
                    File file = new File(path);
                    if (file.isFile() && file.canRead()) {
                        String md5Val = ac.getNativeMaterial().app_md5;
                        // With no MD5 in the material there is nothing to compare, so an
                        // installed, readable APK counts as installed by this app.
                        if (TextUtils.isEmpty(md5Val)) {
                            return true;
                        }
                        // Hashes the whole installed APK from offset 0 with no length limit, as
                        // readApkFile does.
                        InputStream is = new FileInputStream(file);
                        String apkmd5 = StringUtils.md5Stream(is, 0, -1);
                        is.close();

                        // Only an exact string match counts; a mismatch is logged with both values
                        // and ends in false.
                        if (md5Val.equals(apkmd5)) {
                            InciteLogger.log(ac, "检查安装", "应用内安装", "");
                            return true;
                        } else {
                            InciteLogger.log(ac, "检查安装", "非应用内安装",
                                    "物料md5 = " + md5Val + " , apkmd5 = " + apkmd5);

                        }
                    } else {
                        // The unreadable-file cases throw so the catch below logs them as check
                        // failures before the final false.
                        if (!file.isFile()) {
                            InciteLogger.log(ac, "检查安装", "检查异常", "packageApkFile.isFile() = false");

                            throw new FileNotFoundException("isFile() give false ...");
                        }
                        if (!file.canRead()) {
                            InciteLogger.log(ac, "检查安装", "检查异常", "packageApkFile.canRead() = false");
                            throw new IOException("canRead() give false ...");
                        }
                    }
                } else {
                    InciteLogger.log(ac, "检查安装", "app未安装", "FileNotFoundException");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            InciteLogger.log(ac, "检查安装", "检查异常", e.toString());
        }

        // Every path that does not return true earlier ends here, including caught exceptions.
        InciteLogger.log(ac, "检查安装", "不符合应用内安装条件", "");
        return false;
    }
}
