/*
 * Hosts an H5 page in a WebView and connects it to native features: a title bar whose visibility
 * and right-hand button follow query parameters of the loaded URL, pull-to-refresh, downloads,
 * login, payment, location, sharing, media upload and several ad SDKs. Callers enter through the
 * static startActivity overloads, which pass the URL and an optional H5ConfigBean as extras.
 * initData loads the page, and initWebViewTitle with dealImeStyle re-evaluates the layout each
 * time a page starts. Pages call native code through two JavaScript bridges, usually passing the
 * names of JavaScript functions to call back. Native results return by loading
 * "javascript:name(args)" URLs into the same WebView. Callback names are kept in fields or
 * captured per call, and EventBus events carry results from other screens back into the page
 * between registration in initView and unregistration in onDestroy.
 */
package chicken.dandanjia.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import arouterservice.VipService;

import business.BusinessUser;

import chicken.dandanjia.R;
import chicken.dandanjia.adapter.NewsImageAdapter;
import chicken.dandanjia.app.AppConfig;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.data.pojo.PayInfo;
import chicken.dandanjia.databinding.ImeWebViewBinding;
import chicken.dandanjia.h5.H5ServiceImpl;
import chicken.dandanjia.net.ApiServer;
import chicken.dandanjia.service.DownLoadService;
import chicken.dandanjia.ui.login.LoginActivity;

import com.adtalos.AdtalosVideo;
import com.quadalio.AggregateInteraction;
import com.quadalio.AggregateVideo;
import com.fenmetor.FenmeTorIcon;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melnonex.aliyunceng.UploadUtils;
import com.melnonex.framework.ext.StringEncodeUtils;
import com.zennerix.BxmRewardVideo;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.livedata.CommonResultObserver;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.FileUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.SystemUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.news.BaseNewsDetailActivityMvvm;
import com.zennerix.module_news.pojo.Url;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.teltavik.NovelSdk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lanvadex.TopOnFeed;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lormetec.LormeTec;
import com.zj.ZjDouYinAd;

import config.H5JointSuffixUrl;

import constant.SpecificConfig;

import dialog.share.AskSendGrainDialog;

import h5.H5ConfigBean;
import h5.H5Service;
import h5.H5Utils;
import h5.H5ViewInterface;
import h5.MyWebChromeClient;
import h5.MyWebViewClient;
import h5.OpenH5PageUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationManage;
import location.data.LocationBean;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pojo.BindAccountReq;
import pojo.EggPointBean;
import pojo.Events;
import pojo.IconFloatBean;
import pojo.InsertBean;
import pojo.InviteSendGrainBean;
import pojo.PointHeaderBean;
import pojo.PostImgBean;
import pojo.RewardVideoBean;
import pojo.ToastBean;
import pojo.VideoErrorBean;
import pojo.login.WeChatAuthorParam;
import pojo.login.WechatInfo;

import tool.ToolCommon;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;
import user.data.UserInfo;

import utils.JsonParser;
import utils.ScreenUtils;

/**
 * Builds on the news-detail base with a view binding and H5ViewModel. As OnRefreshListener it
 * reloads the page on pull, and as H5ViewInterface it receives page titles through setTitle.
 */
public class ImeH5Activity extends BaseNewsDetailActivityMvvm<ImeWebViewBinding, H5ViewModel> implements OnRefreshListener, H5ViewInterface {

    /**
     * Intent extra keys read back in initData; TITLE is also read by initWebViewTitle on each page
     * start.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * Query keys checked on the current page URL when going back. PAGE_CLOSE is read as a boolean
     * parameter. PAGE_JUMP keeps its trailing equals sign because jumpToSpecifiedPage splits the
     * decoded URL on it and takes what follows as the target.
     */
    public static final String PAGE_CLOSE = "wstClose";
    public static final String PAGE_JUMP = "wstBackUrl=";
    /**
     * Query keys parsed by initRightView: moreBtnType picks the right-hand control, btnTitle gives
     * its text, and isFlowerStore decides whether a tap navigates natively.
     */
    public static final String TITLE_RIGHT_STR = "btnTitle";
    public static final String TITLE_RIGHT_TYPE = "moreBtnType";
    public static final String FLOWER_STORE = "isFlowerStore";
    /**
     * Static so the static launcher can set it before any instance exists. onPageFinished logs the
     * time elapsed since the last launch through the first startActivity overload.
     */
    private static long startTime;
    /**
     * Names of JavaScript functions supplied by the page through the wechatAuthor and
     * openFeedVideo bridges, and called later by umAuthListener and feedVideo. They stay null
     * until the page sets them.
     */
    String authorMethod;
    String cancelAuthor;
    String completeFeedVideoTaskMethod;
    private UMShareConfig config_3;
    private IWXAPI api;
    private H5ConfigBean h5Config;
    private UMShareAPI umShareAPI;
    private MyWebViewClient myWebViewClient;
    private MyWebChromeClient webChromeClient;
    /**
     * Set by the onLoginClick bridge and appended to the class-page URL that onLoginSuccess
     * rebuilds after login.
     */
    private String redirectUrl;

    private boolean isClickOnPush = false;
    /**
     * Raised in onLoginSuccess before a rewritten URL is loaded, and lowered again in
     * doUpdateVisitedHistory.
     */
    private boolean needClearHistory = false;

    /**
     * "1" marks a store page: the right button opens the income record, and initEvent disables
     * pull-to-refresh. initRightView may set it to null when the URL lacks the parameter, and
     * isInitRightViewUrl treats null like "0".
     */
    private String isFlowerStore = "0";
    private VipService vipService;
    private String titleRightShowStr;
    private String titleRightShowType;
    /**
     * Toggled by the page through canHozScrollPage and applied on every touch, so ancestors cannot
     * intercept swipes while it is true.
     */
    public boolean canHozScroll = false;
    private String url;
    /**
     * Set when the launch URL contains shareDialogWay.
     */
    private boolean isH5ShareDialog;

