/*
 * Decides whether to prompt the user to install an app package that finished downloading today but
 * is not installed yet, and draws that prompt inside a host activity. showIfNeeded filters today's
 * download records, copies the first qualifying record into static fields, starts the
 * ADHistoryDialog activity with a status extra and records the showing in SpHelper. An
 * ExitRecallDialog instance bound to an activity then builds its views in buildLayout, reads the
 * status in loadStatusFromIntent and fills text and icon in render, all from those same static
 * fields, so both halves must run in one process and in that order. The buttons report a cancel or
 * install event and finish the activity; install also hands the local package file to
 * AdBrowserIntents.
 */
package com.telrono.advlib.__remote__.ui.front;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.framework.image.RoundedCornerTransform;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.__remote__.ui.AdBrowserIntents;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.elements.RoundRectButton;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.ui.front.ADHistoryDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

/**
 * Static members carry data from the check in showIfNeeded to the rendering done by an instance;
 * instance members hold the views of one prompt.
 */
public class ExitRecallDialog implements View.OnClickListener {

    /**
     * Written by captureEntity and cleared by resetState at the start of every showIfNeeded call;
     * render, hasCoinReward, reportEvent and the install click read them.
     */
    private static String logoUrl;
    private static String searchId;
    private static String appName;
    private static String packageName;
    /**
     * The record the install button acts on; it stays null until showIfNeeded picks a record, and
     * while it is null an install click does nothing and the prompt stays open.
     */
    private static DownloadEntity pendingEntity;

    /**
     * Limits the prompt to once per process, on top of the daily count kept in SpHelper.
     */
    private static boolean dialogShown = false;
    /**
     * Keys captureEntity looks up in a record's customMap; a key that is absent or maps to null
     * leaves its field at the value resetState gave it.
     */
    private static final String[] CUSTOM_MAP_KEYS = {
            "MAP_KEY_SEARCH_ID",
            "MAP_KEY_FEATURE_ID",
            "MAP_KEY_MEMBER_ID",
            "MAP_KEY_ACTIVATION_URL",
            "MAP_KEY_INSTALL_ATTR",
            "MAP_KEY_PLAY_TYPE",
            "MAP_KEY_IDEA_ID",
            "MAP_KEY_COIN"
    };

    private static String featureId;
    private static String memberId;
    private static String activationUrl;
    private static String installAttr;
    private static String playType;
    /**
     * Both ints fall back to 0 when the map value is missing or is not an Integer.
     */
    private static int coinAmount = 0;
    private static int ideaId = 0;

    private static String exitShowEvent = "EXIT_DIALOG_SHOW";            // 上报 退出弹窗展示
    private static String exitCancelEvent = "EXIT_DIALOG_CLICK_CANCEL";  // 上报 取消按钮点击
    private static String exitInstallEvent = "EXIT_DIALOG_CLICK_INSTALL";// 上报 安装按钮点击


