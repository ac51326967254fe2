package com.telrono.advlib.__remote__.core.proto.response;

import android.content.Context;
import android.view.View;

import com.telrono.advlib.__remote__.core.MultiAdObject;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.core.proto.universe.MaterialImpl;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.MacroUtil;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadProgressReporter;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.InstallMan;
import com.telrono.advlib.__remote__.ui.elements.DownloadBar;
import com.telrono.advlib.__remote__.ui.elements.IProgressIndicator;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.core.ICliUtils;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.ui.banner.ADBanner;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad as the ad server sends it, with the listeners that follow its banner's state. */
public class AdsObject implements MaterialImpl {
    public String adslot_id;
    public String search_id;
    public int ecpm;
    public NativeMaterial native_material;
    private final List<ICliUtils.BannerStateListener> stateListenerSet = new CopyOnWriteArrayList<>();
    /** The ad's JSON as it came, for handing the ad to another screen. */
    private transient String stash;

    public List<ICliUtils.BannerStateListener> getStateListenerSet() {
        return stateListenerSet;
    }

    public void initStash(JSONObject json) throws JSONException {
        stash = json.toString();
    }

    public void initArgs() {
        if (native_material == null) {
            native_material = new NativeMaterial();
        }
    }

    public String getStash() {
        return stash;
    }

    // members the ad views and elements use (ui/banner, ui/elements, ui/aggregate, ui/widget)
    /** The json2view style that draws the ad (StyleConfig). */
    public int style_id;
    /** The experiment features the ad server switched on for this ad, such as "10007" (the video's end card). */
    public List<String> exp_features;
    /** The experiment the ad was served under, and the ad's extra values (as an exit-recall install sets them). */
    public String feature_id;
    public Map<String, Object> ext;
    /** The other ads of a group that a style shows together ("title[1]"). */
    public List<AdsObject> ads;
    private transient IMultiAdObject.ADStateListener adStateListener;

    /** Whether a demand platform other than the ad server's own placed the ad. */
    public boolean is_dsp;
    /** The ad-mark picture that a style draws for the word "广告". */
    public String ad_logo_url;
    /** Whether the ad's app is already being downloaded before a click. */
    public boolean preloading_apk;
    private transient boolean mHaveClicked;

    public boolean isDspAd() {
        return is_dsp;
    }

    public boolean isPreloadingApk() {
        return preloading_apk;
    }

    public boolean ismHaveClicked() {
        return mHaveClicked;
    }

    public String getSourceMark() {
        return native_material.source_mark;
    }

    /** Seconds. */
    public int getVideoDuration() {
        return native_material.video_duration;
    }

    public String getAdLogoUrl() {
        return ad_logo_url;
    }

    public String getClickUrl() {
        return native_material.c_url;
    }

    /** Reports the click to the ad server. */
    public void onClickedReport() {
        mHaveClicked = true;
        NetUtils.reportUrlList(native_material.clk_tracking_url);
    }

    /** A click on the ad: reported, and its landing page opened in the ad browser. */
    public void doNativeClick(Context context) {
        mHaveClicked = true;
        new MultiAdObject(this).click(context);
    }

    public int getInteractionType() {
        return native_material.interaction_type;
    }

    public boolean hasExpFeature(String feature) {
        return exp_features != null && exp_features.contains(feature);
    }

    public List<AdsObject> getAds() {
        return ads;
    }

    public IMultiAdObject.ADStateListener getAdStateListener() {
        return adStateListener;
    }

