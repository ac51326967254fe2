/*
 * Drives a host activity for reward ads. doWhenReflect reads intent extras and then does one of
 * two things. For type 88 it hands the whole screen to a DefaultActivityDelegate. Otherwise it
 * builds a portrait vertical layout holding a reward-video view chosen by award_type. The
 * lifecycle, result, permission and key callbacks forward to the delegate when one exists. Without
 * a delegate, back presses go to the video view's back listener, the fragment back stack, or the
 * event bus. doWhenReflect must run first, because it sets mActivity, mAwardType, mRequestId and
 * mBackListener, which the later callbacks read. showInciteVideo is a separate static entry that
 * builds a request and starts a launcher.
 */
package com.telrono.advlib.__remote__.ui.front;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;
import com.telrono.advlib.__remote__.ui.incite.InciteHeaderView;
import com.telrono.advlib.__remote__.ui.incite.video.CommonInciteVideoView;
import com.telrono.advlib.__remote__.ui.incite.video.InciteBackListener;
import com.telrono.advlib.__remote__.ui.incite.video.InciteLauncher;
import com.telrono.advlib.__remote__.ui.incite.video.InciteRequest;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoContainer;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoLayout;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoManager;
import com.telrono.advlib.__remote__.ui.incite.video.InciteVideoReceiver;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.delegate.activity.ActivityDelegate;
import com.telrono.advlib.delegate.activity.DefaultActivityDelegate;
import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.ui.front.ADFragment;
import com.telrono.advlib.ui.front.InciteVideoListener;

public class _imp_inciteadactivity {

    private int mActivityType;
    /**
     * Starts as an empty string so the equals calls in onKeyEvent work even before doWhenReflect
     * runs.
     */
    private String mAwardType = "";
    private Activity mActivity;

    /**
     * 这一组都是激励广告用到的
     */
    private InciteBackListener mBackListener;
    public static final String ACTIVITY_TYPE = "activity_type";

    public static final String AWARD_TYPE_INCITE_VIDEO = "incite_video";
    public static final String AWARD_TYPE_INCITE_VIDEO_PAGE = "incite_video_page";
    public static final String AWARD_TYPE_TASK_DIALOG = "task_dialog";

    /**
     * Non-null only for activity type 88. Once set, every forwarding callback passes its call on
     * to it.
     */
    private ActivityDelegate mMyRealActivity;

    /**
     * Zero means no request id was supplied, and then onDestroyRef posts nothing.
     */
    private int mRequestId;

    public _imp_inciteadactivity(){

    }

