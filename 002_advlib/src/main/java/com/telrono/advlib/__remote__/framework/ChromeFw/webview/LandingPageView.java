/*
 * Hosts an ad landing page in a web view and stacks a progress bar, a loading view, an error view
 * and, optionally, an inline download bar on top of it. Web callbacks arrive through webListener.
 * It updates these views and forwards each event to the caller's LandingListener. For download
 * events it also posts a Message to a static handler, which updates the bar or the supervise
 * dialog. A static map shared by all instances links each ad package to the first download key
 * seen, so a later page can restore the state of a download already recorded in the download
 * database. Expected call order is constructor, setupWebView, initViews, then applyMode.
 */
package com.telrono.advlib.__remote__.framework.ChromeFw.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.ChromeFw.ChromeManager;
import com.telrono.advlib.__remote__.framework.ChromeFw.WebViewFactory;
import com.telrono.advlib.__remote__.framework.ChromeFw.download.ChromeDownloadListener;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog.DownloadSuperviseDialog;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;
import com.telrono.advlib.__remote__.ui.dialog.dismiss.DialogAutoDismiss;
import com.telrono.advlib.__remote__.ui.elements.AltSuperviseDialog;
import com.telrono.advlib.__remote__.ui.elements.BaseDownloadDialog;
import com.telrono.advlib.__remote__.ui.elements.DownloadTriggerView;
import com.telrono.advlib.__remote__.ui.elements.IProgressIndicator;
import com.telrono.advlib.__remote__.ui.elements.LoadErrorView;
import com.telrono.advlib.__remote__.ui.elements.LoadingView;
import com.telrono.advlib.__remote__.ui.front.ActivityLifecycleAdapter;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoReporter;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * While attached to a window, the view observes the EventBus and holds application-wide activity
 * lifecycle callbacks; both are dropped on detach.
 */
public class LandingPageView extends FrameLayout implements Observer {

    /**
     * Modes for applyMode. Only MODE_BANNER builds the inline bar, and only when the inline bar
     * feature is on for this ad.
     */
    public static final int MODE_BANNER = 0;
    public static final int MODE_POPUP = 1;

    private WebViewApi webContainer;
    private LoadingView loadingView;
    private LoadErrorView errorView;
    private ProgressBar progressBar;
    private BaseDownloadDialog superviseDialog;
    private DownloadBar2 downloadBar;
    private RelativeLayout downloadBarLayout;
    private AdsObject adsObject;
    private LinearLayout hintLayout;
    /**
     * Set once in the constructor from an ad feature flag. It chooses between the inline download
     * bar and the supervise dialog for every download event.
     */
    private boolean useInlineBar;
    private LandingListener listener;
    /**
     * Read and cleared by activityCallbacks when the host activity stops.
     */
    private boolean waitingForOpenApp;
    /**
     * Message codes for messageHandler. Each message also carries this view in obj, because the
     * handler class is static and has no view of its own.
     */
    private static final int MSG_PROGRESS = -21846;
    private static final int MSG_FAILED = -84215046;
    private static final int MSG_FINISHED = -67372037;
    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that constructs this view.
     */
    private final MessageHandler messageHandler = new MessageHandler();
    /**
     * -1 means no position was given, and createDialog then leaves the dialog at its default
     * location.
     */
    private int dialogX = -1;
    private int dialogY = -1;

    /**
     * Static, so it outlives each view. It maps a package name to the first download key reported
     * by onDownloadFileStart, and initDownloadBar reads it to find an earlier download of the same
     * package.
     */
    private static final Map<String, String> packageDownloadKeys = new HashMap<>();

    public WebViewApi getWebContainer() {
        return webContainer;
    }

    public LandingPageView(Context context, AdsObject adsObject) {
        super(context);
        this.adsObject = adsObject;
        // Read only here, so the mode of this view is fixed for its whole life.
        useInlineBar = this.adsObject.hasExpFeature("100056");
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setForegroundGravity(Gravity.CENTER);
    }

    /**
     * Must run before initViews and before any reload or fallback click, since the error view's
     * buttons call webContainer. Because it is added first, the web view sits beneath every later
     * child, as FrameLayout draws later children on top.
     */
    public void setupWebView(int height, LandingListener listener) {
        this.listener = listener;
        webContainer = WebViewFactory.create(getContext());
        webContainer.setCallback(webListener);
        ((View) webContainer).setMinimumHeight(height);
        ((View) webContainer).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView((View) webContainer);
    }

