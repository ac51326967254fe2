/*
 * Sends a reading record to the server off the main thread. readBack packs the news id, view time,
 * tab type and advert flag into an Intent and starts this IntentService. Its worker thread unpacks
 * them in onHandleIntent and sends them through NewsApiServer as strings. The call is enqueued
 * with a NullCallBack, so its result is not inspected here.
 */
package com.zennerix.module_news.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zennerix.framework.data.network.NullCallBack;
import com.zennerix.module_news.net.NewsApiServer;

import net.NetManage;

/**
 * 阅读记录回传的IntentService
 */
public class ReadInfoService extends IntentService {

    /**
     * Extra keys shared by readBack and onHandleIntent. Both sides must use the same keys for the
     * values to arrive.
     */
    static final String NEWS_ID = "newsId";
    static final String VIEW_TIME = "viewTime";
    static final String TAB_TYPE = "tabType";
    static final String ADVERT_SHOW = "advertShow";

    public ReadInfoService() {
        super("ReadInfoService");
    }

    public static void readBack(Context context, String newsId, long viewTime, int tabType, int advertShow) {
        Intent intent = new Intent(context, ReadInfoService.class);
        intent.putExtra(NEWS_ID, newsId);
        intent.putExtra(VIEW_TIME, viewTime);
        intent.putExtra(TAB_TYPE, tabType);
        intent.putExtra(ADVERT_SHOW, advertShow);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String newsId = intent.getStringExtra(NEWS_ID);
            long viewTime = intent.getLongExtra(VIEW_TIME, 0);
            // Missing extras fall back to view time 0 and to tab type and advert flag 1. A missing
            // news id stays null and is passed on as is.
            int tabType = intent.getIntExtra(TAB_TYPE, 1);
            int advertShow = intent.getIntExtra(ADVERT_SHOW, 1);
            readNewsBack(newsId, viewTime, tabType, advertShow);
        }
    }

    private void readNewsBack(String newsId, long viewTime, int tabType, int advertShow) {
        NewsApiServer apiServer = NetManage.getInstance().getApiServer(NewsApiServer.class);
        apiServer.readBack(newsId, String.valueOf(viewTime), String.valueOf(tabType), String.valueOf(advertShow))
                .enqueue(new NullCallBack<>());
    }
}
