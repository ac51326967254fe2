/*
 * A dialog, built from a JSON style, that asks the user to allow the host app to install apps and
 * reports a confirmation through a StateListener. The constructor looks up the style by id, builds
 * its view with JsonViewBuilder, sets that view as the content and then wires the views tagged
 * "close", "prompt" and "click_view". If the style is not found, no content is set and nothing is
 * wired. setStateListener may be called after construction because the click handler reads the
 * field only when a click happens.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrono.advlib.__remote__.common.listener.StateListener;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.incite.LifecycleDialog;

public class ClickSuperviseDialog extends LifecycleDialog {
    /**
     * Null until setStateListener is called; clicks then only dismiss.
     */
    private StateListener stateListener;

    public ClickSuperviseDialog(@NonNull Context context, AdsObject adsObject, String styleId) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent window background lets the built view's own shape and corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // No event map is passed here; click handling is attached afterwards by tag in initView.
        JsonViewBuilder builder = new JsonViewBuilder(context, adsObject, null);
        JsonStyleBean jsonStyleBean = StyleConfig.findStyleById(styleId);
        if (jsonStyleBean != null) {
            View target = builder.build(jsonStyleBean);
            setContentView(target);
            initView(context, builder);
        }
    }

    public ClickSuperviseDialog(@NonNull Context context, AdsObject adsObject) {
        // Uses the default style id "dspdownloadsupervisedialog".
        this(context, adsObject, "dspdownloadsupervisedialog");
    }

    private void initView(Context context, JsonViewBuilder builder) {
        ImageView closeView =(ImageView) builder.findViewByTag("close");
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        TextView promptView = (TextView) builder.findViewByTag("prompt");
        // The label comes from the package of the running app itself, through
        // context.getPackageName().
        String appName = ApkUtils.getAppLabelByPackage(context,context.getPackageName());
        if (promptView != null) {
            // The text reads "Please allow “<app name>” to install apps".
            promptView.setText("请允许“" + appName + "”安装应用");
        }

        View clickView = builder.findViewByTag("click_view");
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told first, then the dialog closes, so the listener runs
                    // while the dialog is still showing.
                    if (stateListener != null) {
                        stateListener.onConfirmed();
                    }
                    dismiss();
                }
            });
        }

        // Touches outside do not close the dialog; this call does not change how the back key
        // behaves.
        setCanceledOnTouchOutside(false);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
