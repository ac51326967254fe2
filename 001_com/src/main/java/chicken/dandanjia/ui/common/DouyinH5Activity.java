/*
 * Shows a web page in a com.tencent.smtt WebView, with a custom title bar, pull-to-refresh,
 * download handling and a JavaScript bridge. Callers use the static startActivity helpers, which
 * put the url, an optional title and an optional H5ConfigBean into the intent. initView configures
 * the WebView. initData then reads the intent, sets up the status bar and title layout through
 * dealImeStyle, loads the page and registers the view-model observers once. The right-hand title
 * buttons come from query parameters in the url (moreBtnType, btnTitle, isFlowerStore);
 * initRightView parses them, and back navigation parses them again from the previous history
 * entry. onNewIntent reruns initData and initEvent so a reused instance loads the new url.
 */
package chicken.dandanjia.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import chicken.dandanjia.R;
import chicken.dandanjia.app.AppConfig;
import chicken.dandanjia.databinding.ImeWebViewBinding;
import chicken.dandanjia.service.DownLoadService;

import com.melnonex.aliyunceng.UploadUtils;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.livedata.CommonResultObserver;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.FileUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.SystemUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.news.BaseNewsDetailActivityMvvm;
import com.zennerix.module_news.pojo.Url;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lanvadex.TopOnFeed;
import com.umeng.socialize.UMShareAPI;

import config.H5JointSuffixUrl;

import h5.H5ConfigBean;
import h5.H5Utils;
import h5.H5ViewInterface;
import h5.MyWebChromeClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pojo.PostImgBean;

import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;
import user.data.UserInfo;

import utils.ScreenUtils;

public class DouyinH5Activity extends BaseNewsDetailActivityMvvm<ImeWebViewBinding, H5ViewModel> implements OnRefreshListener, H5ViewInterface {
    public static final String TITLE_RIGHT_TYPE = "moreBtnType";//右侧按钮文字类型           1表示更多   2表示分享   3 表示右侧有按钮
    public static final String TITLE_RIGHT_STR = "btnTitle";//右侧按钮文字内容
    public static final String FLOWER_STORE = "isFlowerStore";//是否是花店  0 不是   1是
    public static final String PAGE_CLOSE = "wstClose";//页面关闭
    public static final String PAGE_JUMP = "wstBackUrl=";
    public static final String URL = "url";
    public final static String TITLE = "title";
    private static long startTime;
    private String url;
    String cancelAuthor;
    private H5ConfigBean h5Config;
    String authorMethod;


    private String titleRightShowType;
    private String titleRightShowStr;
    /**
     * Kept in a field because onActivityResult forwards file-chooser results to this same
     * instance.
     */
    private MyWebChromeClient webChromeClient;

    private boolean isClickOnPush = false;
    private boolean needClearHistory = false;
    /**
     * Starts as "0" and is overwritten by initRightView with the isFlowerStore query value, which
     * becomes null when the parameter is absent. It is read by initEvent, isInitRightViewUrl and
     * the right-button click listener.
     */
    private String isFlowerStore = "0";
    /**
     * Read on every touch: true asks parent views, such as the refresh layout, not to intercept,
     * so horizontal gestures stay with the page.
     */
    public boolean canHozScroll = false;
    /**
     * The latest intent's title, used as the share title when the share url arrives later.
     */
    private String shareTitle;
    /**
     * Guards the observer registration, because onNewIntent calls initData again on the same
     * instance.
     */
    private boolean resultObserversAdded = false;


    /**
     * Records startTime before the empty-url check, so the time is updated even when nothing is
     * launched. NEW_TASK lets a non-activity context start this screen, and EXCLUDE_FROM_RECENTS
     * keeps it out of the recents list.
     */
    public static void startActivity(Context context, String url, H5ConfigBean h5Config) {
        startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, DouyinH5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(URL, url);
        if (h5Config != null) intent.putExtra("config", h5Config);
        context.startActivity(intent);
    }

