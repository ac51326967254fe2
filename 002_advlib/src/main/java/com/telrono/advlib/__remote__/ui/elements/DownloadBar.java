/*
 * Lays out an ad label, an optional app name and a download trigger in a relative layout, and
 * keeps every attached bar that shares a download key showing the same download state. Two static
 * maps, shared by all instances, hold the attached bars and the install managers for each key.
 * onAttachedToWindow registers the bar and onDetachedFromWindow removes it, dropping both map
 * entries for a key once its list is empty. Background progress enters through
 * asynchronizeUpdateProgress, which posts to a main-looper handler that calls UpdateProgress.
 * UpdateProgress pushes the state to every registered bar's listener and trigger, and
 * asynchronizeUpdateProgress can also message an external handler. The bar also observes the
 * EventBus and, when event code 23 names its package, pushes state 6.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadProgressReporter;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.InstallMan;
import com.telrono.advlib.__remote__.ui.banner.layout.style.common.Dimens;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class DownloadBar extends RelativeLayout implements Observer {
    /**
     * A static handler on the main looper, so updates sent from any thread reach views on the UI
     * thread; message.obj is the bar to update, arg1 is the state and arg2 is the progress.
     */
    private static Handler downloadBarHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            ((DownloadBar) message.obj).UpdateProgress(message.arg1, message.arg2);
            message.getData();
        }
    };
    public static final String downloadHint = "立即下载";
    public static final String downloadHint_prepare = "启动中　";
    public static final String downloadHint_done = "打开应用";
    public static class StatusCodes {
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int STATUS_7 = 7;
    }

    /**
     * 下载标识，同一标识的视图共享下载状态
     */
    public String key = "";
    /**
     * 请求id，用于判断是否为同一广告条
     */
    public String searchId = "";
    public int ideaid = 0;
    /**
     * Compared with the package name carried by EventBus code 23. setPackageName fills it only
     * while it is empty, but DownloadBarInit overwrites it from the ad.
     */
    public String mPackageName = "";
    public String controlColor;
    /**
     * 文字大小，默认为 14
     */

    public int textSize = 14;

    public AdsObject adsObject;
    /**
     * 最近一次下载状态值，默认为“立即下载”
     */
    public int downloadState = 64173;
    /**
     * A static map from download key to the attached bars with that key, shared across every
     * instance in the process. Only non-empty keys are stored in it.
     */
    public static Map<String, List<DownloadBar>> downloads = new HashMap<>();
    /**
     * A static map from download key to its install manager, removed when the last bar for the key
     * detaches.
     */
    public static Map<String, InstallMan> installMans = new HashMap<>();

    private StatusListener mStatusListener;
    /**
     * An optional external handler and its parameters, set by setHandler and messaged from
     * asynchronizeUpdateProgress.
     */
    private Handler mHandler;
    private Bundle mParams;
    public interface StatusListener {
        void updateStatus(int status, int progress);
    }


    /**
     * 下载状态变化回调
     * @param statusListener 状态变化监听器对象
     */
    public void setDownloadStatusListener(StatusListener statusListener) {
        this.mStatusListener = statusListener;
    }

    /**
     * 设置外部消息回调，下载状态变化时向handler发送消息
     * @param handler 更新UI时消息发送渠道
     * @param bundle 可携带position参数
     */
    public void setHandler(Handler handler, Bundle bundle) {
        this.mHandler = handler;
        this.mParams = bundle;
    }

    /**
     * 按key登记安装管理器
     */
    public void setInstallMan(InstallMan installMan) {
        // Registers the manager only once key is non-empty, so this has an effect only after
        // DownloadBarInit has assigned the key.
        if (installMan != null && !TextUtils.isEmpty(key)) {
            installMans.put(key, installMan);
        }
    }

    /**
     * A bar built this way has no child views and an empty key, so it is never registered for
     * shared updates.
     */
    public DownloadBar(Context context) {
        super(context);
    }

    public DownloadBar(Context context, AdsObject adsObject) {
        super(context);
        DownloadBarInit(adsObject);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bars with an empty key are not registered, so their updates reach only themselves.
        if (!TextUtils.isEmpty(key)) {// 登记当前视图
            if (downloads.containsKey(key)) {
                List<DownloadBar> sameViews = downloads.get(key);
                // The contains check keeps repeated attaches of the same view from adding
                // duplicate entries.
                if(!sameViews.contains(this)){
                    for (DownloadBar downloadBar : sameViews) {
                        if (isSameAdBar(downloadBar)) {
                        }
                    }
                    sameViews.add(this);
                }
            } else {
                List<DownloadBar> newViews = new ArrayList<>();
                newViews.add(this);
                downloads.put(key, newViews);
            }
        }
        // The bar observes the EventBus only while attached; detaching removes it again.
        EventBus.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // For an unregistered bar this lookup returns null, and only the observer removal
            // below applies.
            List<DownloadBar> sameViews = downloads.get(key);
            if (sameViews != null) {
                sameViews.remove(this);
                if (sameViews.isEmpty()) {//空数据集合占位对象进行移除
                    installMans.remove(key);
                    downloads.remove(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_DownloadBar_onDetachedFromWindow", e.getMessage(), e);
        }
        EventBus.getInstance().removeObserver(this);
    }

    /**
     * 下载按钮视图拆离
     */
    public DownloadTriggerView decoupleDownloadTrigger() {
        // Takes the trigger out of this layout and returns it so the caller can place it
        // elsewhere. The field still holds it, so UpdateProgress keeps updating it.
        removeView(downloadTrigger);
        return downloadTrigger;
    }

    public void setPackageName(String packageName) {
        if (TextUtils.isEmpty(mPackageName)) {
            mPackageName = packageName;
        }
    }
    /**
     * Runs in a fixed order: child views first, then the ad fields, and key last. The
     * UpdateProgress call below therefore runs with key "", finds no list and updates only this
     * bar. An exception at any step skips the remaining assignments, which can leave key empty.
     */
    protected void DownloadBarInit(final AdsObject adsObject) {
        try {
            initSignal(adsObject);
            initDownloadTrigger(adsObject);
            searchId = adsObject.search_id;
            ideaid = adsObject.getIdeaId();
            mPackageName = adsObject.native_material.app_package;

            // Interaction type 2 marks a download ad, as initAppNameView also assumes, so only
            // those bars get an initial state.
            if (adsObject.native_material.interaction_type == 2) {
                int state = getDownloadState(adsObject);
                // Progress starts at 100 when getDownloadState returns 55981, which is its value
                // for Finished, and at 0 for every other state.
                UpdateProgress(state, state == 55981 ? 100 : 0);
            }

            key = adsObject.getDownloadKey();
        } catch (Exception e) {
            e.printStackTrace();
            com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_DownloadBar_DownloadBarInit", e.getMessage(), e);
        }
    }
    public boolean isSameAdBar(DownloadBar downloadBar) {
        // Two bars count as the same ad only when this bar's searchId is non-empty and the two
        // searchIds are equal.
        return !TextUtils.isEmpty(searchId) && searchId.equals(downloadBar.searchId);
    }

    public void initSignal(AdsObject adsObject){
        RoundRectButton signal = new RoundRectButton.Builder(getContext())
                .adObject(adsObject)
                .textColor(Color.parseColor("#999999"))
                .build();
        signal.setText("广告");
        // The label gets id 3001 so the app name can be laid out RIGHT_OF it.
        signal.setId(3001);
        addView(signal);
        initAppNameView(adsObject, 3001);
    }
    private void initAppNameView(AdsObject adsObject, int id) {
        // Only download ads get an app name view; otherwise appNameView stays null and
        // removeAppName returns null.
        if (adsObject.getInteractionType() == 2) {// 下载类广告显示应用名
            String appName = adsObject.getAppName();
            appNameView = new ExTextView(getContext());
            appNameView.setText(appName);
            appNameView.setTextSize(11);
            appNameView.setTextColor(Color.parseColor("#999999"));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF,id);
            params.leftMargin = DensityUtils.dp2px(getContext(), Dimens.SPACING);
            addView(appNameView,params);
        }
    }
    /**
     * 注册下载视图控件交互
     */
    public void initDownloadTrigger(AdsObject adsObject) {
        // The trigger receives this bar and is pinned to the right edge of the layout.
        downloadTrigger = new DownloadTriggerView(getContext(),adsObject,this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(downloadTrigger, layoutParams);
    }

    protected DownloadTriggerView downloadTrigger;
    private ExTextView appNameView;
    public DownloadTriggerView getDownloadTrigger() {
        return downloadTrigger;
    }

    public View removeAppName(){
        if(appNameView!=null){
            removeView(appNameView);
        }
        return appNameView;
    }

    public DownloadTriggerView removeDownloadTrigger() {
        removeView(downloadTrigger);
        return downloadTrigger;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false means the bar consumes no touches itself; events go back to the parent.
        return false;
    }

    /**
     * 内部回调外部,更新当前View
     */
    public void updateStatusListener(int state, int progress) {
        if (mStatusListener != null) {
            mStatusListener.updateStatus(state, progress);
        }
    }
    /**
     * Locks only this instance. When the key is registered, the loop updates every bar in the
     * list, this one included, with the same state and progress.
     */
    public synchronized void UpdateProgress(int state, int progress) {
        try {
            List<DownloadBar> sameSearchBars = downloads.get(key);
            if (sameSearchBars != null) {
                for (DownloadBar downloadBar : sameSearchBars) {
                    downloadBar.downloadState = state;
                    downloadBar.updateStatusListener(state, progress);
                    if (downloadBar.downloadTrigger != null) {
                        downloadBar.downloadTrigger.UpdateProgress(state, progress);
                    }
                }
            } else {
                downloadState = state;
                updateStatusListener(state, progress);
                if (downloadTrigger != null) {
                    downloadTrigger.UpdateProgress(state, progress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_DownloadBar_UpdateProgress", e.getMessage(), e);
        }
    }

    /**
     * 处理异步任务消息
     * @param whatWhat 状态
     * @param downloadState 下载状态值
     * @param tempCompletePercent 进度
     * @param mBundle 附带数据
     */
    public void asynchronizeUpdateProgress(int whatWhat, int downloadState, int tempCompletePercent,Bundle mBundle) {
        com.telrono.advlib.__remote__.utils.Logger.e("dev", "asynchronizeUpdateProgress");
        //下载状态先更新
        Message msg = new Message();
        msg.obj = this;
        //已安装时使用安装状态，否则使用下载状态
        if(whatWhat == 6){
            msg.arg1 = whatWhat;
        }else{
            msg.arg1 = downloadState;
        }
        msg.arg2 = tempCompletePercent;
        if (mBundle!=null) {
            msg.setData(mBundle);
        }
        downloadBarHandler.sendMessage(msg);

        if (whatWhat == 2 || whatWhat == 5 || whatWhat == 6) {
            com.telrono.advlib.__remote__.utils.Logger.log("asynchronizeUpdate", "downloadState = " + whatWhat, new Object[0]);
        }
        if (mHandler != null) {// 外部回调
            // The external message has what 0x401, arg1 set to the bundle's "position" (0 without
            // a bundle), arg2 set to the progress, obj set to the boxed downloadState, and the raw
            // whatWhat stored under "status".
            Message message = Message.obtain();
            int position = 0;
            if (mParams != null) {
                position = mParams.getInt("position");
            }
            message.what = 0x401;
            message.arg1 = position;
            message.arg2 = tempCompletePercent;
            message.obj = downloadState;
            Bundle data = new Bundle();
            data.putInt("status", whatWhat);
            message.setData(data);
            message.setTarget(mHandler);
            message.sendToTarget();
        }
    }

    /**
     * 获取相对应的当前item的下载之弈状态
     *
     * @param adsObject 广告物料对象
     * @return 下载状态值
     */
    private int getDownloadState(AdsObject adsObject) {
        // Maps the trigger's initial indicator state to an int. Pending and any state not listed
        // keep 64173, the same default as the downloadState field.
        IProgressIndicator.ProgressIndicatorState state = DownloadTriggerView.getInitState(getContext(), adsObject, IProgressIndicator.ProgressIndicatorState.Pending);
        int stateInt = 64173;
        if (state == IProgressIndicator.ProgressIndicatorState.Finished) {
            stateInt = 55981;
        } else if (state == IProgressIndicator.ProgressIndicatorState.Pending) {
        } else if (state == IProgressIndicator.ProgressIndicatorState.Pause) {
            stateInt = 64206;
        } else if (state == IProgressIndicator.ProgressIndicatorState.Error) {
            stateInt = 47789;
        } else if (state == IProgressIndicator.ProgressIndicatorState.Running) {
            stateInt = 64222;
        } else if (state == IProgressIndicator.ProgressIndicatorState.Installed) {
            stateInt = 6;
        }
        return stateInt;
    }

    /**
     * 初始化下载进度监听器
     */
    private void initListener(final AdsObject adsObject) {
        DownloadTask dman = null;
        try {
            dman = adsObject.initDman(getContext(), adsObject.getNativeMaterial().c_url);
        } catch (NoSuchMaterialException e) {
            e.printStackTrace();
        }
        if (dman == null) {
            return;
        }
        if (adsObject.findExistListener(getContext(), dman) != null) {
            return;
        }
        if (adsObject != null) {
            adsObject.onClickedReport();
        }
        // The reporter is given this bar. Install managers it creates are registered under this
        // bar's key, and it supplies no progress indicator.
        DownloadProgressReporter downloadProgressReporter = new DownloadProgressReporter(adsObject, this,
                new DownloadProgressReporter.DownloadProgressCallback() {
                    @Override
                    public void onInstallManSpawned(InstallMan installMan) {
                        if (installMan != null) {
                            DownloadBar.this.setInstallMan(installMan);
                        }
                    }

                    @Override
                    public IProgressIndicator getProgressIndicator() {
                        return null;
                    }
                });
        dman.setDownloadProgressListener(downloadProgressReporter);
    }
    @Override
    public void update(Observable o, Object arg) {
        // Assumes every EventBus argument is an EventMessage; any other type throws
        // ClassCastException here.
        EventMessage event = (EventMessage) arg;
        if(event.code == 23){
            String apkName = (String) event.data;
            // String.valueOf turns null data into "null", so a missing name never matches a
            // package name.
            if(String.valueOf(apkName).equals(mPackageName)){
                // Pushes the state-6 path with 55981 as the download state; the progress argument
                // -235736076 passes unchanged into arg2 of both messages.
                asynchronizeUpdateProgress(6,55981,-235736076,Bundle.EMPTY);
            }
        }
    }

}