    /**
     * Returns true only when it started the prompt activity. At most three showings per local day:
     * the stored count goes back to 0 when the last showing was not today, and a same-day call
     * returns false once the count is above 2, so counts 0, 1 and 2 may show and 3 blocks.
     */
    public static boolean showIfNeeded(Context context) {
        boolean zhitui = false;
        // Clears the fields from any earlier call so they do not leak into this run, coinAmount
        // included.
        resetState();
        long nowTime = System.currentTimeMillis();
        // Local midnight in epoch millis, using the zone offset in effect now, daylight saving included. With
        // offset 28,800,000 at local 10:00, (now + offset) % 86,400,000 is 36,000,000, so
        // subtracting it gives 00:00 local.
        long todayOfMillisMidnight = nowTime - (nowTime + (long) TimeZone.getDefault().getOffset(nowTime)) % 86400000L;

        long lastTime = SpHelper.getLong("sp_last_realcall_time");
        int dialogCount = SpHelper.getInt("sp_exit_dialog_show_times");

        // dialogShown is checked only in this same-day branch, so once the stored time falls on an
        // earlier day a call in the same process is not stopped by it.
        if (DayChecker.isToday(lastTime)) {
            if (dialogCount > 2 || dialogShown) {
                return zhitui;
            }
        } else {
            SpHelper.putInt("sp_exit_dialog_show_times", 0);
            dialogCount = 0;
        }

        // Records in the span from local midnight up to now, as returned by the download database
        // helper.
        List<DownloadEntity> entities = DownloadDbHelper.getInstance(context)
                .queryBetween(todayOfMillisMidnight, nowTime, false);
        // Keeps only records that have a customMap, status 55981, a package not installed on the
        // device and a file still present at storagePath/fileName; the explicit iterator lets
        // entries be removed during the walk. The customMap check here is what lets captureEntity
        // and the install click read the map without their own null check.
        for (Iterator<DownloadEntity> iterator = entities.iterator(); iterator.hasNext(); ) {
            DownloadEntity entity = iterator.next();
            File apkFile = new File(entity.storagePath, entity.fileName);
            // 55981: 下载完成
            if (!(entity.customMap != null && entity.status == 55981 && !ApkUtils.isAppInstalled(context, entity.packageName)
                    && apkFile.exists())) {
                iterator.remove();
            }


        }
        if (entities.size() != 0) {
            DownloadEntity finalEntity;
            List<DownloadEntity> resultEntities = new ArrayList<>();

            int statusType = -1;
            boolean doneExisted = false;

            // After the filter every remaining record has status 55981, so the first record is the
            // one captured, statusType becomes 1 and all records go into resultEntities.
            for (DownloadEntity entity : entities) {
                if (entity.status == 55994) {
                    continue;
                }
                if (entity.status == 55981) {
                    if (!doneExisted) {
                        captureEntity(entity);
                        statusType = 1;
                    }
                    doneExisted = true;
                }
                resultEntities.add(entity);
            }
            if (statusType == -1 || !ArrayUtils.isNotEmpty(resultEntities)) {
                return false;
            }

            // Index 0 is the same record captureEntity read, so the install button and the
            // displayed name and icon refer to one download.
            finalEntity = resultEntities.get(0);
            pendingEntity = finalEntity;

            // Only statusType is read back in this class, by loadStatusFromIntent; the coin amount
            // the prompt shows comes from the static coinAmount, not from this extra.
            Intent adDialogIntent = new Intent(context, ADHistoryDialog.class);
            adDialogIntent.putExtra("statusType", statusType);
            adDialogIntent.putExtra("coin", 0);
            context.startActivity(adDialogIntent);

            // The fade is applied only when the caller passed an activity, since
            // overridePendingTransition is an Activity method.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            // Bookkeeping happens only after the activity is started, so a run that finds nothing
            // leaves the stored time and count untouched; with a stored count of 2 this writes 3,
            // which blocks later calls today.
            SpHelper.putLong("sp_last_realcall_time", nowTime);
            SpHelper.putInt("sp_exit_dialog_show_times", ++dialogCount);
            dialogShown = true;

            reportEvent(context, exitShowEvent);
            zhitui = true;
        }

        return zhitui;
    }

    /**
     * 上报事件（取消、安装、展示）
     *
     * @param context   上下文
     * @param eventName 事件名
     */
    public static void reportEvent(Context context, String eventName) {
        // Sends eventName as op1 together with the static searchId and ideaId, so the event is
        // tied to the captured record; without a capture it sends the values resetState left.
        Map extra = new ExtraParams.MapBuilder<>()
                .append("op1", eventName)
                .getMap();
        NetUtils.reportConversion(context, new RewardInfo(searchId, ideaId), "apkdown", extra);
    }

