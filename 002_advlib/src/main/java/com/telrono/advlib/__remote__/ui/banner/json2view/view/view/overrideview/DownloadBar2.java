/*
 * DownloadBar2 builds, from a style string, the child trigger view that shows an ad's download or
 * click button, and centers it inside itself. Callers set the style, trigger style object, default
 * text, colors, text size and page type first, then call downLoadInit. initDownloadTrigger reads
 * those fields, so setters called after it have no effect on the built trigger. Two nested
 * triggers live here. VideoEndDownloadTrigger draws a rounded button, debounces taps, starts a
 * download or opens an H5 page, and reports a click event. DownloadTrigger2 is the fallback
 * trigger, and it reads the outer bar's controlColor, stroke, withoutControl and triggerProperty
 * fields directly.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.action.handler.AdActionChecker;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.core.proto.util.ColorUtils;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.InstallMan;
import com.telrono.advlib.__remote__.ui.banner.json2view.event.ActionNames;
import com.telrono.advlib.__remote__.ui.banner.json2view.event.ClickListenerFactory;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.elements.DownloadBar;
import com.telrono.advlib.__remote__.ui.elements.DownloadProgressTrigger;
import com.telrono.advlib.__remote__.ui.elements.DownloadTriggerView;
import com.telrono.advlib.__remote__.ui.elements.ExTextView;
import com.telrono.advlib.__remote__.ui.elements.IProgressIndicator;
import com.telrono.advlib.__remote__.ui.elements.IconDownloadTrigger;
import com.telrono.advlib.__remote__.ui.elements.InciteDialogDownloadTrigger;
import com.telrono.advlib.__remote__.ui.elements.LandPageDownloadTrigger;
import com.telrono.advlib.__remote__.ui.elements.RoundRectButton;
import com.telrono.advlib.__remote__.ui.elements.VideoLandDownloadTrigger;
import com.telrono.advlib.__remote__.ui.elements.download.DownloadButton;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class DownloadBar2 extends DownloadBar {

    public static final String STYLE_VIDEO_END = "video_end";
    public static final String STYLE_LANDPAGE_DOWNLOAD = "land_page_download";
    public static final String STYLE_SHORT_VIDEO = "short_video";
    public static final String STYLE_COMMON_VIDEO_FULLSCREEN = "common_video_fullscreen";
    public static final String STYLE_INCITE_DOWNLOAD_DIALOG = "incite_download_dialog";
    public static final String STYLE_BANNER = "banner";
    public static final String STYLE_LAND_PAGE = "land_page";

    /**
     * Style object handed to the progress and icon triggers. Each init method creates it when
     * null, then may overwrite its indicator map, source map or default text for that style.
     */
    DownloadTriggerView.DownloadTriggerStyle triggerProperty;
    /**
     * Applied to the fallback trigger only when non-empty. The "4.0" and incite-dialog paths copy
     * it into triggerProperty even when it is null.
     */
    private String defaultText;
    /**
     * Chooses the branch in initDownloadTrigger. A null or unmatched value falls through to
     * DownloadTrigger2.
     */
    String style;
    TriggerClickCallBack triggerClickCallBack;
    /**
     * Copied into the fallback trigger before its init, so it must be set before downLoadInit.
     */
    boolean textStyleBold = true;
    /**
     * Read only by DownloadTrigger2 when its own style is empty.
     */
    boolean withoutControl = false;
    /**
     * True makes the fallback trigger paint with Paint.Style.STROKE instead of FILL.
     */
    boolean stroke = false;
    /**
     * Forwarded to VideoEndDownloadTrigger. There "detail_bottom" swaps the button colors and
     * changes the reported click event.
     */
    private String mPageType = "";


    public DownloadBar2(Context context) {
        super(context);
    }

    public TriggerClickCallBack getTriggerClickCallBack() {
        return triggerClickCallBack;
    }

    public void setTriggerClickCallBack(TriggerClickCallBack triggerClickCallBack) {
        this.triggerClickCallBack = triggerClickCallBack;
    }

    public void setTriggerProperty(DownloadTriggerView.DownloadTriggerStyle propery){
        this.triggerProperty = propery;
    }

    public void setDefaultText(String text){
        this.defaultText = text;
    }

    public AdsObject getAdsObject() {
        return adsObject;
    }

    /**
     * Only stores the ad and returns this for chaining. Nothing is built until downLoadInit.
     */
    public DownloadBar2 setAdsObject(AdsObject adsObject) {
        this.adsObject = adsObject;
        return this;
    }

    public DownloadBar2 setStyle(String style) {
        this.style = style;
        return this;
    }

    /**
     * The color lands in the inherited controlColor field. DownloadTrigger2 later passes it to
     * Color.parseColor, so it should be a form that parser accepts, such as "#RRGGBB".
     */
    public void setControlAndTextColor(String color, boolean stroke) {
        this.controlColor = color;
        this.stroke = stroke;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public void setWithoutControl(boolean b) {
        withoutControl = b;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setTextStyleBold(boolean is) {
        this.textStyleBold = is;
    }

    /**
     * Hands the current adsObject to the base class's DownloadBarInit, so setAdsObject and the
     * other setters must come first.
     */
    public void downLoadInit() {
        DownloadBarInit(adsObject);
    }

    /**
     * Checks the style in a fixed order: "4.0", then "4.1"/"4.2", then the named styles. With
     * style null, String.valueOf yields "null", so the equals checks do not throw and the else
     * branch builds a DownloadTrigger2 whose own style is null.
     */
    @Override
    public void initDownloadTrigger(AdsObject ads) {
        if ("4.0".equals(style)) {
            initDownloadProgressTrigger();
        } else if ("4.1".equals(style) || "4.2".equals(style)) {
            initDownloadTrigger2();
        } else if (String.valueOf(style).equals(STYLE_VIDEO_END)) {
            initVideoEndDownloadTrigger();
        } else if (String.valueOf(style).equals(STYLE_COMMON_VIDEO_FULLSCREEN)) {
            initCommonVideoFullScreen();
        } else if (STYLE_INCITE_DOWNLOAD_DIALOG.equals(style)) {
            initInciteDownloadDialog();
        } else if (STYLE_LAND_PAGE.equals(style)) {
            initLandPageDownloadProgress();
        } else if (STYLE_BANNER.equals(style)) {
            initBanner();
        } else {
            // textSize and textStyleBold are copied before init because init builds the child
            // views from them.
            downloadTrigger = new DownloadTrigger2(getContext());
            downloadTrigger.textSize = textSize;
            downloadTrigger.textStyleBold = textStyleBold;
            downloadTrigger.setmDownloadBar(this);
            if (!TextUtils.isEmpty(defaultText)) {
                downloadTrigger.setDefaultText(defaultText);
            }
            ((DownloadTrigger2) downloadTrigger).setmAdsObject(ads);
            ((DownloadTrigger2) downloadTrigger).setStyle(style);
            ((DownloadTrigger2) downloadTrigger).init();
        }
        // The bar's own layout params must already be set, since they are read here to size the
        // child.
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only WRAP_CONTENT is kept. Any other width, a fixed 300px or MATCH_PARENT alike, becomes
        // MATCH_PARENT, so the trigger fills the bar. The same rule applies to the height on the
        // next line.
        int w = params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(downloadTrigger, layoutParams);
    }

    /**
     * Banner style uses a DownloadButton with a built-in label per download state. The Running
     * label holds a %d placeholder and an escaped percent sign for the progress value.
     */
    private void initBanner() {
        downloadTrigger = new DownloadButton(getContext());
        if (triggerProperty == null){
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        Map<IProgressIndicator.ProgressIndicatorState, String> indicatorMap = new ExtraParams.MapBuilder<IProgressIndicator.ProgressIndicatorState, String>()
                .append(IProgressIndicator.ProgressIndicatorState.Pending, "立即下载")
                .append(IProgressIndicator.ProgressIndicatorState.Running, "%d%%")
                .append(IProgressIndicator.ProgressIndicatorState.Finished, "立即安装")
                .append(IProgressIndicator.ProgressIndicatorState.Error, "重试")
                .append(IProgressIndicator.ProgressIndicatorState.Pause, "继续下载")
                .append(IProgressIndicator.ProgressIndicatorState.Installed, "立即打开")
                .append(IProgressIndicator.ProgressIndicatorState.Canceled, "立即下载")
                .getMap();

        // This replaces any indicator map the caller had put on triggerProperty.
        triggerProperty.setIndicatorMap(indicatorMap);
        ((DownloadProgressTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        // The style, owning bar and ad are all set before init, which reads them.
        downloadTrigger.setmDownloadBar(this);
        ((DownloadProgressTrigger) downloadTrigger).setAdsObject(adsObject);
        downloadTrigger.init(getContext(), adsObject);
    }

    /**
     * Uses the caller's triggerProperty unchanged, or a fresh default one when none was set.
     */
    private void initLandPageDownloadProgress() {
        downloadTrigger = new LandPageDownloadTrigger(getContext());
        if (triggerProperty == null) {
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        ((DownloadProgressTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        downloadTrigger.setmDownloadBar(this);
        ((DownloadProgressTrigger) downloadTrigger).setAdsObject(adsObject);
        downloadTrigger.init(getContext(), adsObject);
    }

    private void initInciteDownloadDialog() {
        downloadTrigger = new InciteDialogDownloadTrigger(getContext());
        if (triggerProperty == null) {
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        // Copies defaultText even when it is null or empty.
        triggerProperty.setDefaultText(defaultText);
        ((DownloadProgressTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        downloadTrigger.setmDownloadBar(this);
        ((DownloadProgressTrigger) downloadTrigger).setAdsObject(adsObject);
        downloadTrigger.init(getContext(), adsObject);
    }

    /**
     * Fixed colors and a text size of 16, ignoring the textSize field. setPageType runs after init
     * here, so init's "detail_bottom" color swap never applies on this path. The page type only
     * affects later click reports.
     */
    private void initCommonVideoFullScreen() {
        downloadTrigger = new VideoEndDownloadTrigger(getContext(), Color.parseColor("#764412"), Color.parseColor("#FFDB00"));
        downloadTrigger.textSize = 16;
        downloadTrigger.setmDownloadBar(this);
        downloadTrigger.init(getContext(), adsObject);
        ((VideoEndDownloadTrigger)downloadTrigger).setPageType(mPageType);
    }

    @Override
    public void initSignal(AdsObject ads) {

    }

    /**
     * Only download ads (interaction type 2) get a grey 11sp label with the app name. Every other
     * type returns null, so callers must handle null.
     */
    @Override
    public View removeAppName() {
        if (adsObject.getInteractionType() == 2) {
            String appName = adsObject.getAppName();
            ExTextView appText = new ExTextView(getContext());
            appText.setText(appName);
            appText.setTextSize(11);
            appText.setTextColor(Color.parseColor("#999999"));
            return appText;
        }
        return null;
    }


    /**
     * Static nested trigger, so it reaches shared state only through the inherited mAdsObject and
     * mDownloadBar fields. lastClickTime holds the time of the last accepted tap, used for
     * debouncing.
     */
    static class VideoEndDownloadTrigger extends DownloadTriggerView {
        long lastClickTime=0;

        private RoundRectButton downBtn;
        private int textColor;
        private int fillColor;
        private String mDefaultContent = "立即下载";
        private String mPageType = "";

        public VideoEndDownloadTrigger(Context context, int textColor, int fillColor) {

            super(context);
            this.textColor = textColor;
            this.fillColor = fillColor;
        }


        public void setPageType(String pageType) {
            this.mPageType = pageType;
        }

        /**
         * DSP ads return false without consuming the event, so the touch goes on to the parent.
         * For other ads every event returns true, which keeps DOWN consumed so that UP is
         * delivered.
         */
        @Override public boolean onTouchEvent(MotionEvent event) {
            if (mAdsObject != null && mAdsObject.isDspAd()){
               return false;
            }
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Taps within 1500 ms of the last accepted one are dropped. Accepted at
                        // 10000, a tap at 11000 is ignored and one at 11600 fires. The time is
                        // stored before the click runs, so a click that throws still starts the
                        // window.
                        if (System.currentTimeMillis() - lastClickTime >= 1500) {
                            lastClickTime = System.currentTimeMillis();
                            performTriggerClick();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(this, "exp_DownloadBar2_onTouchEvent", String.valueOf(e.getMessage()), e);
            }
            return true;
        }

        /**
         * The callback runs first, even when no ad is set. For an ad, the click report is sent
         * before AdActionChecker.check. When check returns true, the method stops there with no
         * event report.
         */
        @Override
        public void performTriggerClick() {
            try {
                if (triggerClickCallBack!=null){
                    triggerClickCallBack.clicked();
                }
                if (mAdsObject != null) {
                    mAdsObject.onClickedReport();

                    if (AdActionChecker.check(getContext(), mAdsObject))
                        return;
                    View.OnClickListener onClickListener;

                    String actionType = "page";

                    // Interaction type 2 downloads. Any existing InstallMan stored in the static
                    // DownloadBar.installMans map under this ad's download key is attached first,
                    // so the running download is reused.
                    if (mAdsObject.native_material.interaction_type == 2) {
                        actionType = "download";
                        canPause=true;
                        InstallMan installMan = DownloadBar.installMans.get(mAdsObject.getDownloadKey());
                        if (installMan != null)
                            mAdsObject.setInstallMan(installMan);
                        mAdsObject.doStartDownload(getContext(), mDownloadBar);
                    } else {
                        onClickListener = ArrayUtils.checkNotNull(ClickListenerFactory.createH5Listener(ActionNames.H5, getContext(), mAdsObject));
                        onClickListener.onClick(mDownBtn);
                    }
                    // Default event name used for every page type other than "detail_bottom".
                    String op1_event = "REPORT_VIDEO_ENDVIEW_ACTION_CLICK";
                    // On a "detail_bottom" page the event name switches and mPageType is
                    // rewritten to "LandPage" while reportEvent runs, then restored. So every
                    // click reports REPORT_VIDEO_DETAIL_BOTTOM_CLICK with opt_pageType "LandPage".
                    String pageType = mPageType;
                    // String.valueOf keeps a null page type from throwing.
                    if (String.valueOf(mPageType).equals("detail_bottom")) {
                        op1_event = "REPORT_VIDEO_DETAIL_BOTTOM_CLICK";
                        mPageType = "LandPage";
                    }

                    reportEvent(op1_event, actionType);
                    mPageType = pageType;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(this, "exp_DownloadBar2_performTriggerClick", String.valueOf(e.getMessage()), e);
            }


        }


        /**
         * The "detail_bottom" color swap has to happen before the button is built, because the
         * colors are baked into the Builder. Callers therefore set the page type before init, as
         * initVideoEndDownloadTrigger does.
         */
        @Override
        public void init(Context context, AdsObject ads) {
            mAdsObject = ads;
            if ("detail_bottom".equals(mPageType)) {
                this.fillColor = Color.parseColor("#FFDB00");
                this.textColor = Color.parseColor("#764412");
            }
            downBtn = new RoundRectButton.Builder(context).textSize(textSize).textColor(textColor).fillColor(fillColor).radius(0.1f).build();
            downBtn.setGravity(Gravity.CENTER);
            String name = mAdsObject.getStash("wx_name", "");
            // Download ads keep the initial label. Other ads get one label when the "wx_name"
            // stash is non-empty and another otherwise.
            if (mAdsObject.native_material.interaction_type != 2) {
                if (!TextUtils.isEmpty(name)) {
                    mDefaultContent = "立即关注";
                } else {
                    mDefaultContent = "查看详情";
                }
            }
            downBtn.setText(mDefaultContent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            addView(downBtn, layoutParams);
        }

        /**
         * Turns a download status key into button text. The progress key shows the number with a
         * percent sign, so 37 gives "37%". Unlisted keys leave the text unchanged. downBtn is
         * created in init, so init must run before any update.
         */
        @Override
        public synchronized void UpdateProgress(int key, int progress) {
            switch (key) {
                case 64173: {
                    downBtn.setText("立即下载");
                    break;
                }
                case 47789: {
                    downBtn.setText("下载失败");
                    break;
                }
                case 64206: {
                    downBtn.setText("继续下载");
                    break;
                }
                case 64222: {
                    downBtn.setText(progress + "%");
                    break;
                }
                case 55981: {
                    downBtn.setText("立即安装");
                    break;
                }
                case 55995: {
                    downBtn.setText("立即下载");
                    break;
                }
                case 6: {
                    downBtn.setText("立即体验");
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Reads mPageType at call time, which is why performTriggerClick swaps that field around
         * this call. The ad and the three params go to AdReporter.
         */
        private void reportEvent(String op1, String optActionType) {
            Map<String, String> params = new HashMap<>();
            params.put("opt_pageType", mPageType);
            params.put("opt_actionType", optActionType);
            params.put("op1", op1);

            AdReporter.report(getContext(), mAdsObject, params);
        }

    }


    /**
     * Inner (non-static) class, so it reads the enclosing bar's controlColor, stroke,
     * withoutControl and triggerProperty. An empty style means those outer fields drive its look.
     */
    class DownloadTrigger2 extends DownloadTriggerView {

        String style;

        public DownloadTrigger2(Context context) {
            super(context);
        }


        public AdsObject getmAdsObject() {
            return mAdsObject;
        }

        public void setmAdsObject(AdsObject ads) {
            mAdsObject = ads;
        }

        public void setStyle(String s) {
            style = s;
        }

        /**
         * Builds from the bar's adsObject field, not the value given to setmAdsObject.
         */
        public void init() {
            init(getContext(), DownloadBar2.this.adsObject);
        }

        @Override
        protected void setGravity() {
            setGravity(Gravity.CENTER);
        }

        /**
         * With no style this does nothing, and the background comes from fillBackground instead.
         */
        @Override
        protected void setTriggerBackground(Context context, Paint.Style style, int color) {
            if (hasStyle())
                super.setTriggerBackground(context, style, color);
        }

        /**
         * With no style, the bar's controlColor string is parsed and defColor is ignored.
         */
        @Override
        protected int getControlColor(int defColor, Paint.Style style) {
            return hasStyle() ? super.getControlColor(defColor, style) : Color.parseColor(DownloadBar2.this.controlColor);
        }

        private boolean hasStyle() {
            return !TextUtils.isEmpty(style);
        }

        /**
         * The outer color and stroke setting replace the given color and paint style only when
         * there is no style and controlColor is non-empty. Otherwise the arguments pass through
         * unchanged.
         */
        @Override
        protected void fillBackground(Context context, AdsObject ads, int color, Paint.Style style) {
            if (hasStyle()) {
                super.fillBackground(context, ads, color, style);
            } else {
                if (!TextUtils.isEmpty(DownloadBar2.this.controlColor)) {
                    super.fillBackground(context, ads, Color.parseColor(DownloadBar2.this.controlColor), DownloadBar2.this.stroke ? Paint.Style.STROKE : Paint.Style.FILL);
                } else {
                    super.fillBackground(context, ads, color, style);
                }
            }
        }

        /**
         * Interaction type 1 gets a fixed hint through the two-argument overload. A missing
         * material is logged and falls back to the base hint.
         */
        @Override
        protected String getInitHintText(AdsObject adsObj) {
            try {
                if (adsObj.getNativeMaterial().getInteractionType() == 1) {
                    return getInitHintText(adsObj, "点击查看");
                }
            } catch (NoSuchMaterialException e) {
                e.printStackTrace();
            }
            return super.getInitHintText(adsObj);
        }

        /**
         * Named styles pick a builder. "smallSpaceStyle" and "nondialog" take the outer
         * controlColor, "longTrigger" uses a fixed color made opaque, and unknown names use
         * defaultStyle. With no style, the withoutControl flag picks between a control-less layout
         * and fillBackground, both colored from controlColor and stroke.
         */
        @Override
        public void init(Context context, AdsObject ads) {
            mDownBtn = new LinearLayout(context);
            mDownBtn.setGravity(Gravity.CENTER);
            if (hasStyle()) {
                switch (style) {
                    case "blueGradient":
                        blueGradientBg(context, ads);
                        break;
                    case "longTrigger":
                        longTrigger(context, ads, ColorUtils.opaque(0x5bad65));
                        break;
                    case "smallSpaceStyle":
                        defaultStyle(context, ads, Color.parseColor(DownloadBar2.this.controlColor));
                        break;
                    case "nondialog":
                        nondialogStyle(context, ads, Color.parseColor(DownloadBar2.this.controlColor));
                        break;
                    default:
                        defaultStyle(context, ads);
                        break;
                }
            } else {
                if (DownloadBar2.this.withoutControl) {
                    withoutControl(context, ads, Color.parseColor(DownloadBar2.this.controlColor), DownloadBar2.this.stroke ? Paint.Style.STROKE : Paint.Style.FILL, DownloadBar2.this.triggerProperty.isForceBold());
                } else {
                    fillBackground(context, ads, Color.parseColor(DownloadBar2.this.controlColor), DownloadBar2.this.stroke ? Paint.Style.STROKE : Paint.Style.FILL);
                }
            }
            try {
                // For interaction type 1 the control view is hidden after layout, when one was
                // created. A missing material is logged and layout is left as built.
                if (ads.getNativeMaterial().getInteractionType() == 1) {
                    if (mControl != null)
                        mControl.setVisibility(View.GONE);
                }
            } catch (NoSuchMaterialException e) {
                e.printStackTrace();
            }
        }

        /**
         * The base click handling runs before the callback here, the reverse of
         * VideoEndDownloadTrigger's order.
         */
        @Override
        public void performTriggerClick() {
            super.performTriggerClick();
            if (triggerClickCallBack!=null){
                triggerClickCallBack.clicked();
            }
        }
    }

    /**
     * White text on a fixed green fill. Because setPageType runs before init, "detail_bottom"
     * switches to the yellow-and-brown pair.
     */
    private void initVideoEndDownloadTrigger(){
        downloadTrigger = new VideoEndDownloadTrigger(getContext(),Color.WHITE, Color.parseColor("#00C882"));
        downloadTrigger.textSize = textSize;
        downloadTrigger.setmDownloadBar(this);
        ((VideoEndDownloadTrigger)downloadTrigger).setPageType(mPageType);
        downloadTrigger.init(getContext(), adsObject);
    }

    private void initVideoLandDownloadProgress() {
        downloadTrigger = new VideoLandDownloadTrigger(getContext(), this);
        if (triggerProperty == null) {
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        ((DownloadProgressTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        downloadTrigger.setmDownloadBar(this);
        ((DownloadProgressTrigger) downloadTrigger).setAdsObject(adsObject);
        ((VideoLandDownloadTrigger) downloadTrigger).setPageType("detail_bottom");
        downloadTrigger.init(getContext(), adsObject);
    }

    /**
     * Called only for "4.1" and "4.2", so exactly one branch below fills the maps. Each source map
     * gives an icon only for the Pending state.
     */
    private void initDownloadTrigger2() {
        downloadTrigger = new IconDownloadTrigger(getContext());
        if (triggerProperty == null) {
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        if ("4.1".equals(style)) {
            Map<IProgressIndicator.ProgressIndicatorState, String> indicatorMap = new ExtraParams.MapBuilder<IProgressIndicator.ProgressIndicatorState, String>()
                    .append(IProgressIndicator.ProgressIndicatorState.Pending, "立即下载")
                    .append(IProgressIndicator.ProgressIndicatorState.Running, "已下载%d%%")
                    .append(IProgressIndicator.ProgressIndicatorState.Finished, "立即安装")
                    .append(IProgressIndicator.ProgressIndicatorState.Error, "重试")
                    .append(IProgressIndicator.ProgressIndicatorState.Pause, "继续下载")
                    .append(IProgressIndicator.ProgressIndicatorState.Installed, "立即体验")
                    .append(IProgressIndicator.ProgressIndicatorState.Canceled, "立即下载")
                    .getMap();
            Map<IProgressIndicator.ProgressIndicatorState, String> srcMap = new ExtraParams.MapBuilder<IProgressIndicator.ProgressIndicatorState, String>()

                    .append(IProgressIndicator.ProgressIndicatorState.Pending, "https://cdn.example/nsdk/res/imgstatic/icon_json2view_download.png")
                    .getMap();
            triggerProperty.setIndicatorMap(indicatorMap);
            triggerProperty.setSrcMap(srcMap);
        } else if ("4.2".equals(style)) {
            Map<IProgressIndicator.ProgressIndicatorState, String> indicatorMap = new ExtraParams.MapBuilder<IProgressIndicator.ProgressIndicatorState, String>()
                    .append(IProgressIndicator.ProgressIndicatorState.Pending, "下载")
                    .append(IProgressIndicator.ProgressIndicatorState.Running, "%d%%")
                    .append(IProgressIndicator.ProgressIndicatorState.Finished, "安装")
                    .append(IProgressIndicator.ProgressIndicatorState.Error, "重试")
                    .append(IProgressIndicator.ProgressIndicatorState.Pause, "继续")
                    .append(IProgressIndicator.ProgressIndicatorState.Installed, "打开")
                    .append(IProgressIndicator.ProgressIndicatorState.Canceled, "下载")
                    .getMap();
            Map<IProgressIndicator.ProgressIndicatorState, String> srcMap = new ExtraParams.MapBuilder<IProgressIndicator.ProgressIndicatorState, String>()

                    .append(IProgressIndicator.ProgressIndicatorState.Pending, "https://cdn.example/nsdk/res/imgstatic/icon_json2view_video_download.png")
                    .getMap();
            triggerProperty.setIndicatorMap(indicatorMap);
            triggerProperty.setSrcMap(srcMap);
        }
        ((IconDownloadTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        downloadTrigger.setmDownloadBar(this);
        ((IconDownloadTrigger) downloadTrigger).setAdsObject(adsObject);
        downloadTrigger.init(getContext(), adsObject);
    }

    /**
     * Called on a trigger click by both VideoEndDownloadTrigger and DownloadTrigger2, when it is
     * set.
     */
    public interface TriggerClickCallBack{
        void clicked();
    }

    /**
     * Path for style "4.0": a plain progress trigger that takes defaultText through
     * triggerProperty.
     */
    private void initDownloadProgressTrigger() {
        downloadTrigger = new DownloadProgressTrigger(getContext());
        if (triggerProperty == null) {
            triggerProperty = new DownloadTriggerView.DownloadTriggerStyle();
        }
        triggerProperty.setDefaultText(defaultText);
        ((DownloadProgressTrigger) downloadTrigger).setTriggerStyle(triggerProperty);
        downloadTrigger.setmDownloadBar(this);
        ((DownloadProgressTrigger) downloadTrigger).setAdsObject(adsObject);
        downloadTrigger.init(getContext(), adsObject);
    }
}
