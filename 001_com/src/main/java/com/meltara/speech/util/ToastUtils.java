package com.meltara.speech.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.zennerix.framework.utils.ContextHolder;

/** Short messages of the module; the flag asks for a long one. */
public class ToastUtils {
    public static void show(String message) {
        show(message, false);
    }

    public static void show(String message, boolean longDuration) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(ContextHolder.getContext(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
