/*
 * Builds and drives the download button shown with an ad: it picks a look from the ad's style_id,
 * labels itself by checking whether the app is installed or its APK is fully downloaded, and then
 * follows download progress. Label lookups are sent to DownloadHandlerProvider as callbacks that
 * compute the text in asyncRun and apply it in onPostResult; pending ones are kept in
 * runnableList. Progress arrives through setProgress, setProgressAndState or asyncSetProgress, all
 * of which end in UpdateProgress, which switches the control icon and the TitleTextView label.
 * While attached, the view registers its DownloadBar in the static DownloadBar.downloads map under
 * the bar's key and listens to activity lifecycle callbacks. The static getInitState derives a
 * starting ProgressIndicatorState from the same installed and file checks.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.core.proto.response.handler.click.builder.AdActionBuilder;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.ColorUtils;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.util.MainThread;
import com.telrono.advlib.__remote__.core.proto.util.RunnableKit;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadHandlers.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdEventTracker;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;
import com.telrono.advlib.__remote__.ui.front.ActivityLifecycleAdapter;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoReporter;
import com.telrono.advlib.__remote__.utils.ADBaseException;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.core.ICliUtils;
import com.telrono.advlib.ui.banner.ADBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载按钮
 */
public class DownloadTriggerView extends LinearLayout implements IProgressIndicator {

    /**
     * Inner row holding the control icon and the title; every style method adds its children here
     * and then adds it to this view, so it must exist before any of them runs.
     */
    protected LinearLayout mDownBtn;
    protected AdsObject mAdsObject;
    /**
     * Two-or-three-digit style prefixes (193 to 199 and 163 to 169) matched against style_id /
     * 10000; for example style_id 1951234 gives 195, which selects the long trigger.
     */
    protected static final List<Integer> fullScrLongStyle = Arrays.asList(192 + 1, 192 + 2, 192 + 3, 192 + 4, 192 + 5, 192 + 6, 192 + 7, 162 + 1, 162 + 2, 162 + 3, 162 + 4, 162 + 5, 162 + 6, 162 + 7);
    protected DownloadControlView mControl;
    protected TitleTextView mTitle;//可变化TextView
    /**
     * Last state code passed to UpdateProgress, stored even when that code matches none of its
     * cases.
     */
    protected int mState;

    public int textSize = 14;
    public boolean textStyleBold = true;
    protected DownloadBar mDownloadBar;                        //由外界传入
    /**
     * Set to true by performTriggerClick on either click path.
     */
    public boolean canPause = false;        //是否可以暂停

    /**
     * Label callbacks submitted but not yet applied; each removes itself in onPostResult, and the
     * ones still here are removed from the handler when the host activity is destroyed.
     */
    protected List<DownloadHandlerProvider.AsyncCallback> runnableList = new ArrayList<>();//异步任务
    boolean isCoinStyle = false;
    /**
     * Time of the last accepted ACTION_UP, used by onTouchEvent for a one-second debounce.
     */
    long lastClickTime = 0;
    /**
     * Kept alongside the View's own listener because onTouchEvent never calls super, so the
     * framework's click dispatch never runs and this copy is invoked by hand.
     */
    View.OnClickListener onClickListener = null;
    private boolean isAddCoin = false;
    public boolean isDirectDownload;            //是否直接调起下载
    private int mCoin;
    /**
     * Set only by setTriggerBackground; the color animations in longTrigger and blueGradientBg
     * recolor this drawable in place.
     */
    private GradientDrawable mBackgroundDrawable = null;

    protected DownloadBar2.TriggerClickCallBack triggerClickCallBack;

    /**
     * Read and cleared in onActivityStopped; when it is true there, a single OPEN_APP_SUCCESS
     * event is reported.
     */
    private boolean mIsOpen;

    private boolean isDownloadRunning = false;

    /**
     * Fallback label used by getInitHintText when the app is neither installed nor fully
     * downloaded; setDefaultText changes it for later lookups.
     */
    private String mDefaultText = "立即下载";
    private boolean isShowDialog=true;

    public DownloadTriggerView(Context context) {
        super(context);
    }

