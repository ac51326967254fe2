/*
 * Encrypts and decrypts text through a security library that is probed by reflection, and passes
 * data through unchanged when that library is disabled or missing. Probe results are cached per
 * class name, and initInnoSecure lazily builds one shared InnoSecureMain instance under the class
 * lock. When that instance exists, encoding and decoding use its V2 or gzip-plus-data methods;
 * otherwise they fall back to the static secureSo/decodeSo helpers. Encoded output is Base64
 * without line breaks. Decoding reverses this and gunzips the result when it carries a gzip
 * header.
 */
package com.telrono.advlib.trdparty.unionset.adapter.security;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.inno.innosdk.pb.InnoMain;
import com.inno.innosecure.InnoSecureMain;
import com.inno.innosecure.InnoSecureUtils;
import com.telrono.advlib.__remote__.__bootstrap__.LibInit;
import com.telrono.advlib.__remote__.core.ICliFactory;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.utils.GzipUtils;
import com.telrono.advlib.__remote__.utils.GzipUtils2;
import com.telrono.advlib.__remote__.utils.Logger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class InnoSecureAdapter {
    public static final String emptyString = "";
    public static final String defaultValue = emptyString;
    private static final String emptyKey = emptyString;
    private static final String innoSecureUtilsClass = "com.inno.innosecure.InnoSecureUtils";
    private static final String innoSecureMainClass = "com.inno.innosecure.InnoSecureMain";
    private static final String reservedString = emptyString;
    private static final String secureSoMethod = "secureSo";
    private static final String decodeSoMethod = "decodeSo";
    private static final String localSdkVersionField = "localSdkVsersion";
    private static final String placeholder = emptyString;
    /**
     * Holds the outcome of checkClassAvailable per class name, so the reflective probe is normally
     * done once per name; entries are written only under the class lock.
     */
    private static volatile Map<String, Boolean> classAvailability = new HashMap();
    /**
     * Shared InnoSecureMain instance, null until initInnoSecure builds it; the encode and decode
     * paths cast it back before use.
     */
    private static Object innoSecureInstance = null;
    /**
     * Set only by loadEncodeMethod and read only by isEncodeMethodLoaded.
     */
    private static Method encodeMethod = null;

    private static boolean isClassAvailable(String className) {
        if (!classAvailability.containsKey(className)) {
            synchronized (InnoSecureAdapter.class) {
                // Re-checked inside the lock so two threads that both missed the cache do not both
                // run the probe.
                if (!classAvailability.containsKey(className)) {
                    classAvailability.put(className, checkClassAvailable(className));
                }
            }
        }
        return classAvailability.get(className).booleanValue();
    }

    private static boolean checkClassAvailable(String className) {
        try {
            // Without an Application context the probe fails, and that false is cached for this
            // class name.
            if (!(AppContextHolder.getAppContext() instanceof Application)) {
                return false;
            }
            Class cls = Class.forName(className);
            if (cls == null) {
                return false;
            }
            // Only the utils class gets the method, field and version checks; for any other name a
            // successful class load is enough.
            if (innoSecureUtilsClass.equals(className)) {
                Method secureSo = cls.getMethod(secureSoMethod, new Class[]{Context.class, String.class, String.class});
                Method decodeSo = cls.getMethod(decodeSoMethod, new Class[]{Context.class, byte[].class, String.class});
                Field versionField = cls.getDeclaredField(localSdkVersionField);
                if (secureSo == null || decodeSo == null || versionField == null) {
                    return false;
                }
                // The field is declared, not inherited public, so access is forced; Field.get
                // ignores its object argument for a static field.
                versionField.setAccessible(true);
                // A version that compares below defaultValue marks the library unusable. A
                // non-numeric part throws NumberFormatException, which the catch turns into false.
                if (compareVersion((String) versionField.get(cls), defaultValue) == -1) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public static boolean isInnoSecureAvailable() {
        // The secure path is off when the config disables it, when debug mode is on, or when the
        // utils class probe fails.
        return (GlobalConfig.secureDisabled || Logger.debugMode || !isClassAvailable(innoSecureUtilsClass)) ? false : true;
    }

    public static String getRid(String str) {
        return isInnoSecureAvailable() ? InnoMain.getRid(str) : defaultValue;
    }

    /**
     * Returns true when the shared instance already exists or is created by this call. When the
     * main class is unavailable or construction throws, the caller uses the static helpers
     * instead.
     */
    public static boolean initInnoSecure(Context context, String packageName) {
        boolean ready = true;
        if (innoSecureInstance == null) {
            try {
                if (isClassAvailable(innoSecureMainClass)) {
                    synchronized (InnoSecureAdapter.class) {
                        if (innoSecureInstance == null) {
                            boolean isOpenSdk;
                            // String.compareTo is lexicographic, so for example "9.5" compares
                            // greater than "10.000", because '9' sorts after '1'.
                            if (LibInit.aisdk_bootstrap_version.compareTo("10.000") > 0) {
                                isOpenSdk = true;
                            } else {
                                isOpenSdk = false;
                            }
                            Log.e("ICliFactoryAdapter", "isopensdk = " + isOpenSdk);
                            innoSecureInstance = new InnoSecureMain(context, emptyKey, isOpenSdk ? emptyKey : placeholder, packageName);
                            // Runs only after the instance is constructed, right after its first
                            // creation.
                            loadEncodeMethod();
                            return ready;
                        }
                    }
                }
            } catch (Throwable th) {
            }
            // Reached when the main class probe fails or construction throws.
            ready = false;
        }
        return ready;
    }

    private static void loadEncodeMethod() {
        try {
            encodeMethod = InnoSecureMain.class.getMethod("innoSecureEncodeData", new Class[]{byte[].class});
        } catch (Throwable th) {
            Logger.error(emptyKey, th.toString());
            encodeMethod = null;
        }
    }

    private static void logLongMessage(String tag, String message) {
        if (tag != null && tag.length() != 0 && message != null && message.length() != 0) {
            // Short messages go out in a single log call. Longer ones are logged in 3072-character
            // chunks; each pass replaces the logged text in the message with the marker "<->".
            if (((long) message.length()) <= 3072) {
                Log.e(tag, message);
                return;
            }
            while (message.length() > 3072) {
                String substring = message.substring(0, 3072);
                message = message.replace(substring, "<->");
                Log.e(tag, substring);
            }
            Log.e(tag, message);
        }
    }

    public static String encodeSo(Context context, String data, String packageName) {
        // With useV2 false, the URL-v6 support flag alone picks between the V2 and the gzip
        // encoders.
        return encodeSoWithMode(context, data, packageName, false);
    }

    public static String encodeSoWithMode(Context context, String data, String packageName, boolean useV2) {
        if (Logger.verbose) {
            logLongMessage(emptyKey, String.format("secureSo ---> %s", new Object[]{data}));
        }
        // The input is returned unchanged when the context is null, the data or package name is
        // empty, or the library is unavailable. The same holds when the encoder yields nothing or
        // throws.
        if (!(context == null || TextUtils.isEmpty(data) || TextUtils.isEmpty(packageName))) {
            try {
                if (isInnoSecureAvailable()) {
                    byte[] secureSo;
                    if (initInnoSecure(context, packageName)) {
                        // V2 encoding is used when requested or when URL v6 is unsupported;
                        // otherwise the data is gzipped and passed to innoSecureEncodeData.
                        if (useV2 || !ICliFactory.is_urlV6Supported) {
                            secureSo = ((InnoSecureMain) innoSecureInstance).innoSecureEncodeV2(data);
                        } else {
                            secureSo = encodeBytes(data);
                        }
                    } else {
                        // Fallback to the static helper when no shared instance could be built.
                        secureSo = InnoSecureUtils.secureSo(context, data, packageName);
                    }
                    if (!(secureSo == null || secureSo.length == 0)) {
                        // NO_WRAP keeps the Base64 on one line so it can be embedded in a single
                        // field.
                        data = Base64.encodeToString(secureSo, Base64.NO_WRAP);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    private static byte[] encodeBytes(String data) {
        try {
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] compressed = GzipUtils2.compress(data.getBytes());
                return ((InnoSecureMain) innoSecureInstance).innoSecureEncodeData(compressed);
            } catch (IOException e) {
                Logger.error(emptyKey, "secureSo bytes failed");
                throw e;
            }
        } catch (Throwable th) {
            // An IOException from compression is rethrown without a checked declaration;
            // encodeSoWithMode catches it as an Exception and returns the plain data.
            throw sneakyThrow(th);
        }
    }

    public static String decodeToString(Context context, byte[] data, String packageName) {
        String result;
        try {
            if (!isInnoSecureAvailable()) {
                // With the library unavailable, the bytes are taken as plain text and no Base64
                // decoding is attempted.
                result = new String(data);
            } else {
                byte[] decode = Base64.decode(data, Base64.NO_WRAP);
                byte[] decodeSo;
                if (initInnoSecure(context, packageName)) {
                    // V2 decoding is tried first; a null result falls back to the static decodeSo.
                    decodeSo = ((InnoSecureMain) innoSecureInstance).innoSecureDecodeV2(decode);
                    if (decodeSo == null) {
                        decodeSo = InnoSecureUtils.decodeSo(context, decode, packageName);
                    }
                } else {
                    decodeSo = InnoSecureUtils.decodeSo(context, decode, packageName);
                }
                // Decompression is conditional because the gzip encoder compresses before
                // encrypting and the V2 encoder does not, so both forms can arrive here.
                byte[] plain = GzipUtils.isGzipped(decodeSo) ? GzipUtils2.decompress(decodeSo) : decodeSo;
                result = new String(plain);
                if (Logger.verbose) {
                    logLongMessage(emptyKey, String.format("decodeSo ---> %s", new Object[]{result}));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as bad Base64 or a corrupt gzip stream, yields defaultValue rather
            // than partial output.
            result = defaultValue;
        }
        return result;
    }

    public static String decodeBase64String(Context context, String data, String packageName) {
        try {
            // Same pipeline as decodeToString but for String input; when the library is
            // unavailable, the input string is returned as it is.
            if (isInnoSecureAvailable()) {
                byte[] decode = Base64.decode(data, Base64.NO_WRAP);
                byte[] decodeSo;
                if (initInnoSecure(context, packageName)) {
                    decodeSo = ((InnoSecureMain) innoSecureInstance).innoSecureDecodeV2(decode);
                    if (decodeSo == null) {
                        decodeSo = InnoSecureUtils.decodeSo(context, decode, packageName);
                    }
                } else {
                    decodeSo = InnoSecureUtils.decodeSo(context, decode, packageName);
                }
                byte[] plain = GzipUtils.isGzipped(decodeSo) ? GzipUtils2.decompress(decodeSo) : decodeSo;
                data = new String(plain);
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = defaultValue;
        }
        return data;
    }

    public static int compareVersion(String version, String otherVersion) {
        // Parts are compared numerically, left to right, until one differs. For example [1,3]
        // against [1,2,5] gives a difference of 1 at the second part and returns 1.
        if (version.equals(otherVersion)) {
            return 0;
        }
        String[] parts = version.split(reservedString);
        String[] otherParts = otherVersion.split(reservedString);
        int min = Math.min(parts.length, otherParts.length);
        long diff = 0;
        int i = 0;
        while (i < min) {
            diff = Long.parseLong(parts[i]) - Long.parseLong(otherParts[i]);
            if (diff != 0) {
                break;
            }
            i++;
        }
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            int i2;
            // When the shared prefix is equal, any positive extra part of version makes it larger.
            // So [1,2,1] against [1,2] returns 1, while [1,2,0] against [1,2] returns 0.
            for (i2 = i; i2 < parts.length; i2++) {
                if (Long.parseLong(parts[i2]) > 0) {
                    return 1;
                }
            }
            // Likewise, a positive extra part of otherVersion makes version the smaller and
            // returns -1.
            while (i < otherParts.length) {
                if (Long.parseLong(otherParts[i]) > 0) {
                    return -1;
                }
                i2 = i + 1;
                i = i2;
            }
            return 0;
        }
    }

    public static boolean isInitialized() {
        return innoSecureInstance != null;
    }

    public static boolean isEncodeMethodLoaded() {
        return encodeMethod != null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
