/*
 * Hooks application and activity lifecycle callbacks to set up ad SDKs and to show a splash ad
 * when an activity resumes. onApplicationCreate reads the app id, app key and splash placement id
 * from the "topon_new" feature. It initializes the SDKs only when the id and key are present, and
 * it loads the splash interval from shared preferences. onActivityResume reads the static fields
 * that creation sets, so it relies on onApplicationCreate having run first. It launches
 * SplashAdShowActivity when enough time has passed since the last launch.
 */
package com.test.ad.demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.telrono.advlib.api.FenmeTorAdManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

import java.util.HashMap;
import java.util.Map;

public class toponDelegate extends ApplicationDelegate {
    /**
     * Static, so values set during application creation stay visible to every later activity
     * callback.
     */
    public static String appid="";
    public static String appKey="";
    public static String kaiping_id="";

    /**
     * Stays zero until the first resume that passes the configuration check, which forces a splash
     * on that resume.
     */
    public static int is_first=0;

    /**
     * Holds seconds until onApplicationCreate replaces it with milliseconds, so the default 3600
     * becomes 3,600,000.
     */
    public static long kaiping_jian_ge_time=60*60;
    /**
     * Wall-clock time in milliseconds of the last splash launch; zero means no launch yet.
     */
    public static long kaiping_last_time=0;

    SharedPreferences m_sharedPreferences;

    @Override
    public boolean supportMulti() {
        return false;
    }

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        Log.i("apicloud","++++++++++app onApplicationCreate");
        appid=appInfo.getFeatureValue("topon_new","topon_app_id");
        appKey=appInfo.getFeatureValue("topon_new","topon_app_key");
        kaiping_id=appInfo.getFeatureValue("topon_new","kaiping_id");

        if(appid==null || appKey==null || appid.equals("") || appKey.equals("")){
            return;
        }

        // From Android P, a WebView data directory cannot be shared across processes, so each
        // non-main process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context);
        //Global custom parameters(Optional)
        Map<String, Object> globalCustom = new HashMap<>();
        globalCustom.put("key1", "initCustomMap1");
        globalCustom.put("key2", "initCustomMap2");
        ATSDK.initCustomMap(globalCustom);
        //Placement custom parameter(Optional)
        Map<String, Object> placementCustom = new HashMap<>();
        placementCustom.put("key1", "initPlacementCustomMap1");
        placementCustom.put("key2", "initPlacementCustomMap2");
        ATSDK.initPlacementCustomMap("b5aa1fa4165ea3", placementCustom);
        ATSDK.setChannel("testChannle");
        ATSDK.setSubChannel("testSubChannle");
        //init AT SDK with app id and app key
        ATSDK.init(context, appid, appKey);


        //启动
        FenmeTorAdManager.getInstance().init(context,"1.0");



        m_sharedPreferences = context.getSharedPreferences(
                "kaiping_jian_ge_time",
                context.MODE_PRIVATE);
        // The stored value is in seconds and is scaled to milliseconds so it can be compared with
        // System.currentTimeMillis.
        kaiping_jian_ge_time=m_sharedPreferences.getLong("kaiping_jian_ge_time",60*60)*1000;

        Log.i("apicloud","++++++++++kaiping_jian_ge_time:"+kaiping_jian_ge_time);

    }

    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {
        // Unlike creation, this also requires the splash placement id, because that id is passed
        // to the splash activity.
        if(appid==null || appKey==null || kaiping_id==null || appid.equals("") || appKey.equals("") || kaiping_id.equals("")){
            return;
        }


        long now=System.currentTimeMillis();


        // With a 3,600,000 ms interval, a resume 1,800,000 ms after the last launch shows nothing,
        // while one 3,600,001 ms after shows the splash.
        if(is_first==0|| kaiping_last_time==0 || (now-kaiping_last_time)>kaiping_jian_ge_time){
            kaiping_last_time=now;

            Intent intentSplash = new Intent(activity, SplashAdShowActivity.class);
            intentSplash.putExtra("placementId", kaiping_id);
            activity.startActivity(intentSplash);
        }
        is_first=1;


    }

    @Override
    public void onActivityPause(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo appInfo) {

    }
}
