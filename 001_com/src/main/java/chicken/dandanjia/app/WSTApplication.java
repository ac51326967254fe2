/*
 * Sets up process-wide state for the app. On init it keeps static handles to itself and its
 * context, prepares the cache and shared preferences, and starts five SDK singletons only when the
 * stored "show_private" flag is true. It then initialises ARouter, the RongIM message types, an
 * activity lifecycle watcher and deferred emoji loading. The watcher counts started activities to
 * tell when the app leaves and returns, sends tracking events for both, and after a long absence
 * closes every activity and reopens the splash route. The static getters return null until init
 * (context, app) or initUmengPush (WeChat API) has run.
 */
package chicken.dandanjia.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import arouterservice.ImService;

import buryingpoint.BuryingPointManager;

import chicken.dandanjia.view.MyRefreshHeader;

import com.adtalos.AdtalosSdk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.BxmSdk;
import com.zennerix.framework.base.ApplicationBase;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.SystemUtil;
import com.zennerix.module_im.message.CustomRealTimeLocationMessageItemProvider;
import com.zennerix.module_im.message.CustomRecallMessageItemProvider;
import com.zennerix.module_im.message.CustomTextMessageItemProvider;
import com.zennerix.module_im.message.FlowerNumMessage;
import com.zennerix.module_im.message.FlowerNumMessageProvider;
import com.zennerix.module_im.message.HeartBeatMessage;
import com.zennerix.module_im.message.NewUserHiMessage;
import com.zennerix.module_im.message.NewUserHiMessageProvider;
import com.zennerix.module_im.message.PaperMessage;
import com.zennerix.module_im.message.PaperMessageProvider;
import com.zennerix.module_im.message.ReplyPaperTapeMessage;
import com.zennerix.module_im.message.WstAddFriendsMessage;
import com.zennerix.module_im.message.WstAddFriendsMessageProvider;
import com.zennerix.module_im.message.WstCouponMessage;
import com.zennerix.module_im.message.WstCouponMessageProvider;
import com.zennerix.module_im.message.WstEggGroupMessage;
import com.zennerix.module_im.message.WstEggGroupMessageProvider;
import com.zennerix.module_im.message.WstGroupProductMessage;
import com.zennerix.module_im.message.WstGroupProductProvider;
import com.zennerix.module_im.message.WstInviteGrainMessage;
import com.zennerix.module_im.message.WstInviteGrainMessageProvider;
import com.zennerix.module_im.message.WstNotificationMessage;
import com.zennerix.module_im.message.WstNotificationMessageProvider;
import com.zennerix.module_im.message.WstPostMessage;
import com.zennerix.module_im.message.WstPostMessageProvider;
import com.zennerix.module_im.message.WstRecentPostMessage;
import com.zennerix.module_im.message.WstRecentPostMessageProvider;
import com.zennerix.module_im.message.WstRedEnvelopeMessage;
import com.zennerix.module_im.message.WstRedEnvelopeMessageProvider;
import com.zennerix.module_im.message.WstSendGrainMessage;
import com.zennerix.module_im.message.WstSendGrainMessageProvider;
import com.zennerix.module_im.message.WstSystemMessage;
import com.zennerix.module_im.message.WstSystemMessageProvider;
import com.noober.background.BackgroundLibrary;
import com.teltavik.NovelSdk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvadex.TopOnSdk;
import com.lormetec.VoiceSdk;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.SightMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.message.SightMessage;

import java.util.List;

import tool.MainHandler;

import utils.AppUtils;
import utils.UmengMange;
import utils.VideoUtils;

import views.emoji.EmojiManager;
import views.emoji.singleline.SingleLineEmojiManager;

public class WSTApplication extends ApplicationBase {
    /**
     * Public flag that starts false; nothing in this class reads or sets it.
     */
    public static boolean hasRequestPhonePermission = false;
    /**
     * Set in init and read by the static getProcessName and getContext, so both depend on init
     * having run first.
     */
    private static Context appContext;
    public static IWXAPI mWxApi;
    private static WSTApplication mAapp;
    private String mProcessName;
    /**
     * Number of activities started but not yet stopped; the lifecycle watcher uses it to tell
     * foreground from background.
     */
    public int appCount = 0;
    /**
     * Set true when the last started activity stops and back to false on the next start, so each
     * return to the app is handled once.
     */
    public boolean isRunInBackground = false;
    /**
     * Wall-clock time in milliseconds when the app last went to the background; compared on return
     * to choose whether to restart from splash.
     */
    public long leaveAppTime;

    static {
        // A static initializer runs when the class loads, before the Application is created, so
        // every SmartRefreshLayout built later picks up this default header and footer without
        // setting them itself.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MyRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20));
    }