    /**
     * Copies logo, name and package straight from the record, then each known customMap key with a
     * type check: a String field becomes empty and an int field 0 when the stored value has
     * another type. The caller must pass a record whose customMap is not null.
     */
    private static void captureEntity(DownloadEntity entity) {
        logoUrl = entity.logoUrl;
        appName = entity.appName;
        packageName = entity.packageName;
        for (String mapKey : CUSTOM_MAP_KEYS) {
            // A key that is present but mapped to null is skipped rather than overwriting the
            // reset value.
            if (entity.customMap.containsKey(mapKey) && entity.customMap.get(mapKey) != null) {
                switch (mapKey) {
                    case "MAP_KEY_SEARCH_ID":
                        searchId = entity.customMap.get("MAP_KEY_SEARCH_ID") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_SEARCH_ID")
                                : "";
                        break;
                    case "MAP_KEY_IDEA_ID":
                        ideaId = entity.customMap.get("MAP_KEY_IDEA_ID") instanceof Integer
                                ? (int) entity.customMap.get("MAP_KEY_IDEA_ID")
                                : 0;
                        break;
                    case "MAP_KEY_FEATURE_ID":
                        featureId = entity.customMap.get("MAP_KEY_FEATURE_ID") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_FEATURE_ID")
                                : "";
                        break;
                    case "MAP_KEY_MEMBER_ID":
                        memberId = entity.customMap.get("MAP_KEY_MEMBER_ID") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_MEMBER_ID")
                                : "";
                        break;
                    case "MAP_KEY_ACTIVATION_URL":
                        activationUrl = entity.customMap.get("MAP_KEY_ACTIVATION_URL") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_ACTIVATION_URL")
                                : "";
                        break;
                    case "MAP_KEY_INSTALL_ATTR":
                        installAttr = entity.customMap.get("MAP_KEY_INSTALL_ATTR") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_INSTALL_ATTR")
                                : "";
                        break;
                    case "MAP_KEY_PLAY_TYPE":
                        playType = entity.customMap.get("MAP_KEY_PLAY_TYPE") instanceof String
                                ? (String) entity.customMap.get("MAP_KEY_PLAY_TYPE")
                                : "";
                        break;
                    case "MAP_KEY_COIN":
                        coinAmount = entity.customMap.get("MAP_KEY_COIN") instanceof Integer
                                ? (int) entity.customMap.get("MAP_KEY_COIN")
                                : 0;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 恢复初始状态
     */
    private static void resetState() {
        // Clears every static that captureEntity writes, plus pendingEntity; dialogShown is left
        // as it is so the per-process limit survives across calls.
        logoUrl = "";
        searchId = "";
        appName = "";
        ideaId = 0;
        packageName = "";
        featureId = "";
        memberId = "";
        activationUrl = "";
        installAttr = "";
        playType = "";
        coinAmount = 0;
        pendingEntity = null;
    }

    /**
     * The host activity the prompt draws into and finishes; the view fields are created in
     * buildLayout and written in render.
     */
    public Activity activity;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private RoundRectButton installButton;
    /**
     * Starts at -1 so render closes the activity unless loadStatusFromIntent found the extra.
     */
    private int statusType = -1;

    public ExitRecallDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Matches the statusType 1 that showIfNeeded puts into the intent.
     */
    private static final int STATUS_DONE = 1;

    /**
     * 是否有金币奖励
     */
    private boolean hasCoinReward() {
        // Needs both a positive coin count and a non-empty activation URL; 50 coins with no URL
        // gives false, and the prompt then shows four tags and the plain install text.
        return coinAmount > 0 && !TextUtils.isEmpty(activationUrl);
    }

    public void buildLayout() {
        // Must run before render, which writes to the views made here, and after showIfNeeded has
        // set the statics, because createInfoView chooses its badges from hasCoinReward at this
        // point.
        Context context = activity.getApplicationContext();
        int width = DensityUtils.dpToPx(context, 288.0F);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);
        // A half-transparent black full-screen root with centred children dims what lies behind
        // the activity while the 288dp card sits in the middle.
        rootView.setBackgroundColor(Color.parseColor("#80000000"));
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        activity.setContentView(rootView, rootParams);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.addView(container, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout innerContainer = new LinearLayout(context);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(Color.WHITE);
        bgDrawable.setCornerRadius(DensityUtils.dpToPx(context, 6.0F));
        // ViewCompat picks the background setter that fits the running API level.
        ViewCompat.setBackground(innerContainer, bgDrawable);
        innerContainer.setPadding(
                DensityUtils.dpToPx(context, 16.0F),
                DensityUtils.dpToPx(context, 24.0F),
                DensityUtils.dpToPx(context, 16.0F),
                DensityUtils.dpToPx(context, 17.0F));
        innerContainer.setOrientation(LinearLayout.VERTICAL);
        innerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        container.addView(innerContainer, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 图标
        iconView = new ImageView(activity.getApplicationContext());
        int iconWidth = DensityUtils.dpToPx(context, 48.0F);
        int iconHeight = DensityUtils.dpToPx(context, 48.0F);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        innerContainer.addView(iconView, iconParams);

        // 标题（应用名称）
        titleView = new TextView(activity.getApplicationContext());
        titleView.setTextColor(Color.parseColor("#313332"));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dpToPx(context, 5.0F);
        titleView.setTextSize(17.0F);

        innerContainer.addView(titleView, titleParams);

        View infoView = createInfoView(activity.getApplicationContext());
        LinearLayout.LayoutParams infoViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoViewParams.topMargin = DensityUtils.dpToPx(context, 12.0F);
        innerContainer.addView(infoView, infoViewParams);

        // 过程描述文案
        subtitleView = new TextView(activity.getApplicationContext());
        subtitleView.setTextSize(14.0F);

        subtitleView.setTextColor(Color.parseColor("#313332"));

        LinearLayout.LayoutParams subTitleViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitleViewParams.topMargin = DensityUtils.dpToPx(context, 9.0F);
        innerContainer.addView(subtitleView, subTitleViewParams);

        LinearLayout buttonLayout = new LinearLayout(context);
        // Zero width with weight 1, shared by both buttons, splits the row evenly between them.
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.weight = 1;


        int paddingVal = DensityUtils.dpToPx(context, 10.0F);
        // 取消按钮
        RoundRectButton cancelButton = new RoundRectButton.Builder(context)
                .text("再想想")
                .radius(0.14f)
                .strokenWidth(DensityUtils.dpToPx(context, 0.5f))
                .textColor(Color.parseColor("#00C882"))
                .textSize(17.0F)
                .padding(0, paddingVal, 0, paddingVal)
                .build();

        // 安装/金币按钮
        installButton = new RoundRectButton.Builder(context)
                .radius(0.14f)
                .textColor(Color.WHITE)
                .textSize(17.0F)
                .padding(0, paddingVal, 0, paddingVal)
                .fillColor(Color.parseColor("#00C882"))
                .build();
        cancelButton.setGravity(Gravity.CENTER);
        installButton.setGravity(Gravity.CENTER);


        buttonLayout.addView(cancelButton, btnLayoutParams);
        buttonLayout.addView(installButton, btnLayoutParams);

        // A transparent 16dp divider drawn only between children makes the gap between the two
        // buttons without margins.
        ShapeDrawable mShowDivider = new ShapeDrawable(new RectShape());
        mShowDivider.setIntrinsicWidth(DensityUtils.dpToPx(context, 16.0F));
        mShowDivider.setIntrinsicHeight(10);
        Paint paint = mShowDivider.getPaint();
        paint.setColor(Color.TRANSPARENT);
        buttonLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        buttonLayout.setDividerDrawable(mShowDivider);

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = DensityUtils.dpToPx(context, 28.0F);
        innerContainer.addView(buttonLayout, buttonLayoutParams);

        // Both listeners use the application context taken at the top of this method.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent(context, exitCancelEvent);
                dismiss();
            }
        });
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install event is reported before the file check, so it is sent even when the
                // file has gone and the prompt simply closes.
                if (pendingEntity != null) {
                    reportEvent(context, exitInstallEvent);
                    File apkFile = new File(pendingEntity.storagePath, pendingEntity.fileName);
                    if (apkFile.exists()) {

                        // Builds a minimal ad object from the record so the install jump has
                        // package, checksum, download URL, idea id and search id.
                        AdsObject ad = new AdsObject();
                        ad.setSearchID((String) pendingEntity.customMap.get("MAP_KEY_SEARCH_ID"));
                        NativeMaterial nativeMaterial = new NativeMaterial();
                        nativeMaterial.app_package = pendingEntity.packageName;
                        nativeMaterial.app_md5 = pendingEntity.md5;
                        nativeMaterial.c_url = pendingEntity.downloadUrl;
                        nativeMaterial.idea_id = pendingEntity.customMap.get("MAP_KEY_IDEA_ID") instanceof Integer
                                ? (int) pendingEntity.customMap.get("MAP_KEY_IDEA_ID")
                                : 0;

                        ad.native_material = nativeMaterial;
                        // The app name is the file name up to the first .apk, so game.apk gives
                        // game; a name without that suffix leaves app_name unset.
                        String apkSourcePath = apkFile.getName();
                        if (apkSourcePath.endsWith(".apk")) {
                            nativeMaterial.app_name = apkSourcePath.substring(0, apkSourcePath.indexOf(".apk"));
                        }

                        ad.feature_id = featureId;
                        // The use_new_coin flag is set both as a stash entry and in ext.
                        ad.putStash("use_new_coin", 1);

                        Map<String, Object> map = new HashMap<>();
                        map.put("use_new_coin", 1);
                        ad.ext = map;

                        String localApkPath = apkFile.getPath();

                        // jumpPmInstall is given the local path of the package file for the
                        // install step.
                        new AdBrowserIntents.Jumper().jumpPmInstall(activity.getApplicationContext(),
                                ad, (String) pendingEntity.customMap.get("MAP_KEY_SEARCH_ID"), localApkPath)
                                .jump();

                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Builds the badge row: with a coin reward, one coin badge and then 3 tags, otherwise 4 tags,
     * so the row holds four items either way.
     */
    private View createInfoView(Context context) {
        LinearLayout layout = createSpacedLayout(context);
        int count;
        // 如果有金币奖励
        if (hasCoinReward()) {
            addCoinReward(context, layout);
            count = 3;
        } else {
            count = 4;
        }
        addTagButtons(context, layout, count);
        return layout;
    }

    private void addTagButtons(Context context, LinearLayout layout, int count) {
        Set<String> tags = new HashSet<>();
        // Returns only once the set holds count distinct labels.
        fillRandomTags(tags, count);

        int tagPadding = DensityUtils.dpToPx(context, 3.0F);
        int tagPaddingWidth = DensityUtils.dpToPx(context, 5.0F);
        int tagPaddingBottom = DensityUtils.dpToPx(context, 3.0F);

        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Labels appear in the set's iteration order, not in the order they were drawn.
        for (int i = 0; i < tags.size(); i++) {
            RoundRectButton tagButton = new RoundRectButton.Builder(context)
                    .text((String) tags.toArray()[i])
                    .textSize(10f)
                    .textColor(Color.parseColor("#00C882"))
                    .strokenWidth(DensityUtils.dpToPx(context, 0.5f))
                    .fillColor(Color.parseColor("#E5F9F2"))
                    .boardColor(Color.parseColor("#6600C882"))
                    .padding(tagPaddingWidth, tagPadding, tagPaddingWidth, tagPaddingBottom)
                    .build();
            tagButton.setTagMode(1);
            tagButton.setTagScale(1.0f);
            layout.addView(tagButton, tagParams);
        }
    }

    /**
     * 添加金币奖励UI.
     *
     * @param context 上下文
     * @param layout  - 线性布局器
     */
    protected void addCoinReward(Context context, LinearLayout layout) {
        // A 69x18dp horizontal badge with a translucent orange fill and border, holding a 13dp
        // icon loaded from a remote image and the coin label; it comes first in the row because
        // createInfoView adds it before the tags.
        LinearLayout coinLayout = new LinearLayout(context);
        coinLayout.setOrientation(LinearLayout.HORIZONTAL);
        coinLayout.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        // 设置圆角
        drawable.setCornerRadius(DensityUtils.dpToPx(AppContextHolder.getAppContext(), 3.0F));
        drawable.setColor(Color.parseColor("#1AF98D00"));
        drawable.setStroke(DensityUtils.dpToPx(context, 0.5f), Color.parseColor("#66F98D00"));
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            coinLayout.setBackground(drawable);
        } else {
            coinLayout.setBackgroundDrawable(drawable);
        }

        // 添加金币图标
        ImageView coinIcon = new ImageView(context);
        coinIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        int imgSize = (int) UnitConverter.dpToPx(AppContextHolder.getAppContext(), 13f);
        LinearLayout.LayoutParams coinIconParams = new LinearLayout.LayoutParams(imgSize, imgSize);
        ImageLoader.getInstance()
                .url("https://cdn.adsdk.example/nsdk/res/imgstatic/icon_add_gold_2.png")
                .into(coinIcon);
        coinLayout.addView(coinIcon, coinIconParams);

        // 金币奖励文字
        TextView coinText = new TextView(context);
        coinText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        coinText.setTextColor(Color.parseColor("#F98D00"));
        coinText.setText("金币奖励");
        coinText.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams coinTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 4.0F);
        coinTextParams.setMargins(margin, 0, 0, 0);
        coinLayout.addView(coinText, coinTextParams);
        int width = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 69.0F);
        int height = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 18.0F);
        LinearLayout.LayoutParams coinParams = new LinearLayout.LayoutParams(width, height);
        coinParams.setMargins(0, DensityUtils.dpToPx(AppContextHolder.getAppContext(), 1.0F), 0, 0);

        layout.addView(coinLayout, coinParams);
    }


    private LinearLayout createSpacedLayout(Context context) {
        // LinearLayout defaults to horizontal, so children line up in a row with a transparent 7dp
        // gap between neighbours.
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);


        ShapeDrawable mShowDivider = new ShapeDrawable(new RectShape());
        mShowDivider.setIntrinsicWidth(DensityUtils.dpToPx(context, 7.0F));
        mShowDivider.setIntrinsicHeight(10);
        Paint paint = mShowDivider.getPaint();
        paint.setColor(Color.TRANSPARENT);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerDrawable(mShowDivider);
        return layout;
    }

