/*
 * Reads device facts and caches them in GlobalConfig and SpHelper: screen height, device
 * identifiers, SIM count, notification text color and external storage size. initDeviceInfo runs
 * the identifier and SIM steps in turn, each under the class lock. For each identifier a freshly
 * read non-empty value is written to SpHelper, and otherwise the GlobalConfig field is loaded from
 * the last saved value, so a failed read falls back to the previous one. Notification helpers
 * inflate the system's default notification layout to learn its text color.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.SdkCore;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.__remote__.utils.DeviceSerialReader;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.trdparty.unionset.adapter.security.OaidAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class DeviceUtils2 {


    public static int getScreenHeight(Context context) {
        // 0 means not yet measured; below API 17 nothing is measured, so 0 is returned and the
        // check repeats on every call. getRealMetrics includes the system bars.
        if (GlobalConfig.screenHeight == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                    GlobalConfig.screenHeight = displayMetrics.heightPixels;
                }
            }
        }
        return GlobalConfig.screenHeight;
    }

    public static void initDeviceInfo(Context context) {
        // Two separate lock sections, so another thread holding the class lock can run between the
        // identifier and SIM steps.
        synchronized (DeviceUtils2.class) {
            cacheDeviceIds(context);
        }
        synchronized (DeviceUtils2.class) {
            initSimSlotCount(context);
        }

    }

    /**
     * 初始化sim卡槽位数
     */
    @SuppressLint("MissingPermission")
    private static void initSimSlotCount(Context context) {
        // Stays 0 only when READ_PHONE_STATE is not granted, which is the case that reads the
        // saved count back.
        int nSimSlot = 0;

        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager localSubscriptionManager = SubscriptionManager.from(context);

                List<SubscriptionInfo> localList = localSubscriptionManager
                        .getActiveSubscriptionInfoList();
                // Ten plus the number of active subscriptions: two active SIMs give 12, a null
                // list gives 10.
                if (localList == null)
                    nSimSlot = 10;
                else
                    nSimSlot = 10 + localList.size();
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String s = tm.getSubscriberId();
                // Before API 22 only one subscriber is checked, giving 10 or 11.
                nSimSlot = TextUtils.isEmpty(s) ? 10 : 11;
            }
            // A measured count is saved to SpHelper but not put into GlobalConfig here.
            SpHelper.saveSimSlotCount(nSimSlot);
        }
        // 等于0 时候，表示没有读到电话信息，从SP里面读取
        if (nSimSlot == 0) {
            GlobalConfig.simSlotCount = SpHelper.getSimSlotCount();
        }
    }


    private static void cacheDeviceIds(Context context) {
        try {
            if (TextUtils.isEmpty(GlobalConfig.oaid)) {
                GlobalConfig.oaid = OaidAdapter.fetchOaid();
            }
            if (TextUtils.isEmpty(GlobalConfig.androidId)) {
                String newAndId = "";
                try {
                    // Read inside its own try so a failure still leaves newAndId empty and the
                    // saved value is loaded.
                    newAndId = GlobalConfig.newAndroidId;
                } catch (Throwable ignore) {
                }
                if (!TextUtils.isEmpty(newAndId)) {
                    SpHelper.saveAndroidId(newAndId);
                } else {
                    GlobalConfig.androidId = SpHelper.getAndroidId();
                }
            }
            if (TextUtils.isEmpty(GlobalConfig.serial)) {
                String serial = DeviceSerialReader.readSerial();
                if (!TextUtils.isEmpty(serial)) {
                    SpHelper.saveSerial(serial);
                } else {
                    GlobalConfig.serial = SpHelper.getSerial();
                }
            }
            // Without READ_PHONE_STATE no telephony call is made and all identifiers come from
            // SpHelper.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = null, meid = null, subId = null, imsi = null;
                String idType;
                // On CDMA phones getDeviceId is taken as the MEID and the IMEI is fetched for slot
                // 0; otherwise getDeviceId is the IMEI.
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    meid = tm.getDeviceId();
                    imei = getImeiBySlot(context, 0);
                    idType = "meid";
                } else {
                    imei = tm.getDeviceId();
                    idType = "imei";
                }
                // The slot 1 identifier becomes the second IMEI, empty if the reflective getImei
                // call fails.
                subId = getImeiBySlot(context, 1);
                imsi = tm.getSubscriberId();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tm.getPhoneCount() > 1) {
                    String slot2Id = tm.getDeviceId(1);
                    if (!TextUtils.isEmpty(slot2Id)) {
                        if ("imei".equals(idType) && slot2Id.length() == 14) {
                            meid = slot2Id;
                        } else if ("meid".equals(idType)) {
                            subId = imei;
                            imei = slot2Id;
                        }
                    }
                }
                if (!TextUtils.isEmpty(imei)) {
                    SpHelper.saveImei(imei);
                } else {
                    GlobalConfig.imei = SpHelper.getImei();
                }
                if (!TextUtils.isEmpty(subId)) {
                    SpHelper.saveImei2(subId);
                } else {
                    GlobalConfig.imei2 = SpHelper.getImei2();
                }
                if (!TextUtils.isEmpty(imsi)) {
                    SpHelper.saveImsi(imsi);
                } else {
                    GlobalConfig.imsi = SpHelper.getImsi();
                }
                if (!TextUtils.isEmpty(meid)) {
                    SpHelper.saveMeid(meid);
                } else {
                    GlobalConfig.meid = SpHelper.getMeid();
                }
            } else {
                loadCachedDeviceIds();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Any failure, including a missing TelephonyManager method, loads every saved value
            // before the error is reported.
            loadCachedDeviceIds();
            ErrorReporter.report(SdkCore.class, "exp_ICliUtils_acquireDeviceID", ex);
        }
    }


    /**
     * Loads every cached identifier, SIM count included, from SpHelper into GlobalConfig,
     * overwriting current values.
     */
    private static void loadCachedDeviceIds() {
        GlobalConfig.imei2 = SpHelper.getImei2();
        GlobalConfig.imei = SpHelper.getImei();
        GlobalConfig.imsi = SpHelper.getImsi();
        GlobalConfig.meid = SpHelper.getMeid();
        GlobalConfig.simSlotCount = SpHelper.getSimSlotCount();
        GlobalConfig.androidId = SpHelper.getAndroidId();
        GlobalConfig.serial = SpHelper.getSerial();
    }

    public static int getNotificationTextColor(Context context) {
        Notification notification = null;
        // Default when no layout can be inspected: black from API 24, white before.
        int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Color.BLACK : Color.WHITE;
        try {
            notification = new NotificationCompat.Builder(context).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // contentView may be null, in which case the default stands.
        if (notification != null && notification.contentView != null) {
            int textId = notification.contentView.getLayoutId();
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(textId, null, false);
            TextView titleView = null;
            // The layout's android.R.id.title view wins; otherwise the view tree is searched.
            if (viewGroup.findViewById(android.R.id.title) != null) {
                titleView = (TextView) viewGroup.findViewById(android.R.id.title);
                color = titleView.getCurrentTextColor();
            } else {
                int foundColor = findFirstTextColor(viewGroup);
                if (foundColor != 0) {
                    color = foundColor;
                }
            }
        }
        return color;
    }

    /**
     * Breadth-first walk over the view tree; each non-white TextView overwrites the result, so the
     * last one reached in that order wins. White is returned if every TextView is white, and 0 if
     * none exists.
     */
    private static int findFirstTextColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> queue = new LinkedList<ViewGroup>();
        queue.add(viewGroup);//先把view加入队列
        while (queue.size() > 0) {
            ViewGroup vg = queue.getFirst();
            for (int i = 0; i < vg.getChildCount(); i++) {
                // 如果是容器
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) vg.getChildAt(i));
                } else {
                    if (vg.getChildAt(i) instanceof TextView) {
                        if (((TextView) vg.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                            color = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
                        } else if (color == 0) {
                            color = Color.WHITE;
                        }
                    }
                }
            }
            // Removes the group just handled; the queue holds groups only, so leaf views are
            // checked inline.
            queue.remove(vg);
        }
        return color;

    }

    /**
     * Alpha is forced to opaque so only RGB counts; colors are similar when their Euclidean RGB
     * distance is under 180, e.g. black and (100,100,100) are about 173 apart.
     */
    private static boolean isColorSimilar(int color1, int color2) {
        color1 = color1 | 0xff000000;
        color2 = color2 | 0xff000000;
        int diffR = Color.red(color1) - Color.red(color2);
        int diffG = Color.green(color1) - Color.green(color2);
        int diffB = Color.blue(color1) - Color.blue(color2);
        double diff = Math.sqrt(diffR * diffR + diffG * diffG + diffB * diffB);
        return diff < 180;
    }

    public static boolean isNotificationTextBlack(Context context) {
        int textColor = getNotificationTextColor(context);
        // Opaque black, 0xff000000.
        int blackColor = -16777216;
        return isColorSimilar(blackColor, textColor);
    }

    /**
     * getImei(int) is called through reflection, so where the method is missing or the call fails
     * the result is an empty string, never null.
     */
    public static String getImeiBySlot(Context context, int slotID) {
        String imei = "";
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = telephony.getClass();
            Method getImeiMethod = clazz.getMethod("getImei", int.class);
            imei = (String) getImeiMethod.invoke(telephony, slotID);
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return imei;
    }


    public static class StorageInfo {
        /**
         * -1 marks a value not measured, which getStorageInfo leaves in place when storage is
         * unmounted or StatFs fails.
         */
        long totalMem = -1;
        long freeMem = -1;

        public long getTotalMem() {
            return totalMem;
        }

        public void setTotalMem(long totalMem) {
            this.totalMem = totalMem;
        }

        public long getFreeMem() {
            return freeMem;
        }

        public void setFreeMem(long freeMem) {
            this.freeMem = freeMem;
        }
    }

    public static StorageInfo getStorageInfo() {
        String sdcard = Environment.getExternalStorageState();
        StorageInfo sti = new StorageInfo();
        try {
            if (Environment.MEDIA_MOUNTED.equals(sdcard)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long freeBlocks = sf.getAvailableBlocks();
                // Sizes are in megabytes: 262144 free blocks of 4096 bytes give 1024.
                long availSize = (freeBlocks * blockSize) / 1024 / 1024;
                long blockCount = sf.getBlockCount();
                long totalSize = blockSize * blockCount / 1024 / 1024;
                sti.setFreeMem(availSize);
                sti.setTotalMem(totalSize);
            }
        } catch (Throwable ignore) {
        }
        return sti;
    }


}