    @Override
    protected boolean debug() {
        return false;
    }

    @Override
    protected void init(Context context) {
        // The result is discarded here; the call happens before anything else in init.
        SystemUtil.getOaId();
        mAapp = this;
        // appContext must be assigned before getProcessName, which dereferences it at once.
        appContext = context;
        mProcessName = getProcessName();
        initAppConfig();
        // Reads a stored boolean with false as the default, so on a first run or a cleared store
        // none of these five SDKs is started.
        if ((boolean) SharedUtils.getInstance().getValue("show_private", false)) {
            TopOnSdk.INSTANCE.init(this);
            VoiceSdk.INSTANCE.init();
            NovelSdk.INSTANCE.init();
            BxmSdk.INSTANCE.init();
            AdtalosSdk.INSTANCE.init();
        }
        // ARouter has to be initialised before initRongIM, whose last step fetches ImService
        // through ARouter.
        ARouter.init(this);
        initRongIM(this);
        initBackgroundCallBack();
        startWorkThread();
        InitializeService.start(this);
    }

    @Override
    protected void initUmengPush(Context context) {
        // Uses the application context rather than the context passed in.
        initUmeng(getApplicationContext());
    }

    private void startWorkThread() {
        // Starts no thread: both emoji managers are initialised in one task posted to MainHandler
        // 2000 ms later, so they are not ready during the first two seconds.
        MainHandler.getInstance().postDelayed(() -> {

            EmojiManager.init(this);
            SingleLineEmojiManager.init(this);
        }, 2000);

    }