    /**
     * Same launch as above, but it also passes a title, which initData shows and keeps as the
     * share title. This variant does not touch startTime.
     */
    public static void startActivity(Context context, String url, String title, H5ConfigBean h5Config) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, DouyinH5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        if (h5Config != null) intent.putExtra("config", h5Config);
        context.startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> clazz) {
        super.startActivity(clazz);
        LogUtil.d("WEBVIEW","startActivity: 开始跳转");
    }

    @Override
    public void startActivity(Class<?> clazz, Bundle bundle) {
        super.startActivity(clazz, bundle);
        LogUtil.d("WEBVIEW","startActivity: 开始跳转2");
    }

    @Override
    protected void initConfig() {
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_webview_ime;
    }


    @Override
    protected void initView() {
        //窗口背景透明
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        //解决键盘弹出遮挡WebView底部输入框问题
        AndroidBug5497Workaround.assistActivity(this);
        // All settings are applied here, before initData loads the first url.
        WebSettings settings = mBinding.webView.getSettings();
        // 不支持缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        //内容缩放至屏幕宽度
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        //设置webview可执行js
        settings.setJavaScriptEnabled(true);
        //设置webview不保存密码
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Serves any cached copy whatever its age, and goes to the network only when there is no
        // cached copy.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存路径
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // 支持文件读取
        settings.setAllowFileAccess(true);
        // 启用缓存
        settings.setAppCacheEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(true);

        //设置自定义的UserAgent
        settings.setUserAgent(settings.getUserAgentString() + "eggAndroidAppVersion/" + UserManage.getInstance().getVersionName() + " EGG");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webChromeClient = new MyWebChromeClient(mBinding.multipleStatusView);
        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));//设置webview透明
        // Exposes the bridge to page scripts as window.flssdk; its annotated methods can be called
        // by any page loaded in this WebView.
        mBinding.webView.addJavascriptInterface(new JavascriptInterfaceImpl(this), "flssdk");
        mBinding.webView.requestFocus();
    }


    /**
     * Urls containing topbar=false get an immersive default config, with the title bar hidden.
     * Other urls reset h5Config to null, so dealImeStyle falls back to the default config; those
     * urls also get the intent title and the right buttons parsed from the url.
     */
    private void initWebViewTitle(String url) {
        LogUtil.d("=======================url " + " initWebViewTitle");
        if (url.contains("topbar=false")) {
            h5Config = H5ConfigBean.defaultConf().ime(true);
        } else {
            h5Config = null;
            String title = getIntent().getStringExtra(TITLE);
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvTitle.setText(title);
            }
            initRightView(url);
        }
        dealImeStyle(getIntent());
    }


    /**
     * h5Config must be read before dealImeStyle, which checks isIme(). initRightView sets
     * isFlowerStore here, and onNewIntent calls initEvent after this method, so that value decides
     * whether pull-to-refresh is enabled.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        url = intent.getStringExtra(URL);
        // When a new intent carries no config, the previous h5Config stays. On the first launch it
        // stays null until dealImeStyle assigns the default.
        if (intent.hasExtra("config")) {
            h5Config = (H5ConfigBean) intent.getSerializableExtra("config");
        }

        LogUtil.d("=======================url " + " initData");

        dealImeStyle(intent);
        initViewData(title, url);
        initRightView(url);
        shareTitle = title;
        if (!resultObserversAdded) {
            resultObserversAdded = true;
            // The share link is H5JointSuffixUrl.prefixUrl + "/" + the returned path. The title is
            // shareTitle as it stands when the result arrives, i.e. the latest intent's title.
            mViewModel.newsDetailUrlLiveResource.observe(this, new CommonResultObserver<Url>(this) {
                @Override
                public void onSuccess(Url url) {
                    if (url != null)
                        showShareDialog(H5JointSuffixUrl.prefixUrl + "/" + url.getUrl(), shareTitle);
                }

            });
            // Caches the bound account under "user_info" and reloads, so the page is fetched again
            // after binding.
            mViewModel.bindAccountResource.observe(this, new CommonResultObserver<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        CacheManager.putObject("user_info", userInfo);
                        mBinding.webView.reload();
                    }
                }
            });
            mViewModel.openingNoticeResource.observe(this, new CommonResultObserver<Void>(this) {
                @Override
                public void onSuccess(Void aVoid) {
                    // Null checks guard against a result that arrives after the views are gone.
                    if (mBinding != null && mBinding.webView != null)
                        mBinding.webView.reload();
                }
            });
        }

        //监听下载：apk 交给下载服务，其它链接交给系统打开
        mBinding.webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (TextUtils.isEmpty(downloadUrl)) return;
            // Uses contains rather than equals, so a mime type with extra parameters still counts
            // as an apk.
            if (!TextUtils.isEmpty(mimeType) && mimeType.contains("application/vnd.android.package-archive")) {
                // Without storage permission it requests the permission; the
                // DownloadPermissionListener starts the download only once the permission is
                // granted.
                if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startDownloadService(downloadUrl);
                } else {
                    PermissionsUtil.requestPermission(this, new DownloadPermissionListener(this, downloadUrl),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            } else {
                // Any failure, such as no app able to view the url, is caught and only logged.
                try {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(downloadUrl);
                    browserIntent.setData(content_url);
                    restrictToBrowsable(browserIntent);
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks one of three layouts. On full-screen notched devices the status bar is made
     * transparent and drawn by the app. On other devices the title bar is pushed down by the
     * status-bar height. A second step then places the content according to h5Config's immersive
     * flag.
     */
    private void dealImeStyle(Intent intent) {
        LogUtil.d("=======================url " + " dealImeStyle");
        if (SystemUtil.isAllScreenDevice(this)) {
            if (SystemUtil.hasNotchScreen(this)) {
                StatusBarUtil.darkMode(this, true);
                //清除FLAG_TRANSLUCENT_STATUS flag
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //添加Flag把状态栏设为可绘制模式
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
                    //设置状态栏颜色
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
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
        // In immersive mode the content starts at the top and the title bar is hidden. On notched
        // full-screen devices the root is also made taller by the status-bar height.
        if (h5Config != null && h5Config.isIme()) {
            ((RelativeLayout.LayoutParams) mBinding.multipleStatusView.getLayoutParams()).topMargin = DensityUtil.dp2px(this, 0);
            mBinding.multipleStatusView.setLayoutParams(mBinding.multipleStatusView.getLayoutParams());
            StatusBarUtil.darkMode(this);
            ToolView.hideView(mBinding.titlebar);
            if (SystemUtil.isAllScreenDevice(this) && SystemUtil.hasNotchScreen(this)) {
                mBinding.getRoot().getLayoutParams().height = ScreenUtils.getScreenHeight(this) + StatusBarUtil.getStatusBarHeight(this);
            }
        } else {
            // Ensures h5Config is non-null, because getTitleBarColor is read from it below.
            if (this.h5Config == null) this.h5Config = H5ConfigBean.defaultConf();
            ToolView.showView(mBinding.titlebar);
            // The content is offset by 44dp on notched full-screen devices, and by 44dp plus the
            // status-bar height elsewhere; at density 3 with a 72px bar that is 132px or 204px.
            if (SystemUtil.isAllScreenDevice(this) && SystemUtil.hasNotchScreen(this))
                ((RelativeLayout.LayoutParams) (mBinding.multipleStatusView.getLayoutParams())).topMargin =
                        (DensityUtil.dp2px(
                                this, 44));
            else
                ((RelativeLayout.LayoutParams) (mBinding.multipleStatusView.getLayoutParams())).topMargin =
                        (DensityUtil.dp2px(
                                this, 44) + ScreenUtils.getStatusBarHeight(this));
            mBinding.multipleStatusView.setLayoutParams(mBinding.multipleStatusView.getLayoutParams());

            mBinding.titlebar.setBackgroundColor(this.h5Config.getTitleBarColor());
        }
    }

    /**
     * Package-visible so DownloadPermissionListener can call it after permission is granted. It
     * passes the url and a fixed app name to DownLoadService.
     */
    final void startDownloadService(String downloadUrl) {
        ToastUtil.showToast("开始下载");
        Intent intent = new Intent(mActivity, DownLoadService.class);
        intent.putExtra("downloadurl", downloadUrl);
        intent.putExtra("appName", "手机淘宝");
        startService(intent);
    }

    /**
     * Can run more than once through onNewIntent; each set call replaces the earlier listener
     * instead of adding another.
     */
    @Override
    protected void initEvent() {
        mBinding.ivBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                doBackClick();
            }
        });

        // Returns false so the WebView still handles the touch; the call only controls whether
        // parents may intercept it.
        mBinding.webView.setOnTouchListener((v, event) -> {
            mBinding.webView.requestDisallowInterceptTouchEvent(canHozScroll);
            return false;
        });

        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled only for "1". A null or "0" value leaves the current setting
        // unchanged.
        if ("1".equals(isFlowerStore)) {
            mBinding.smartRefreshLayout.setEnableRefresh(false);
        }
        // A pull refreshes only when the page is scrolled to the top; load-more is never allowed.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the web history can go back. Otherwise the default
        // handling runs, which reaches onBackPressed and closes the image preview first.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            doBackClick();
        } else return super.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mBinding.llImagePreview.getVisibility() == View.VISIBLE) {
            mBinding.llImagePreview.setVisibility(View.GONE);
        } else super.onBackPressed();
    }

    /**
     * Destroys any feed ad and empties its container first. When the WebView has no url, nothing
     * else happens: the page neither goes back nor finishes.
     */
    private void doBackClick() {
        if (TopOnFeed.INSTANCE != null) {
            TopOnFeed.INSTANCE.destory();
            mBinding.flFeed.removeAllViews();
        }
        WebView web = mBinding.webView;
        String webUrl = mBinding.webView.getUrl();
        if (null != web && !TextUtils.isEmpty(webUrl)) {
            // finish() only marks the activity as finishing, so the goBack or finish below still
            // runs after it.
            finishPageIfWstClose();
            if (web.canGoBack()) {
                // Reads the previous history entry before goBack, while the current index still
                // points at the page being left.
                getLastPageUrl();
                web.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent inside initData returns the new intent rather than
        // the original one.
        setIntent(intent);
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isClickOnPush) {
            isClickOnPush = false;
        }
    }

    @Override
    protected void onPause() {
        // Hides the loading overlay when the page is left, so it is not showing on return.
        mBinding.llLoading.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent, stops loading, turns scripting off and clears it
        // before destroy. A failure in destroy is only logged.
        if (mBinding.webView != null) {
            //退出页面时销毁Webview
            ViewParent parent = mBinding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mBinding.webView);
            }
            mBinding.webView.stopLoading();
            mBinding.webView.getSettings().setJavaScriptEnabled(false);
            mBinding.webView.clearHistory();
            mBinding.webView.clearView();
            mBinding.webView.removeAllViews();
            try {
                mBinding.webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share SDK sees every result before the checks below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // File-chooser results use the chrome client's REQUEST_CODE. The older-API callback is
        // tried first, then the newer one; if neither is pending, an error toast is shown.
        if (requestCode == webChromeClient.REQUEST_CODE) {
            if (webChromeClient.mUploadCallbackBelow != null) {
                webChromeClient.chooseBelow(resultCode, intent);
            } else if (webChromeClient.mUploadCallbackAboveL != null) {
                webChromeClient.chooseAbove(resultCode, intent);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 291) {
            if (intent == null) return;
            List<String> images = intent.getStringArrayListExtra("RESULT");//图片,视频地址集合
            List<String> types = intent.getStringArrayListExtra("TYPE");//类别(视频或是图片)
            List<String> DURATION = intent.getStringArrayListExtra("DURATION");//时长
            List<PostImgBean> imgPaths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                PostImgBean data = new PostImgBean();
                data.setType(types.get(i));
                //视频与图片分别记录地址和文件大小
                if ("VIDEO".equals(types.get(i))) {
                    data.setVideoUrl(images.get(i));
                    data.setSize(String.valueOf(FileUtil.getFileSize(data.getVideoUrl())));
                } else {
                    data.setImgUrl(images.get(i));
                    data.setSize(String.valueOf(FileUtil.getFileSize(data.getImgUrl())));
                }
                data.setDuration(Long.parseLong(DURATION.get(i)));
                //将视频放在list第一个位置
                if ("VIDEO".equals(data.getType())) {
                    imgPaths.add(0, data);
                } else imgPaths.add(data);
            }


            // On success it sends the uploaded beans' getImgUrl values to the page as a JSON
            // array, e.g. javascript:onImgUploadSuccess(["u1","u2"]).
            UploadUtils.getInstance().upload(imgPaths, new UploadUtils.UploadCallback() {
                @Override
                public void uploadSuccess(List<PostImgBean> imgUrls) {
                    super.uploadSuccess(imgUrls);
                    List<String> urls = new ArrayList<>();
                    for (PostImgBean data : imgUrls) {
                        urls.add(data.getImgUrl());
                    }
                    mBinding.webView.loadUrl("javascript:onImgUploadSuccess(" + new Gson().toJson(urls) + ")");
                }

            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is treated as the location request, and only the first grant result is checked.
        if (requestCode == 100) {
            if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast("您拒绝了定位权限，请开启权限");
            }
        }
    }

    @Override
    public void setTitle(String title) {
        // Replaces the AppConfig.INTEGRAL_SHOPPING title with AppConfig.GOLD_SHOPPING; any other
        // title is shown as given.
        if (title.equals(AppConfig.INTEGRAL_SHOPPING)) {
            mBinding.tvTitle.setText(AppConfig.GOLD_SHOPPING);
        } else mBinding.tvTitle.setText(title);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mBinding.webView.reload();
    }

    private void initViewData(String title, String url) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        // The url goes through H5Utils.checkReplaceUrl and is loaded with a Referer header. Extra
        // headers apply only to this request, not to later navigations or reloads.
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Referer", "https://app-host.example");
        mBinding.webView.loadUrl(H5Utils.checkReplaceUrl(url), headers);
        mBinding.multipleStatusView.setOnRetryClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                mBinding.webView.reload();
            }
        });
    }

    /**
     * Re-applies the right-button setup for the entry just before the current one. doBackClick
     * calls this only after canGoBack is true, so that entry exists.
     */
    public void getLastPageUrl() {
        WebBackForwardList mWebBackForwardList = mBinding.webView.copyBackForwardList();
        if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
            WebHistoryItem mWebHistoryItemBackList = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
            if (mWebHistoryItemBackList != null) {
                String lastUrl = mWebHistoryItemBackList.getUrl();
                if (isInitRightViewUrl()) {
                    initRightView(lastUrl);
                }
            }
        }
    }


    /**
     * True only when the right text is not "权益说明" and the page is not a flower store ("0" or
     * null).
     */
    private boolean isInitRightViewUrl() {
        return !"权益说明".equals(mBinding.tvRight.getText()) && ("0".equals(isFlowerStore) || null == isFlowerStore);
    }

    public void initRightView(String url) {
        if (TextUtils.isEmpty(url) || !url.contains(TITLE_RIGHT_TYPE)) {
            ToolView.hideView(mBinding.tvRight, mBinding.ivRightMore, mBinding.ivRightShare);
            return;
        }
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8").replace("#", ""));
            titleRightShowType = uri.getQueryParameter(TITLE_RIGHT_TYPE);
            titleRightShowStr = uri.getQueryParameter(TITLE_RIGHT_STR);
            isFlowerStore = uri.getQueryParameter(FLOWER_STORE);
            // A missing type value makes this switch throw NullPointerException. The catch below
            // absorbs it, leaving the views and listeners as they were.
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
            mBinding.ivRightShare.setOnClickListener(onRightViewClickListener);
            mBinding.ivRightMore.setOnClickListener(onRightViewClickListener);
            mBinding.tvRight.setOnClickListener(onRightViewClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a flower store page it opens /mine/flowerRecord with gold_income_type=my_income.
     * Otherwise it calls the page's openH5NavMoreResp with the type, e.g. openH5NavMoreResp(2).
     */
    private View.OnClickListener onRightViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if ("1".equals(isFlowerStore)) {
                Map<String, String> param = new HashMap<>();
                param.put("gold_income_type", "my_income");
                ToolNavigator.goParams("/mine/flowerRecord", param);
            } else
                mBinding.webView.loadUrl("javascript:openH5NavMoreResp(" + titleRightShowType + ")");
        }
    };

    /**
     * The constructor argument is ignored; the methods use the enclosing activity directly.
     */
    private class JavascriptInterfaceImpl {
        public JavascriptInterfaceImpl(DouyinH5Activity douyinH5Activity) {
        }

        @JavascriptInterface
        public void lanuchMiniProgram(String appid) {
            if (appid.length() == 0) {
                return;
            }

            Intent intent = new Intent();
            intent.setData(Uri.parse(appid + ""));
            restrictToBrowsable(intent);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openBrowser(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            restrictToBrowsable(intent);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Adds the BROWSABLE category and clears any explicit component and selector. The intent can
     * then resolve only to activities that declare themselves browsable.
     */
    private static void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
    }

    /**
     * Finishes when the url's wstClose value parses as true, ignoring case, e.g.
     * "...?wstClose=true". doBackClick calls this only after checking that the url is non-empty.
     */
    private void finishPageIfWstClose() {
        Uri parse = Uri.parse(mBinding.webView.getUrl().replace("#", ""));
        String wstClose = parse.getQueryParameter(PAGE_CLOSE);
        if (!TextUtils.isEmpty(wstClose) && Boolean.parseBoolean(wstClose)) {
            finish();
        }
    }
}