    public void setAdStateListener(IMultiAdObject.ADStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    /**
     * A value attached to the ad (getStash(key)), else of the ad's JSON as it came, of the default's type (a number read
     * as an int or a long, anything else as text), or the default when the ad has no such value.
     */
    @SuppressWarnings("unchecked")
    public <T> T getStash(String key, T def) {
        Object value = getStash(key);
        try {
            value = value != null || stash == null ? value : new JSONObject(stash).opt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (value == null || value == JSONObject.NULL) {
            return def;
        }
        if (def instanceof Integer && value instanceof Number) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (def instanceof Long && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        return def instanceof String ? (T) String.valueOf(value) : (T) value;
    }

    // members the reward video, players and browser use (ui/incite, ui/front, framework)
    /** Values that the library's screens attach to the ad (the reward page's scene, the time already played). */
    private final transient Map<String, Object> stashMap = new HashMap<>();

    public void putStash(String key, Object value) {
        stashMap.put(key, value);
    }

    public Object getStash(String key) {
        return stashMap.get(key);
    }

    /** Comma-separated ids of the add-ons that the ad server turned on for this ad. */
    public String exp_add_on;
    /** When the ad was clicked, in milliseconds. */
    public long mClickTime;
    private String playType;

    /** The ad as an intent carries it: its JSON. */
    public Serializable toBinderHappy() {
        return JsonParser.toJsonString(this);
    }

    public static AdsObject fromBinderHappy(Serializable binderHappy) {
        return JsonParser.fromJsonString((String) binderHappy, AdsObject.class);
    }

    public boolean hasExpAddOn(String id) {
        return exp_add_on != null && Arrays.asList(exp_add_on.split(",")).contains(id);
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /** The reward page's form experiment, when the ad server runs one for the ad. */
    public ChituOrJingYuFormExp chitu_or_jingyu_form_exp;

    public ChituOrJingYuFormExp getChituOrJingYuFormExp() {
        return chitu_or_jingyu_form_exp;
    }

    /** Flags the ad server adds to the intent that opens the ad browser; 0 for none. */
    public int intent_flag;

    public int getIntentFlag() {
        return intent_flag;
    }

    /** Tells the host app that the ad's task is done: event 1 with the slot id, as its state listeners expect. */
    public void callClientTaskComplete() {
        if (adStateListener != null) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("adslot_id", adslot_id);
            adStateListener.onAdEvent(1, bundle);
        }
    }

    public void setPreloadingApk(boolean preloadingApk) {
        preloading_apk = preloadingApk;
    }

    public void setmHaveClicked(boolean mHaveClicked) {
        this.mHaveClicked = mHaveClicked;
    }

    /** Milliseconds of the video already played before this screen. */
    public long getPlayTime() {
        Object playTime = stashMap.get("play_time");
        return playTime == null ? 0 : (Long) playTime;
    }

    public String getAppName() {
        return native_material.app_name;
    }

    public String getPackageName() {
        return native_material.app_package;
    }

    // members the request, report and util code uses (core, utils, trdparty)

    public NativeMaterial getNativeMaterial() throws NoSuchMaterialException {
        if (native_material == null) {
            throw new NoSuchMaterialException("no material in ad " + search_id);
        }
        return native_material;
    }

    public String getAdslotId() {
        return adslot_id;
    }

    public String getSearchID() {
        return search_id;
    }

    public void setSearchID(String searchId) {
        search_id = searchId;
    }

    /** 2: the ad is the fallback (bottoming) material. */
    public int material_type;
    public NativeMaterial bottoming;
    public String mediaAppsid;
    public int adslotType;
    /** 1: a network's bid (sdk_info) won the ad server's auction. */
    public int bidding_winner;
    public SdkInfo sdk_info;
    public SdkPriceInfo sdkPriceInfo;
    private transient Response responseReference;
    private transient boolean awakenQuietly;

    /** What a network's price was in the ad server's auction. */
    public static class SdkPriceInfo {
        public int dspCpm;
        public boolean filterSDK;
    }

    /** The ad's experiment features, comma-separated. */
    public String getExpFeature() {
        return exp_features == null ? null : android.text.TextUtils.join(",", exp_features);
    }

    public Response getResponseReference() {
        return responseReference;
    }

    void setResponseReference(Response response) {
        responseReference = response;
    }

    public boolean isAwakenQuietly() {
        return awakenQuietly;
    }

    public void setAwakenQuietly(boolean awakenQuietly) {
        this.awakenQuietly = awakenQuietly;
    }

    public void putAllStash(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            putStash(String.valueOf(entry.getKey()), entry.getValue());
        }
    }

    private NativeMaterial material() {
        return native_material == null ? new NativeMaterial() : native_material;
    }

    public String getTitle() {
        return material().title;
    }

    public List<String> getBmpUrlList() {
        return material().image_urls;
    }

    public String getDpUrl() {
        return material().dp_url;
    }

    public String getAppVersion() {
        return material().app_version;
    }

    public String getDevelopers() {
        return material().developers;
    }

    public String getPermissionProtocolUrl() {
        return material().permission_protocol_url;
    }

    public String getPrivacyProtocolUrl() {
        return material().privacy_protocol_url;
    }

    public int getPutType() {
        return material().put_type;
    }

    @Override
    public int getIdeaId() {
        return material().idea_id;
    }

    /** The ad as its reports name it. */
    public MaterialImpl getTraceRcvBean() {
        return this;
    }

    /** Reports a step of the ad's click (a deep link that failed, say) under the trace. */
    public void AsyncRcvReport(Context context, String trace, String step) {
        Map<String, String> map = new HashMap<>();
        map.put("op1", step);
        NetUtils.reportMaterialWithType(context, this, trace, map);
    }

    /** Sends the ad's deep-link click to its deep-link tracking URLs. */
    public void onDpClickedReport() {
        NetUtils.reportUrlList(material().dp_tracking_url);
    }

    public boolean isMarketDeepLink() {
        return material().dp_url != null && material().dp_url.startsWith("market://");
    }

    public boolean isNewMarketDp() {
        return !android.text.TextUtils.isEmpty(material().market_dp_url);
    }

    public String getMarketDpUrl() {
        return material().market_dp_url;
    }

    /** The coin reward the host app grants for the ad ("coin_type" of the request's extras). */
    public int getCoinType() {
        return getStash("coin_type", 0);
    }

    // members of the download manager's callers (ui/elements, ui/incite, framework/DownloadManUtils)
    private transient String downloadKey;
    private transient InstallMan installMan;

    /** Where a view of the ad was last touched, for the click URL's position macros. */
    public interface DownloadBarProvider {
        Map<String, Integer> getLastPosition(AdsObject adsObject);
    }

    public String getPlayType() {
        return playType;
    }

    /** Reports the click to the ad server, with the touch position in the click URLs' macros. */
    public void onClickedReportWithPosition(Map<String, Integer> position) {
        mHaveClicked = true;
        NetUtils.reportUrlList(MacroUtil.replaceMacros(position, native_material.clk_tracking_url));
    }

    /** The app's APK of a download ad (interaction type 2): its click URL. */
    public String getDownloadUrl() {
        return material().c_url;
    }

    /** The key of the download of the URL, which becomes the ad's download key: the package and the URL. */
    public String getDownloadKey(String url) {
        downloadKey = getPackageName() + "@" + url;
        return downloadKey;
    }

    public String getDownloadKey() {
        return downloadKey != null ? downloadKey : getDownloadKey(getDownloadUrl());
    }

    /** The download task of the ad's APK at the URL, the one every view of the same download shares. */
    public DownloadTask initDman(Context context, String url) {
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("MAP_KEY_SEARCH_ID", getSearchID());
        customMap.put("MAP_KEY_IDEA_ID", getIdeaId());
        return DownloadTask.builder(context).downloadUrl(url).downloadKey(getDownloadKey(url)).fileName(getAppName() + ".apk")
                .md5(material().app_md5).appName(getAppName()).packageName(getPackageName()).logoUrl(material().app_logo)
                .customMap(customMap).build();
    }

    /** The listener that already shows the task's progress on the ad's views, if any. */
    public DownloadTask.DownloadProgressListener findExistListener(Context context, DownloadTask task) {
        for (DownloadTask.DownloadProgressListener listener : task.getDownloadProgressListener()) {
            if (listener instanceof DownloadProgressReporter) {
                return listener;
            }
        }
        return null;
    }

    public void setInstallMan(InstallMan installMan) {
        this.installMan = installMan;
    }

    /**
     * A download ad's click on its download bar: opens the installed app, else installs the APK already downloaded,
     * else starts the download (unless it runs), its progress shown on the bar and every bar of the same download.
     */
    public void doStartDownload(Context context, final DownloadBar downloadBar) {
        if (ApkUtils.isAppInstalled(context, getPackageName())) {
            ApkUtils.startActivitySafely(context, ApkUtils.getPackageLaunchIntent(context, getPackageName()));
            return;
        }
        DownloadTask task = initDman(context, getDownloadUrl());
        if (findExistListener(context, task) == null) {
            task.setDownloadProgressListener(new DownloadProgressReporter(this, downloadBar, new DownloadProgressReporter.DownloadProgressCallback() {
                @Override
                public void onInstallManSpawned(InstallMan installMan) {
                    setInstallMan(installMan);
                    if (downloadBar != null) {
                        downloadBar.setInstallMan(installMan);
                    }
                }

                @Override
                public IProgressIndicator getProgressIndicator() {
                    return null;
                }
            }));
        }
        if (task.isDownloadFinish()) {
            (installMan != null ? installMan : new InstallMan(this, task.getCurrentDownloadPath())).install(context);
        } else if (!task.isRunning()) {
            task.startDownload();
        }
    }

    /** The click of an ad that is not downloaded: its landing page. */
    public void doClick(Context context, ADBanner banner, DownloadBar downloadBar, Map<String, Integer> position) {
        doNativeClick(context);
    }

    /** An ad of the Taobao Lite app, which takes the whole ad along its deep link. */
    public boolean isTbLiteAdsObject() {
        return "com.taobao.litetao".equals(getPackageName());
    }

    // members the video players use (framework/videoplayer)
    /** The video's preview picture. */
    public String getLogoUrl() {
        return native_material.logo_url;
    }

    /** Whether the ad's video plays on its landing page. */
    public boolean isInLandPage() {
        return getStash("in_land_page", false);
    }

    /** Seconds of the video played. */
    public void setPlayTime(long playTime) {
        putStash("play_time", playTime);
    }

    public void setInitViewTime(long millis) {
        putStash("init_view_time", millis);
    }

    public void setInitPlayerTime(long millis) {
        putStash("init_player_time", millis);
    }

    public void setCallStartTime(long millis) {
        putStash("call_start_time", millis);
    }

    /** Reports the video's progress URLs of this second of play. */
    public void onScaleShowedReportURL(int second) {
        if (native_material.scale_showed_urls != null) {
            NetUtils.reportUrlList(native_material.scale_showed_urls.get(String.valueOf(second)));
        }
    }

    /** Reports once that the ad's video is shown playing, with how its play started (playType). */
    public void onVideoExposeReport(View view, int playType) {
        if (view != null && view.isShown() && getStash("video_exposed") == null) {
            putStash("video_exposed", true);
            Map<String, String> params = new HashMap<>();
            params.put("op1", "REPORT_VIDEO_EXPOSE");
            params.put("opt_play_type", String.valueOf(playType));
            NetUtils.reportMaterial(view.getContext(), this, params);
        }
    }
}
