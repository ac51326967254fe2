/*
 * Looks up the device OAID through JFIdentifierManager after a reflective check that the class and
 * its getInstance and getOaid methods exist; that check is cached. A non-empty OAID is kept in
 * memory, published to GlobalConfig.oaid and saved through SpHelper. An empty lookup leaves the
 * in-memory value unset and loads the saved value into GlobalConfig instead.
 */
package com.telrono.advlib.trdparty.unionset.adapter.security;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.open.JFIdentifierManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class OaidAdapter {
    private static final String getOaidMethod = "getOaid";
    private static final String getInstanceMethod = "getInstance";
    /**
     * Null means not yet checked; volatile together with the locked re-check lets one thread run
     * checkAvailable and the others see its result.
     */
    private static volatile Boolean available = null;
    private static String oaid = null;
    private static volatile Map<String, Boolean> availabilityCache = new HashMap<>();
    private static final String jfIdentifierManagerClass = "com.telrono.advlib.open.JFIdentifierManager";

    private static boolean checkAvailable() {
        boolean found = false;
        try {
            // Returns false without touching reflection when the app context is not an
            // Application.
            if (!(AppContextHolder.getAppContext() instanceof Application)) {
                return false;
            }
            Class cls = Class.forName(jfIdentifierManagerClass);
            Method instanceMethod = cls.getMethod(getInstanceMethod, new Class[0]);
            Method oaidMethod = cls.getMethod(getOaidMethod, new Class[0]);
            if (!(instanceMethod == null || oaidMethod == null)) {
                found = true;
            }
            return found;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return found;
    }

    public static boolean isAvailable() {
        if (available == null) {
            synchronized (OaidAdapter.class) {
                if (available == null) {
                    available = checkAvailable();
                }
            }
        }
        return available.booleanValue();
    }

    @NonNull
    public static String fetchOaid() {
        // The lookup is repeated on every call while the cached OAID is empty; once a non-empty
        // value is cached, later calls skip straight to the return.
        if (TextUtils.isEmpty(oaid) && isAvailable()) {
            oaid = JFIdentifierManager.getInstance().getOaid();
            if (TextUtils.isEmpty(oaid)) {
                // An empty fresh lookup falls back to the previously saved value.
                GlobalConfig.oaid = SpHelper.getSavedOaid();
            } else {
                GlobalConfig.oaid = oaid;
                SpHelper.saveOaid(oaid);
            }
        }
        // Returns GlobalConfig.oaid even when the lookup was skipped, so when the adapter is
        // unavailable the caller gets whatever GlobalConfig holds.
        return GlobalConfig.oaid;
    }
}
