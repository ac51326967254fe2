/*
 * Builds and shows a popup dislike menu for an ad banner from JSON style definitions, falling back
 * to the older DislikeDialog when no style yields a view. The constructor picks a variant of the
 * main menu style and builds its view. The click handlers in eventMap are handed to
 * JsonViewBuilder with every build, so a style can refer to them by key. Sub-menu handlers swap
 * the popup content to another style, while choice handlers flag a valid click, report it and
 * dismiss. On dismiss, a valid choice collapses the banner and notifies its listeners; otherwise a
 * close event is reported.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadHandlers.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.core.ICliUtils;
import com.telrono.advlib.core.IMultiAdObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DislikeDialogNew {
    //点这里有 “想法”，“垃圾”分类
    public static final String DISLIKE_WHY = "DISLIKE_WHY";
    /**
     * Each of these action strings is sent as opt_action in the report, one per menu entry.
     */
    public static final String DISLIKE_IDEA = "DISLIKE_IDEA";
    public static final String DISLIKE_TRASH = "DISLIKE_TRASH";
    public static final String DISLIKE_SHIELD = "DISLIKE_SHIELD";

    public static final String SHIELD_SEEN = "SHIELD_SEEN";
    public static final String SHILED_USER = "SHILED_USER";
    public static final String SHILED_CLASS = "SHILED_CLASS";

    public static final String TRASH_OVER = "TRASH_OVER";
    public static final String TRASH_FAKE = "TRASH_FAKE";
    public static final String TRASH_OLD = "TRASH_OLD";
    public static final String TRASH_COPY = "TRASH_COPY";
    public static final String TRASH_SEX = "TRASH_SEX";

    /**
     * Server codes sent as op1. Most choices, including every trash reason and the shield-seen
     * entry, send SERVER_SHIELD_IDEA; only the user and class entries send 2 and 3.
     */
    public static final String SERVER_SHIELD_IDEA = "1";
    public static final String SERVER_SHIELD_USER = "2";
    public static final String SERVER_SHIELD_CALSS = "3";

    private View anchorView;
    /**
     * Created lazily on the first showPopWindow call and reused for later shows.
     */
    private FitPopupWindow mPopupWindow;
    private Context mContext;
    private AdsObject mAdsObject;
    private View mBanner;
    private View mContentView;
    /**
     * Built content views keyed by style id, so switching between the main menu and its sub-menus
     * reuses views instead of rebuilding them.
     */
    private TreeMap<String, View> mContentViewMap = new TreeMap<>();

    private View.OnClickListener dislikeIdea = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag is set before dismiss() so the dismiss listener sees a valid choice; it
            // then hides the banner instead of reporting a plain close.
            mIsValidClick = true;
            reportDislikeMsg("e7n", DISLIKE_IDEA, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };

    private View.OnClickListener dislikeUser = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7q", SHILED_USER, SERVER_SHIELD_USER);
            mPopupWindow.dismiss();
        }
    };

    private View.OnClickListener dislikeClass = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7s", SHILED_CLASS, SERVER_SHIELD_CALSS);
            mPopupWindow.dismiss();
        }
    };

    //屏蔽看见的内容
    private View.OnClickListener dislikeShield = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            // Shielding seen content reports the same server code as blocking the idea, but it has
            // its own action string.
            reportDislikeMsg("e7p", SHIELD_SEEN, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };

    private View.OnClickListener trashSex = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7r", TRASH_SEX, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };
    private View.OnClickListener trashOver = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7t", TRASH_OVER, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };
    private View.OnClickListener trashFake = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7u", TRASH_FAKE, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };
    private View.OnClickListener trashOld = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7v", TRASH_OLD, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };
    private View.OnClickListener trashCopy = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsValidClick = true;
            reportDislikeMsg("e7w", TRASH_COPY, SERVER_SHIELD_IDEA);
            mPopupWindow.dismiss();
        }
    };

    /**
     * Opens a sub-menu: the popup stays open and mValidClick stays false. The report is sent even
     * when the style is not found and the content is left unchanged.
     */
    private View.OnClickListener trashDetail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JsonStyleBean json = StyleConfig.findStyleById("newdisliketrash");
            if (json != null) {
                mContentView = getMultContentView(json, "newdisliketrash", mContext, mAdsObject, eventMap);

                // Sub-menus pass true to changeView while the back handler passes false.
                mPopupWindow.changeView(mContentView, true);
            }
            reportDislikeMsg("e7l", DISLIKE_TRASH, SERVER_SHIELD_IDEA);
        }
    };
    private View.OnClickListener shieldDetail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JsonStyleBean json = StyleConfig.findStyleById("newdislikeshield");
            if (json != null) {
                mContentView = getMultContentView(json, "newdislikeshield", mContext, mAdsObject, eventMap);

                mPopupWindow.changeView(mContentView, true);
            }
            reportDislikeMsg("e7k", DISLIKE_SHIELD, SERVER_SHIELD_IDEA);
        }
    };

    private View.OnClickListener dislikeWhy = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JsonStyleBean json = StyleConfig.findStyleById("newdislikewhy");
            if (json != null) {
                mContentView = getMultContentView(json, "newdislikewhy", mContext, mAdsObject, eventMap);

                mPopupWindow.changeView(mContentView, true);
            }
            reportDislikeMsg("e7j", DISLIKE_WHY, SERVER_SHIELD_IDEA);
        }
    };

    /**
     * Returns to the main menu without sending a report. The constructor already cached a view
     * under "newdislikedialog", so getMultContentView returns that view; the looked-up JSON is
     * used only when nothing is cached.
     */
    private View.OnClickListener dislikeBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 返回后要根据style重新渲染
            JsonStyleBean json = getPopWindowJson(mAdsObject, "newdislikedialog");
            if (json != null) {
                mContentView = getMultContentView(json, "newdislikedialog", mContext, mAdsObject, eventMap);

                mPopupWindow.changeView(mContentView, false);
            }

        }
    };

    /**
     * The initializer runs in field declaration order. The listener fields above are therefore
     * already assigned when they are put here; declaring this map before them would store nulls.
     */
    private Map eventMap = new TreeMap<String, View.OnClickListener>() {{
        put("dislikeIdea", dislikeIdea);
        put("dislikeBack", dislikeBack);
        put("trashDetail", trashDetail);
        put("shieldDetail", shieldDetail);
        put("dislikeWhy", dislikeWhy);

        put("dislikeShield", dislikeShield);

        put("dislikeUser", dislikeUser);
        put("dislikeClass", dislikeClass);

        put("trashSex", trashSex);
        put("trashOver", trashOver);
        put("trashFake", trashFake);
        put("trashOld", trashOld);
        put("trashCopy", trashCopy);
    }};

    /**
     * If no main style is found, or it builds no view, mContentView stays null and showPopWindow
     * falls back to DislikeDialog.
     */
    public DislikeDialogNew(Context context, View banner, AdsObject adsObject) {
        mContext = context;
        mBanner = banner;
        mAdsObject = adsObject;


        JsonStyleBean json = getPopWindowJson(adsObject, "newdislikedialog");
        if (json != null) {
            mContentView = getMultContentView(json, "newdislikedialog", mContext, mAdsObject, eventMap);
        }

    }

    /**
     * Variant 1 is chosen when the material has a nonzero idea_id and either the "source_mark" or
     * the "class_name" stash value is non-empty; otherwise variant 2 is chosen. For example,
     * idea_id 5 with only a class_name set gives 1, while idea_id 0 gives 2. Any exception is
     * reported and yields null, which leads to the fallback dialog.
     */
    private JsonStyleBean getPopWindowJson(AdsObject adsObject, String styleId) {
        JsonStyleBean json = null;
        try {
            //先判断有没有idea_id来分类策略
            if (adsObject.getNativeMaterial().idea_id != 0 && (!adsObject.getStash("source_mark", "").equals("") || !adsObject.getStash("class_name", "").equals(""))) {
                json = StyleConfig.findStyleBean(styleId, 1, null);
            } else {
                json = StyleConfig.findStyleBean(styleId, 2, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(DislikeDialogNew.this, "exp_DislikeDialog_reorganizeDialog", e.getMessage(), e);
        }
        return json;
    }

    /**
     * On a cache hit, json, context and adObj are ignored. A null build result is stored but
     * treated as a miss, so it is rebuilt on the next call.
     */
    private View getMultContentView(JsonStyleBean json, String styleId, Context context, AdsObject adObj, Map eventMap) {
        View contentView = null;
        if (mContentViewMap.containsKey(styleId) && mContentViewMap.get(styleId) != null) {
            contentView = mContentViewMap.get(styleId);
        } else {
            JsonViewBuilder builder = new JsonViewBuilder(context, adObj, eventMap);
            contentView = builder.build(json);
            mContentViewMap.put(styleId, contentView);
        }
        return contentView;
    }

    public void showPopWindow(View anchorView) {

        /* 新的弹窗 */
        if (mContentView != null) {
            this.anchorView = anchorView;
            if (mPopupWindow == null) {
                // A measure spec of 0 means UNSPECIFIED with size 0, so the view reports its
                // natural width. The width is computed only when the window is first created.
                mContentView.measure(0, 0);
                int width = mContentView.getMeasuredWidth();
                if (width == 0) {
                    // Used when the natural width comes out as 0: 330 converted to pixels by
                    // UnitConverter.
                    width = (int) UnitConverter.toPx(mContext, 330.0F);
                }
                mPopupWindow = new FitPopupWindow(mContext, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Forwards the dismiss to the window's own handler before acting on the
                        // choice.
                        mPopupWindow.onDismiss();
                        if (mIsValidClick) {
                            hideBanner();
                            // Cleared so the next showing of the reused window starts with no
                            // choice made.
                            mIsValidClick = false;
                        } else {
                            // Closing without a choice sends an empty server code.
                            reportDislikeMsg("e7o", "REPORT_USER_DISLIKE_ONCLOSE", "");
                        }
                    }
                });
            }
            // Set on every show, so the window uses the new anchor and whatever view mContentView
            // currently holds.
            mPopupWindow.setView(mContentView, anchorView);
            mPopupWindow.show();
        } else {
            DislikeDialog dislikeDialog = new DislikeDialog(mContext, mBanner, mAdsObject);
            dislikeDialog.showDialog();
        }
    }

    /**
     * Written by the choice handlers; read and cleared by the dismiss listener.
     */
    private boolean mIsValidClick;

    private void hideBanner() {
        /* 将banner高度置0并通知监听 */
        try {
            if (mBanner != null) {
                // The layout change runs later on the handler from DownloadHandlerProvider. The
                // surrounding try covers only the lookup and the post, not the work inside run().
                View finalBanner = AdBannerHelper.findBanner(mBanner);
                DownloadHandlerProvider.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalBanner != null) {
                            // Without layout params the height cannot be set, so the listeners are
                            // not notified either.
                            if (finalBanner.getLayoutParams() == null) {
                                return;
                            }
                            // Zero height collapses the banner in place rather than removing it
                            // from its parent.
                            finalBanner.getLayoutParams().height = 0;
                            finalBanner.requestLayout();

                            List<ICliUtils.BannerStateListener> bannerStateListenerList = mAdsObject.getStateListenerSet();
                            if (null != bannerStateListenerList) {
                                for (ICliUtils.BannerStateListener stateListener : bannerStateListenerList) {
                                    // Every registered banner state listener receives event 3 with
                                    // no payload.
                                    stateListener.onADEventTriggered(3, null);
                                }
                            }

                            IMultiAdObject.ADStateListener adStateListener = mAdsObject.getAdStateListener();
                            if (adStateListener != null) {
                                Bundle b = new Bundle();
                                // The ad state listener receives event 9 with a bundle that
                                // carries the slot id and the search id.
                                b.putString("adslot_id", mAdsObject.getAdslotId());
                                b.putString("search_id", mAdsObject.getSearchID());
                                adStateListener.onAdEvent(9, b);
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(DislikeDialog.class, "exp_DislikeDialogNew_hideBanner", e);
        }
    }

    /**
     * 上报反馈的信息
     */
    private void reportDislikeMsg(String tracsourc, String type, String result) {
        // Silently sends nothing when the ad or the context is missing.
        if (mAdsObject == null || mContext == null) {
            return;
        }
        try {
            // A TreeMap keeps the parameter keys in sorted order.
            Map<String, String> params = new TreeMap<>();
            params.put("t", "dislike_hot_zone");
            params.put("op1", result);
            params.put("opt_tkid", GlobalConfig.tkId);
            params.put("opt_tuid", GlobalConfig.tuId);
            params.put("opt_ideaid", mAdsObject.getNativeMaterial().idea_id + "");
            params.put("opt_userid", mAdsObject.getNativeMaterial().user_id + "");
            params.put("opt_classid", mAdsObject.getNativeMaterial().class_id + "");
            params.put("opt_title_md5", mAdsObject.getNativeMaterial().title_sign);
            // A null material_sign list throws here; the exception is reported below and nothing
            // is sent.
            List<String> sourceIdList = mAdsObject.getNativeMaterial().material_sign;
            for (int i = 0; i < sourceIdList.size(); i++) {
                // Keys are numbered from 1: two signs give opt_source_md5_1 and opt_source_md5_2.
                params.put("opt_source_md5_" + (i + 1), sourceIdList.get(i));
            }
            params.put("opt_action", type);
            // op1 carries the server code and opt_action carries the menu action string. The first
            // argument of this method is not part of the payload.
            NetUtils.reportMaterial(mContext, mAdsObject, params);
        } catch (Throwable e) {
            e.printStackTrace();
            // Failures are only logged and reported, so a broken report never interrupts the click
            // or dismiss that triggered it.
            ErrorReporter.report(this, "exp_DislikeDialogNew_reportDislikeMsg", e.getMessage(), e);
        }
    }

}
