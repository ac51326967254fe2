/*
 * Extends the detail view model with a page-URL request per news id: getNewsDetailUrlLiveResource
 * creates one resource per id on first use, and getNewsDetailUrl fills it.
 */
package com.zennerix.module_news.news;

import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.NetManage;

import pojo.NewsReply;

public class NewsDetailViewModel extends BaseNewsDetailViewModel {
    private Map<String, SingleLiveEventResource<CommonResult<Url>>> newsDetailUrlLiveResourceMap = new HashMap<>();
    public SingleLiveEventResource<CommonResult<List<NewsReply>>> newsReplyList = new SingleLiveEventResource<>();

    public NewsDetailViewModel() {
        super();
    }

    /**
     * @param newsId
     * @return
     */
    public SingleLiveEventResource<CommonResult<Url>> getNewsDetailUrlLiveResource(String newsId) {
        // Returns the same instance for repeated ids, so an observer attached before the request
        // still receives its result.
        if (newsDetailUrlLiveResourceMap.containsKey(newsId))
            return newsDetailUrlLiveResourceMap.get(newsId);
        SingleLiveEventResource<CommonResult<Url>> liveResource = new SingleLiveEventResource<>();
        newsDetailUrlLiveResourceMap.put(newsId, liveResource);
        return liveResource;
    }

    /**
     * 获取新闻详情Url
     */
    public void getNewsDetailUrl(String newsId) {
        // Passes "1" as the second argument, whereas the base class's share URL request passes
        // "2".
        getNewsDetailUrlLiveResource(newsId).transform(NetManage.getInstance().getApiServer(NewsApiServer.class)
                .newsDetailUrl(newsId, "1"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
