package tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.ToastUtil;

import pojo.response.VerificationCodeBean;

/** The app's small prompt dialogs (plain AlertDialogs). */
public class ToolDialog {
    private static AlertDialog.Builder builder(Context context, String title, CharSequence message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    private static AlertDialog choice(Context context, String title, String message, String enter, DialogClickListener listener) {
        return builder(context, title, message).setCancelable(false)
                .setPositiveButton(enter, (d, w) -> listener.onClickEnter())
                .setNegativeButton("关闭", (d, w) -> listener.onClickCancle()).show();
    }

    public static AlertDialog showLoginTipsDialog(Activity activity, String message) {
        return builder(activity, null, message).setCancelable(false).show();
    }

    /** New-user award; enter opens the award page. */
    public static void showAwardDialog(Activity activity, String award, String jumpUrl, DialogClickListener listener) {
        choice(activity, "新人奖励", "恭喜获得新人奖励 " + award, "去看看", new DialogClickListener() {
            @Override
            public void onClickEnter() {
                if (!TextUtils.isEmpty(jumpUrl)) ToolNavigator.goH5(activity, jumpUrl);
                listener.onClickEnter();
            }

            @Override
            public void onClickCancle() {
                listener.onClickCancle();
            }
        });
    }

    /** New-user award for a user without WeChat: enter starts the binding. */
    public static void showAwardDialogNoBind(Activity activity, String award, String jumpUrl, DialogClickListener listener) {
        choice(activity, "新人奖励", "绑定微信即可领取新人奖励 " + award, "绑定微信领取", listener);
    }

    public static void showBindWXAwardDialog(Context context, String award, DialogClickListener listener) {
        choice(context, "绑定微信", "绑定微信可获得 " + award, "去绑定", listener);
    }

    public static void showLevelNotAvailableDialog(Context context, String level, String tips) {
        builder(context, level, tips).setPositiveButton("我知道了", null).show();
    }

    public static void giftInstructionsDialog(Context context, int days) {
        builder(context, "礼物说明", "连续签到" + days + "天即可领取礼物").setPositiveButton("我知道了", null).show();
    }

    public static void retroactiveInstructionsDialog(Context context) {
        builder(context, "补签说明", "昨日签到暂不可补签").setPositiveButton("我知道了", null).show();
    }

    public static void showHotpostDialog(Context context) {
        builder(context, "热帖攻略", "帖子获得更多点赞、评论和分享，就有机会上热帖").setPositiveButton("我知道了", null).show();
    }

    public static void showPublishRedPacketDialog(Context context, String text) {
        builder(context, "发红包帖", text).setPositiveButton("我知道了", null).show();
    }

    public static void showPublishAnywayDialog(Context context, String text) {
        builder(context, null, text).setPositiveButton("继续发布", null).show();
    }

    public static Bitmap qrCode(String content, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++)
                for (int y = 0; y < size; y++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            return bitmap;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void showQRCode(Context context, String content, String title, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = ToolCommon.dp2px(16f);
        layout.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setImageBitmap(qrCode(content, ToolCommon.dp2px(200f)));
        layout.addView(image);
        if (text != null) {
            TextView tv = new TextView(context);
            tv.setText(text);
            layout.addView(tv);
        }
        builder(context, title, null).setView(layout).setPositiveButton("关闭", null).show();
    }

    public static void showQRCodeDialog(Context context, String url, String title) {
        showQRCode(context, url, title, null);
    }

    public static void showQRCodeRegisterDialog(Activity activity, String url, String title) {
        showQRCode(activity, url, title, "扫码注册");
    }

    public static void verificationCodeDialog(Activity activity, VerificationCodeBean data) {
        showQRCode(activity, data.getVerificationCode(), data.getGoodsName(),
                "核销码：" + data.getVerificationCode() + "\n地址：" + data.getAddress() + "\n电话：" + data.getPhone());
    }

    /** Dials the order customer service (phone saved by the order screen). */
    public static void callPhoneDialog(Activity activity) {
        String phone = (String) SharedUtils.getInstance().getValue("order_service_phone", "");
        builder(activity, "联系客服", phone).setNegativeButton("取消", null)
                .setPositiveButton("拨打", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)))).show();
    }

    /** Cancelling an unpaid order goes through the order customer service. */
    public static void cancelOrderDialog(Activity activity, String orderSn) {
        builder(activity, "取消订单", "订单号：" + orderSn + "\n取消订单请联系客服").setNegativeButton("取消", null)
                .setPositiveButton("联系客服", (d, w) -> callPhoneDialog(activity)).show();
    }

    /** A refund goes through the order customer service; the red packet used is named. */
    public static void refundDialog(Activity activity, String orderSn, String coupon) {
        builder(activity, "申请退款", "订单号：" + orderSn + "\n红包：¥" + coupon + "\n退款请联系客服").setNegativeButton("取消", null)
                .setPositiveButton("联系客服", (d, w) -> callPhoneDialog(activity)).show();
    }

    /** Contact of the customer service that publishes activities: WeChat QR code, WeChat number, phone. */
    public static void showPublishActivityDialog(Activity activity, String wechat, String phone, String qrCodeUrl) {
        ImageView image = new ImageView(activity);
        int pad = ToolCommon.dp2px(16f);
        image.setPadding(pad, pad, pad, pad);
        Glide.with(activity).load(qrCodeUrl).into(image);
        builder(activity, "联系客服发布活动", "微信：" + wechat + "\n电话：" + phone).setView(image)
                .setNegativeButton("拨打电话", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setPositiveButton("复制微信号", (d, w) -> {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("wechat", wechat));
                    ToastUtil.toast("复制成功");
                }).show();
    }
}
