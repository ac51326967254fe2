package com.telrono.advlib.__remote__.core.proto.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

public class SimUtils {

    public static final int OPERATOR_CMCC = 1; // 移动
    public static final int OPERATOR_UNICOM = 2; // 联通
    public static final int OPERATOR_TELECOM = 3; // 电信
    public static final int OPERATOR_OTHER = 4;// 其他运营商
    public static final int OPERATOR_NONE = 5;// 无运营商卡

    public static int getSimOperatorType(Context context) {
        // The starting value 5 equals OPERATOR_NONE, so if the telephony lookup throws, the method
        // reports the error and still returns OPERATOR_NONE.
        int type = 5;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String operator = telephonyManager.getSimOperator();
            // No SIM, or a SIM with no operator code, gives an empty string here and is reported
            // as OPERATOR_NONE.
            if (TextUtils.isEmpty(operator)) {
                return OPERATOR_NONE;
            }
            // Codes are compared as exact strings against fixed lists; any non-empty code outside
            // all three lists becomes OPERATOR_OTHER.
            if (operator.equals("46000") || operator.equals("46002")
                    || operator.equals("46004") || operator.equals("46007")) {
                type = OPERATOR_CMCC;
            } else if (operator.equals("46001") || operator.equals("46006")
                    || operator.equals("46009")) {
                type = OPERATOR_UNICOM;
            } else if (operator.equals("46003") || operator.equals("46005")
                    || operator.equals("46011")) {
                type = OPERATOR_TELECOM;
            } else {
                type = OPERATOR_OTHER;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(
                    SimUtils.class,
                    "exp_ICliUtils_getSimOperators",
                    String.valueOf(e.getMessage()), e);
        }

        return type;
    }

    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 没有读取号码的权限时返回空串
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS);
        // The empty string is returned only when both READ_PHONE_NUMBERS and READ_PHONE_STATE are
        // denied; holding either one lets the call go ahead, and getLine1Number itself may still
        // return null.
        if (hasPermission != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String phoneNumber = mTelephonyManager.getLine1Number();
        return phoneNumber;
      }
}
