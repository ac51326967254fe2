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
    private static volatile Map<String, Boolean> classAvailability = new HashMap();
    private static Object innoSecureInstance = null;
    private static Method encodeMethod = null;

    private static boolean isClassAvailable(String str) {
        if (!classAvailability.containsKey(str)) {
            synchronized (InnoSecureAdapter.class) {
                if (!classAvailability.containsKey(str)) {
                    classAvailability.put(str, checkClassAvailable(str));
                }
            }
        }
        return classAvailability.get(str).booleanValue();
    }

    private static boolean checkClassAvailable(String str) {
        try {
            if (!(AppContextHolder.getAppContext() instanceof Application)) {
                return false;
            }
            Class cls = Class.forName(str);
            if (cls == null) {
                return false;
            }
            if (innoSecureUtilsClass.equals(str)) {
                Method method = cls.getMethod(secureSoMethod, new Class[]{Context.class, String.class, String.class});
                Method method2 = cls.getMethod(decodeSoMethod, new Class[]{Context.class, byte[].class, String.class});
                Field declaredField = cls.getDeclaredField(localSdkVersionField);
                if (method == null || method2 == null || declaredField == null) {
                    return false;
                }
                declaredField.setAccessible(true);
                if (compareVersion((String) declaredField.get(cls), defaultValue) == -1) {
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
        return (GlobalConfig.secureDisabled || Logger.debugMode || !isClassAvailable(innoSecureUtilsClass)) ? false : true;
    }

    public static String getRid(String str) {
        return isInnoSecureAvailable() ? InnoMain.getRid(str) : defaultValue;
    }

    public static boolean initInnoSecure(Context context, String str) {
        boolean z = true;
        if (innoSecureInstance == null) {
            try {
                if (isClassAvailable(innoSecureMainClass)) {
                    synchronized (InnoSecureAdapter.class) {
                        if (innoSecureInstance == null) {
                            boolean z2;
                            if (LibInit.aisdk_bootstrap_version.compareTo("10.000") > 0) {
                                z2 = true;
                            } else {
                                z2 = false;
                            }
                            Log.e("ICliFactoryAdapter", "isopensdk = " + z2);
                            innoSecureInstance = new InnoSecureMain(context, emptyKey, z2 ? emptyKey : placeholder, str);
                            loadEncodeMethod();
                            return z;
                        }
                    }
                }
            } catch (Throwable th) {
            }
            z = false;
        }
        return z;
    }

    private static void loadEncodeMethod() {
        try {
            encodeMethod = InnoSecureMain.class.getMethod("innoSecureEncodeData", new Class[]{byte[].class});
        } catch (Throwable th) {
            Logger.error(emptyKey, th.toString());
            encodeMethod = null;
        }
    }

    private static void logLongMessage(String str, String str2) {
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            if (((long) str2.length()) <= 3072) {
                Log.e(str, str2);
                return;
            }
            while (str2.length() > 3072) {
                String substring = str2.substring(0, 3072);
                str2 = str2.replace(substring, "<->");
                Log.e(str, substring);
            }
            Log.e(str, str2);
        }
    }

    public static String encodeSo(Context context, String str, String str2) {
        return encodeSoWithMode(context, str, str2, false);
    }

    public static String encodeSoWithMode(Context context, String str, String str2, boolean z) {
        if (Logger.verbose) {
            logLongMessage(emptyKey, String.format("secureSo ---> %s", new Object[]{str}));
        }
        if (!(context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2))) {
            try {
                if (isInnoSecureAvailable()) {
                    byte[] secureSo;
                    if (initInnoSecure(context, str2)) {
                        if (z || !ICliFactory.is_urlV6Supported) {
                            secureSo = ((InnoSecureMain) innoSecureInstance).innoSecureEncodeV2(str);
                        } else {
                            secureSo = encodeBytes(str);
                        }
                    } else {
                        secureSo = InnoSecureUtils.secureSo(context, str, str2);
                    }
                    if (!(secureSo == null || secureSo.length == 0)) {
                        str = Base64.encodeToString(secureSo, 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    private static byte[] encodeBytes(String str) {
        try {
            try {
                byte[] compressed = GzipUtils2.compress(str.getBytes());
                return ((InnoSecureMain) innoSecureInstance).innoSecureEncodeData(compressed);
            } catch (IOException e) {
                Logger.error(emptyKey, "secureSo bytes failed");
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String decodeToString(Context context, byte[] bArr, String str) {
        String result;
        try {
            if (!isInnoSecureAvailable()) {
                result = new String(bArr);
            } else {
                byte[] decode = Base64.decode(bArr, 2);
                byte[] decodeSo;
                if (initInnoSecure(context, str)) {
                    decodeSo = ((InnoSecureMain) innoSecureInstance).innoSecureDecodeV2(decode);
                    if (decodeSo == null) {
                        decodeSo = InnoSecureUtils.decodeSo(context, decode, str);
                    }
                } else {
                    decodeSo = InnoSecureUtils.decodeSo(context, decode, str);
                }
                byte[] plain = GzipUtils.isGzipped(decodeSo) ? GzipUtils2.decompress(decodeSo) : decodeSo;
                result = new String(plain);
                if (Logger.verbose) {
                    logLongMessage(emptyKey, String.format("decodeSo ---> %s", new Object[]{result}));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public static String decodeBase64String(Context context, String str, String str2) {
        try {
            if (isInnoSecureAvailable()) {
                byte[] decode = Base64.decode(str, 2);
                byte[] decodeSo;
                if (initInnoSecure(context, str2)) {
                    decodeSo = ((InnoSecureMain) innoSecureInstance).innoSecureDecodeV2(decode);
                    if (decodeSo == null) {
                        decodeSo = InnoSecureUtils.decodeSo(context, decode, str2);
                    }
                } else {
                    decodeSo = InnoSecureUtils.decodeSo(context, decode, str2);
                }
                byte[] plain = GzipUtils.isGzipped(decodeSo) ? GzipUtils2.decompress(decodeSo) : decodeSo;
                str = new String(plain);
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = defaultValue;
        }
        return str;
    }

    public static int compareVersion(String str, String str2) {
        if (str.equals(str2)) {
            return 0;
        }
        String[] split = str.split(reservedString);
        String[] split2 = str2.split(reservedString);
        int min = Math.min(split.length, split2.length);
        long j = 0;
        int i = 0;
        while (i < min) {
            j = Long.parseLong(split[i]) - Long.parseLong(split2[i]);
            if (j != 0) {
                break;
            }
            i++;
        }
        if (j != 0) {
            return j > 0 ? 1 : -1;
        } else {
            int i2;
            for (i2 = i; i2 < split.length; i2++) {
                if (Long.parseLong(split[i2]) > 0) {
                    return 1;
                }
            }
            while (i < split2.length) {
                if (Long.parseLong(split2[i]) > 0) {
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
