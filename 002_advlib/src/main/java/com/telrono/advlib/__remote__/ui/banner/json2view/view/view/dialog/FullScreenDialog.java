/*
 * Builds a bottom-anchored dialog sheet holding a vertical column: a white title bar with the
 * title centered and a close icon on the right, then whatever view a subclass returns from
 * createBottomView. The constructor stores the ad object, builds the content and then sizes the
 * window. Because createBottomView runs inside this constructor, it can read mAdsObject. Fields a
 * subclass assigns after its super call are still unset at that point.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.ChromeFw.dialog.BaseDialog;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.Background;

public abstract class FullScreenDialog extends BaseDialog {


    /**
     * Ad data for subclasses. It is assigned before initContentView runs, so createBottomView can
     * use it.
     */
    protected AdsObject mAdsObject;
    private boolean isFullScreen;


    public FullScreenDialog(@NonNull Context context, String title, AdsObject adsObject, boolean isFullScreen) {
        super(context);
        mAdsObject = adsObject;
        this.isFullScreen = isFullScreen;

        initContentView(title);
        initSetting();
    }

    private void initSetting() {
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the content's rounded top corners show
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The height that takes effect is two thirds of the screen height. For example, a 1920
            // px screen gives 1920 * 2 / 3 = 1280 px. The multiplication comes first, so integer
            // division does not cut the value to a third before it is doubled.
            layoutParams.height = DensityUtils.getScreenHeight(getContext()) * 2 / 3;
            // Bottom gravity pins the two-thirds-high sheet to the lower edge of the screen.
            window.setGravity(Gravity.BOTTOM);

            // Being cancelable lets the back key dismiss the dialog, as well as the close icon.
            setCancelable(true);

            window.setAttributes(layoutParams);
        }
    }

    private void initContentView(String title) {
        LinearLayout ll = new LinearLayout(getContext());
        // This grey fill is replaced below, when the rounded white drawable is set on the same
        // layout.
        ll.setBackgroundColor(Color.parseColor("#F5F5F5"));
        ll.setOrientation(LinearLayout.VERTICAL);
        setContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout titleLayout = new RelativeLayout(getContext());
        titleLayout.setBackgroundColor(Color.WHITE);
        int titleHeight = (int) UnitConverter.dpToPx(getContext(), 42);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 1);
        titleLayout.setLayoutParams(layoutParams);

        TextView titleTp = new TextView(getContext());
        titleTp.setTextColor(Color.parseColor("#323232"));
        titleTp.setText(title);
        titleTp.setTextSize(17);
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTp.setLayoutParams(rLayoutParams);
        titleLayout.addView(titleTp);

        // Only the top corners are rounded, by 8 dp each, which suits a sheet rising from the
        // bottom edge. Color -1 is opaque white as an ARGB int.
        Drawable bg = Background.build().topLeftRadius(DensityUtils.dip2px(AppContextHolder.getAppContext(), 8)).topRightRadius(DensityUtils.dip2px(AppContextHolder.getAppContext(), 8)).color(-1).createBackground();
        ViewCompat.setBackground(ll, bg);

        // The title bar gets its own matching rounded drawable, so its white fill does not square
        // off the container's top corners.
        Drawable bgTitle = Background.build().topLeftRadius(DensityUtils.dip2px(AppContextHolder.getAppContext(), 8)).topRightRadius(DensityUtils.dip2px(AppContextHolder.getAppContext(), 8)).color(-1).createBackground();
        ViewCompat.setBackground(titleLayout, bgTitle);

        ImageView iv = new ImageView(getContext());
        ImageLoader.get().url("https://cdn.adsdk.example/nsdk/res/imgstatic/icon_privacy_dialog_close.png").into(iv);
        int ivHeight = (int) UnitConverter.dpToPx(getContext(), 14);
        // The close icon is a 14 dp square, aligned right with a 12 dp margin and centered
        // vertically in the 42 dp title bar.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ivHeight, ivHeight);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.rightMargin = (int) UnitConverter.dpToPx(getContext(), 12);
        iv.setLayoutParams(closeParams);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon only dismisses the dialog; no ad listener is told about it.
                dismiss();
            }
        });
        titleLayout.addView(iv);

        ll.addView(titleLayout);

        // This is the subclass hook, called once during construction. A null return leaves only
        // the title bar.
        View bottomView = createBottomView();
        if (bottomView != null) ll.addView(bottomView);
    }

    /**
     * Supplies the content under the title bar. It may rely only on mAdsObject, getContext and
     * state set before the base constructor returns.
     */
    @Nullable
    protected abstract View createBottomView();
}
