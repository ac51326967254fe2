/*
 * Collects the click listeners that ClickListenerFactory hands out for actions named in a layout
 * configuration, along with three dislike listeners that take plain Views and are not reached from
 * that factory. Each listener keeps the IView, View or AdsObject given at construction. On click
 * it reports or broadcasts the event, then acts: it rebuilds a root container, opens a web page,
 * walks up to a clickable parent, shows a dialog, or collapses or hides the banner. Several
 * listeners notify the AdsObject's ADStateListener with a Bundle carrying adslot_id and search_id,
 * plus an event code that differs by listener: 2, 3, 9 or 10.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.handler.click.builder.AdActionBuilder;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2.EventBroadcaster;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog.DislikeDialogNew;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog.WebViewFullScreenDialog;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.core.ICliUtils.BannerStateListener;
import com.telrono.advlib.core.IMultiAdObject.ADStateListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 汇总一些点击事件，会由配置文件中动作配置来进行动态的分发。
 */
public class ClickListeners {

    /**
     * On click, broadcasts the event, then replaces the content of the nearest ancestor whose id
     * is "rootview" with a new layout built from a style code. The style code comes from the
     * IView's default data, a comma list of at least two codes. For "A,B", interaction type 1
     * picks A and any other type picks B.
     */
    public static class JumpToTargetListener implements View.OnClickListener {

        IView view;

