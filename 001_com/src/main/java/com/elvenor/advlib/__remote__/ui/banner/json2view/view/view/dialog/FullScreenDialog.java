/*
 * Base dialog that fills the window with a light grey vertical column. A white 42dp title bar at
 * the top holds a centred title and a back icon that dismisses the dialog. Subclasses supply the
 * content below the bar through createBottomView. All of this is built inside the constructor.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvenor.advlib.__remote__.core.proto.util.DensityUtils;
import com.elvenor.advlib.__remote__.core.proto.response.AdsObject;
import com.elvenor.advlib.__remote__.framework.ui.dialog.CompatDialog;
import com.elvenor.advlib.__remote__.framework.image.ImageLoader2;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.util.DimenUtils;

public abstract class FullScreenDialog extends CompatDialog {

    protected AdsObject mAdsObject;

    public FullScreenDialog(Context context, String title, AdsObject adsObject) {
        super(context);
        // Assigned before the content is built so that createBottomView can already read
        // mAdsObject.
        mAdsObject = adsObject;
        initContentView(title);
        initSetting();
    }

    private void initContentView(String title) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout titleLayout = new RelativeLayout(getContext());
        titleLayout.setBackgroundColor(Color.WHITE);
        int height = (int) DimenUtils.dpToPx(getContext(), 42);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The 1dp bottom margin leaves a thin strip of the grey background between the title bar
        // and the content below it.
        layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 1);
        titleLayout.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#323232"));
        textView.setText(title);
        textView.setTextSize(17);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        par.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(par);
        titleLayout.addView(textView);

        ImageView img = new ImageView(getContext());
        // The back icon is fetched by ImageLoader2 into the view, and tapping it dismisses the
        // dialog.
        ImageLoader2.getInstance().url("https://cdn.adnetwork.example/nsdk/res/imgstatic/ic_back_navigation.png")
                .into(img);
        int wh = (int) DimenUtils.dpToPx(getContext(), 26);
        RelativeLayout.LayoutParams imgLay = new RelativeLayout.LayoutParams(wh, wh);
        imgLay.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgLay.addRule(RelativeLayout.CENTER_VERTICAL);
        imgLay.leftMargin = (int) DimenUtils.dpToPx(getContext(), 15);
        img.setLayoutParams(imgLay);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleLayout.addView(img);
        linearLayout.addView(titleLayout);

        // A subclass may return null to show only the title bar.
        View view = createBottomView();
        if (view != null) {
            linearLayout.addView(view);
        }
    }

    /**
     * Runs after the content is set, stretching the window to full width and height over a
     * transparent background so that only the grey layout is visible.
     */
    private void initSetting() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * Called from the superclass constructor, before a subclass's own field initialisers and
     * constructor body have run, so only mAdsObject and the context are ready here.
     */
    protected abstract View createBottomView();
}
