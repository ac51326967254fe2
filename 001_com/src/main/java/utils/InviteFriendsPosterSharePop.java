package utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerix.framework.utils.ShareUtils;

import java.util.List;
import java.util.Map;

import glide.ImageLoader;
import tool.ToolCommon;
import tool.ToolDialog;

/**
 * The invitation posters given, side by side for the user to choose one (the first is chosen at the start); a group
 * invitation's posters carry the QR code of its qrCodeUrl. 分享海报 shares the chosen poster, as it is shown, to WeChat
 * friends / Moments or saves it.
 */
public class InviteFriendsPosterSharePop {
    public static void initPop(Activity activity, List<String> posters) {
        initPop(activity, posters, false, 0, null);
    }

    public static void initPop(Activity activity, List<String> posters, boolean group, int type, Map<String, String> params) {
        if (posters == null || posters.isEmpty()) return;
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = ToolCommon.dp2px(12f);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("选择海报");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        root.addView(title);
        LinearLayout row = new LinearLayout(activity);
        View[] chosen = new View[1];
        for (String url : posters) {
            FrameLayout poster = new FrameLayout(activity);
            poster.setPadding(ToolCommon.dp2px(3f), ToolCommon.dp2px(3f), ToolCommon.dp2px(3f), ToolCommon.dp2px(3f));
            ImageView background = new ImageView(activity);
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImgNormal(background, url);
            poster.addView(background);
            if (group) {
                ImageView code = new ImageView(activity);
                code.setImageBitmap(ToolDialog.qrCode(params.get("qrCodeUrl"), ToolCommon.dp2px(56f)));
                poster.addView(code, new FrameLayout.LayoutParams(ToolCommon.dp2px(56f), ToolCommon.dp2px(56f), Gravity.BOTTOM | Gravity.END));
            }
            poster.setOnClickListener(v -> choose(chosen, v));
            if (chosen[0] == null) choose(chosen, poster);
            LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(ToolCommon.dp2px(130f), ToolCommon.dp2px(231f));
            size.setMargins(0, pad, pad, pad);
            row.addView(poster, size);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        root.addView(scroll);
        TextView share = new TextView(activity);
        share.setText("分享海报");
        share.setTextColor(Color.WHITE);
        share.setGravity(Gravity.CENTER);
        share.setBackgroundColor(Color.parseColor("#FF6A36"));
        share.setOnClickListener(v -> {
            Bitmap bitmap = Bitmap.createBitmap(chosen[0].getWidth(), chosen[0].getHeight(), Bitmap.Config.ARGB_8888);
            chosen[0].draw(new Canvas(bitmap));
            dialog.dismiss();
            ShareUtils.showWithDownImgDialog(activity, "邀请海报", "", bitmap, null);
        });
        root.addView(share, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolCommon.dp2px(44f)));
        dialog.setContentView(root);
        dialog.show();
    }

    private static void choose(View[] chosen, View poster) {
        if (chosen[0] != null) {
            chosen[0].setBackgroundColor(Color.TRANSPARENT);
            chosen[0].setSelected(false);
        }
        poster.setBackgroundColor(Color.parseColor("#FF6A36"));
        poster.setSelected(true);
        chosen[0] = poster;
    }
}