    /**
     * The call order sets the stacking: progress bar, then loading view, then error view, each
     * drawn above the one before.
     */
    public void initViews() {
        //初始化进度条
        initProgressBar();
        //初始化loadingView
        initLoadingView();
        //初始化失败HintView
        initErrorView();
    }

    public void initProgressBar() {
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        //设置进度条的高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8);
        progressBar.setLayoutParams(params);
        addView(progressBar);
    }

    public void initLoadingView() {
        // The loading view exists only above API 22. On older systems loadingView stays null,
        // which is why every use of it checks for null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            loadingView = new LoadingView(getContext());
            addView(loadingView, params);
        }
    }

    /**
     * Starts hidden, and webListener.onLoadFail shows it. Both buttons hide it and show the
     * loading view before any new load starts.
     */
    public void initErrorView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        errorView = new LoadErrorView(getContext());
        errorView.setVisibility(View.GONE);
        errorView.setOnReloadClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                webContainer.reloadCurrentUrl();
            }
        });
        errorView.setOnFallbackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                // The fallback loads a fixed ad request address instead of retrying the current
                // page.
                webContainer.load("https://cfg.adplatform.example/reqhd?adslotid=YOUR_AD_SLOT_ID");
            }
        });
        addView(errorView, params);
    }

    /**
     * Exceptions while building the bar are printed and swallowed, leaving the page without an
     * inline bar. MODE_POPUP and unknown modes add nothing.
     */
    public void applyMode(int mode) {
        try {
            if (useInlineBar) {
                switch (mode) {
                    case MODE_BANNER:
                        initDownloadBar();
                        break;
                    case MODE_POPUP:
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before the first showDialog. The dialog is created once, and the position is
     * applied only at creation.
     */
    public void setDialogY(int y) {
        dialogY = y;
    }

    /**
     * Creates the dialog lazily and reuses it afterwards; each call hands it to DialogAutoDismiss
     * again. It does not show the dialog, so callers call show themselves.
     */
    private void showDialog() {
        try {
            if (superviseDialog == null) {
                superviseDialog = createDialog();
            }
            if (superviseDialog != null) {
                DialogAutoDismiss.watchDialog(superviseDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An ad feature flag selects the dialog class. Returns null when adsObject is null or
     * construction throws, and reports the failure.
     */
    private BaseDownloadDialog createDialog() {
        try {
            if (adsObject != null) {
                BaseDownloadDialog dialog;
                if (!adsObject.hasExpFeature("822775")) {
                    dialog = new DownloadSuperviseDialog(getContext(), adsObject);
                } else {
                    dialog = new AltSuperviseDialog(getContext(), adsObject);
                }
                if (dialogX != -1) {
                    dialog.setDialogLocationX(dialogX);
                }
                if (dialogY != -1) {
                    dialog.setDialogLocationY(dialogY);
                }
                return dialog;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorReporter.report(this, "exp_X5WebView_invokeIncitePopup",
                    String.valueOf(ex.getMessage()), ex);
        }
        return null;
    }

    /**
     * Builds the bottom download bar hidden, then restores its state. An installed app is marked
     * as installed. Otherwise the database entry found through packageDownloadKeys decides whether
     * the bar shows progress, a pause or a finished state.
     */
    private void initDownloadBar() {
        downloadBarLayout = new RelativeLayout(getContext());
        downloadBarLayout.setVisibility(View.GONE);
        // Clipping is turned off on both this view and the wrapper, so the bar's children may draw
        // outside their parents' bounds.
        downloadBarLayout.setClipChildren(false);
        setClipChildren(false);

        downloadBar = new DownloadBar2(getContext());
        downloadBar.setAdsObject(adsObject);
        downloadBar.setPageType("float");
        downloadBar.setStyle("land_page");
        downloadBar.setTextSize(16);
        // The bar is 44dp high, and its wrapper gets 16dp margins on the left, right and bottom.
        RelativeLayout.LayoutParams downloadBarParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 44f));
        downloadBar.setLayoutParams(downloadBarParam);

        DownloadTriggerView.DownloadTriggerStyle triggerStyle = new DownloadTriggerView.DownloadTriggerStyle();
        triggerStyle.setBgColor(Color.parseColor("#D4D4D4"));
        triggerStyle.setRadius(DensityUtils.dp2px(getContext(), 6f));
        triggerStyle.setDefaultText("正在下载0%");
        triggerStyle.setTextSize(DensityUtils.dp2px(getContext(), 16f));
        triggerStyle.setProgressColor(Color.parseColor("#00C882"));
        triggerStyle.setTextColor(Color.WHITE);
        downloadBar.setTriggerProperty(triggerStyle);
        downloadBar.downLoadInit();

        downloadBar.getDownloadTrigger().canPause = true;
        // Each tap first reports a click on the ad, then asks the ad to start the download through
        // this bar.
        downloadBar.getDownloadTrigger().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsObject != null) {
                    adsObject.onClickedReport();
                    adsObject.doStartDownload(getContext(), downloadBar);
                }
            }
        });

        downloadBarLayout.addView(downloadBar);
        FrameLayout.LayoutParams downloadBarLayoutParam =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        downloadBarLayoutParam.gravity = Gravity.BOTTOM;
        downloadBarLayoutParam.leftMargin = DensityUtils.dp2px(getContext(), 16f);
        downloadBarLayoutParam.rightMargin = DensityUtils.dp2px(getContext(), 16f);
        downloadBarLayoutParam.bottomMargin = DensityUtils.dp2px(getContext(), 16f);
        addView(downloadBarLayout, downloadBarLayoutParam);

        if (adsObject != null) {
            final String packageName = adsObject.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                // The Installed state goes through updateProgressState, which sets the trigger but
                // leaves the bar hidden.
                if (ApkUtils.isAppInstalled(getContext(), packageName)) {
                    updateProgressState(IProgressIndicator.ProgressIndicatorState.Installed, 100);
                } else {
                    //通过Map对应的packageName搜索已经提前启动的下载的Key
                    String internalDownloadKey = packageDownloadKeys.get(packageName);
                    if (!TextUtils.isEmpty(internalDownloadKey)) {
                        //再通过Key拼接downloadKey
                        final String wholeDownloadKey = adsObject.getDownloadKey(internalDownloadKey);
                        //搜索downloadKey是否存在，存在则直接取得DownloadEntity
                        DownloadEntity targetDownloadEntity = DownloadDbHelper.getInstance(getContext()).queryByDownloadKey(wholeDownloadKey);
                        if (targetDownloadEntity != null) {
                            //将downloadUrl放入Stash
                            adsObject.putStash("landpage_download_url", targetDownloadEntity.downloadUrl);
                            File targetApk = new File(targetDownloadEntity.storagePath, targetDownloadEntity.fileName);
                            switch (targetDownloadEntity.status) {
                                // For this status the bar is reattached rather than redrawn. The
                                // first ChromeDownloadListener on the live task is pointed at this
                                // view's webListener, so further progress reaches this bar. If no
                                // task is in memory, nothing is shown.
                                case 64222: {
                                    //将当前的回调挂到下载管理中已有的下载监听上
                                    DownloadTask downloadMan = DownloadTask.getDownloadMan(wholeDownloadKey);
                                    if (downloadMan != null) {
                                        List<DownloadTask.DownloadProgressListener> listeners =
                                                downloadMan.getDownloadProgressListener();
                                        if (listeners != null) {
                                            for (int i = 0; i < listeners.size(); i++) {
                                                DownloadTask.DownloadProgressListener listener = listeners.get(i);
                                                if (listener != null) {
                                                    if (listener instanceof ChromeDownloadListener) {
                                                        ((ChromeDownloadListener) listener).setLandingListener(webListener);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                                case 47789:
                                case 64206:
                                    if (targetApk.exists()) {
                                        long totalSize = targetDownloadEntity.contentLength;
                                        // The percent is computed in whole numbers. For example, a
                                        // 512-byte file with 1024 expected gives 51200 / 1024 =
                                        // 50, shown as 50.0 in the paused state. A total of zero
                                        // or less shows nothing.
                                        long downloadedSize = targetApk.length() * 100;
                                        if (totalSize > 0) {
                                            float percent = downloadedSize / totalSize;
                                            updateProgressState(IProgressIndicator.ProgressIndicatorState.Pause, percent);
                                        }
                                    }
                                    break;
                                case 55981:
                                    if (targetApk.exists()) {
                                        final long localFileSize = targetApk.length();
                                        final long expectedFileSize = targetDownloadEntity.contentLength;
                                        // Marked finished only when the file on disk exactly
                                        // matches the recorded length.
                                        if (localFileSize == expectedFileSize) {
                                            //本地已下载的文件大小与下载记录一致，视为下载完成
                                            updateProgressState(IProgressIndicator.ProgressIndicatorState.Finished, 100);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Posts to the download handler, so callers on any thread can use it. Both null checks run
     * when the post executes. The bar is made visible for every state except Installed, and it is
     * never hidden here.
     */
    private void updateProgressState(final IProgressIndicator.ProgressIndicatorState state, final float progress) {
        DownloadHandlerProvider.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (downloadBar != null && downloadBar.getDownloadTrigger() != null) {
                    downloadBar.getDownloadTrigger().setProgressAndState(state, progress);
                }
                if (downloadBarLayout != null && downloadBarLayout.getVisibility() != View.VISIBLE) {
                    if (state != IProgressIndicator.ProgressIndicatorState.Installed) {
                        downloadBarLayout.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    private void initStyleView() {
        if (getContext() != null && adsObject != null && !TextUtils.isEmpty("")) {
            JsonStyleBean styleBean = StyleConfig.findStyleBean("", 0, null);
            if (styleBean != null && !TextUtils.isEmpty(styleBean.getStyleJson())) {
                //样式view
                View jsonView = new JsonViewBuilder(getContext(), adsObject, null).build(styleBean);
                if (jsonView != null) {
                    //样式view的布局参数
                    RelativeLayout.LayoutParams jsonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // ALIGN_PARENT_BOTTOM needs a RelativeLayout parent, hence the wrapper that is
                    // added to this FrameLayout.
                    jsonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    RelativeLayout relativeLayout = new RelativeLayout(getContext());
                    relativeLayout.addView(jsonView, jsonLayoutParams);
                    addView(relativeLayout);
                }
            }
        }
    }

    /**
     * Registered with the Application, so it hears stops of every activity. The context comparison
     * keeps only the activity this view was created with, and the event is reported once each time
     * the flag is set.
     */
    private ActivityLifecycleAdapter activityCallbacks = new ActivityLifecycleAdapter() {

        @Override
        public void onActivityStopped(Activity activity) {
            if (getContext() == activity) {
                if (waitingForOpenApp) {
                    waitingForOpenApp = false;
                    InciteVideoReporter.reportEvent(getContext(), adsObject, "OPEN_APP_SUCCESS");
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(activityCallbacks);
        EventBus.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(activityCallbacks);
        EventBus.getInstance().removeObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast is unchecked, so any object the EventBus sends that is not an EventMessage
        // throws here. Only code 23 acts, and it hides the hint layout if it is showing.
        final EventMessage message = (EventMessage) arg;
        if (message.code == 23) {
            if (hintLayout != null && hintLayout.getVisibility() == View.VISIBLE) {
                hintLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Given to the web container and, by initDownloadBar, to an existing ChromeDownloadListener.
     * Most methods update this view's own widgets and then forward to the caller's listener when
     * one is set.
     */
    private LandingListener webListener = new LandingListener() {
        @Override
        public void onLoadBegin(String title) {
            if (loadingView != null) {
                // The loading view is hidden as soon as loading begins, not only at finish.
                loadingView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onLoadBegin(title);
            }
        }

        @Override
        public void onLoadFinish(String title, String url) {
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onLoadFinish(title, url);
            }
        }

        @Override
        public void onLoadFail() {
            if (errorView != null) {
                errorView.setVisibility(VISIBLE);
            }
            if (listener != null) {
                listener.onLoadFail();
            }
        }

        @Override
        public void onProgressChanged(int newProgress) {
            if (progressBar != null) {
                // A value of 100 hides the bar, and any other value shows it again, so a new load
                // brings it back. The caller hears progress only when the bar exists.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                if (listener != null) {
                    listener.onProgressChanged(newProgress);
                }
            }
        }

        @Override
        public void onTitleAvailable(String url) {
            if (listener != null) {
                listener.onTitleAvailable(url);
            }
        }

        @Override
        public void onChromeRequestFinish() {
            if (listener != null) {
                listener.onChromeRequestFinish();
            }
        }

        @Override
        public void onDownloadFileProgress(Bundle bundle) {
            if (listener != null) {
                listener.onDownloadFileProgress(bundle);
            }
            // The caller is told first and this view's update is queued, so the caller sees each
            // event before the bar or dialog changes.
            Message msg = new Message();
            msg.what = MSG_PROGRESS;
            msg.obj = LandingPageView.this;
            msg.setData(bundle);
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onDownloadFileFinish(Bundle bundle) {
            if (listener != null) {
                listener.onDownloadFileFinish(bundle);
            }
            Message msg = new Message();
            msg.what = MSG_FINISHED;
            msg.obj = LandingPageView.this;
            msg.setData(bundle);
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onDownloadFileFailed(Bundle bundle) {
            if (listener != null) {
                listener.onDownloadFileFailed(bundle);
            }
            Message msg = Message.obtain();
            msg.what = MSG_FAILED;
            msg.obj = LandingPageView.this;
            msg.setData(bundle);
            // The handler ignores this code, so only the caller's listener reacts to a failure.
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onDownloadFileStart(Bundle bundle) {
            //Chrome下载任务启动，缓存packageName与downloadKey以便后续预热
            final String downloadKey = bundle.getString("downloadKey", "");
            if (adsObject != null) {
                //使用adsObject缓存列表进行绑定
                final String packageName = adsObject.getPackageName();
                // Only the first key per package is kept; later downloads of the same package
                // leave the entry unchanged.
                if (!TextUtils.isEmpty(packageName)
                        && !packageDownloadKeys.containsKey(packageName)
                        && !TextUtils.isEmpty(downloadKey)) {
                    packageDownloadKeys.put(packageName, downloadKey);
                }
            }
            //显示下载条或弹窗
            if (useInlineBar) {
                if (downloadBarLayout != null) {
                    downloadBarLayout.setVisibility(View.VISIBLE);
                }
            } else {
                showDialog();
                if (!superviseDialog.isShowing()) {
                    superviseDialog.show();
                }
                final String downloadUrl = bundle.getString("landpage_download_url");
                superviseDialog.bindDownloadListener(downloadUrl);
            }
            if (listener != null) {
                listener.onDownloadFileStart(bundle);
            }
        }

        @Override
        public void showSuperviseDialog(Bundle bundle) {
            if (bundle != null) {
                showDialog();
                if (!superviseDialog.isShowing()) {
                    superviseDialog.show();
                }
                final String downloadUrl = bundle.getString("landpage_download_url");
                superviseDialog.bindDownloadListener(downloadUrl);
            }
        }
    };

    /**
     * Static, so it holds no implicit reference to any view; each message names its view in obj
     * instead.
     */
    private static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            final LandingPageView webContainer = (LandingPageView) msg.obj;
            final Bundle bundle = msg.getData();
            try {
                switch (msg.what) {
                    case MSG_PROGRESS: {
                        if (bundle != null) {
                            if (webContainer != null) {
                                final long totalSize = bundle.getLong("filelength");
                                final long downloadedSize = bundle.getLong("downloadbyte");
                                if (totalSize != 0) {
                                    // The long division drops fractions, so the result is a whole
                                    // percent. For example, 300 of 1000 bytes gives (300 * 100) /
                                    // 1000 = 30, cast to 30.0. A zero total skips the update.
                                    final float progress = (float) ((downloadedSize * 100) / totalSize);
                                    if (webContainer.useInlineBar) {
                                        webContainer.updateProgressState(IProgressIndicator.ProgressIndicatorState.Running, progress);
                                    } else {
                                        if (webContainer.superviseDialog != null) {
                                            webContainer.superviseDialog.setProgressAndState(IProgressIndicator.ProgressIndicatorState.Running, progress);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case MSG_FINISHED: {
                        String packageName = null;
                        // The finished bundle may carry a nested pm_request bundle whose
                        // package_path is passed to ApkUtils to get a package name, which the bar
                        // then uses.
                        final Bundle pmRequest = bundle.getBundle("pm_request");
                        if (pmRequest != null){
                            packageName = pmRequest.getString("package_path");
                        }
                        if (webContainer.useInlineBar) {
                            // Inline mode marks the bar finished even when no path is present.
                            webContainer.updateProgressState(IProgressIndicator.ProgressIndicatorState.Finished, 100);
                            if (!TextUtils.isEmpty(packageName)) {
                                packageName = ApkUtils.getPackageNameFromApk(webContainer.getContext(), packageName);
                                if (webContainer.downloadBar != null) {
                                    webContainer.downloadBar.setPackageName(packageName);
                                }
                            }
                        } else {
                            if (webContainer.superviseDialog != null) {
                                webContainer.superviseDialog.setProgressAndState(IProgressIndicator.ProgressIndicatorState.Finished, 100);
                            }
                        }
                    }
                    break;
                    case MSG_FAILED:
                    default:
                        break;
                }
            } catch (Exception ex) {
                // Any exception is reported under the ChromeManager tag and not rethrown, so one
                // bad message does not stop later ones.
                ErrorReporter.report(ChromeManager.class,
                        "exp_Chrome_handleMessage", String.valueOf(ex.getMessage()), ex);
                ex.printStackTrace();
            }
        }
    }
}
