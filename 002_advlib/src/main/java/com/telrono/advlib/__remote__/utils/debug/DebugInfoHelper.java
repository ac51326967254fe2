package com.telrono.advlib.__remote__.utils.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;

/**
 * The library's debug information: formats it as lines of "key: value", copies it to the clipboard,
 * and lists the components that the app's manifest declares.
 */
public class DebugInfoHelper {

    private volatile static DebugInfoHelper instance;
    private final Context context;

    private DebugInfoHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DebugInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugInfoHelper.class) {
                if (instance == null) {
                    instance = new DebugInfoHelper(context);
                }
            }
        }
        return instance;
    }

    public static DebugInfoHelper from(Context context) {
        return getInstance(context);
    }

    public String formatInfo(Map<String, String> info) {
        StringBuilder sb = new StringBuilder();
        if (info != null) {
            for (Map.Entry<String, String> entry : info.entrySet()) {
                sb.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * False when the clipboard can't be had.
     */
    public boolean copyToClipboard(Map<String, String> info) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            clipboard.setPrimaryClip(ClipData.newPlainText("debug", formatInfo(info)));
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getManifestDump() {
        StringBuilder sb = new StringBuilder(context.getPackageName()).append('\n');
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
            appendNames(sb, "activity", pi.activities);
            appendNames(sb, "service", pi.services);
            appendNames(sb, "receiver", pi.receivers);
        } catch (PackageManager.NameNotFoundException e) {
            sb.append(e.getMessage());
        }
        return sb.toString();
    }

    private static void appendNames(StringBuilder sb, String kind, ComponentInfo[] components) {
        if (components == null) {
            return;
        }
        for (ComponentInfo component : components) {
            sb.append(kind).append(": ").append(component.name).append('\n');
        }
    }
}