    /**
     * 标题右侧按钮点击
     */
    private View.OnClickListener onRightViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // Store pages open the native income record; other pages hand the choice back to
            // JavaScript. The type is spliced in unquoted, so moreBtnType=2 becomes the call
            // openH5NavMoreResp(2) with a numeric argument.
            if ("1".equals(isFlowerStore)) {
                Map<String, String> params = new HashMap<>();
                params.put("gold_income_type", "my_income");
                ToolNavigator.goParams("/mine/flowerRecord", params);//收益详情
            } else {
                mBinding.webView.loadUrl("javascript:openH5NavMoreResp(" + titleRightShowType + ")");
            }
        }
    };

    /**
     * Records the launch time even when the URL is empty and nothing starts.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, and the config extra is
     * read back in initData.
     */
    public static void startActivity(Context activity, String url, H5ConfigBean h5ConfigBean) {
        startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(activity, ImeH5Activity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .putExtra(URL, url);
        if (null != h5ConfigBean)
            intent.putExtra("config", h5ConfigBean);
        activity.startActivity(intent);
    }

    /**
     * Same launch as above plus a title extra, but startTime is not updated. Load timing logged
     * after this path is therefore measured from the previous launch through the other overload.
     */
    public static void startActivity(Context activity, String url, String title, H5ConfigBean h5ConfigBean) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(activity, ImeH5Activity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .putExtra(URL, url)
                .putExtra(TITLE, title);
        if (h5ConfigBean != null) {
            intent.putExtra("config", h5ConfigBean);
        }
        activity.startActivity(intent);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_webview_ime;
    }

    @Override
    public void startActivity(Class<?> cls) {
        // Delegates to the base class and only adds a log line.
        super.startActivity(cls);
        LogUtil.d("WEBVIEW", "startActivity: 开始跳转");
    }

    @Override
    public void startActivity(Class<?> cls, Bundle bundle) {
        super.startActivity(cls, bundle);
        LogUtil.d("WEBVIEW", "startActivity: 开始跳转2");
    }

    @Override
    protected void initConfig() {
        // Builds the share config before any auth. isNeedAuthOnGetUserInfo makes the
        // getPlatformInfo call in wechatAuthor authorize first. The IWXAPI created below is the
        // one pay() sends payment requests through.
        config_3 = new UMShareConfig();
        config_3.isNeedAuthOnGetUserInfo(true);
        config_3.setSinaAuthType(1);
        umShareAPI = UMShareAPI.get(WSTApplication.getContext());
        UMShareAPI.get(this).setShareConfig(config_3);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        AndroidBug5497Workaround.assistActivity(this);
        // Zoom and wide viewport are off, so pages lay out at device width. JavaScript and DOM
        // storage must stay on for the bridges and the page scripts.
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setGeolocationEnabled(true);    //启用地理定位

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setMediaPlaybackRequiresUserGesture(false);
        /**
         *   添加缓存
         */
        webSettings.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and uses the network only when nothing is cached. The app cache lives in web_cache under
        // the app cache directory.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath() + "/web_cache/");
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /**
         *  停止加载图片 在webViewClient onPageFinished 加载网页结束后在加载图片
         */
        webSettings.setBlockNetworkImage(true);

        // Appends the app version and a marker to the stock user agent so page scripts can tell
        // they run inside this app. The suffix is joined directly, with no separating space.
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgent(ua + "eggAndroidAppVersion/" + UserManage.getInstance().getVersionName() + " EGG");//替换UA后面可以加xxx
        LogUtil.d("++++++++userAgent:" + ua);

        // A single client instance handles page events together with share and auth callbacks. The
        // overrides below hook layout refresh and load timing into page start and finish.
        myWebViewClient = new MyWebViewClient(this, umShareAPI, umAuthListener) {
            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                LogUtil.d("webview 加载 刷新历史记录 >>>>>>url;    " + url + "-是否刷新:" + isReload);
                // Only lowers the flag raised by onLoginSuccess; history entries are not removed
                // here.
                if (needClearHistory) {
                    needClearHistory = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The superclass sees the URL after H5Utils.checkReplaceUrl, while the title and
                // layout logic below use the URL as reported.
                super.onPageStarted(view, H5Utils.checkReplaceUrl(url), favicon);
                LogUtil.d("webview 加载开始  +  >>>>>>url;    " + url);
                // Runs on every page start, so each navigation decides again whether the title bar
                // shows and what the right-hand button does.
                initWebViewTitle(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Lifts the image block set in initView once the document has loaded, and ends the
                // refresh animation started by pull-to-refresh.
                webSettings.setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                LogUtil.d("Jarvis:" + url);
                LogUtil.d("webview 加载结束 耗时" + (System.currentTimeMillis() - startTime) + " >>>>>>url;    " + url);
                mBinding.smartRefreshLayout.finishRefresh();
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//关闭H5调试模式
            WebView.setWebContentsDebuggingEnabled(false);
        }
        //设置客户端
        mBinding.webView.setWebViewClient(myWebViewClient);

        webChromeClient = new MyWebChromeClient(mBinding.multipleStatusView);

        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The page reaches these objects under the names melnonex and flssdk. Most of their
        // methods post view work to the UI thread with runOnUiThread.
        mBinding.webView.addJavascriptInterface(new JsInterface(this), "melnonex");
        mBinding.webView.addJavascriptInterface(new JavascriptInterfaceImpl(this), "flssdk");
        mBinding.webView.requestFocus();
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only between the two.
        EventBus.getDefault().register(this);

        myWebViewClient.setOnEventListener(new MyWebViewClient.OnEventListener() {
            @Override
            public boolean loadThirdUrl(String url) {
                LogUtil.d("-----------------" + "loadThidUrl:" + url);
                initWebViewTitle(url);
                // Any scheme other than http(s), such as a tel: URL, goes to the system as
                // ACTION_VIEW and is reported handled by returning true. A missing handler is
                // caught, and the WebView still does not load it. Because startsWith("http") also
                // matches https, both web schemes return false and the WebView loads them itself.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onRedbagPay(String rp_id, String price) {
                // Red-packet payments from the page go through pay() with the page's id and price.
                pay(rp_id, price);
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {
                // The loading overlay is hidden on both share outcomes; onPause hides it as well.
                mBinding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onShareReturn(SHARE_MEDIA shareMedia, int code) {
                mBinding.llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onDealUrl(String url) {
                // Skips re-reading the right button while it shows one of these two fixed labels,
                // so that text survives in-page URL changes.
                if (!"权益说明".equals(mBinding.tvRight.getText()) && !"我的团队".equals(mBinding.tvRight.getText())) {
                    initRightView(url);
                }
            }
        });
    }

    /**
     * Resets the layout on navigation. A URL containing topbar=false switches to an immersive
     * config with no title bar. Any other URL drops the current config so dealImeStyle rebuilds
     * the default, restores the launch title and re-reads the right button. A config passed in the
     * launch intent is therefore replaced on the first page start.
     */
    private void initWebViewTitle(String url) {
        LogUtil.d("=======================url  " + "initWebViewTitle");
        if (url.contains("topbar=false")) {
            h5Config = H5ConfigBean.defaultConf().ime(true);
        } else {
            h5Config = null;
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvTitle.setText(title);
            }
            initRightView(url);
        }

        dealImeStyle(getIntent());
    }

    @Override
    protected void initData() {
        // Reads the launch extras, lays out the window, loads the page and wires observers.
        // onNewIntent calls this again after setIntent, so a reused activity loads the new URL.
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        url = intent.getStringExtra(URL);
        if (intent.hasExtra("config")) {
            h5Config = (H5ConfigBean) intent.getSerializableExtra("config");
        }
        LogUtil.d("=======================url  " + "initData");
        // dealImeStyle runs before the page loads so the title bar and content margin already
        // match the config from the intent.
        dealImeStyle(intent);
        initViewData(title, url);
        initRightView(url);

        // When the view model delivers the news detail path, it is joined to
        // H5JointSuffixUrl.prefixUrl with a slash and shared under the launch title.
        mViewModel.newsDetailUrlLiveResource.observe(this, new CommonResultObserver<Url>(this) {
            @Override
            public void onSuccess(Url url) {
                if (null != url) {
                    showShareDialog(H5JointSuffixUrl.prefixUrl + "/" + url.getUrl(), title);
                }
            }
        });
        mViewModel.bindAccountResource.observe(this, new CommonResultObserver<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo entity) {
                // A successful account bind caches the user under user_info and reloads the page
                // so it sees the new state.
                if (entity != null) {
                    CacheManager.putObject("user_info", entity);
                    mBinding.webView.reload();
                }
            }
        });

        mViewModel.openingNoticeResource.observe(this, new CommonResultObserver<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) {
                if (mBinding != null && mBinding.webView != null) mBinding.webView.reload();
            }
        });

        // APK downloads go to DownLoadService once storage write permission is held or granted; a
        // denial only shows a toast. Every other download is opened by the system through
        // ACTION_VIEW, and a missing handler is swallowed.
        mBinding.webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (TextUtils.isEmpty(downloadUrl)) return;
            if (!TextUtils.isEmpty(mimetype) && mimetype.contains("application/vnd.android.package-archive")) {
                if (PermissionsUtil.hasPermission(ImeH5Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startDownloadService(downloadUrl);
                } else {
                    PermissionsUtil.requestPermission(ImeH5Activity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            startDownloadService(downloadUrl);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.showToast("应用缺少必要权限");
                        }
                    }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            } else {
                try {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(downloadUrl));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (!TextUtils.isEmpty(url) && url.contains("shareDialogWay")) {
            isH5ShareDialog = true;
        }
    }

    private void dealImeStyle(Intent intent) {
        LogUtil.d("=======================url  " + "dealImeStyle");
        // Handles three window types. On an all-screen notched device the status bar becomes
        // transparent and the app draws behind it. On any other device the title bar is pushed
        // down by the status-bar height so it sits below the status bar.
        if (SystemUtil.isAllScreenDevice(this)) {
            if (SystemUtil.hasNotchScreen(this)) {
                StatusBarUtil.darkMode(this, true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                StatusBarUtil.darkMode(this);
                ((RelativeLayout.LayoutParams) mBinding.titlebar.getLayoutParams()).topMargin = DensityUtil.dp2px(this, ScreenUtils.px2dp(ScreenUtils.getStatusBarHeight(this)));
                mBinding.titlebar.setLayoutParams(mBinding.titlebar.getLayoutParams());
            }
        } else {
            StatusBarUtil.darkMode(this);
            ((RelativeLayout.LayoutParams) mBinding.titlebar.getLayoutParams()).topMargin = DensityUtil.dp2px(this, ScreenUtils.px2dp(ScreenUtils.getStatusBarHeight(this)));
            mBinding.titlebar.setLayoutParams(mBinding.titlebar.getLayoutParams());
        }

        // A null h5Config counts as non-immersive. The else branch then fills in the default so
        // getTitleBarColor can be read. The content sits 44 dp below the top, plus the status-bar
        // height unless the device is all-screen and notched.
        if (h5Config != null && h5Config.isIme()) {
            ((RelativeLayout.LayoutParams) mBinding.multipleStatusView.getLayoutParams()).topMargin = DensityUtil.dp2px(this, 0);
            mBinding.multipleStatusView.setLayoutParams(mBinding.multipleStatusView.getLayoutParams());
            StatusBarUtil.darkMode(this);
            ToolView.hideView(mBinding.titlebar);//隐藏
            if (SystemUtil.isAllScreenDevice(this) && SystemUtil.hasNotchScreen(this)) {
                // On notched all-screen devices the root is made taller by the status-bar height
                // so the immersive page can draw under it.
                mBinding.getRoot().getLayoutParams().height = ScreenUtils.getScreenHeight(this) + StatusBarUtil.getStatusBarHeight(this);
            }
        } else {
            if (h5Config == null) h5Config = H5ConfigBean.defaultConf();
            ToolView.showView(mBinding.titlebar);
            if (SystemUtil.isAllScreenDevice(this) && SystemUtil.hasNotchScreen(this)) {
                ((RelativeLayout.LayoutParams) mBinding.multipleStatusView.getLayoutParams()).topMargin = DensityUtil.dp2px(this, 44);
            } else {
                ((RelativeLayout.LayoutParams) mBinding.multipleStatusView.getLayoutParams()).topMargin = DensityUtil.dp2px(this, 44) + ScreenUtils.getStatusBarHeight(this);
            }
            mBinding.multipleStatusView.setLayoutParams(mBinding.multipleStatusView.getLayoutParams());
            mBinding.titlebar.setBackgroundColor(h5Config.getTitleBarColor());
        }
    }

    final void startDownloadService(String downUrl) {
        // Starts DownLoadService with the URL and a fixed display name, whatever the downloaded
        // file is.
        String name = "手机淘宝";
        ToastUtil.showToast("开始下载");
        Intent intent = new Intent(mActivity, DownLoadService.class);
        intent.putExtra("downloadurl", downUrl);
        intent.putExtra("appName", name);
        startService(intent);
    }

    @Override
    protected void initEvent() {
        // Wires back, touch and refresh handling. onNewIntent calls this again after initData, so
        // the refresh switch reads the isFlowerStore value parsed from the new URL.
        mBinding.ivBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                doBackClick();
            }
        });

        mBinding.webView.setOnTouchListener((v, event) -> {
            // Returning false keeps the WebView handling the touch itself. Only interception by
            // ancestors changes, following the page's canHozScroll choice.
            mBinding.webView.requestDisallowInterceptTouchEvent(canHozScroll);
            return false;
        });

        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        if ("1".equals(isFlowerStore)) {
            mBinding.smartRefreshLayout.setEnableRefresh(false);
        }
        // Pull-to-refresh starts only when the page is scrolled to its top, and load-more never
        // starts.
        mBinding.smartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return mBinding.webView.getWebScrollY() <= 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // With WebView history, the back key goes through doBackClick. Without history it takes
        // the default path, where onBackPressed first closes an open image preview.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webView.canGoBack()) {
            doBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onBackPressed() {
        // An open image preview absorbs the back press instead of closing the screen.
        if (mBinding.llImagePreview.getVisibility() == View.VISIBLE) {
            mBinding.llImagePreview.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void doBackClick() {
        // Back handling runs in this order: tear down any feed ad, finish if the page has
        // wstClose=true, load a wstBackUrl target if the page names one, then step back in history
        // or finish. finish() only requests closing, so the later steps still run in the same
        // call. Nothing beyond the ad teardown happens while the WebView has no URL.
        if(TopOnFeed.INSTANCE != null) {
            TopOnFeed.INSTANCE.destory();
            mBinding.flFeed.removeAllViews();
        }
        WebView webView = mBinding.webView;
        String url = mBinding.webView.getUrl();
        if (null != webView && !TextUtils.isEmpty(url)) {
            finishPageIfWstClose();
            // A true result means the target was loaded and history is left as it is.
            if (jumpToSpecifiedPage(url)) {
                return;
            }
            if (webView.canGoBack()) {
                //返回时根据上一页面的url判断是否需要展示右侧按钮
                getLastPageUrl();
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so initData and initWebViewTitle read the new extras rather
        // than the launch ones.
        setIntent(intent);
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push flag is cleared on every resume.
        if (isClickOnPush) {
            isClickOnPush = false;
        }
    }

    @Override
    protected void onPause() {
        // Hides the share loading overlay so it is not still showing when the user returns from a
        // share app.
        mBinding.llLoading.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops loading before the base teardown; the share API is released and the EventBus
        // subscription ended after it.
        if (mBinding.webView != null) {
            mBinding.webView.stopLoading();
        }
        /**
         * 友盟授权 分享
         */
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, because its auth and share callbacks
        // depend on it. The chrome client's request code completes whichever file-chooser callback
        // is pending and shows an error toast when neither is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == webChromeClient.REQUEST_CODE) {
            if (webChromeClient.mUploadCallbackBelow != null) {
                webChromeClient.chooseBelow(resultCode, data);
            } else if (webChromeClient.mUploadCallbackAboveL != null) {
                webChromeClient.chooseAbove(resultCode, data);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 291) {
            if (data == null)
                return;
            // RESULT, TYPE and DURATION are parallel lists read with the same index. TYPE and
            // DURATION therefore need at least as many entries as RESULT, and each duration must
            // parse as a long.
            List<String> photos =
                    data.getStringArrayListExtra("RESULT");
            List<String> types =
                    data.getStringArrayListExtra("TYPE");
            List<String> durations = data.getStringArrayListExtra("DURATION");
            List<PostImgBean> imgList = new ArrayList<>();
            int length = photos.size();
            for (int i = 0; i < length; i++) {
                PostImgBean bean = new PostImgBean();
                bean.setType(types.get(i));
                if ("VIDEO".equals(types.get(i))) {
                    bean.setVideoUrl(photos.get(i));
                    bean.setSize(String.valueOf(FileUtil.getFileSize(bean.getVideoUrl())));
                } else {
                    bean.setImgUrl(photos.get(i));
                    bean.setSize(String.valueOf(FileUtil.getFileSize(bean.getImgUrl())));
                }
                bean.setDuration(Long.parseLong(durations.get(i)));
                // Videos are inserted at the front and images appended. Picks [image A, video B,
                // image C] become [B, A, C], and with two videos the later one ends up first.
                if ("VIDEO".equals(bean.getType())) {
                    imgList.add(0, bean);
                } else {
                    imgList.add(bean);
                }
            }

            // After upload, getImgUrl of each bean is collected in list order and passed to the
            // page as a JSON array, for example onImgUploadSuccess(["u1","u2"]).
            UploadUtils.getInstance().upload(imgList, new UploadUtils.UploadCallback() {
                @Override
                public void uploadSuccess(List<PostImgBean> list) {
                    super.uploadSuccess(list);
                    List<String> uploadImageList = new ArrayList<>();
                    for (PostImgBean bean : list) {
                        uploadImageList.add(bean.getImgUrl());
                    }
                    mBinding.webView.loadUrl("javascript:onImgUploadSuccess(" + new Gson().toJson(uploadImageList) + ")");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 is the location request. A grant reruns getLocations, which then finds
        // the permission held and calls startLocation.
        if (requestCode == 100) {
            /**监测是否有定位权限*/
            if (null != grantResults && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocations();
            } else {
                ToastUtil.showToast("您拒绝了定位权限，请开启权限");
            }
        }

    }

    /**
     * Receives the result of the WeChat platform-info request started by the wechatAuthor bridge.
     * Completion and cancel report back through the function names that bridge stored.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            BindAccountReq req = new BindAccountReq();
            // Only the WEIXIN platform is handled; other platforms complete silently. The profile
            // map is copied into the shared WechatInfo store and then read back from it to build
            // the request parameter.
            if (SHARE_MEDIA.WEIXIN == share_media) {
                WechatInfo.Companion.setCountry(map.get("country"));
                WechatInfo.Companion.setUnionid(map.get("unionid"));
                WechatInfo.Companion.setGender(map.get("gender"));
                WechatInfo.Companion.setCity(map.get("city"));
                WechatInfo.Companion.setOpenid(map.get("openid"));
                WechatInfo.Companion.setProvince(map.get("province"));
                WechatInfo.Companion.setName(map.get("name"));
                WechatInfo.Companion.setIconurl(map.get("iconurl"));
                WechatInfo.Companion.setLanguage(map.get("language"));
                WechatInfo.Companion.setAccessToken(map.get("accessToken"));
                WechatInfo.Companion.setExpiration(map.get("expiration"));
                WechatInfo.Companion.setRefreshToken(map.get("refreshToken"));

                WeChatAuthorParam param = new WeChatAuthorParam(
                        WechatInfo.Companion.getName(),                     //nickname
                        WechatInfo.Companion.getOpenid(),
                        WechatInfo.Companion.getUnionid(),
                        WechatInfo.Companion.getCity(),
                        WechatInfo.Companion.getCountry(),
                        WechatInfo.Companion.getIconurl(),       //图像
                        WechatInfo.Companion.getProvince(),
                        genderFormat(WechatInfo.Companion.getGender()),
                        WechatInfo.Companion.getLanguage(),
                        WechatInfo.Companion.getAccessToken(),
                        WechatInfo.Companion.getExpiration(),
                        WechatInfo.Companion.getRefreshToken()
                );
                // The page receives the profile JSON at once, independent of the server call
                // below, whose result is ignored.
                String authorInfo = new Gson().toJson(param);
                mBinding.webView.loadUrl("javascript:" + authorMethod + "(" + authorInfo + ")");

                NetManage.getInstance()
                        .getApiServer(BaseApiServer.class).wechatAuthor(param)
                        .enqueue(new CommonHttpResponse<Boolean>() {
                            @Override
                            public void onSuccessed(CommonResult<Boolean> result) {

                            }
                        });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling calls the page's cancel function with no arguments.
            mBinding.webView.loadUrl("javascript:" + cancelAuthor + "()");
        }
    };

    @Override
    public void setTitle(String text) {
        // Called through H5ViewInterface. One configured title string is shown as another, and
        // anything else appears unchanged.
        if (text.equals(AppConfig.INTEGRAL_SHOPPING)) {
            mBinding.tvTitle.setText(AppConfig.GOLD_SHOPPING);
        } else {
            mBinding.tvTitle.setText(text);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the page, and onPageFinished later ends the refresh animation.
        mBinding.webView.reload();
    }

    /**
     * Empty Runnable subclass used for the tasks this class posts to the UI thread or delays.
     */
    abstract static class MyRunnable implements Runnable {
    }

    private void loadFeed(String feedAdId, int mHeight, int offY,
                          String closeMethod, String exposed) {

        // Shows a native feed ad in flFeed at offY dp from the top, mHeight dp tall. The listener
        // on the TopOnFeed singleton is replaced on each call, so only the newest close and
        // exposure callback names are used.
        runOnUiThread(new MyRunnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.flFeed.getLayoutParams();
                layoutParams.topMargin = ToolCommon.dp2px(offY);
                mBinding.flFeed.setLayoutParams(layoutParams);

                // Clears the stop flag that the destoryFeed bridge sets, so a new feed can show
                // after a previous one was destroyed.
                TopOnFeed.INSTANCE.forceStop(false);
                TopOnFeed.INSTANCE.setTopOnFeedAdListener(new TopOnFeed.TopOnFeedAdListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onClose() {
                        mBinding.webView.loadUrl("javascript:" + closeMethod + "()");
                    }

                    @Override
                    public void loadCompleted() {
                        TopOnFeed.INSTANCE.showAd(mBinding.flFeed);
                    }

                    @Override
                    public void onExposed() {
                        if (!TextUtils.isEmpty(exposed)) {
                            mBinding.webView.loadUrl("javascript:" + exposed + "()");
                        }
                    }
                });
                // In audit mode the ad id is replaced with an empty string.
                TopOnFeed.INSTANCE.setFeedAdId(SpecificConfig.INSTANCE.getAuditStatus() ? "" : feedAdId);
                TopOnFeed.INSTANCE.setAdHeight(ToolCommon.dp2px(mHeight));
                // The ad width is the screen width less 32 dp of margin.
                int width = ToolCommon.getScreenWidth(ContextHolder.getContext()) - ToolCommon.dp2px(32f);
                int height = ToolCommon.dp2px(mHeight);
                TopOnFeed.INSTANCE.configNativeAd(width, height);
                // showAd is called here straight away and again from loadCompleted once the ad has
                // loaded.
                TopOnFeed.INSTANCE.showAd(mBinding.flFeed);
            }
        });
    }

    private void getLocations() {
        // Entry point for the page's location request. With both location permissions held it goes
        // straight to startLocation. Otherwise it asks, and a denial answers the page with
        // returnLocation({"code":"-1"}) plus a toast.
        LogUtil.d("getLocation");
        String[] param = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!PermissionsUtil.hasPermission(ImeH5Activity.this, param)) {
            PermissionsUtil.requestPermission(ImeH5Activity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    startLocation();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    Map<String, String> map = new HashMap<>();
                    map.put("code", "-1");
                    runOnUiThread(new MyRunnable() {
                        @Override
                        public void run() {
                            mBinding.webView.loadUrl("javascript:returnLocation(" + new Gson().toJson(map) + ")");
                        }
                    });
                    ToastUtil.showToast("获取定位权限失败");
                }
            }, param);
        } else {
            startLocation();
        }
    }

    /**
     * 定位信息
     */
    public void startLocation() {
        // Privacy consent flags are set before the client is built. The request is a single
        // high-accuracy fix with a 5000 ms network timeout. Error code 0 returns the coordinates
        // through showLocation, and any other outcome answers returnLocation with code -2. A
        // failure while building the client is only logged, and the page gets no answer.
        try {
            AMapLocationClient.updatePrivacyShow(ContextHolder.getContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(ContextHolder.getContext(), true);
            AMapLocationClient mLocationClient = new AMapLocationClient(ContextHolder.getContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setMockEnable(true);//允许模拟位置
            mLocationOption.setHttpTimeOut(5000);//设置网络请求超时时间

            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                        LocationManage.getInstance().saveLocationData(aMapLocation);
                        LocationBean bean = new LocationBean();
                        bean.setLat("" + aMapLocation.getLatitude());
                        bean.setLng("" + aMapLocation.getLongitude());
                        showLocation(bean);

                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", "-2");
                        runOnUiThread(new MyRunnable() {
                            @Override
                            public void run() {
                                mBinding.webView.loadUrl("javascript:returnLocation(" + new Gson().toJson(map) + ")");
                            }
                        });
                    }
                    // The client is destroyed inside its own callback because this is a one-shot
                    // fix. It is a local variable, so nothing else can stop it.
                    mLocationClient.onDestroy();
                }
            });
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLocation(LocationBean bean) {
        // Coordinates are sent as strings, with code 0 marking success. An example is
        // {"code":"0","lat":"30.1","lng":"120.2"}; key order may vary because the source is a
        // HashMap.
        Map<String, String> map = new HashMap<>();
        map.put("code", "0");
        map.put("lat", bean.getLat());
        map.put("lng", bean.getLng());
        runOnUiThread(new MyRunnable() {
            @Override
            public void run() {
                mBinding.webView.loadUrl("javascript:returnLocation(" + new Gson().toJson(map) + ")");
            }
        });
        LogUtil.d("returnLocation", "lat：" + bean.getLat() + "lng：" + bean.getLng());
    }

    private void initViewData(String title, String url) {
        if (!TextUtils.isEmpty(title))
            mBinding.tvTitle.setText(title);
        // The first load goes through checkReplaceUrl and carries a fixed Referer header, which is
        // given only on this load call. Retry in the status view reloads the page.
        Map<String, String> map = new HashMap<>(1);
        map.put("Referer", "https://app.example");
        mBinding.webView.loadUrl(H5Utils.checkReplaceUrl(url), map);
        mBinding.multipleStatusView.setOnRetryClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                mBinding.webView.reload();
            }
        });
    }

    public void getLastPageUrl() {
        //返回当前WebView对象在其浏览历史中的克隆
        WebBackForwardList mWebBackForwardList = mBinding.webView.copyBackForwardList();
        // An empty or missing history leaves the right button untouched.
        if (null == mWebBackForwardList || mWebBackForwardList.getSize() == 0)
            return;
        //取上一页的历史记录
        WebHistoryItem lastItem = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
        if (lastItem != null) {
            String lastUrl = lastItem.getUrl();

            if (isInitRightViewUrl()) {
                initRightView(lastUrl);
            }
        }
    }

    /**
     * 是否需要重新设置右侧文案
     *
     * @return
     */
    private boolean isInitRightViewUrl() {
        // Keeps the current button while it reads the fixed label, or on store pages. A null
        // isFlowerStore counts as a normal page.
        return !"权益说明".equals(mBinding.tvRight.getText()) && ("0".equals(isFlowerStore) || isFlowerStore == null);
    }

    /**
     * 初始化标题右侧按钮显示功能 moreBtnType  btnTitle
     *
     * @param url
     */
    public void initRightView(String url) {
        // Without moreBtnType in the URL, all three right-hand controls are hidden.
        if (TextUtils.isEmpty(url) || !url.contains(TITLE_RIGHT_TYPE)) {
            ToolView.hideView(mBinding.tvRight, mBinding.ivRightMore, mBinding.ivRightShare);
            return;
        }
        try {
            // The URL is decoded and stripped of # so query parameters after a hash route are
            // visible to getQueryParameter. Example: ...#/page?moreBtnType=3&btnTitle=Rules shows
            // tvRight reading Rules. Type 1 shows the more icon, 2 the share icon, and anything
            // else none.
            url = URLDecoder.decode(url, "UTF-8");
            Uri intent_url = Uri.parse(url.replace("#", ""));//解决假设url地址中#号导致不显示结果问题
            titleRightShowType = intent_url.getQueryParameter(TITLE_RIGHT_TYPE);
            titleRightShowStr = intent_url.getQueryParameter(TITLE_RIGHT_STR);
            isFlowerStore = intent_url.getQueryParameter(FLOWER_STORE);
            // A URL that contains moreBtnType with no value leaves the type null. The switch then
            // throws, the catch logs it, and the controls keep their previous state.
            switch (titleRightShowType) {
                case "1":
                    ToolView.showView(mBinding.ivRightMore);
                    ToolView.hideView(mBinding.tvRight, mBinding.ivRightShare);
                    break;
                case "2":
                    ToolView.showView(mBinding.ivRightShare);
                    ToolView.hideView(mBinding.tvRight, mBinding.ivRightMore);
                    break;
                case "3":
                    ToolView.showView(mBinding.tvRight);
                    mBinding.tvRight.setText(titleRightShowStr);
                    ToolView.hideView(mBinding.ivRightMore, mBinding.ivRightShare);
                    break;
                default:
                    ToolView.hideView(mBinding.tvRight, mBinding.ivRightMore, mBinding.ivRightShare);
                    break;
            }
            // All three controls share one listener, which decides from isFlowerStore and the
            // stored type.
            mBinding.ivRightShare.setOnClickListener(onRightViewClickListener);
            mBinding.ivRightMore.setOnClickListener(onRightViewClickListener);
            mBinding.tvRight.setOnClickListener(onRightViewClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDark(int color) {
        // Weighs red, green and blue by 0.299, 0.587 and 0.114 and ignores alpha; a brightness of
        // 192 or more counts as light. White 0xFFFFFF gives 255, not dark. Mid grey 0x808080 gives
        // 128, dark. Pure green 0x00FF00 gives 149, dark.
        int bright = (int) (0.299 * ((color & 0xff0000) >> 16) +
                0.587 * ((color & 0x00ff00) >> 8) +
                0.114 * (color & 0x0000ff));
        if (bright >= 192) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 支付---创建支付订单及拉取支付
     *
     * @param id
     */
    private void pay(final String id, final String price) {
        // Creates the order on the server, then reads the payment request from payInfo.getLink(),
        // a JSON object with appId, partnerId, prepayId, packageValue, nonceStr, timeStamp and
        // sign. The payment number and id are stored in UserManage before sending. startNextOrder
        // runs 500 ms after sending, or at once with a failure toast if a field is missing.
        NetManage.getInstance().getApiServer(ApiServer.class).payOrderMoney(price, "1", id)
                .enqueue(new CommonHttpResponse<PayInfo>(this) {
                    @Override
                    public void onSuccessed(CommonResult<PayInfo> result) {
                        PayInfo payInfo = result.getResult();
                        String link = payInfo.getLink();
                        try {
                            JSONObject object = new JSONObject(link);
                            PayReq req = new PayReq();
                            req.appId = object.getString("appId");
                            req.partnerId = object.getString("partnerId");
                            req.prepayId = object.getString("prepayId");
                            req.packageValue = object.getString("packageValue");
                            req.nonceStr = object.getString("nonceStr");
                            req.timeStamp = object.getString("timeStamp");
                            req.sign = object.getString("sign");
                            UserManage.getInstance().setPayNo(payInfo.getPaymentNum());
                            UserManage.getInstance().setRpId(id);
                            api.sendReq(req);
                            mBinding.webView.postDelayed(new MyRunnable() {
                                @Override
                                public void run() {
                                    mBinding.webView.loadUrl("javascript:startNextOrder()");
                                }
                            }, 500);
                        } catch (Exception e) {
                            mBinding.webView.loadUrl("javascript:startNextOrder()");
                            ToastUtil.showToast("支付失败");
                        }
                    }
                });
    }

    /**
     * 判断关闭页面：?wstClose=true/false
     */
    private void finishPageIfWstClose() {
        // Reads the WebView's current URL, not the one passed to doBackClick. Boolean.parseBoolean
        // accepts only "true", ignoring case, so values such as "1" or "yes" do not finish the
        // page.
        String url = mBinding.webView.getUrl();
        url = url.replace("#", "");//https://app.example/#/login?wstClose=true getQueryParameter返回null问题
        Uri uri = Uri.parse(url);
        String wstClose = uri.getQueryParameter(PAGE_CLOSE);
        if (!TextUtils.isEmpty(wstClose) && Boolean.parseBoolean(wstClose)) {
            finish();
        }
    }

    /**
     * 跳转指定页面：wstBackUrl=https://xxx
     *
     * @param url
     * @return
     */
    private boolean jumpToSpecifiedPage(String url) {
        // The URL is decoded once, split on wstBackUrl=, and the part after the first occurrence
        // decoded again. Everything after the key is taken: ...?a=1&wstBackUrl=target&b=2 yields
        // target&b=2, which is loaded through checkReplaceUrl and returns true.
        String result = StringEncodeUtils.urlDecode(url, "UTF-8");
        String decodeUrl = Uri.parse(result).toString();
        if (decodeUrl.contains(PAGE_JUMP)) {
            String[] parts = decodeUrl.split(PAGE_JUMP);
            String wstBackUrl = parts[1];
            wstBackUrl = StringEncodeUtils.urlDecode(wstBackUrl, "UTF-8");
            if (!TextUtils.isEmpty(wstBackUrl)) {
                mBinding.webView.loadUrl(H5Utils.checkReplaceUrl(wstBackUrl));
                return true;
            }
        }
        return false;
    }

    /**
     * 1为男，2为女，0是未知
     *
     * @param sex
     * @return
     */
    private int genderFormat(String sex) {
        // Only exact matches count; any other string gives 0.
        switch (sex) {
            case "男":
                return 1;
            case "女":
                return 2;
        }
        return 0;
    }

///////////////////////////////////////////////////////////////////////////
// Publish Events
///////////////////////////////////////////////////////////////////////////

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void feedVideo(Events.FeedVideo feedVideo) {
        // Sticky delivery also covers an event posted before this subscriber registered. Removing
        // it stops the same event from reaching this or a later subscriber again. The page's
        // completion function comes from openFeedVideo.
        EventBus.getDefault().removeStickyEvent(feedVideo);
        mBinding.webView.loadUrl("javascript:" + completeFeedVideoTaskMethod + "()");
        LogUtil.i("videoPlayVideo", "javascript");
    }

    /**
     * 邀请页发布
     *
     * @param publish
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitationPublish(Events.InvitationPublish publish) {
        // Null events are ignored, and only the kill flag closes this page.
        if (null == publish) {
            return;
        }
        if (publish.isKill()) {
            finish();
        }
    }

    /**
     * 图文任务回调
     *
     * @param newsTaskCallBack
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsTaskCallBack(Events.NewsTaskCallBack newsTaskCallBack) {
        if (null != newsTaskCallBack && mBinding.webView != null) {
            // The whole event is serialized with Gson and passed as the JavaScript argument.
            LogUtil.d("===========NewsTaskCallBack:" + "javascript:newsTaskCallBack(" + new Gson().toJson(newsTaskCallBack) + ")");
            mBinding.webView.loadUrl("javascript:newsTaskCallBack(" + new Gson().toJson(newsTaskCallBack) + ")");
        }
    }

    /**
     * 刷新动态地址
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Events.RefreshH5Url event) {
        // Refreshes the current page by URL type. The class page is rebuilt with user id, login
        // flag and saved redirectUrl. A draw page is rebuilt from its id. A job page reopens as a
        // new H5 page with user and location parameters while this one finishes. A pending
        // jsbridge callback fires once and the URL reloads. Other URLs with isLogin are rewritten
        // in place, and the rest stay unchanged.
        String url = mBinding.webView.getUrl();
        if (url.contains("ketang")) {
            boolean isLogin = BusinessUser.isUserLogin();
            int log = isLogin ? 1 : 0;
            url = AppConfig.SMALL_CLASS_URL + "?userId=" + UserManage.getInstance().getUserId() + "&isLogin=" + log + "&redirectUrl=" + redirectUrl;
            mBinding.webView.loadUrl(url);
        } else if (url.contains("lunkDrawActivity.html")) {
            //抽奖页面
            Uri uri1 = Uri.parse(url);
            String id = uri1.getQueryParameter("id");//id即优惠券兑换记录中dis_id
            url = OpenH5PageUtils.getDiscountsUrl(id);
            mBinding.webView.loadUrl(url);
        } else if (url.contains("/job_info")) { //职位详情
            try {
                // Reads the saved location name under this exact key, trailing space included.
                String area = (String) SharedUtils.getInstance().getValue("amap_location_name ", "");//借用之前存取的定位名
                //解决参数中文乱码问题
                area = new String(area.getBytes(), "UTF-8");
                String url_jobsdetail = url + "?isLogin=" + BusinessUser.isLogin()
                        + "&userId=" + BusinessUser.getUserInfo().getId()
                        + "&addressLat=" + LocationManage.getInstance().getaMapLat()
                        + "&addressLon=" + LocationManage.getInstance().getaMapLng()
                        + "&areaCode=" + LocationManage.getInstance().getSelectCityCode()
                        + "&area=" + area;
                // This page finishes before the replacement H5 page is opened through the
                // H5Service route.
                finish();
                LogUtil.d(">>>>>>>>>>>>>>>", url_jobsdetail);
                ARouter.getInstance().navigation(H5Service.class).startH5(this, url_jobsdetail);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mBinding.webView.loadUrl(url);
            }
        } else if (!TextUtils.isEmpty(CacheManager.getString("jsbridge"))) {
            // The cached function name is used once and then removed, after which the page URL is
            // loaded again.
            mBinding.webView.loadUrl("javascript:" + CacheManager.getString("jsbridge") + "(" + H5Utils.getCallbak() + ")");
            CacheManager.remove("jsbridge");
            mBinding.webView.loadUrl(url);
        } else if (url.contains("isLogin")) {
            Uri intent_url = Uri.parse(url);
            String isLoginOld = intent_url.getQueryParameter("isLogin");
            // String.replace rewrites every occurrence of the old pair. Example:
            // ?isLogin=0&userId=5&activate=1 with user 9 and activationVip 1 becomes
            // ?isLogin=1&userId=9&activate=0.
            url = url.replace("isLogin=" + isLoginOld, "isLogin=1");
            if (url.contains("userId")) {
                String uid = intent_url.getQueryParameter("userId");
                url = url.replace("userId=" + uid, "userId=" + UserManage.getInstance().getUserId());
            }
            if (url.contains("activate")) {
                String activate = intent_url.getQueryParameter("activate");//旧值
                vipService = (VipService) ARouter.getInstance().build("/arouterservice/VipService").navigation();
                if (null != vipService && null != vipService.getUserVipInfo()) {
                    int activateNew = vipService.getUserVipInfo().getActivationVip();
                    url = url.replace("activate=" + activate, "activate=" + (activateNew == 1 ? 0 : 1));
                }
            }

            // Raised before the rewritten URL loads; doUpdateVisitedHistory lowers it on the next
            // history update.
            needClearHistory = true;
            mBinding.webView.loadUrl(url);
        }
    }


    public static void paySuccess(int resultCode) {
        // Static entry point for code with no reference to this screen. It only posts the event,
        // and wechatPayCallBack on a live instance forwards it to the page.
        LogUtil.d("ImeH5Activity ----paySuccess:" + resultCode);
        EventBus.getDefault().post(new Events.WechatPayCallBack(resultCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayCallBack(Events.WechatPayCallBack event) {
        LogUtil.d("wechatPayCallBack", "javascript:" + "wechatPayCallBack " + "('" + event.resultCode + "')");
        // The code is passed as a quoted string, for example wechatPayCallBack ('0').
        mBinding.webView.loadUrl("javascript:" + "wechatPayCallBack " + "('" + event.resultCode + "')");//0-支付成功
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundRefreshData(Events.BackgroundRefreshData event) {
    }

    /**
     * Bridge exposed as melnonex. Callbacks reach the page by loading javascript: URLs built from
     * function names the page passes in.
     */
    private class JsInterface {
        private Context context;
        private NewsImageAdapter newsImageAdapter;

        public JsInterface(Context context) {
            this.context = context;
        }

        /**
         * openWechatMiniProgram     打开微信小程序
         *
         * @param appID          微信appID
         * @param miniProgramId  微信小程序的原始ID
         * @param miniProgramUrl 微信 小程序 path
         */
        @JavascriptInterface
        public void openWechatMiniProgram(String appID, String miniProgramId, String miniProgramUrl) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // A fresh IWXAPI is created for each launch with the appID the page gives,
                    // separate from the one built in initConfig.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    req.userName = miniProgramId;//可以填写原始ID，或者登陆开发者平台获得

                    req.path = miniProgramUrl;                  //拉起 小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

                    req.miniprogramType = 0;// 正式版

                    api.sendReq(req);
                }
            });

        }

        /**
         * 禁止左右滑动
         *
         * @param canScroll
         */
        @JavascriptInterface
        public void canHozScrollPage(boolean canScroll) {
            // Read on the next touch by the listener set in initEvent.
            canHozScroll = canScroll;
        }

        /**
         * 微信授权接口
         *
         * @param wechatAuthor
         * @param cancelAuthor
         */
        @JavascriptInterface
        public void wechatAuthor(String wechatAuthor, String cancelAuthor) {
            // The callback names are stored before auth starts, because umAuthListener reads them
            // when the result arrives.
            authorMethod = wechatAuthor;
            ImeH5Activity.this.cancelAuthor = cancelAuthor;
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // Without the app installed, only a toast is shown and neither page callback
                    // fires.
                    if (umShareAPI.isInstall(ImeH5Activity.this, SHARE_MEDIA.WEIXIN)) {
                        umShareAPI.getPlatformInfo(ImeH5Activity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        ToastUtil.showToast("请安装微信应用后再试");
                    }
                }
            });
        }

        @JavascriptInterface
        public void destoryFeed() {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // The stop flag stays set until the next loadFeed resets it.
                    TopOnFeed.INSTANCE.forceStop(true);
                    if(TopOnFeed.INSTANCE != null) {
                        TopOnFeed.INSTANCE.destory();
                        mBinding.flFeed.removeAllViews();
                    }
                }
            });
        }

        @JavascriptInterface
        public void destoryIcon() {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // Clears the icon container when the icon singleton exists.
                    if (FenmeTorIcon.INSTANCE != null) {
                        mBinding.flIcon.removeAllViews();
                    }
                }
            });
        }

        @JavascriptInterface
        public void scrollFeed(int offY) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // Moves the feed container to offY dp so the ad follows the page's scroll
                    // position.
                    if(TopOnFeed.INSTANCE != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.flFeed.getLayoutParams();
                        layoutParams.topMargin = ToolCommon.dp2px(offY);
                        mBinding.flFeed.setLayoutParams(layoutParams);
                    }
                }
            });
        }


        /**
         * 打开激励视频广告
         * @param adJson
         */
        @JavascriptInterface
        public void showRewardVideo(String adJson) {

            // Empty JSON is ignored. The parsed bean supplies callback names, the preload flag and
            // the ad list. The listener on the AggregateVideo singleton is replaced on each call,
            // so callbacks go to the latest request's functions. The error callback receives a
            // VideoErrorBean JSON holding the code and message.
            if (TextUtils.isEmpty(adJson)) return;
            RewardVideoBean model = JsonParser.INSTANCE.fromJsonObj(adJson, RewardVideoBean.class);

            String closeMethod = model.getCloseMethod();
            String errorMethod = model.getErrorMethod();
            String showMethod = model.getShowMethod();
            boolean preLoad = model.getPreLoad();
            List mList = model.getAds();
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    AggregateVideo.INSTANCE.setAggregateVideoListener(new AggregateVideo.AggregateVideoListener() {
                        @Override
                        public void onClose() {
                            mBinding.webView.loadUrl("javascript:" + closeMethod + "()");
                        }

                        @Override
                        public void onShow() {
                            if (!TextUtils.isEmpty(showMethod)) {
                                mBinding.webView.loadUrl("javascript:" + showMethod + "()");
                            }
                        }

                        @Override
                        public void onError(@NonNull String code, @NonNull String errorMsg) {
                            if (!TextUtils.isEmpty(errorMethod)) {
                                String errorJsonString = new Gson().toJson(new VideoErrorBean(code, errorMsg));
                                mBinding.webView.loadUrl("javascript:" + errorMethod + "(" + errorJsonString + ")");
                            }
                        }
                    });
                    AggregateVideo.INSTANCE.load(ImeH5Activity.this, mList, preLoad);
                }
            });

        }

        /**
         * 打开激励视频广告
         *
         * @param adJson
         */
        @JavascriptInterface
        public void showBxmRewardVideo(String adJson) {

            // Follows the same flow as showRewardVideo, using an InsertBean that holds close and
            // error callbacks and one ad id. Errors call back with no argument.
            if (TextUtils.isEmpty(adJson)) return;
            InsertBean model = JsonParser.INSTANCE.fromJsonObj(adJson, InsertBean.class);

            String closeMethod = model.getCloseMethod();
            String errorMethod = model.getErrorMethod();
            String id = model.getId();
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    BxmRewardVideo.INSTANCE.setBxmRewardAdListener(new BxmRewardVideo.BxmRewardAdListener() {
                        @Override
                        public void onClose() {
                            mBinding.webView.loadUrl("javascript:" + closeMethod + "()");
                        }

                        @Override
                        public void onError() {
                            if (!TextUtils.isEmpty(errorMethod)) {
                                mBinding.webView.loadUrl("javascript:" + errorMethod + "()");
                            }
                        }
                    });
                    BxmRewardVideo.INSTANCE.load(ImeH5Activity.this, id);
                }
            });

        }

        /**
         * 打开激励视频广告
         *
         * @param adJson
         */
        @JavascriptInterface
        public void showTalosRewardVideo(String adJson) {

            // Follows the same flow again; this SDK's load takes only the ad id.
            if (TextUtils.isEmpty(adJson)) return;
            InsertBean model = JsonParser.INSTANCE.fromJsonObj(adJson, InsertBean.class);

            String closeMethod = model.getCloseMethod();
            String errorMethod = model.getErrorMethod();
            String id = model.getId();
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    AdtalosVideo.INSTANCE.setAdtalosRewardAdListener(new AdtalosVideo.AdtalosRewardAdListener() {
                        @Override
                        public void onClose() {
                            mBinding.webView.loadUrl("javascript:" + closeMethod + "()");
                        }

                        @Override
                        public void onError() {
                            if (!TextUtils.isEmpty(errorMethod)) {
                                mBinding.webView.loadUrl("javascript:" + errorMethod + "()");
                            }
                        }
                    });
                    AdtalosVideo.INSTANCE.load(id);
                }
            });

        }

        /**
         * 浮动图标
         *
         * @param adJson 图标广告数据
         */
        @JavascriptInterface
        public void showIconFloat(String adJson) {
            // Positions flIcon by the bean's top and left margins in dp before loading. Click,
            // event and error are forwarded to the page functions named in the bean, each only
            // when set. The error message is wrapped in single quotes as a string literal.
            IconFloatBean model = JsonParser.INSTANCE.fromJsonObj(adJson, IconFloatBean.class);
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.flIcon.getLayoutParams();
                    layoutParams.topMargin = ToolCommon.dp2px(model.getMarginTop());
                    layoutParams.leftMargin = ToolCommon.dp2px(model.getMarginLeft());
                    mBinding.flIcon.setLayoutParams(layoutParams);

                    FenmeTorIcon.INSTANCE.setIconListener(new FenmeTorIcon.IconFloatListener() {
                        @Override
                        public void onClick() {
                            String adClickMethod = model.getAdClickMethod();
                            if (!TextUtils.isEmpty(adClickMethod)) {
                                mBinding.webView.loadUrl("javascript:" + adClickMethod + "()");
                            }
                        }

                        @Override
                        public void onEvent() {
                            String adEventMethod = model.getAdEventMethod();
                            if (!TextUtils.isEmpty(adEventMethod)) {
                                mBinding.webView.loadUrl("javascript:" + adEventMethod + "()");
                            }
                        }

                        @Override
                        public void onError(@NonNull String errorMsg) {
                            String adErrorMethod = model.getAdErrorMethod();
                            if (!TextUtils.isEmpty(adErrorMethod)) {
                                mBinding.webView.loadUrl("javascript:" + adErrorMethod + "('" + errorMsg + "')");
                            }

                        }
                    });
                    FenmeTorIcon.INSTANCE.load(mBinding.flIcon, model);
                }
            });
        }

        /**
         * 信息流广告 4参
         *
         * @param mPosId        广告id
         * @param mHeight       广告高度
         * @param offY          广告顶部距离
         * @param errorCallback 关闭回调
         */
        @JavascriptInterface
        public void showNativeFeed(String mPosId, int mHeight, int offY,
                                   String errorCallback) {
            // Passes an empty exposure callback, which loadFeed's onExposed skips.
            loadFeed(mPosId, mHeight, offY, errorCallback, "");
        }

        /**
         * 信息流广告 5参
         *
         * @param mPosId        广告id
         * @param mHeight       广告高度
         * @param offY          广告顶部距离
         * @param errorCallback 关闭回调
         * @param exposed       曝光回调
         */
        @JavascriptInterface
        public void showNativeFeed(String mPosId, int mHeight, int offY,
                                   String errorCallback, String exposed) {
            loadFeed(mPosId, mHeight, offY, errorCallback, exposed);
        }

        /**
         * 插屏广告
         *
         * @param posId
         */
        @JavascriptInterface
        public void showInsertScreen(String posId, String closeMethod) {
            // Only close reaches the page, and errors and clicks are dropped. Preload is always
            // on, and audit mode loads with an empty id.
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    AggregateInteraction.INSTANCE.setAggregateInteractionListener(new AggregateInteraction.AggregateInteractionListener() {
                        @Override
                        public void onClose() {
                            if (!TextUtils.isEmpty(closeMethod)) {
                                mBinding.webView.loadUrl("javascript:" + closeMethod + "()");
                            }
                        }

                        @Override
                        public void onError(@NonNull String errorMsg) {

                        }

                        @Override
                        public void onClick() {

                        }
                    });
                    AggregateInteraction.INSTANCE.load(ImeH5Activity.this, SpecificConfig.INSTANCE.getAuditStatus() ? "" : posId, true);
                }
            });

        }

        /**
         * 插屏广告 -聚合广告
         *
         * @param insertJson
         */
        @JavascriptInterface
        public void showInsertScreenJson(String insertJson) {

            /*
             * 调用聚合广告 AggregateInteraction 展示插屏广告
             *  @Param
             *  adJson : 广告内容
             *  closeCallback : 关闭回调函数
             *  clickCallback : 广告点击回调函数
             *  preLoad : 广告是否预加载，ture 预加载
             */

            String closeCallback = null;
            // Defaults apply when the JSON is empty or parses to null: no callbacks, preload on
            // and a null id.
            String clickCallback = null;
            String errorCallback = null;
            boolean preLoad = true;
            String adId = null;

            if (!TextUtils.isEmpty(insertJson)) {
                InsertBean model = JsonParser.INSTANCE.fromJsonObj(insertJson, InsertBean.class);
                if (model != null) {
                    clickCallback = model.getClickMethod();
                    closeCallback = model.getCloseMethod();
                    errorCallback = model.getErrorMethod();
                    preLoad = model.getPreLoad();
                    adId = model.getId();
                }
            }
            // Final copies are needed because the locals above are reassigned, and an anonymous
            // class can capture only effectively final variables.
            String finalAdId = adId;
            String finalErrorCallback = errorCallback;
            String finalClickCallback = clickCallback;
            String finalCloseCallback = closeCallback;
            boolean finalPreLoad = preLoad;
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    AggregateInteraction.INSTANCE.setAggregateInteractionListener(new AggregateInteraction.AggregateInteractionListener() {
                        @Override
                        public void onClick() {
                            if (!TextUtils.isEmpty(finalClickCallback)) {
                                mBinding.webView.loadUrl("javascript:" + finalClickCallback + "()");
                            }
                        }

                        @Override
                        public void onClose() {
                            if (!TextUtils.isEmpty(finalCloseCallback)) {
                                mBinding.webView.loadUrl("javascript:" + finalCloseCallback + "()");
                            }
                        }

                        @Override
                        public void onError(@NonNull String errorMsg) {
                            if (!TextUtils.isEmpty(finalErrorCallback)) {
                                mBinding.webView.loadUrl("javascript:" + finalErrorCallback + "('" + errorMsg + "')");
                            }
                        }
                    });

                    AggregateInteraction.INSTANCE.load(ImeH5Activity.this, SpecificConfig.INSTANCE.getAuditStatus() ? "" : finalAdId, finalPreLoad);
                }
            });

        }

        /**
         * 展示toast浮层
         *
         * @param toastJson
         */
        @JavascriptInterface
        public void showToast(String toastJson) {

            // Only a time equal to "long" gives a long toast. Parse errors are swallowed, and
            // empty content shows nothing.
            if (TextUtils.isEmpty(toastJson)) return;
            try {
                ToastBean toastBean = JsonParser.INSTANCE.fromJsonObj(toastJson, ToastBean.class);
                if (toastBean == null) return;
                String time = toastBean.getTime();
                String content = toastBean.getContent();
                runOnUiThread(new MyRunnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(content)) return;
                        Toast.makeText(ImeH5Activity.this, content, "long".equals(time) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 打开小说
         *
         * @param user
         */
        @JavascriptInterface
        public void openNovel(String user) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    NovelSdk.INSTANCE.openNovel(user);
                }
            });
        }

        /**
         * 获取应用列表
         *
         * @param callBack
         */
        @JavascriptInterface
        public void getAppList(String callBack) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // The string from SystemUtil.getApplications is spliced in unquoted, so it
                    // reaches the page as a JavaScript expression rather than a string.
                    String list = SystemUtil.getApplications(JsInterface.this.context);
                    mBinding.webView.loadUrl("javascript:" + callBack + "(" + list + ")");
                }
            });
        }

        /**
         * 开启语音
         *
         * @param callBack
         * @param unit
         * @param firstReward
         * @param secondReward
         */
        @JavascriptInterface
        public void openVoice(String callBack, String closeCallBack, String unit, String firstReward, String secondReward) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // The reward string is likewise spliced unquoted into the callback call, and
                    // errors are not reported to the page.
                    LormeTec.INSTANCE.setVoiceListener(new LormeTec.VoiceListener() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onReward(@NonNull String reward) {
                            mBinding.webView.loadUrl("javascript:" + callBack + "(" + reward + ")");
                        }

                        @Override
                        public void onClose() {
                            mBinding.webView.loadUrl("javascript:" + closeCallBack + "()");
                        }
                    });

                    LormeTec.INSTANCE.load(ImeH5Activity.this, unit, firstReward, secondReward);
                }
            });
        }


        /**
         * 邀请送粒弹窗
         */
        @JavascriptInterface
        public void askSendGrain(String inviteSendGrainBean) {
            // Parsing happens in the calling thread, and only the dialog is built on the UI
            // thread.
            Gson gson = new Gson();
            InviteSendGrainBean bean = gson.fromJson(inviteSendGrainBean, InviteSendGrainBean.class);
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    AskSendGrainDialog dialog = new AskSendGrainDialog(ImeH5Activity.this, bean);
                    dialog.show();
                }
            });
        }

        /**
         * 观看视频赚金币
         */
        @JavascriptInterface
        public void openFeedVideo(String completeMethod) {
            // The completion function is stored before navigating. The video screen's FeedVideo
            // event later triggers it through feedVideo.
            completeFeedVideoTaskMethod = completeMethod;
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    ToolNavigator.go("/feed/video");
                }
            });
        }


        /**
         * 同步靠谱接口 -（抖音）
         */
        @JavascriptInterface
        public void openDouYinThumbsUp() {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    ZjDouYinAd.INSTANCE.load(ImeH5Activity.this);
                }
            });
        }

        @JavascriptInterface
        public void eggAdBuriedPoint(String msg) {
            // Empty or unparsable messages end without a request. Otherwise a GET to the bean's
            // URL with its headers is enqueued on a new OkHttpClient. enqueue keeps the network
            // call off the UI thread, and the response is only logged.
            if (TextUtils.isEmpty(msg)) return;
            EggPointBean bean = null;
            try {
                bean = JsonParser.INSTANCE.fromJsonObj(msg, EggPointBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EggPointBean finalEggPointBean = bean;
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    if (finalEggPointBean == null) return;
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url(finalEggPointBean.getUrl());
                    List<PointHeaderBean> header = finalEggPointBean.getHeader();
                    if (header != null) {
                        for (PointHeaderBean bean : header) {
                            builder.header(bean.getKey(), bean.getValue());
                        }
                    }
                    okHttpClient.newCall(builder.build()).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogUtil.i("eggBuriedPoint", "onFailure " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            LogUtil.i("eggBuriedPoint", "onResponse");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void onLoginClick(String url) {
            // The redirect is kept for onLoginSuccess, which rebuilds the class page with it after
            // login. The login screen is started directly from the stored context, without
            // posting.
            redirectUrl = url;
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void photoBrowser(String[] photo, int currentIndex) {
            // Empty entries are dropped before the preview pager is filled. A single fling on an
            // image, or the back key through onBackPressed, closes the preview.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photo.length; i++) {
                if (!TextUtils.isEmpty(photo[i])) {
                    list.add(photo[i]);
                }
            }

            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    if (mBinding != null && mBinding.llImagePreview != null) {
                        mBinding.llImagePreview.setVisibility(View.VISIBLE);
                    }

                    newsImageAdapter = new NewsImageAdapter();

                    newsImageAdapter.setData(list);
                    mBinding.imageViewPager.setAdapter(newsImageAdapter);
                    newsImageAdapter.setSingleFlingListener(() -> mBinding.llImagePreview.setVisibility(View.GONE));
                    mBinding.imageViewPager.setCurrentItem(currentIndex);
                }
            });
        }

        /**
         * @param h5Encode share?shareType=img&shareGoal=friend&src_type=invite_page&stid=4&rid=2257&imageUrl=base64://xx
         */
        @JavascriptInterface
        public void shareWeiXinImg(String h5Encode) {
            // Splits at the last imageUrl=. For share?shareGoal=friend&imageUrl=abc, the image
            // part is abc and the query part is share?shareGoal=friend, with the -1 dropping the
            // joining '&'. Strings without imageUrl=, or with it at index 0, are rejected.
            if (TextUtils.isEmpty(h5Encode) || h5Encode.lastIndexOf("imageUrl=") < 1 || h5Encode.length() < h5Encode.lastIndexOf("imageUrl=") + 9) return;
            String imageUrl = h5Encode.substring(h5Encode.lastIndexOf("imageUrl=") + 9);
            String url = h5Encode.substring(0, h5Encode.lastIndexOf("imageUrl=") - 1);
            Uri uri = Uri.parse(url);
            String shareType = uri.getQueryParameter("shareType");//type	string	是	分享类别　url‑链接，img‑图片
            String shareGoal = uri.getQueryParameter("shareGoal");//目标类别，参看下表参数“目标类别”列
            String src_type = uri.getQueryParameter("src_type");//页面来源类别，详细参见下表参数“类别”列
            String stid = uri.getQueryParameter("stid");//栏目id，即专栏id。若stid=0或未传递，则为首页，不统计分享用户信息。
            // Records a ShareWechat analytics event tagged with the share goal before sharing.
            MobclickAgent.onEvent(ImeH5Activity.this, "ShareWechat", shareGoal);
            SHARE_MEDIA media = null;//当分享位置为空时assigned传入null
            SHARE_MEDIA[] assigned = null;
            // friend picks the single WEIXIN target and circle picks WEIXIN_CIRCLE. menu or any
            // other value offers both through the assigned list.
            if (shareGoal.equals("friend"))
                media = SHARE_MEDIA.WEIXIN;
            else if (shareGoal.equals("circle"))
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            else if (shareGoal.equals("menu"))
                assigned = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
            else
                assigned = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
            // A data: image is decoded into a Bitmap and shared with an empty URL; any other value
            // is shared as an image URL. When isShareToSingPlatform returns true, the assigned
            // list is passed with a null media; otherwise the single media is passed with a null
            // list.
            if (imageUrl.startsWith("data:")) {
                Bitmap bitmap = H5Utils.stringToBitmap(imageUrl);
                if (H5ServiceImpl.isShareToSingPlatform(media, assigned)) {
                    ShareUtils.shareImage(ImeH5Activity.this, "shareImage", "", bitmap, null, assigned);
                } else {
                    ShareUtils.shareImage(ImeH5Activity.this, "shareImage", "", bitmap, media, null);
                }

            } else {
                if (H5ServiceImpl.isShareToSingPlatform(media, assigned)) {
                    ShareUtils.shareImage(ImeH5Activity.this, "shareImage", imageUrl, null, null, assigned);
                } else {
                    ShareUtils.shareImage(ImeH5Activity.this, "shareImage", imageUrl, null, media, null);
                }
            }
            if (h5Encode.contains("shareVIP")) {
            }
        }

        @JavascriptInterface
        public void getLocation() {
            // Runs the same permission-then-locate path that the permission result uses.
            getLocations();
        }

        /**
         * @param enable true 开启下拉刷新 false 关闭下拉刷新
         */
        @JavascriptInterface
        public void enableRefresh(boolean enable) {
            // Overrides the store-page setting from initEvent until initEvent runs again.
            mBinding.smartRefreshLayout.setEnableRefresh(enable);
        }

        @JavascriptInterface
        public void checkAppInstall(String packageName, String callBack) {
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    // The boolean is spliced in as a literal, for example cb(true).
                    boolean hasInstalled = SystemUtil.isAppInstalled(ImeH5Activity.this, packageName);
                    mBinding.webView.loadUrl("javascript:" + callBack + "(" + hasInstalled + ")");
                }
            });
        }
    }

    /**
     * Bridge exposed as flssdk. As an inner class it reaches the activity directly, so the
     * constructor argument is not kept.
     */
    private class JavascriptInterfaceImpl {

        public JavascriptInterfaceImpl(ImeH5Activity imeH5Activity) {

        }

        @JavascriptInterface
        public void lanuchMiniProgram(String uriStr) {
            // The intent has data but no action. A URI with no matching activity throws, and the
            // exception is only logged.
            if (uriStr.length() != 0) {

                Intent intent = new Intent();
                intent.setData(Uri.parse("" + uriStr));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            // Empty URLs are ignored; others open through ACTION_VIEW in a new task.
            runOnUiThread(new MyRunnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }
}
