package com.telrono.advlib.__remote__.core.param;

import android.os.Bundle;

import com.telrono.advlib.core.AdRequestParam;

/** Reads and writes the extras of an ad request. */
public class AdParamUtils {
    /** The slots of a multi-slot request ("adslot_id_list"), null for one slot. */
    public static int[] getSlotArray(AdRequestParam param) {
        String[] ids = param == null || param.getExtraBundle() == null ? null : param.getExtraBundle().getStringArray("adslot_id_list");
        int[] slots = ids == null ? null : new int[ids.length];
        for (int i = 0; slots != null && i < ids.length; i++) {
            slots[i] = Integer.parseInt(ids[i]);
        }
        return slots;
    }

    public static boolean getBoolean(AdRequestParam param, String key, boolean def) {
        return param == null || param.getExtraBundle() == null ? def : param.getExtraBundle().getBoolean(key, def);
    }

    public static void putExtra(AdRequestParam param, String key, String value) {
        if (param != null) {
            if (param.getExtraBundle() == null) {
                param.setExtraBundle(new Bundle());
            }
            param.getExtraBundle().putString(key, value);
        }
    }
}
