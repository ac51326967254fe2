package chicken.dandanjia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennerix.framework.utils.DialogUtil;
import glide.ImageLoader;
import utils.DialogUtils;

/** The app shell's dialogs. */
public class CustomDialogUtils {
    public static SweetAlertDialog showCheakLocationDialog(Context context, OnSweetClickListener onOpen) {
        return DialogUtil.showCheakLocationDialog(context, onOpen);
    }

    /** Flowers won in an activity; the dialog only informs. */
    public static void showSmallRedFlowerDialog(Activity activity, String reward, String total, String activityName) {
        DialogUtils.showSmallRedFlowerDialog(activity, reward, total, activityName, () -> { });
    }

    /** The customer service contact: name and QR code to add. */
    public static void showCustomerServiceDialog(Activity activity, String name, String qrCodeImg) {
        ImageView qrCode = new ImageView(activity);
        ImageLoader.loadImg(qrCode, qrCodeImg);
        new AlertDialog.Builder(activity).setTitle(name).setView(qrCode).setPositiveButton("知道了", null).show();
    }

    /** Asks the user to complete the profile and opens the profile guide. */
    public static void showImproveUserinfoDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("完善个人资料，让更多同城好友认识你")
                .setNegativeButton("取消", null)
                .setPositiveButton("去完善", (d, w) -> context.startActivity(new Intent().setClassName(context, "chicken.dandanjia.ui.mine.GuideCompleteUserInfoActivity"))).show();
    }
}
