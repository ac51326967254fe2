/*
 * Shows short toast hints while an ad opens an app, an app market, a detail page or a mini
 * program, each helper mapping an on/off flag to a mode for showHint.
 */
package com.telrono.advlib.__remote__.ui;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.ui.incite.ToastUtils;

public class LaunchHints {

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_EXTRA = 2;

    public static final String MSG_APP_OPEN = "正在为您开启应用...";
    public static final String MSG_MARKET_JUMP = "正在跳转应用市场下载...";
    public static final String MSG_DETAIL_JUMP = "正在跳转详情页...";
    public static final String MSG_MINI_PROGRAM_JUMP = "正在跳转小程序...";

    /**
     * Only MODE_ON shows a toast; MODE_OFF returns early, and MODE_EXTRA or any other value also
     * shows nothing. The toast always uses the application context from AppContextHolder.
     */
    public static void showHint(String hintMsg, int mode) {
        if (mode == MODE_OFF) {
            return;
        }
        if (mode == MODE_ON) {
            ToastUtils.showShort(AppContextHolder.getAppContext(), hintMsg);
        }
    }

    public static void launchMiniProgramHint(Context context, boolean launchHintEnabled) {
        // The passed context is only null-checked and never used for the toast; the boolean maps
        // to MODE_ON or MODE_OFF, as in the helpers below.
        if (context == null) return;

        showHint(MSG_MINI_PROGRAM_JUMP, launchHintEnabled ? MODE_ON : MODE_OFF);
    }

    public static void openAppHint(Context context, boolean launchHintEnabled) {
        if (context == null) return;

        showHint(MSG_APP_OPEN, launchHintEnabled ? MODE_ON : MODE_OFF);
    }

    public static void jumpMarketHint(Context context, boolean launchHintEnabled) {
        if (context == null) return;

        showHint(MSG_MARKET_JUMP, launchHintEnabled ? MODE_ON : MODE_OFF);
    }

    public static void jumpDetailHint(Context context, boolean launchHintEnabled) {
        if (context == null) return;

        showHint(MSG_DETAIL_JUMP, launchHintEnabled ? MODE_ON : MODE_OFF);
    }


}
