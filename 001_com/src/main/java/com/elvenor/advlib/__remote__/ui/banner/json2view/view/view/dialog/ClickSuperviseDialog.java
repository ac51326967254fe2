/*
 * Dialog whose content is built from a JSON style loaded by name and bound to an ads object. After
 * building, named views are wired up: "close" dismisses the dialog, "prompt" gets a message asking
 * the user to allow the host app to install apps, and "click_view" notifies the StateListener and
 * then dismisses.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvenor.advlib.__remote__.common.listener.StateListener;
import com.elvenor.advlib.__remote__.core.proto.util.AppNameUtils;
import com.elvenor.advlib.__remote__.core.proto.response.AdsObject;
import com.elvenor.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.elvenor.advlib.__remote__.ui.banner.json2view.style.JsonStyleLoader;
import com.elvenor.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.elvenor.advlib.__remote__.ui.incite.BaseDialog2;

public class ClickSuperviseDialog extends BaseDialog2 {

    private StateListener stateListener;

    public ClickSuperviseDialog(Context context, AdsObject adsObject) {
        // Uses a fixed default style name when the caller gives none.
        this(context, adsObject, "dspdownloadsupervisedialog");
    }

    public ClickSuperviseDialog(Context context, AdsObject adsObject, String name) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        JsonViewBuilder jsonViewBuilder = new JsonViewBuilder(context, adsObject,null);
        JsonStyleBean styleBean = JsonStyleLoader.load(name);
        // If the style cannot be loaded, no content view is set and no clicks are wired, so the
        // dialog shows nothing.
        if (styleBean != null) {
            View view = jsonViewBuilder.build(styleBean);
            setContentView(view);
            initView(context, jsonViewBuilder);
        }
    }

    private void initView(Context context, JsonViewBuilder jsonViewBuilder) {
        // Each named view is optional; missing ones are skipped instead of failing.
        ImageView img = (ImageView) jsonViewBuilder.findViewByName("close");
        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        TextView tv = (TextView) jsonViewBuilder.findViewByName("prompt");
        String appName = AppNameUtils.getAppName(context, context.getPackageName());
        if (tv != null) {
            tv.setText("请允许“" + appName + "”安装应用");
        }
        View clickView = jsonViewBuilder.findViewByName("click_view");
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setStateListener may be called after
                    // construction; it runs before dismiss.
                    if (stateListener != null) {
                        stateListener.onSuccess();
                    }
                    dismiss();
                }
            });
        }
        // Only the close view or the click view can end the dialog by touch, since outside touches
        // are ignored.
        setCanceledOnTouchOutside(false);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
