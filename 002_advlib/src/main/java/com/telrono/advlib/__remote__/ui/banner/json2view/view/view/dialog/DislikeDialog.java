/*
 * Shows a "dislike" dialog for an ad, built from the "dislikedialog" JSON style; the user picks a
 * reason, the reason is reported, and the banner is collapsed. Views in the style are bound by
 * name to the listeners in eventMap. Each reason listener reports, then dismisses, then hides the
 * banner, in that order. Before the dialog is created, reorganizeDialog hides the user and class
 * options when the ad's idea id is 0. Callers construct it with a context, the banner view and the
 * ad, then call showDialog.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadHandlers.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.core.ICliUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DislikeDialog {


    /**
     * Reason codes are sent as op1; each one also decides which material field reportDislike adds.
     */
    public static final String DISLIKE_IDEA = "1";
    public static final String DISLIKE_USER = "2";
    public static final String DISLIKE_CLASS = "3";
    public static final String DISLIKE_SOURCE = "4";

    /**
     * The four reason listeners run the same three steps and differ only in the code they report.
     */
    private View.OnClickListener dislikeIdea = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            reportDislike(DISLIKE_IDEA);
            disMissDialog();
            hideBanner();
        }
    };
    private View.OnClickListener dislikeUser = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportDislike(DISLIKE_USER);
            disMissDialog();
            hideBanner();
        }
    };
    private View.OnClickListener dislikeClass = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportDislike(DISLIKE_CLASS);
            disMissDialog();
            hideBanner();
        }
    };
    private View.OnClickListener dislikeSource = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportDislike(DISLIKE_SOURCE);
            disMissDialog();
            hideBanner();
        }
    };

    /**
     * Cancels without reporting anything or hiding the banner.
     */
    private View.OnClickListener dismissdialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.cancel();
            }
        }
    };

    private void disMissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fields initialize in order of declaration, so the listeners above already exist here; moving
     * this map above them would store null listeners. Its keys are the names the JSON style uses
     * to bind clicks.
     */
    private Map eventMap = new ExtraParams.MapBuilder<String, View.OnClickListener>()
            .append("dismissdialog", dismissdialog)
            .append("dislikeIdea", dislikeIdea)
            .append("dislikeUser", dislikeUser)
            .append("dislikeClass", dislikeClass)
            .append("dislikeSource", dislikeSource)
            .getMap();

    private AdsObject mAdsObject;
    private Context mContext;


    /**
     * The view passed in; hideBanner resolves the actual banner container from it through
     * AdBannerHelper.findBanner.
     */
    private View banner;


    public DislikeDialog(Context context, View adbanner, AdsObject adsObject) {
        this.mContext = context;
        this.mAdsObject = adsObject;
        this.banner = adbanner;

    }

    /**
     * Stays null until showDialog finds the style, which is why the listeners check it first.
     */
    private Dialog dialog;

    public void showDialog() {
        // If no style bean is found, nothing is shown and the dialog stays null.
        JsonStyleBean bean = StyleConfig.findStyleBean("dislikedialog", 1, null);
        if (bean != null) {

            JsonViewBuilder helper = new JsonViewBuilder(mContext, mAdsObject, eventMap);
            View target = helper.build(bean);

            // Runs before the Dialog is created and shown, so hidden options never appear.
            reorganizeDialog(helper);

            dialog = new Dialog(mContext);
            dialog.setContentView(target);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // show throws BadTokenException when the context's window token is no longer valid,
            // for example after the activity has finished; the error is only printed.
            try {
                dialog.show();

            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    private void reorganizeDialog(JsonViewBuilder helper) {
        try {
            int idea = mAdsObject.getNativeMaterial().idea_id;
            // With idea_id 0 only the idea and source options remain visible. Any exception, such
            // as a null native material, is reported and the dialog is shown unchanged.
            if (idea == 0) {
                View viewByTag = helper.findViewByTag("dislikeUser");
                if (viewByTag != null) {
                    viewByTag.setVisibility(View.GONE);
                }

                viewByTag = helper.findViewByTag("dislikeClass");
                if (viewByTag != null) {
                    viewByTag.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this,"exp_DislikeDialog_reorganizeDialog",e.getMessage(),e);
        }


    }


    private void hideBanner() {
        try {
            if (banner != null) {
                // The banner is looked up on the calling thread, while the layout change runs
                // later on the handler's thread.
                final View adbanner = AdBannerHelper.findBanner(banner);
                DownloadHandlerProvider.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != adbanner && null != adbanner.getLayoutParams()) {
                            // Height 0 collapses the banner without removing it from its parent;
                            // the listeners then receive event 3. A banner with no layout params
                            // is left as it is and no listener is told.
                            adbanner.getLayoutParams().height = 0;
                            adbanner.requestLayout();
                            List<ICliUtils.BannerStateListener> stateListenerSet = mAdsObject.getStateListenerSet();
                            if (stateListenerSet != null) {
                                for (ICliUtils.BannerStateListener listener : stateListenerSet) {
                                    listener.onADEventTriggered(3,null);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(DislikeDialog.class,"exp_DislikeDialog_hideBanner",e);
        }

    }


    /**
     * Returns without sending anything when the ad or the context is null. For reason "4" with two
     * material signs, the parameters are t, op1, opt_title_md5, opt_source_md5_1 and
     * opt_source_md5_2. Any exception, such as a null material or a null sign list, is caught and
     * passed to ErrorReporter.
     */
    private void reportDislike(String reason) {
        if (mAdsObject == null) {
            return;
        }

        Context context = this.mContext;
        if (context == null) {
            return;
        }
        try {
            // A TreeMap keeps the parameter keys in sorted order.
            Map param = new TreeMap();
            param.put("t", "dislike_hot_zone");
            param.put("op1", reason);
            if (reason.equals(DISLIKE_IDEA)) {
                // The numeric ids are turned into strings by concatenating them with an empty
                // string.
                param.put("opt_ideaid", "" + mAdsObject.getNativeMaterial().idea_id);
            } else if (reason.equals(DISLIKE_USER)) {
                param.put("opt_userid", "" + mAdsObject.getNativeMaterial().user_id);
            } else if (reason.equals(DISLIKE_CLASS)) {
                param.put("opt_classid", "" + mAdsObject.getNativeMaterial().class_id);

            } else if (reason.equals(DISLIKE_SOURCE)) {
                param.put("opt_title_md5", mAdsObject.getNativeMaterial().title_sign);
                List<String> source = mAdsObject.getNativeMaterial().material_sign;
                for (int i = 0; i < source.size(); i++) {
                    param.put("opt_source_md5_" + (i + 1), source.get(i));
                }
            }

            NetUtils.reportMaterial(mContext, mAdsObject, param);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this,"exp_DislikeDialog_reportDislike",e.getMessage(),e);
        }

    }


}