    /**
     * Casts the context to Activity, so any other context throws ClassCastException. Returns the
     * intent's extras, which may be null, or a new empty Bundle when there is no intent.
     */
    private Bundle getBundle(Context context) {
        Intent intent = ((Activity) context).getIntent();

        Bundle bundle = null;

        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void doWhenReflect(Activity activity) {
        if (activity != null) {
            Logger.log("激励广告页面--初始化");
            mActivity = activity;
            Intent intent = activity.getIntent();
            // Runs before setContentView because requestWindowFeature must come before content is
            // set. mActivity is assigned just above because setFullScreen reads it.
            setFullScreen(intent);

            if(intent != null) {
                mActivityType = intent.getIntExtra(ACTIVITY_TYPE, 0);
                Logger.log("mActivityType:" + mActivityType);

                // 申请权限的页面交给代理处理
                if(mActivityType == 88){
                    // Returning here skips the layout and setContentView, leaving the delegate to
                    // own the screen.
                    mMyRealActivity = new DefaultActivityDelegate(activity);
                    mMyRealActivity.onCreate();

                    Logger.log("申请权限");
                    return;
                }
                Logger.log("mActivityTypeStr:" + intent.getStringExtra(ACTIVITY_TYPE));

                mRequestId = intent.getIntExtra("request_id", 0);

                // String.valueOf turns a missing extra into the text "null", which matches none of
                // the award-type constants.
                mAwardType = String.valueOf(intent.getStringExtra("award_type"));
                intent.getStringExtra("task");
            }

            // With a null intent, mAwardType stays empty, neither branch below runs, and an empty
            // layout is set as the content.
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout ll = new LinearLayout(activity);
            ll.setOrientation(LinearLayout.VERTICAL);
            /**
             * 激励广告试玩顶栏
             */

            InciteHeaderView incitehv = new InciteHeaderView(activity);
            incitehv.setId(navigationBarId);
            incitehv.setBackgroundColor(Color.WHITE);
            // 激励广告页面
            if (mAwardType.equals(AWARD_TYPE_INCITE_VIDEO_PAGE)) {
                try {
                    Logger.log("激励广告页面类型--激励视频(预请求)");
                    // This branch needs a non-null intent; with a null intent mAwardType stays
                    // empty and the branch is never entered.
                    String adJson = intent.getStringExtra("ad_json");
                    incitehv.setVisibility(View.GONE);
                    AdsObject adsObject = JsonParser
                            .fromJsonString(adJson, AdsObject.class);
                    Logger.log("激励视频物料信息如下:");
                    Logger.log(false, adJson);
                    InciteVideoLayout webContainer = null;
                    String scene = intent.getStringExtra("incite_video_scene");
                    // The scene "common_video" selects CommonInciteVideoView. Any other or missing
                    // scene falls back to InciteVideoLayout. Either way the view becomes the back
                    // listener.
                    if("common_video".equals(scene)){
                        webContainer = new CommonInciteVideoView(activity, adsObject, intent);
                    }else{
                        webContainer = new InciteVideoLayout(activity,
                                adsObject, intent);
                    }
                    mBackListener = webContainer;
                    LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    ll.addView(webContainer, webParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(this,"exp_imp_inciteadactivity_doWhenReflect2", e.getMessage(), e);
                }
            }
            // 需求激励广告页面
            else if (mAwardType.equals(AWARD_TYPE_INCITE_VIDEO)) {
                incitehv.setVisibility(View.GONE);
                InciteVideoContainer webContainer = new InciteVideoContainer(activity);
                // Back presses go to the inner web container, not to the outer container added to
                // the layout.
                mBackListener = webContainer.getWebContainer();

                String adslotid = null;
                if (intent != null) {
                    adslotid = intent.getStringExtra("adslotid");
                }

                // The fallback slot id appears only in this log message; adslotid is not used
                // anywhere else here.
                Logger.log("激励广告页面类型--激励视频(未预请求)--栏位id:"+(TextUtils.isEmpty(adslotid) ? "7914190" : adslotid));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                ll.addView(webContainer, params);
            }

            activity.setContentView(ll);
            Logger.log("激励广告页面类型--mAwardType:"+mAwardType);
        }
    }

    /**
     * The extra value 1 turns fullscreen on. The values 0, -1 (missing) or anything else leave it
     * off. Throwable is caught because requestWindowFeature throws if content has already been
     * added.
     */
    private void setFullScreen(Intent intent){
        boolean fullscreenOn = false;

        if(intent != null){
            int fullscreen = intent.getIntExtra("fullscreen", -1);
            if(fullscreen == 1){
                fullscreenOn = true;
            }
            else if(fullscreen == 0){
                fullscreenOn = false;
            }
        }

        if(fullscreenOn && mActivity != null){
            try{
                mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mActivity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    public void onActivityResultRef(int requestCode, int resultCode, Intent data) {
        if(mMyRealActivity != null){
            mMyRealActivity.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1000) {
            // For request code 1000, a broadcast is sent with the data "package:result" and no
            // action.
            Uri packageURI = Uri.parse("package:"+ "result");
            Intent uninstallIntent = new Intent();
            uninstallIntent.setData(packageURI);
            if(mActivity != null) {
                mActivity.sendBroadcast(uninstallIntent);
            }
        }
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The delegate gets the first chance at the key, and its answer is returned as is.
        if(mMyRealActivity != null){
            return mMyRealActivity.onKeyEvent(keyCode, event);
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK && (
                mAwardType.equals(AWARD_TYPE_INCITE_VIDEO) ||
                        mAwardType.equals(AWARD_TYPE_INCITE_VIDEO_PAGE))) {
            // For both reward-video types the back key is always consumed, even when no listener
            // was set.
            if (mBackListener != null) {
                mBackListener.onBack(mActivity);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && !mAwardType.equals(AWARD_TYPE_TASK_DIALOG)
                && !mAwardType.equals(AWARD_TYPE_INCITE_VIDEO_PAGE)) {
            if (mActivity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) mActivity)
                        .getSupportFragmentManager();
                int frag_count = fm.getBackStackEntryCount();
                // With an empty back stack, event 24 is posted and the key is consumed. Otherwise
                // one fragment is popped. The key is consumed even if popping throws.
                if (frag_count == 0) {
                    EventBus.getInstance().post(new EventMessage(24));
                    return true;
                } else {

                    try {
                        fm.popBackStackImmediate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorReporter.report(this, "exp_imp_inciteadactivity_onKeyEvent", e.getMessage(), e);
                    }
                    return true;
                }
            } else {
                EventBus.getInstance().post(new EventMessage(24));
                return true;
            }
        }

        // Reached for every non-back key, and for back with task_dialog, which leaves the
        // activity's default handling in place.
        return false ;
    }

    public void whenPermDialogReturns(int requestCode, String[] permissions,
                                      int[] grantResults) {
        if(mMyRealActivity != null){
            mMyRealActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does nothing with the given features.
     */
    public void ReportBootstrapFeature(int[] feature){

    }

    public void onStartRef(Activity activity){
        if(mMyRealActivity != null){
            mMyRealActivity.onStart();
        }
    }

    public void onStopRef(Activity activity){
        if(mMyRealActivity != null){
            mMyRealActivity.onStop();
        }
    }

    public void onDestroyRef(Activity activity){
        if(mMyRealActivity != null){
            mMyRealActivity.onDestroy();
        }

        // 广告详情页面销毁时发送消息
        if(mRequestId != 0){
            // The destroy event 29 carries the request id and is sent two ways: through the
            // in-process event bus and as a broadcast.
            EventBus.getInstance().post(new EventMessage(29, mRequestId));
            InciteVideoReceiver.broadcastEvent(29, mRequestId);
        }
    }

    public void onPauseRef(Activity activity){
        if(mMyRealActivity != null){
            mMyRealActivity.onPause();
        }
    }

    public void onResumeRef(Activity activity){
        if(mMyRealActivity != null){
            mMyRealActivity.onResume();
        }
    }

    /**
     * 获取引用对象，始终返回 null
     */
    public static ADFragment getFragmentReference(Context targetContext, String frgcls, Bundle args){
        return null;
    }

    public static void showInciteVideo(Context context, ICliBundle adContent, Bundle inciteAppAdParams, InciteVideoListener incitevideolistener) {
        // The request is built with reward type 1 and carries the caller's listener.
        InciteRequest inciteRequest = new InciteRequest.InciteVideoRequestBuilder().adContent(adContent).params(inciteAppAdParams).inciteType(1).inciteVideoListener(incitevideolistener).build();
        InciteLauncher inciteLauncher = InciteVideoManager.getInstance().createLauncher(inciteRequest);
        // If createLauncher returns null, nothing is launched and the caller is not notified.
        if (inciteLauncher != null) {
            inciteLauncher.launch(context);
        }
    }

    /**
     * Used as the header view's id. It is public, static and not final, so the value can be
     * changed for every instance.
     */
    public static int navigationBarId = 200001;
}
