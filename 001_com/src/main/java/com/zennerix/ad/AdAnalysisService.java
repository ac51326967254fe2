/*
 * Reports advert impressions and clicks to the server from a background IntentService. showId and
 * clickId each start this service with the advert id and a click flag. onHandleIntent then reads
 * that flag and enqueues either advertClick or advertShow with a NullCallBack, so callers get no
 * result back.
 */
package com.zennerix.ad;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zennerix.framework.data.network.NullCallBack;
import com.zennerix.module_ad.net.AdApiServer;

import net.NetManage;

public class AdAnalysisService extends IntentService {

    static final String TAG = "AdAnalysisService";
    static final String AD_ID = "adId";
    static final String FLAG_CLICK = "flagClick";


    public AdAnalysisService() {
        super(TAG);
    }

    public static void showId(Context context, String adId) {
        Intent intent = new Intent(context,AdAnalysisService.class);
        intent.putExtra(FLAG_CLICK,false);
        intent.putExtra(AD_ID,adId);
        context.startService(intent);
    }


    public static void clickId(Context context, String adId) {
        Intent intent = new Intent(context,AdAnalysisService.class);
        intent.putExtra(FLAG_CLICK,true);
        intent.putExtra(AD_ID,adId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored, so no request is sent for it.
        if (intent != null) {
            final String adId = intent.getStringExtra(AD_ID);
            // A missing flag reads as false, so an intent without FLAG_CLICK counts as a show.
            final boolean flagClick = intent.getBooleanExtra(FLAG_CLICK,false);
            if(flagClick){
                NetManage.getInstance().getApiServer(AdApiServer.class).advertClick(adId).enqueue(new NullCallBack<>());
            }else{
                NetManage.getInstance().getApiServer(AdApiServer.class).advertShow(adId).enqueue(new NullCallBack<>());
            }
        }
    }
}