    protected void fillRandomTags(Set<String> set, int count) {
        // Adds one random label per call and recurses until the set has count entries; a duplicate
        // draw adds nothing and costs one more call. With 7 labels, count must not exceed 7 or the
        // recursion cannot finish; the counts passed here are 3 and 4.
        Random random = new Random();
        int index = random.nextInt(tagLabels.size());
        set.add(tagLabels.get(index));
        if (set.size() < count) {
            fillRandomTags(set, count);
        }
    }


    public void loadStatusFromIntent() {
        // Must run before render; a missing extra leaves -1, which makes render close the
        // activity.
        Intent intent = activity.getIntent();
        statusType = intent.getIntExtra("statusType", -1);
    }

    private List<String> tagLabels = Arrays.asList("星选APP", "无病毒", "用户保障", "放心装", "装机必备", "人工亲测", "官方应用");

    public void render() {
        // With no captured logo a fixed default image address is used, and it is written back into
        // the static logoUrl.
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = "https://cdn.adsdk.example/nsdk/res/imgstatic/cpc_recall_download_default_applogo.png";
        }

        ImageLoader.getInstance()
                .url(logoUrl)
                .transform(new RoundedCornerTransform(6.0F))
                .scaleType(ImageView.ScaleType.FIT_XY)
                .into(iconView);
        // Only status 1 fills the texts and button label; any other value finishes the activity.
        switch (statusType) {
            case STATUS_DONE:
                titleView.setText(appName);
                CharSequence statusText = buildStatusText();
                subtitleView.setText(statusText);
                if (hasCoinReward()) {
                    installButton.setText("安装领金币");
                } else {
                    installButton.setText("立即安装");
                }

                break;
            default:
                dismiss();
                break;
        }
    }

    private void dismiss() {
        // Finishing first and then setting the fade makes the close fade out; the null check
        // covers an instance built without an activity.
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private CharSequence buildStatusText() {
        String text;
        // The bold orange span runs from the first + to the first 金: with 50 coins the text is
        // 已下载完成，安装并打开+50金币 and the span covers +50, indices 11 to 14. Without a reward it covers
        // 10万+, from index 6 up to the 用 at index 10.
        SpannableStringBuilder string = new SpannableStringBuilder();
        if (hasCoinReward()) {
            text = "已下载完成，安装并打开+" + coinAmount + "金币";
            string.append(text);
            int start = text.indexOf("+");
            int end = text.indexOf("金");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#F98D00")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text = "已下载完成，10万+用户已安装";
            string.append(text);
            int start = text.indexOf("1");
            int end = text.indexOf("用");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#F98D00")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }


    @Override
    public void onClick(View v) {

    }

    public void onDestroy() {
    }


}