    /**
     * Stores the bar and ad before init runs, because init reads this.mAdsObject.style_id; the
     * one-argument constructor builds no children and leaves both fields null.
     */
    public DownloadTriggerView(@NonNull Context context, @NonNull AdsObject adsObject, @NonNull DownloadBar downloadBar) {
        super(context);
        mDownloadBar = downloadBar;
        mAdsObject = adsObject;
        init(context, adsObject);
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public void setmDownloadBar(DownloadBar downloadBar) {
        mDownloadBar = downloadBar;
    }

    /**
     * Chooses the look from the exact style_id first, and only for unmatched ids falls back to the
     * prefix check on style_id / 10000.
     */
    public void init(Context context, AdsObject mAdsObject) {

        mDownBtn = new LinearLayout(context);
        mDownBtn.setGravity(Gravity.CENTER_VERTICAL);
        int style_id = this.mAdsObject.style_id;
        switch (style_id) {
            case 510140:
            case 910140:
                greenBg(context, mAdsObject);
                break;
            case 510141:
            case 910141:
                blueBg(context, mAdsObject);
                break;
            case 510142:
            case 910142:
                blueStrokenBg(context, mAdsObject);
                break;
            case 510143:
            case 910143:
                blueGradientBg(context, mAdsObject);
                break;
            default:
                // Example: style_id 1621000 / 10000 = 162 is not in the list, so it gets
                // defaultStyle; 1631000 gives 163, which is listed and gets the long style
                // centered in this view.
                if (fullScrLongStyle.contains(style_id / 10000)) {
                    longTrigger(context, mAdsObject, ColorUtils.opaque(6008165));
                    setGravity(Gravity.CENTER);
                } else {
                    defaultStyle(context, mAdsObject);
                }

                break;
        }
    }


    public int getDownloadState() {
        return mState;
    }

    public void setTriggerClickCallback(DownloadBar2.TriggerClickCallBack callback) {
        triggerClickCallBack = callback;
    }

    public void setDefaultText(String text) {
        mDefaultText = text;
    }

    /**
     * Uses the current mDefaultText as the fallback, so setDefaultText must be called before the
     * label lookup is submitted to have any effect.
     */
    protected String getInitHintText(AdsObject adsObject) {
        return getInitHintText(adsObject, mDefaultText);
    }

    /**
     * Sends an apkdown material report with the package, slot id and app name; any failure is
     * caught and sent to ErrorReporter, so label resolution is never interrupted.
     */
    private void reportAlreadyInstalled(@NonNull AdsObject adsObject) {
        try {
            Map extraData = new HashMap<>();
            extraData.put("op1", "PACKAGE_PRECHECK_ALREADY_INSTALLED");
            extraData.put("op2", "" + adsObject.getNativeMaterial().app_package);
            extraData.put("opt_adslotid", "" + adsObject.getAdslotId());
            extraData.put("opt_appname", "" + adsObject.getNativeMaterial().app_name);
            NetUtils.reportMaterialWithType(getContext(), adsObject, "apkdown", extraData);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_DownloadTrigger_reportAlreadyInstalled", e);
        }
    }

    /**
     * Gives three possible results: "打开应用" when the package is installed (also reporting that),
     * "立即安装" when a complete APK is on disk, otherwise defaultText; a null ad, an empty package or
     * any exception returns defaultText unchanged.
     */
    protected String getInitHintText(AdsObject adsObject, String defaultText) {
        if (adsObject != null) {
            try {
                NativeMaterial nativeMaterial = adsObject.getNativeMaterial();
                if (!TextUtils.isEmpty(nativeMaterial.app_package)) {
                    if (ApkUtils.isAppInstalled(getContext(), nativeMaterial.app_package)) {
                        defaultText = "打开应用";
                        reportAlreadyInstalled(adsObject);
                    } else {
                        if (adsObject.native_material.interaction_type == 1) {     // 落地页直接下载类型
                            String downloadUrl = adsObject.getStash("landpage_download_url", "");
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                adsObject.getDownloadKey(downloadUrl);
                            }
                        }
                        // The lookup may return null or a pair with null parts; either case leaves
                        // apkFile or downManEntity null and keeps the default label.
                        Pair<File, DownloadEntity> downloadapkFile = DownloadTask.getDownloadapkFile(getContext(), adsObject);
                        File apkFile = null;
                        DownloadEntity downManEntity = null;
                        if (downloadapkFile != null) {
                            apkFile = downloadapkFile.first;
                            downManEntity = downloadapkFile.second;
                        }
                        //use download manager.
                        if (downManEntity != null && downManEntity.status == 55981 && apkFile != null && apkFile.exists() && apkFile.isFile() && apkFile.length() > 0 && apkFile.length() == downManEntity.contentLength) {
                            // Only a record in state 55981 (the code setProgressAndState uses for
                            // Finished) whose file exists, is a regular file, is non-empty and has
                            // exactly contentLength bytes counts as installable; a partial file
                            // keeps the default text.
                            defaultText = "立即安装";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(this, "exp_DownloadTrigger_getInitHintText", e);
            }
        }
        return defaultText;
    }

    /**
     * For prefixes 167, 197, 169 and 199 the fill starts partly transparent and fades in; every
     * other long style gets a plain fill in the given color.
     */
    protected void longTrigger(Context context, AdsObject adsObject, int color) {
        if (adsObject.style_id / 10000 == 167 || adsObject.style_id / 10000 == 197 || adsObject.style_id / 10000 == 169 || adsObject.style_id / 10000 == 199) {
            // The target color is kept so the animation knows when to stop. Subtracting 0xAC000000
            // lowers only the alpha byte: an alpha of 0xFF becomes 0x53 with the RGB unchanged.
            int lastColor = color;
            // 起始色改变透明度，随后逐步恢复到目标色的透明度
            color = color - 0xAC000000;


            fillBackground(context, adsObject, color, Paint.Style.FILL);
            if (mBackgroundDrawable != null) {
                // Each step adds 4 to the alpha and reposts itself 1 ms later until the alpha
                // reaches the target's. From 0x53 (83) toward 0xFF (255) that takes 43 steps,
                // since 83 + 43 * 4 = 255.
                RunnableKit.TypedRunnable<Integer> runnable = new RunnableKit.TypedRunnable<Integer>(new Integer[]{color, lastColor}) {
                    @Override
                    public void run(Integer[] arguments) {

                        int nowColor = arguments[0];
                        int tagertColor = arguments[1];

                        // The shift is signed, so alphas of 0x80 and above come out negative here;
                        // adding 4 and shifting back still sets the correct alpha byte, because
                        // only the low 8 bits survive the << 24.
                        int countAlpha = nowColor >> 4 * 6;

                        int base = 0xffffff & nowColor;


                        // The RGB from the low 24 bits is kept and only the new alpha is written
                        // above it.
                        base = base + ((countAlpha + 4) << 4 * 6);

                        mBackgroundDrawable.setColor(base);

                        Logger.log("jdoe", "color is " + Integer.toHexString(base));

                        int nowAlpha = (base >> 4 * 6) & 0xff;

                        int targetAlpha = (tagertColor >> 4 * 6) & 0xff;

                        // Both alphas are masked to 0 to 255 before comparing, so the signed shift
                        // cannot stop the loop early.
                        if (nowAlpha < targetAlpha) {
                            setArgs(new Integer[]{base, tagertColor});
                            postDelayed(this, 1);
                        }
                    }
                };

                // The fade begins 1.5 s after the background is set, leaving the translucent
                // button visible first.
                postDelayed(runnable, 1500);
            }

        }
        else{
            // Every long style that is not one of the four fade-in prefixes gets a plain opaque
            // fill.
            fillBackground(context, adsObject, color, Paint.Style.FILL);
        }
    }

    /**
     * Starts as an outlined #3797ff button and, 2 s later, animates into a filled #3797ff button
     * with white text and icon. The target channels are computed once here and captured by the
     * runnable.
     */
    protected void blueGradientBg(Context context, AdsObject adsObject) {
        int color;
        color = Color.parseColor("#3797ff");
        int blue = color & 0xff;
        int green = color >> 8 & 0xff;
        int red = color >> 16 & 0xff;


        fillBackground(context, adsObject, color, Paint.Style.STROKE);

        // Arguments are the current background and text colors, starting from -1 (opaque white)
        // and the blue. Each step first paints them, then moves each background channel 2 down
        // toward the blue and each text channel 2 up toward 255.
        RunnableKit.TypedRunnable<Integer> runnable = new RunnableKit.TypedRunnable<Integer>(new Integer[]{-1, color}) {
            @Override
            public void run(Integer[] arguments) {

                int bg = arguments[0];
                int text = arguments[1];

                int bgBlue = bg & 0xff;
                int bgGreen = bg >> 8 & 0xff;
                int bgRed = bg >> 16 & 0xff;

                int textBlue = text & 0xff;
                int textGreen = text >> 8 & 0xff;
                int textRed = text >> 16 & 0xff;
                if (mBackgroundDrawable != null) {
                    mBackgroundDrawable.setColor(bg);
                    mTitle.setTextColor(text);
                    if (mControl != null) {
                        mControl.setColor(text);
                    }


                    // Red goes from 255 to 0x37 (55) in 100 steps and green from 255 to 0x97 (151)
                    // in 52; blue is already 255 on both sides and never changes. So the swap
                    // finishes after about 100 steps.
                    bgBlue = bgBlue > blue ? bgBlue - 2 : bgBlue;
                    bgGreen = bgGreen > green ? bgGreen - 2 : bgGreen;
                    bgRed = bgRed > red ? bgRed - 2 : bgRed;
                    textBlue = textBlue < 255 ? textBlue + 2 : textBlue;
                    textGreen = textGreen < 255 ? textGreen + 2 : textGreen;
                    textRed = textRed < 255 ? textRed + 2 : textRed;

                    int bgNextColor = Color.argb(0xff, bgRed, bgGreen, bgBlue);
                    int nextText = Color.argb(0xff, textRed, textGreen, textBlue);

                    // Both colors are opaque, so as signed ints they order the same way as their
                    // RGB values: the loop goes on while the background is still lighter than the
                    // blue or the text is still short of white (-1).
                    if (bgNextColor > color || nextText < -1) {
                        setArgs(new Integer[]{bgNextColor, nextText});
                        postDelayed(this, 1);
                    }
                }
            }
        };

        // Nothing moves until 2 s after construction; before that the button shows the outline
        // from fillBackground.
        postDelayed(runnable, 2000);

    }

    protected void blueStrokenBg(Context context, AdsObject adsObject) {
        fillBackground(context, adsObject, Color.parseColor("#3797ff"), Paint.Style.STROKE);
    }

    protected void blueBg(Context context, AdsObject adsObject) {
        fillBackground(context, adsObject, Color.parseColor("#3797ff"), Paint.Style.FILL);
    }

    protected void greenBg(Context context, AdsObject adsObject) {
        fillBackground(context, adsObject, Color.parseColor("#5bac65"), Paint.Style.FILL);
    }

    /**
     * Common builder for the colored styles: a 12 dp control icon with a 5 dp gap, then a 56 x 20
     * dp title whose text comes later from the label lookup. The icon and text share one color
     * from getControlColor, and the rounded background is applied last.
     */
    protected void fillBackground(Context context, AdsObject adsObject, int color, Paint.Style style) {
        int px = DensityUtils.toPx(context, 12.0F);
        mTitle = new TitleTextView(context);
        setTitleText(adsObject, false);

        mTitle.getPaint().setFakeBoldText(textStyleBold);

        mTitle.setTextSize(textSize);

        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(DensityUtils.toPx(context, 56.0F), DensityUtils.toPx(context, 20.0F));
        // Outlined styles tint the icon and text with the outline color; filled styles use white
        // so they stand out on the fill.
        int controlColor = getControlColor(color, style);
        mControl = new DownloadControlView(context, controlColor);
        LayoutParams layoutParams = new LayoutParams(px, px);
        layoutParams.rightMargin = DensityUtils.toPx(context, 5.0F);
        setGravity();
        mDownBtn.addView(mControl, layoutParams);
        mDownBtn.addView(mTitle, titleParams);
        mTitle.setTextColor(mControl.getColor());
        addView(mDownBtn);
        setTriggerBackground(context, style, color);
        // 8 dp of horizontal padding and 2 dp of vertical padding around the row.
        int v = DensityUtils.toPx(context, 8.0F);
        int h = DensityUtils.toPx(context, 2.0F);
        setPadding(v, h, v, h);
    }

    /**
     * Text-only variant with no control icon. A null style uses color directly as the text color;
     * otherwise getControlColor applies. bold uses a real bold typeface, unlike the fake bold
     * paint flag used by fillBackground.
     */
    protected void withoutControl(Context context, AdsObject adsObject, int color, Paint.Style style, boolean bold) {
        setGravity();
        mTitle = new TitleTextView(context);

        mTitle.setTextSize(textSize);

        mTitle.setGravity(Gravity.CENTER);
        if (bold) {
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setTitleText(adsObject, false);
        if (style != null) {
            mTitle.setTextColor(getControlColor(color, style));
        } else {
            mTitle.setTextColor(color);
        }
        mDownBtn.addView(mTitle, layoutParams);
        addView(mDownBtn);
    }

    /**
     * -1 is 0xFFFFFFFF, opaque white.
     */
    protected int getControlColor(int color, Paint.Style style) {
        if (style == Paint.Style.STROKE) {
            return color;
        } else {
            return -1;
        }
    }

    /**
     * Registers for activity lifecycle events and adds this view's bar to the shared list for its
     * key, creating that list on first use. A bar already in the list is not added twice, so
     * repeated attaches keep one entry.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // An empty or null key skips the registration entirely.
        if (!TextUtils.isEmpty(mDownloadBar.key)) {
            if (DownloadBar.downloads.containsKey(mDownloadBar.key)) {
                List<DownloadBar> barList = DownloadBar.downloads.get(mDownloadBar.key);
                if (!barList.contains(mDownloadBar)) {
                    barList.add(mDownloadBar);
                }
            } else {
                List<DownloadBar> barList = new ArrayList<>();
                barList.add(mDownloadBar);
                DownloadBar.downloads.put(mDownloadBar.key, barList);
            }
        }
    }

    /**
     * Undoes onAttachedToWindow: it unregisters the lifecycle callbacks and removes this bar from
     * the shared list.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

        // Errors here are reported rather than thrown, so a bad map entry cannot break view
        // teardown.
        try {
            List<DownloadBar> barList = DownloadBar.downloads.get(mDownloadBar.key);
            if (barList != null) {
                barList.remove(mDownloadBar);
                // When the last bar for a key leaves, both the download list and the installMans
                // entry for that key are dropped, so the next attach starts fresh.
                if (barList.isEmpty()) {
                    DownloadBar.installMans.remove(mDownloadBar.key);
                    DownloadBar.downloads.remove(mDownloadBar.key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_DownloadTrigger_onDetachedFromWindow", e.getMessage(), e);
        }
    }

    protected void setGravity() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 5 dp corner radius. STROKE draws only a 1 dp outline and sets no fill; any other style fills
     * with the color. The drawable is kept in mBackgroundDrawable so later color changes reach the
     * visible background.
     */
    protected void setTriggerBackground(Context context, Paint.Style style, int color) {
        float radius = DensityUtils.toPx(context, 5.0F);
        int strokeWidth = DensityUtils.toPx(context, 1.0F);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // Stored before styling so the animation runnables, which check this field, find it set.
        mBackgroundDrawable = backgroundDrawable;
        backgroundDrawable.setCornerRadius(radius);
        if (style == Paint.Style.STROKE) {
            backgroundDrawable.setStroke(strokeWidth, color);
        } else {
            backgroundDrawable.setColor(color);
        }
        setBackgroundDrawable(backgroundDrawable);
    }

    protected void defaultStyle(Context context, AdsObject adsObject) {
        defaultStyle(context, adsObject, -1);
    }

    /**
     * -1 means no color was given: the control keeps its own default color and the title copies
     * it. Because -1 is also opaque white, white cannot be asked for explicitly here.
     */
    protected void defaultStyle(Context context, AdsObject adsObject, int color) {
        int px = DensityUtils.toPx(context, 12.0F);
        mTitle = new TitleTextView(context);
        setTitleText(adsObject, false);
        // Unlike fillBackground, this path sets no background, no padding and no fixed title size;
        // the title wraps its content.
        if (color == -1) {
            mControl = new DownloadControlView(context);
            mTitle.setTextColor(mControl.getColor());

        } else {
            mControl = new DownloadControlView(context, color);
            mTitle.setTextColor(color);
        }

        LayoutParams layoutParams = new LayoutParams(px, px);
        layoutParams.rightMargin = DensityUtils.toPx(context, 2.0F);
        setGravity();
        mDownBtn.addView(mControl, layoutParams);
        mDownBtn.addView(mTitle);
        addView(mDownBtn);
    }

    /**
     * Same layout as defaultStyle, but the control is built with the extra constructor argument 1.
     */
    public void nondialogStyle(Context context, AdsObject adsObject, int color) {
        int px = DensityUtils.toPx(context, 12.0F);
        mTitle = new TitleTextView(context);
        setTitleText(adsObject, false);
        if (color == -1) {
            mControl = new DownloadControlView(context,mControl.getColor(),1);
            mTitle.setTextColor(mControl.getColor());

        } else {
            mControl = new DownloadControlView(context, color,1);
            mTitle.setTextColor(color);
        }

        LayoutParams layoutParams = new LayoutParams(px, px);
        layoutParams.rightMargin = DensityUtils.toPx(context, 2.0F);
        setGravity();
        mDownBtn.addView(mControl, layoutParams);
        mDownBtn.addView(mTitle);
        addView(mDownBtn);
    }


    /**
     * isReceive swaps the fallback label to "下载领取" instead of mDefaultText; an installed or fully
     * downloaded app still overrides either. The callback is added to runnableList before it is
     * returned, so it can be cancelled on activity destroy.
     */
    public DownloadHandlerProvider.AsyncCallback getHandlerUtilCallback(final AdsObject adsObject, final boolean isReceive) {

        DownloadHandlerProvider.AsyncCallback<String> runnable = new DownloadHandlerProvider.AsyncCallback<String>() {
            @Override
            public String asyncRun() {
                return isReceive ? getInitHintText(adsObject, "下载领取") : getInitHintText(adsObject);
            }

            @Override
            public void onPostResult(String result) {
                mTitle.setText(result);
                // Self-removal keeps runnableList holding only callbacks whose result has not
                // arrived yet.
                runnableList.remove(this);
            }
        };
        runnableList.add(runnable);

        return runnable;
    }

    private void setTitleText(final AdsObject adsObject, final boolean isReceive) {
        DownloadHandlerProvider.submit(getHandlerUtilCallback(adsObject, isReceive));
    }

    /**
     * DSP ads return false so touches pass to the parent. For all other ads every event is
     * consumed, but only ACTION_UP acts, and only if at least 1000 ms have passed since the last
     * accepted one: ups at 0, 600 and 1000 ms fire at 0 and 1000 only.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdsObject != null && mAdsObject.isDspAd()) {
            return false;
        }
        try {
            int actionType = event.getAction();
            switch (actionType) {
                case MotionEvent.ACTION_UP:
                    // The timestamp is updated before the listener and the click run, so a
                    // listener that throws still starts a new debounce window.
                    if (System.currentTimeMillis() - lastClickTime >= 1000) {
                        lastClickTime = System.currentTimeMillis();
                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                        performTriggerClick();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_DownloadTrigger_onTouchEvent", String.valueOf(e.getMessage()), e);
        }
        // Returning true even after an exception keeps this view as the touch target for the rest
        // of the gesture.
        return true;
    }

    /**
     * Stores the listener for onTouchEvent, since the framework path through super.onTouchEvent is
     * never taken.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * Interaction type 2 with a bar runs a deep-link-then-download action chain, notifies state
     * listeners and tracks one click event. Every other case, including a null bar, falls back to
     * mAdsObject.doClick. Both paths need an ADBanner found above this view and skip the action if
     * none is found.
     */
    public void performTriggerClick() {
        if (mDownloadBar != null && mAdsObject != null && mAdsObject.getInteractionType() == 2) {
            ADBanner adBanner = AdBannerHelper.findBanner(this);

            canPause = true;//点击后进度可暂停

            if (adBanner != null) {
                new AdActionBuilder().addAdsObject(mAdsObject).addHandleDeepLink().addStartDownload(adBanner.getContext(), mDownloadBar, mAdsObject.getClickUrl(), isDirectDownload).build().execute(adBanner);
            }

            // Every registered BannerStateListener gets event 0 with no payload, whether or not a
            // banner was found.
            List<ICliUtils.BannerStateListener> list = mAdsObject.getStateListenerSet();
            if (list != null) {
                for (ICliUtils.BannerStateListener listener : list) {
                    listener.onADEventTriggered(0, null);
                }
            }

            //视频结束页按钮点击上报
            if (mDownloadBar.getParent() instanceof View) {
                Object tag = ((View) mDownloadBar.getParent()).getTag();
                // When the bar's parent is tagged "video_end_frame_button", only the end-frame
                // click is tracked; the early return keeps AD_FEED_BUTTON from being counted as
                // well.
                if (tag instanceof String && "video_end_frame_button".equals(tag)) {
                    AdEventTracker.track(mAdsObject, "AD_FEED_VIDEO_END_FRAME_CLICK");
                    return;
                }
            }

            AdEventTracker.track(mAdsObject, "AD_FEED_BUTTON");

        } else {
            // A missing bar is reported, but the click still goes through doClick with a null bar.
            if (mAdsObject != null && mDownloadBar == null) {
                ErrorReporter.report(DownloadTriggerView.class, "exp_DownloadTrigger_performTriggerClick", new ADBaseException("Get null DownloadBar in DownloadTrigger click event!"));
            }
            ADBanner adBanner = AdBannerHelper.findBanner(this);
            canPause = true;
            if (adBanner != null) {
                mAdsObject.doClick(getContext(), adBanner, mDownloadBar, null);
            }
        }
    }

    /**
     * 下载进度刷新
     *
     * @param state   下载状态
     * @param percent 下载进度百分比，小于0时显示动画文案
     */
    public synchronized void UpdateProgress(int state, int percent) {
        // Synchronized, but it touches views directly, so callers off the main thread should go
        // through asyncSetProgress. Codes that match no case are stored in mState and cause no
        // visible change.
        mState = state;
        switch (state) {
            // 55981 (Finished) and 6 (Installed) look the same: control state 3, and
            // TitleTextView.finish picks "打开应用" or "立即安装" from a fresh install check.
            case 55981:
            case 6:
                switchControlState(3);
                mTitle.finish();
                break;
            case 64206:
                switchControlState(2);
                mTitle.pause();
                break;
            case 64222:
                isDownloadRunning = true;
                switchControlState(1);
                // A non-negative percent shows an exact figure such as "下载中42%"; a negative one
                // starts the dot animation, which fixes the title width until a percent arrives.
                if (percent >= 0) {
                    // A running dot animation is ended, and the width it fixed is released.
                    if (mTitle.running) {
                        mTitle.running = false;
                        mTitle.clearMessages();
                        mTitle.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                    }
                    mTitle.setText("下载中" + percent + "%");
                } else {
                    mTitle.start();
                }
                break;
            case 47789:
                switchControlState(4);
                mTitle.fail();
                break;
            case 64173:
                switchControlState(0);
                // 64173 (Pending) resets the control and looks the label up again; isCoinStyle
                // decides whether the fallback is "下载领取" or the default text.
                setTitleText(mAdsObject, isCoinStyle);
                break;
            case 55995:
                switchControlState(5);
                mTitle.cancel();
                break;
        }
    }

    protected void switchControlState(int state) {
        if (mControl != null) {
            mControl.switchState(state);
        }
    }

    @Override
    public void setProgress(float progress) {
        if (progress <= 0.0F) {
            UpdateProgress(64173, 0);
        } else if (progress >= 100.0F) {
            UpdateProgress(55981, 100);
        } else {
            UpdateProgress(64222, Math.round(progress));
        }
    }

    @Override
    public void setProgressAndState(ProgressIndicatorState state, float progress) {

        // 0 stays when the state matches none of the cases; UpdateProgress then only records it in
        // mState.
        int targetState = 0;
        switch (state) {
            case Pause:
                targetState = 64206;
                break;
            case Error:
                targetState = 47789;
                break;
            case Pending:
                targetState = 64173;
                break;
            case Running:
                targetState = 64222;
                break;
            case Finished:
                targetState = 55981;
                break;
            case Installed:
                targetState = 6;
                break;
            case Canceled:
                targetState = 55995;
        }
        // The rounded progress is passed even for states whose UpdateProgress branch ignores
        // percent.
        UpdateProgress(targetState, Math.round(progress));

    }

    /**
     * Posts setProgress to the main thread, so download callbacks on other threads can report
     * progress without touching views themselves.
     */
    @Override
    public void asyncSetProgress(final float progress) {
        MainThread.runOnMainThread(new RunnableKit.SafeRunnable() {
            @Override
            public void Run() {
                setProgress(progress);
            }
        });
    }

    @Override
    public void asyncSetProgressAndState(ProgressIndicatorState state, float progress) {

    }

    /**
     * Static check that can run before any view exists. An installed package returns Installed
     * immediately. Otherwise a complete file or finished task gives Finished, then a stored Pause
     * status or a live bar's state may replace it. Anything not matched returns the passed-in
     * state.
     */
    public static ProgressIndicatorState getInitState(Context context, AdsObject adsObject, ProgressIndicatorState progressIndicatorState) {
        if (adsObject == null) return progressIndicatorState;

        try {
            NativeMaterial nativeMaterial = adsObject.getNativeMaterial();
            // An empty package name skips the installed check and goes straight to the file
            // checks.
            if (!TextUtils.isEmpty(nativeMaterial.app_package)) {
                if (ApkUtils.isAppInstalled(context, nativeMaterial.app_package)) {
                    return ProgressIndicatorState.Installed;
                }
            }
            DownloadTask downloadTask = null;
            Pair<File, DownloadEntity> downloadapkFile = DownloadTask.getDownloadapkFile(context, adsObject);
            File apkFile = null;
            DownloadEntity downloadEntity = null;
            if (downloadapkFile != null) {
                apkFile = downloadapkFile.first;
                downloadEntity = downloadapkFile.second;
            }
            // Only type-2 ads with no file record get a download task from initDman, whose
            // isDownloadFinish is the second way to reach Finished.
            if ((apkFile == null || downloadEntity == null) && adsObject.getInteractionType() == 2) {
                //use download manager.
                downloadTask = adsObject.initDman(context, adsObject.getDownloadUrl());
            }
            // Same completeness rule as getInitHintText: status 55981, an existing non-empty
            // regular file, and a length equal to contentLength.
            if (downloadEntity != null && downloadEntity.status == 55981 && apkFile != null && apkFile.exists() && apkFile.isFile() && apkFile.length() > 0 && apkFile.length() == downloadEntity.contentLength || downloadTask != null && downloadTask.isDownloadFinish()) {
                progressIndicatorState = ProgressIndicatorState.Finished;
            }
            // Shared bar lists are consulted only when there is no stored record; with a record,
            // only status 64206 changes the result (to Pause).
            List<DownloadBar> downloadBars = DownloadBar.downloads.get(adsObject.getDownloadKey());
            if (downloadEntity != null) {
                switch (downloadEntity.status) {
                    case 64206:
                        progressIndicatorState = ProgressIndicatorState.Pause;
                        break;
                }
            } else if (downloadBars != null && !downloadBars.isEmpty()) {
                // Only the first registered bar for the key is read; 64206 gives Pause and 64222
                // gives Running, and any other state keeps the earlier result.
                DownloadBar downloadBar = downloadBars.get(0);
                switch (downloadBar.downloadState) {
                    case 64206:
                        progressIndicatorState = ProgressIndicatorState.Pause;
                        break;
                    case 64222:
                        progressIndicatorState = ProgressIndicatorState.Running;
                        break;
                }
            }
        } catch (NoSuchMaterialException e) {
            // A missing native material is printed but not reported, and the state found so far is
            // returned; every other Throwable is also reported.
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(context, "exp_DownloadTrigger_getInitState", t);
        }
        return progressIndicatorState;
    }

    /**
     * Plain holder for button styling options, with getters and setters only; nothing in this
     * class reads it.
     */
    public static class DownloadTriggerStyle {
        /**
         * 进度按钮的渐变色
         * 颜色格式：aarrggbb
         */
        private String gradientColors;
        /**
         * 字体颜色
         * 颜色格式：aarrggbb
         */
        private int textColor;
        /**
         * 进度按钮的进度条颜色
         * 颜色格式：aarrggbb
         */
        private int progressColor;
        /**
         * 进度按钮的背景颜色
         * 颜色格式：aarrggbb
         */
        private int bgColor;
        /**
         * 进度按钮处于不同状态的图片，状态对应ProgressIndicatorState
         * 详见：{@link IProgressIndicator.ProgressIndicatorState}
         */
        private Map<IProgressIndicator.ProgressIndicatorState, String> srcMap;
        /**
         * 进度按钮处于不同状态的背景
         * 详见：{@link IProgressIndicator.ProgressIndicatorState}
         */
        private Map<IProgressIndicator.ProgressIndicatorState, String> indicatorMap;
        /**
         * 默认文案
         */
        private String defaultText;
        /**
         * 进度条文本大小
         */
        private int textSize;
        /**
         * 描边宽度
         */
        private int strokeWidth;
        /**
         * 按钮圆角
         */
        private int radius;
        /**
         * 直接下载
         */
        private boolean directDownload;
        /**
         * 强制加粗
         */
        private boolean forceBold;

        /**
         * 正在下载：文案
         */
        private String downloadingText;
        /**
         * 等待状态样式
         */
        private String pendingStyle;

        public boolean isDirectDownload() {
            return directDownload;
        }

        public void setDirectDownload(boolean directDownload) {
            this.directDownload = directDownload;
        }

        public boolean isForceBold() {
            return forceBold;
        }

        public void setForceBold(boolean forceBold) {
            this.forceBold = forceBold;
        }

        public String getDownloadingText() {
            return downloadingText;
        }

        public void setDownloadingText(String downloadingText) {
            this.downloadingText = downloadingText;
        }

        public String getPendingStyle() {
            return pendingStyle;
        }

        public void setPendingStyle(String pendingStyle) {
            this.pendingStyle = pendingStyle;
        }

        public String getGradientColors() {
            return gradientColors;
        }

        public void setGradientColors(String gradientColors) {
            this.gradientColors = gradientColors;
        }

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getProgressColor() {
            return progressColor;
        }

        public void setProgressColor(int progressColor) {
            this.progressColor = progressColor;
        }

        public String getDefaultText() {
            return defaultText;
        }

        public void setDefaultText(String defaultText) {
            this.defaultText = defaultText;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public Map<IProgressIndicator.ProgressIndicatorState, String> getSrcMap() {
            return srcMap;
        }

        public void setSrcMap(Map<IProgressIndicator.ProgressIndicatorState, String> srcMap) {
            this.srcMap = srcMap;
        }

        /**
         * Returns an empty map instead of null, so callers can look states up without a null
         * check; that empty map cannot be written to.
         */
        public Map<IProgressIndicator.ProgressIndicatorState, String> getIndicatorMap() {
            if (indicatorMap == null) {
                indicatorMap = Collections.emptyMap();
            }
            return indicatorMap;
        }

        public void setIndicatorMap(Map<IProgressIndicator.ProgressIndicatorState, String> indicatorMap) {
            this.indicatorMap = indicatorMap;
        }

        {
            // Instance initializer defaults, applied before any constructor body: text size 33,
            // text and background #00C882, stroke 3, radius 9, label "立即下载".
            textSize = 33;
            textColor = Color.parseColor("#00C882");
            bgColor = Color.parseColor("#00C882");
            strokeWidth = 3;
            radius = 9;
            defaultText = "立即下载";
        }
    }


    /**
     * Title label that can run a "下载中" dot animation and show fixed texts for the end states. All
     * text changes go through a main-looper handler, and each message carries the target view in
     * msg.obj.
     */
    class TitleTextView extends ExTextView {

        /**
         * True while the dot animation is active; start uses it to avoid running a second
         * animation alongside the first.
         */
        private boolean running = false;
        /**
         * Delay in milliseconds between dot frames.
         */
        private long interval = 500;

        /**
         * Codes 0 to 3 are the animation frames and each posts the next one, giving the cycle 0,
         * 1, 2, 3, 0 every 500 ms. Codes 4 to 7 set a final text and post nothing further.
         */
        private Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                TitleTextView titleTextView = (TitleTextView) msg.obj;
                switch (msg.what) {
                    case 7:
                        titleTextView.setText("立即下载");
                        break;
                    case 6:
                        titleTextView.setText("下载失败");
                        break;
                    case 5:
                        titleTextView.setText("继续下载");
                        break;
                    // Code 4 re-checks installation at display time, so an app installed after the
                    // download shows "打开应用"; a missing material falls back to "立即安装".
                    case 4: {
                        try {
                            NativeMaterial nativeMaterial = mAdsObject.getNativeMaterial();
                            if (!TextUtils.isEmpty(nativeMaterial.app_package) && ApkUtils.isAppInstalled(getContext(), mAdsObject.getNativeMaterial().app_package)) {
                                titleTextView.setText("打开应用");
                            } else {
                                titleTextView.setText("立即安装");
                            }
                        } catch (NoSuchMaterialException e) {
                            titleTextView.setText("立即安装");
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 3:
                        titleTextView.setText("下载中...");
                        sendMessageDelayed(Message.obtain(this, 0, titleTextView), interval);
                        break;
                    case 2:
                        titleTextView.setText("下载中..");
                        sendMessageDelayed(Message.obtain(this, 3, titleTextView), interval);
                        break;
                    case 1:
                        titleTextView.setText("下载中.");
                        sendMessageDelayed(Message.obtain(this, 2, titleTextView), interval);
                        break;
                    // Frame 0 shows the bare text and restarts the cycle at frame 1, so the dots
                    // keep going until clearMessages removes the pending frame.
                    case 0:
                        titleTextView.setText("下载中");
                        sendMessageDelayed(Message.obtain(this, 1, titleTextView), interval);
                        break;
                    default:
                        break;
                }
            }
        };

        public TitleTextView(Context context) {
            super(context);
        }

        /**
         * Fixes the width to that of the longest frame, "下载中...", so the button does not change
         * size as dots appear and disappear. It shows frame 0 now and schedules frame 1; calls
         * while running do nothing.
         */
        public void start() {

            if (!running) {
                running = true;
                float textWidth = getPaint().measureText("下载中...");
                getLayoutParams().width = (int) Math.ceil(textWidth);

                setText("下载中");
                handler.sendMessageDelayed(Message.obtain(handler, 1, this), interval);


            }
        }

        /**
         * Removes pending dot frames before posting the final text, so a frame already queued
         * cannot overwrite it; the width goes back to wrap content.
         */
        public void finish() {
            clearMessages();
            getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            handler.sendMessage(Message.obtain(handler, 4, this));
        }

        /**
         * Stops the animation and shows "继续下载". pause, fail and cancel all clear running so that a
         * later start can begin a new animation.
         */
        public void pause() {
            running = false;
            clearMessages();
            getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            handler.sendMessage(Message.obtain(handler, 5, this));
        }

        public void fail() {
            running = false;
            clearMessages();
            getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            handler.sendMessage(Message.obtain(handler, 6, this));
        }

        public void cancel() {
            running = false;
            clearMessages();
            getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            handler.sendMessage(Message.obtain(handler, 7, this));
        }

        /**
         * Removes only animation frames 0 to 3; a final-state message already posted is kept.
         */
        private void clearMessages() {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
    }

    /**
     * Every callback first compares the activity with this view's context, so events from other
     * activities are ignored.
     */
    private ActivityLifecycleAdapter lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityStopped(Activity activity) {
            if (getContext() != activity) {
                return;
            }
            // Reporting clears the flag first, so each time it is set produces at most one
            // OPEN_APP_SUCCESS report.
            if (mIsOpen) {
                mIsOpen = false;
                InciteVideoReporter.reportEvent(getContext(), mAdsObject, "OPEN_APP_SUCCESS");
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (getContext() != activity) {
                return;
            }//任务清空
            // Removes every pending label callback from the download handler so none of them runs
            // for a view whose activity is gone; the list itself is left as it is.
            if (runnableList.size() > 0) {
                for (int i = 0; i < runnableList.size(); i++) {
                    DownloadHandlerProvider.getHandler().removeCallbacks(runnableList.get(i));
                }
            }
        }
    };

}
