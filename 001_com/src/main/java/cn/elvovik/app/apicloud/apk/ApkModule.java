/*
 * Exposes synchronous JavaScript methods to the page in the UZWebView, returning the app's package
 * name, the Android SDK level and a signing-certificate fingerprint. The fingerprint is the
 * lowercase hex MD5 of a package's first signature, using the running app's package by default.
 * Null is returned when the package is unknown or has no signatures.
 */
package cn.elvovik.app.apicloud.apk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.annotation.UzOpenAPI;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApkModule extends UZModule {

    public ApkModule(UZWebView webView) {
        super(webView);
    }

    /**
     * APP的包名
     */
    @UzJavascriptMethod
    public ModuleResult jsmethod_getPackageName_sync(UZModuleContext moduleContext){
        return new ModuleResult(getContext().getPackageName());
    }

    /**
     * 获取签名
     * @param moduleContext 包名,android中使用
     */
    @UzJavascriptMethod
    public ModuleResult jsmethod_getSign_sync(UZModuleContext moduleContext) {

        // A missing, empty or blank pkg argument falls back to this app's own package name.
        String pkg = moduleContext.optString("pkg", null);
        if (pkg == null || pkg.trim().length() == 0) {
            pkg = getContext().getPackageName();
        }
        PackageInfo pi = null;
        try {
            pi = getContext().getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {

        }
        // The NameNotFoundException is swallowed above, so an unknown package returns null to the
        // page rather than an error.
        if(pi==null){
            return new ModuleResult((String)null);
        }

        Signature[] signatures = pi.signatures;
        // Only the first signature is hashed; any further certificates are ignored.
        if (signatures.length >= 1) {
            String signature = getSignatureString(signatures[0]);
            return new ModuleResult(signature);
        }
        return new ModuleResult((String)null);
    }

    private String getSignatureString(Signature sig) {
        byte[] sigBytes = sig.toByteArray();
        // This placeholder is what gets returned when no MD5 implementation is available.
        String signatureString = "error!";
        try {
            MessageDigest messageDigest = MessageDigest
                    .getInstance("MD5");
            if (messageDigest != null) {
                byte[] digestBytes = messageDigest.digest(sigBytes);

                StringBuilder hexString = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    // Adding 0x100 forces three hex digits, and substring(1, 3) keeps the last
                    // two, which zero-pads each byte. For example, byte 5 becomes "105" and then
                    // "05", while byte -1 masks to 255, becomes "1ff" and then "ff".
                    hexString.append(Integer
                            .toHexString(0x0100 + (digestByte & 0x00FF))
                            .substring(1, 3));
                }
                signatureString = hexString.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return signatureString;
    }

    /**
     * 获取 Android SDK 版本
     */
    @UzJavascriptMethod
    public ModuleResult jsmethod_getVersion_sync(UZModuleContext moduleContext) {

        // Returns the numeric API level, such as 30 on Android 11, not the release name.
        return new ModuleResult(Build.VERSION.SDK_INT);
    }


    /**
     * Public field that getTest reads and setTest replaces, defaulting to "123".
     */
    public String test="123";

    @UzOpenAPI
    public String getTest() {
        return test;

    }


    public void setTest(String test) {
        this.test = test;
    }
}
