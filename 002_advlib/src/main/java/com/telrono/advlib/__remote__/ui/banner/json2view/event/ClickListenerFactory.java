/*
 * Maps a click-type string from layout configuration to a new View.OnClickListener from
 * ClickListeners, picking the class by exact comparison with the ActionNames constants. Each call
 * builds a fresh listener, and nothing is cached or shared between calls. An empty, null or
 * unrecognised type yields null, so the caller decides what an unmatched view does. Some listener
 * types take their AdsObject from the IView and others from the JsonViewBuilder, which decides
 * which arguments must be present.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

/**
 * 点击监听的事件工厂，根据配置和命名方式来控制点击事件的分发。
 */
public class ClickListenerFactory {

    /**
     * Passes a null builder, so use it only for types whose branch below does not read the
     * builder: do-nothing, parent click, jump, broadcast, h5 and h5Click.
     */
    public static View.OnClickListener createViewListener(String clickType, IView view, View targetView) {

        View.OnClickListener listener = createListener(clickType, view, targetView, null);

        return listener;
    }

    /**
     * Only the "h5" type yields a listener, and any other value gives null. It uses the AdsObject
     * constructor, so the listener's IView stays null when it reports the click.
     */
    public static View.OnClickListener createH5Listener(String clickType, Context context, AdsObject adsObject) {
        View.OnClickListener listener = null;
        if (!TextUtils.isEmpty(clickType) && clickType.equals(ActionNames.H5)) {
            listener = new ClickListeners.H5ClickListener(context, adsObject);
        }
        return listener;
    }

    /**
     * The h5 and h5Click branches and the last five branches read targetView's context. Those last
     * five also read builder.getAdsObject(), so they need both arguments non-null. The names are
     * distinct, so at most one branch matches.
     */
    public static View.OnClickListener createListener(String clickType, IView view, View targetView, JsonViewBuilder builder) {

        View.OnClickListener listener = null;
        if (!TextUtils.isEmpty(clickType)) {
            if (clickType.equals(ActionNames.DO_NOTHING)) {
                listener =new ClickListeners.NoOpClickListener();
            } else if (clickType.equals(ActionNames.PERFORM_PARENT_CLICK)) {
                listener = new ClickListeners.ParentClickListener(view, targetView);
            } else if (clickType.equals(ActionNames.JUMP)) {
                listener = new ClickListeners.JumpToTargetListener(view);
            } else if(clickType.equals(ActionNames.BROADCAST)){
                listener = new ClickListeners.ClickReportListener(view);
            } else if(clickType.equals(ActionNames.H5)){
                listener = new ClickListeners.H5ClickListener(targetView.getContext(), view);
            } else if(clickType.equals(ActionNames.H5_CLICK)){
                listener = new ClickListeners.H5StateClickListener(targetView.getContext(),view);
            } else if(clickType.equals(ActionNames.JUMP_COMMON_VIDEO)){
                listener = new ClickListeners.InteractionClickListener(targetView.getContext(), builder.getAdsObject(), view);
            } else if (clickType.equals(ActionNames.CLOSE)) {
                listener = new ClickListeners.AutoPopCancelListener(targetView.getContext(), builder.getAdsObject(), view);
            } else if(clickType.equals(ActionNames.DO_CLICK)){
                listener = new ClickListeners.NativeClickListener(targetView.getContext(),builder.getAdsObject(),view);
            } else if(clickType.equals(ActionNames.APP_PRIVACY)){
                listener = new ClickListeners.PrivacyDialogListener(targetView.getContext(),builder.getAdsObject());
            } else if(clickType.equals(ActionNames.APP_PERMISSION)){
                listener = new ClickListeners.PermissionDialogListener(targetView.getContext(),builder.getAdsObject());
            }
        }


        return listener;
    }


}