        public JumpToTargetListener(IView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            EventBroadcaster.broadcast(v.getContext(), view);

            // The element found must be a ViewGroup. This cast sits outside the try, so any other
            // view type throws from onClick.
            ViewGroup viewGroup = (ViewGroup) findRootView(view);

            if (viewGroup != null) {
                String defaultData = view.getDefaultData();
                // If the default data is empty or has fewer than two comma parts, the screen stays
                // as it is after the broadcast.
                if (!TextUtils.isEmpty(defaultData)) {
                    String[] split = defaultData.split(",");
                    if (split != null && split.length >= 2) {
                        String styleCode = null;
                        if (view.getAdsObject().getInteractionType() == 1) {
                            styleCode = split[0];
                        } else {
                            styleCode = split[1];
                        }
                        JsonStyleBean jsonStyleBean = StyleConfig.findStyleBean(styleCode, 1, null);
                        // If no bean matches the style code, the root also stays unchanged.
                        if (jsonStyleBean != null) {
                            try {
                                // The new view is built before the old children are removed. If
                                // building throws, the root keeps its current content and the
                                // error is reported.
                                View build = new JsonViewBuilder(viewGroup.getContext(),view.getAdsObject(),new HashMap()).buildView(jsonStyleBean);
                                viewGroup.removeAllViews();
                                viewGroup.addView(build);
                            } catch (Exception e) {
                                ErrorReporter.reportException(JumpToTargetListener.class,"exp_ClickEvent_JumpToTarget_onClick",e);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        /**
         * 一直往上寻找id为rootview的那个元素
         */
        private View findRootView(IView view) {
            // The search starts at the parent, so the view itself is never matched. It keeps
            // recursing upward and returns null when no ancestor carries the id "rootview".
            IView tparent = view.getParent();
            if (tparent == null) {
                return null;
            }
            String id = tparent.getId();
            return !TextUtils.isEmpty(id) && id.equals("rootview")
                    ? tparent.getView()
                    : findRootView(tparent);
        }

    }

    /**
     * Only broadcasts the click for its IView and changes no views.
     */
    public static class ClickReportListener implements View.OnClickListener {

        IView view;

        public ClickReportListener(IView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            EventBroadcaster.broadcast(v.getContext(), view);
        }
    }

    /**
     * Reports the click, then opens the ad's target page through AdActionBuilder. With the
     * AdsObject constructor the IView stays null, and that null is what AdReporter.report
     * receives.
     */
    public static class H5ClickListener implements View.OnClickListener {

        Context context;
        AdsObject adsObject;
        IView view;

        public H5ClickListener(Context context, AdsObject adsObject) {
            this.context = context;
            this.adsObject = adsObject;
        }

        public H5ClickListener(Context context, IView view) {
            this.context = context;
            this.adsObject = view.getAdsObject();
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // The report runs outside the try, so only failures in choosing the URL or performing
            // the action are caught and printed.
            AdReporter.report(context, view);
            try {
                String targetUrl = "";
                // The native material's interaction type picks the page: 2 opens h5_url and any
                // other value opens c_url. This reads the type from the native material, not from
                // the AdsObject as JumpToTargetListener and InteractionClickListener do.
                if (adsObject.getNativeMaterial().getInteractionType() == 2) {
                    targetUrl = adsObject.getNativeMaterial().h5_url;
                } else {
                    targetUrl = adsObject.getNativeMaterial().c_url;
                }

                AdActionBuilder actionBuilder = new AdActionBuilder();
                actionBuilder.addAdsObject(adsObject)
                        .addJumpToTargetH5(context, targetUrl,true)
                        .build().perform(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does everything H5ClickListener does, then calls each BannerStateListener on the AdsObject
     * with event 0 and null data.
     */
    public static class H5StateClickListener extends ClickListeners.H5ClickListener implements View.OnClickListener {

        public H5StateClickListener(Context context, AdsObject adsObject) {
            super(context, adsObject);
        }

        public H5StateClickListener(Context context, IView view) {
            super(context, view);
        }

        @Override
        public void onClick(View v) {

            super.onClick(v);

            // A null list skips notification. The loop runs after super.onClick, which catches
            // failures in opening the page, so listeners are called even when the page did not
            // open.
            List<BannerStateListener> stateListenerSet = adsObject.getStateListenerSet();
            if (stateListenerSet != null) {
                for (BannerStateListener stateListener : stateListenerSet) {
                    stateListener.onADEventTriggered(0, null);
                }
            }
        }
    }

    /**
     * Broadcasts the click, then hands it to the nearest ancestor that handles a click.
     */
    public static class ParentClickListener implements View.OnClickListener {

        IView view;
        View targetView;
        AdsObject adsObject;

        public ParentClickListener(IView view, View targetView) {
            this.view = view;
            this.targetView = targetView;
            this.adsObject = view.getAdsObject();
        }

        @Override
        public void onClick(View vv) {
            EventBroadcaster.broadcast(vv.getContext(), view);

            doParentClick(vv);

        }

        /**
         * performClick returns true only when the view has a click listener, so the walk climbs
         * until some ancestor has one. For example, from a button it may reach a container with no
         * listener (false, keep going), then a card with a listener (true, stop). At the top of
         * the hierarchy getParent returns a parent that is not a View. The cast then throws, which
         * is caught and reported and ends the walk; a null parent also ends it.
         */
        public void doParentClick(View v) {
            View parent;
            try {
                parent = (View) v.getParent();
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.reportException(ParentClickListener.class, "exp_ClickEvent_doParentClick", e);
                return;
            }
            if (parent != null && !parent.performClick()) {
                doParentClick(parent);
            }
        }
    }


    /**
     * Consumes a click and does nothing. performClick returns true for any view that holds a
     * listener, so a ParentClickListener walking upward stops at a view that holds this one.
     */
    public static class NoOpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Reports a tap on the dislike zone, then shows the dislike popup anchored at the clicked
     * view. Nothing happens when the stored view or AdsObject is null.
     */
    public static class DislikePopupListener implements View.OnClickListener {

        /**
         * DislikeCollapseListener and DislikeHideListener also use these report values.
         */
        public static final String DISLIKE_ACTION = "REPORT_USER_DISLIKE_ONCLICK";
        public static final String DISLIKE_CLOSE = "REPORT_USER_DISLIKE_ONCLOSE";
        public static final String DISLIKE_HOT_ZONE = "dislike_hot_zone";

        Context context;
        View view;
        AdsObject adsObject;

        public DislikePopupListener(Context context, View view, AdsObject adsObject) {
            this.context = context;
            this.view = view;
            this.adsObject = adsObject;
        }

        @Override
        public void onClick(View v) {
            if (view != null && adsObject != null) {
                // This listener sends the action under opt_action with an empty op1. The collapse
                // and hide listeners send it under op1 and add the slot id. The TreeMap keeps the
                // report keys sorted.
                Map<String, String> reportItem = new TreeMap<>();
                reportItem.put("t", DISLIKE_HOT_ZONE);
                reportItem.put("op1", "");
                reportItem.put("opt_action", DISLIKE_ACTION);
                NetUtils.reportMaterial(context, adsObject, reportItem);

                DislikeDialogNew dislikeDialog = new DislikeDialogNew(context, view, adsObject);
                dislikeDialog.showPopWindow(v);
            }
        }
    }

    /**
     * Reports the dislike, then collapses the enclosing banner to zero height and sends event 9 to
     * the ADStateListener.
     */
    public static class DislikeCollapseListener implements View.OnClickListener {

        private Context context;
        private View view;
        private AdsObject adsObject;

        public DislikeCollapseListener(Context context, View view, AdsObject adsObject) {
            this.context = context;
            this.view = view;
            this.adsObject = adsObject;
        }

        @Override
        public void onClick(View v) {
            if (view != null && adsObject != null) {
                Map<String, String> reportItem = new TreeMap<>();
                reportItem.put("t", DislikePopupListener.DISLIKE_HOT_ZONE);
                reportItem.put("op1", DislikePopupListener.DISLIKE_ACTION);
                reportItem.put("opt_adslot_id", adsObject.getAdslotId());
                NetUtils.reportMaterial(context, adsObject, reportItem);

                try {
                    // The banner lookup runs now, and the layout change runs later on
                    // DownloadHandlerProvider's handler. The surrounding catch covers only the
                    // lookup and the post, not the posted work.
                    final View banner = AdBannerHelper.findBanner(view);

                    DownloadHandlerProvider.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (banner != null) {
                                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                // Event 9 fires only when a banner was found and has layout
                                // params. Otherwise nothing changes and no event is sent.
                                if (layoutParams != null) {
                                    // A height of 0 keeps the banner in its parent but takes up no
                                    // space, and requestLayout makes the change take effect.
                                    layoutParams.height = 0;
                                    banner.requestLayout();
                                    ADStateListener adStateListener = adsObject.getAdStateListener();
                                    if (adStateListener != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("adslot_id", adsObject.getAdslotId());
                                        bundle.putString("search_id", adsObject.getSearchID());
                                        adStateListener.onAdEvent(9, bundle);
                                    }
                                }
                            }
                        }
                    });
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports the dislike, then swaps the content for a placeholder, hides the view tagged
     * "tag_VideoPopupWindow" under the root, sends event 10 and removes the root's click listener.
     */
    public static class DislikeHideListener implements View.OnClickListener {

        private Context context;
        private View rootView;
        private AdsObject adsObject;
        private View contentView;
        private View placeholderView;

        public DislikeHideListener(Context context, View contentView, View placeholderView, View rootView, AdsObject adsObject) {
            this.context = context;
            this.rootView = rootView;
            this.adsObject = adsObject;
            this.contentView = contentView;
            this.placeholderView = placeholderView;
        }

        @Override
        public void onClick(View v) {
            if (rootView != null && adsObject != null) {
                Map<String, String> reportItem = new TreeMap<>();
                reportItem.put("t", DislikePopupListener.DISLIKE_HOT_ZONE);
                reportItem.put("op1", DislikePopupListener.DISLIKE_ACTION);
                reportItem.put("opt_adslot_id", adsObject.getAdslotId());
                NetUtils.reportMaterial(context, adsObject, reportItem);

                try {

                    final View banner = AdBannerHelper.findBanner(rootView);
                    DownloadHandlerProvider.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (banner != null) {
                                // The swap happens only when both content and placeholder are
                                // given. Hiding the video popup, sending the event and removing
                                // the listener still run whenever a banner was found.
                                if (contentView != null && placeholderView != null) {
                                    contentView.setVisibility(View.GONE);
                                    placeholderView.setVisibility(View.VISIBLE);
                                }
                                View videoPopWindow = rootView.findViewWithTag("tag_VideoPopupWindow");
                                if (videoPopWindow != null) {
                                    videoPopWindow.setVisibility(View.GONE);
                                }
                                ADStateListener adStateListener = adsObject.getAdStateListener();
                                if (adStateListener != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("adslot_id", adsObject.getAdslotId());
                                    bundle.putString("search_id", adsObject.getSearchID());
                                    adStateListener.onAdEvent(10, bundle);
                                }

                                //防止广告区域被多次点击
                                rootView.setOnClickListener(null);
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the AdsObject's privacy page in a web view dialog. A null AdsObject does nothing, and
     * a failure while building or showing the dialog is printed.
     */
    public static class PrivacyDialogListener implements View.OnClickListener {

        Context context;
        AdsObject adsObject;

        public PrivacyDialogListener(Context context, AdsObject adsObject) {
            this.context = context;
            this.adsObject = adsObject;
        }

        @Override
        public void onClick(View v) {
            if (adsObject != null) {
                try {
                    // The dialog is full screen unless the clicked view's tag equals "halfScreen",
                    // and a null view also gives full screen. For example, tag "halfScreen" gives
                    // false and no tag gives true.
                    boolean fullscreen = v == null || !"halfScreen".equals(v.getTag());

                    String privacyUrl = adsObject.getPrivacyProtocolUrl();
                    WebViewFullScreenDialog privacyDialog = new WebViewFullScreenDialog(context, "隐私协议", adsObject, privacyUrl, fullscreen);
                    privacyDialog.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Follows the same flow as PrivacyDialogListener, using the permission page URL from the
     * AdsObject and its own title.
     */
    public static class PermissionDialogListener implements View.OnClickListener {

        public static final String DEFAULT_URL = "https://h5.example/inapp/index.html";
        Context context;
        AdsObject adsObject;

        public PermissionDialogListener(Context context, AdsObject adsObject) {
            this.context = context;
            this.adsObject = adsObject;
        }

        @Override
        public void onClick(View v) {
            if (adsObject != null) {
                try {
                    boolean fullscreen = v == null || !"halfScreen".equals(v.getTag());
                    String appPermissionUrl = adsObject.getPermissionProtocolUrl();
                    WebViewFullScreenDialog permissionDialog;
                    permissionDialog = new WebViewFullScreenDialog(context, "应用权限", adsObject, appPermissionUrl, fullscreen);
                    permissionDialog.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the "clkmagic2"/"autopop_cancel" report, then event 2 to the ADStateListener.
     */
    public static class AutoPopCancelListener implements View.OnClickListener {
        Context context;
        AdsObject adsObject;
        IView view;

        public AutoPopCancelListener(Context context, AdsObject adsObject, IView view) {
            this.context = context;
            this.adsObject = adsObject;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            try {
                adsObject.AsyncRcvReport(context, "clkmagic2", "autopop_cancel");
                ADStateListener adStateListener = adsObject.getAdStateListener();
                if (adStateListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adslot_id", adsObject.getAdslotId());
                    bundle.putString("search_id", adsObject.getSearchID());
                    adStateListener.onAdEvent(2, bundle);
                }
            } catch (Throwable e) {
                // do nothing
            }
        }
    }

    /**
     * Runs the AdsObject's native click, then sends event 3 to the ADStateListener.
     */
    public static class NativeClickListener implements View.OnClickListener {

        Context context;
        AdsObject adsObject;
        IView view;

        public NativeClickListener(Context context, AdsObject adsObject, IView view) {
            this.context = context;
            this.adsObject = adsObject;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            try {
                // Uses the clicked view's context, not the stored one. Event 3 follows only when
                // doNativeClick returns without throwing.
                adsObject.doNativeClick(v.getContext());
                ADStateListener adStateListener = adsObject.getAdStateListener();
                if (adStateListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adslot_id", adsObject.getAdslotId());
                    bundle.putString("search_id", adsObject.getSearchID());
                    adStateListener.onAdEvent(3, bundle);
                }
            } catch (Throwable e) {
                // do nothing
            }
        }
    }

    /**
     * Notifies the BannerStateListeners first, then acts on the AdsObject's interaction type. Type
     * 2 opens the full-screen jump, and any other value runs doNativeClick with the stored
     * context. A null AdsObject makes the click do nothing.
     */
    public static class InteractionClickListener implements View.OnClickListener {

        Context context;
        AdsObject adsObject;
        IView view;

        public InteractionClickListener(Context context, AdsObject adsObject, IView view) {
            this.context = context;
            this.adsObject = adsObject;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if (adsObject != null){
                try {
                    // Listeners are notified before the action, so they still hear of the click
                    // when the action throws.
                    notifyStateListeners(adsObject);
                    if(adsObject.getInteractionType() == 2){
                        AdActionBuilder actionBuilder = new AdActionBuilder();
                        actionBuilder.addAdsObject(adsObject)
                                .addJumpFullScreen()
                                .build().perform(v);
                    }else{
                        adsObject.doNativeClick(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Calls onADEventTriggered(0, null) on each BannerStateListener of the AdsObject, and a null
     * or empty list does nothing. H5StateClickListener runs the same loop inline.
     */
    private static void notifyStateListeners(AdsObject adsObject) {
        List<BannerStateListener> stateListenerSet = adsObject.getStateListenerSet();
        if (stateListenerSet != null && stateListenerSet.size() > 0) {
            for (BannerStateListener stateListener : stateListenerSet) {
                stateListener.onADEventTriggered(0, null);
            }
        }

    }

}