    /**
     * Finds this process's name by matching the current pid against the running processes; returns
     * null if the service or list is missing or no entry matches.
     */
    public static String getProcessName() {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                return proInfo.processName;
            }
        }
        return null;
    }


    private void initRongIM(final Application application) {
        try {
            // Everything below sits in one try block, so an exception from any call skips all
            // later registrations and only logs a message.
            RongIM.init(this);
            RongIM.setLocationProvider((context, callback) -> {

            });
            // Most custom types are registered twice: registerMessageType so the IM client can
            // decode the type, and registerMessageTemplate for the provider that draws it in the
            // conversation view.
            RongIM.registerMessageTemplate(new SightMessageItemProvider());
            RongIMClient.registerMessageType(SightMessage.class);
            RongIM.registerMessageTemplate(new CustomRecallMessageItemProvider());
            RongIM.registerMessageTemplate(new CustomTextMessageItemProvider());
            RongIM.registerMessageTemplate(new CustomRealTimeLocationMessageItemProvider());
            RongIM.registerMessageType(WstPostMessage.class);
            RongIM.registerMessageTemplate(new WstPostMessageProvider());
            RongIM.registerMessageType(WstCouponMessage.class);
            RongIM.registerMessageTemplate(new WstCouponMessageProvider());
            RongIM.registerMessageType(WstGroupProductMessage.class);
            RongIM.registerMessageTemplate(new WstGroupProductProvider());
            RongIM.registerMessageType(WstRecentPostMessage.class);
            RongIM.registerMessageTemplate(new WstRecentPostMessageProvider());
            RongIM.registerMessageType(WstSendGrainMessage.class);
            RongIM.registerMessageTemplate(new WstSendGrainMessageProvider());
            RongIM.registerMessageType(WstInviteGrainMessage.class);
            RongIM.registerMessageTemplate(new WstInviteGrainMessageProvider());
            RongIM.registerMessageType(WstEggGroupMessage.class);
            RongIM.registerMessageTemplate(new WstEggGroupMessageProvider());
            RongIM.registerMessageType(WstRedEnvelopeMessage.class);
            RongIM.registerMessageTemplate(new WstRedEnvelopeMessageProvider());
            RongIM.registerMessageType(WstAddFriendsMessage.class);
            RongIM.registerMessageTemplate(new WstAddFriendsMessageProvider());
            RongIM.registerMessageType(FlowerNumMessage.class);
            RongIM.registerMessageTemplate(new FlowerNumMessageProvider());
            RongIM.registerMessageType(PaperMessage.class);
            RongIM.registerMessageTemplate(new PaperMessageProvider());
            RongIM.registerMessageType(WstSystemMessage.class);
            RongIM.registerMessageTemplate(new WstSystemMessageProvider());
            RongIM.registerMessageType(NewUserHiMessage.class);
            RongIM.registerMessageTemplate(new NewUserHiMessageProvider());
            RongIM.registerMessageType(WstNotificationMessage.class);
            RongIM.registerMessageTemplate(new WstNotificationMessageProvider());
            // ReplyPaperTapeMessage and HeartBeatMessage get a type registration but no display
            // template.
            RongIM.registerMessageType(ReplyPaperTapeMessage.class);
            RongIM.registerMessageType(HeartBeatMessage.class);
            ARouter.getInstance().navigation(ImService.class).setMyExtensionModule();
        } catch (Exception e) {
            LogUtil.e("app", "initRongIM===========fail");
        }
    }


    private void initAppConfig() {
        CacheManager.init(appContext);
        SharedUtils.getInstance().saveValue("allow_show_redpaket_dialog ", true);

    }

    private void initUmeng(Context context) {
        // Stores the API object in the static field read by getWxApi; it stays null until this
        // runs.
        WSTApplication.mWxApi = WXAPIFactory.createWXAPI(context, "wxfc80829de07f6048");
        // The pre-init always runs; the full init below runs only when "show_private" is true,
        // matching the gate in init.
        UmengMange.preInitUmeng(context, AppUtils.getChannel(context), false, false);
        if ((boolean) SharedUtils.getInstance().getValue("show_private", false)) {
            UmengMange.initUmeng(context, AppUtils.getChannel(context), false, false);
            LogUtil.d("UMLog", "-------UmengMange.initUmeng");
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static IWXAPI getWxApi() {
        return mWxApi;
    }

    public static WSTApplication getApp() {

        return mAapp;
    }

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs for every activity as it is created, before its own setup continues.
                BackgroundLibrary.inject(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Fires only when the framework's activity list holds at most one entry, meaning
                // this is the first activity; the start event is built and sent 50 ms later on the
                // main thread's Handler.
                if (com.zennerix.framework.utils.ActivityManager.getSize() <= 1) {
                    new Handler().postDelayed(() -> BuryingPointManager.getInstance().getBasePoint()
                            .setE("1006")
                            .setEv(AppConfig.START_FROM)
                            .setRid(AppConfig.RID)
                            .pointStartNoHand("1007"), 50);
                }
                // Incremented before the background check; on a return from background appCount
                // goes from 0 to 1 here.
                appCount++;

                if (isRunInBackground) {
                    back2App(activity);
                    long currentTime = System.currentTimeMillis();

                    // Example: with nothing stored the value is 60, so the threshold is (60 + 10)
                    // * 60 * 1000 = 4,200,000 ms, 70 minutes. A stored 0 or negative value is also
                    // replaced by 60.
                    int splash_time = (int) SharedUtils.getInstance().getValue("splash_time", 60);
                    splash_time = splash_time > 0 ? splash_time : 60;
                    long time = currentTime - leaveAppTime;
                    // After a long stay in the background, restart from the splash screen
                    if (time > (splash_time + 10) * 60 * 1000) {
                        // Closes every tracked activity, then opens the splash route in a new task
                        // with clear-top, so the user starts over instead of resuming where they
                        // left off.
                        com.zennerix.framework.utils.ActivityManager.finishAll();
                        ARouter.getInstance().build("/app/splash").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                    }

                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Decremented on every stop; when it reaches 0 no activity is visible and the app
                // is treated as backgrounded.
                appCount--;

                // The source and rid values are cleared on every stop, so they only apply until
                // the next activity stops.
                AppConfig.START_FROM = "";
                AppConfig.RID = "";
                if (appCount == 0) {
                    leaveAppTime = System.currentTimeMillis();
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // When at most one tracked activity remains, the video cache directory is emptied;
                // any failure is ignored so destruction carries on.
                if (com.zennerix.framework.utils.ActivityManager.getSize() <= 1) {
                    try {
                        VideoUtils.cleanVideoCacheDir(WSTApplication.this);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }
        });
    }

    /**
     * Clears the background flag first so later starts in the same foreground session skip the
     * timeout check, then sends the return event.
     */
    private void back2App(Activity activity) {
        isRunInBackground = false;
        BuryingPointManager.getInstance().back2App();
        LogUtil.e("back2App=================");
    }

    /**
     * Sets the flag that makes the next onActivityStarted treat the start as a return from
     * background.
     */
    private void leaveApp(Activity activity) {
        isRunInBackground = true;
        LogUtil.e("leaveApp=================");
        BuryingPointManager.getInstance().leaveApp();
    }

    /**
     * Android calls onTerminate only in emulated processes, so the video cache is also cleaned
     * when the last activity is destroyed.
     */
    @Override
    public void onTerminate() {
        LogUtil.e("onTerminate=================");
        super.onTerminate();
        try {
            VideoUtils.cleanVideoCacheDir(this);
        } catch (Exception ignored) {
        }
    }


}
