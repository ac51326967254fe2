/*
 * Backs a news list page: banner adverts, a tools box, top news, recommended lists per category
 * and block actions. Category lists and block results are kept in maps keyed by a prefix plus the
 * category name, so every screen asking for the same category name gets the same resource. Fetch
 * methods read the selected city code from LocationManage and hand the API call to transform on
 * the matching resource. blockItem then edits the cached list in place after a block.
 */
package com.zennerix.module_news.news;

import basenew.BaseViewModel;

import business.BusinessUser;

import com.zennerix.framework.common.Resource;
import com.zennerix.framework.data.livedata.LiveResource;
import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.KindItem;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.RecommendList;
import com.zennerix.module_news.pojo.ToolsDTO;
import com.zennerix.module_news.pojo.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationManage;

import net.NetManage;

import pojo.AdvertDTO;

import user.UserManage;

public class NewsPageViewModel extends BaseViewModel {
    public LiveResource<CommonResult<List<AdvertDTO>>> mBannerAds = new LiveResource<>();
    public LiveResource<CommonResult<List<ToolsDTO>>> mTools = new LiveResource<>();
    private Map<String, LiveResource<CommonResult<RecommendList>>> newsMap = new HashMap<>();
    public SingleLiveEventResource<CommonResult<RecommendList>> TopNewsList = new SingleLiveEventResource<>();
    //视频拉黑
    private Map<String, SingleLiveEventResource<CommonResult<Void>>> blockMap = new HashMap<>();
    public SingleLiveEventResource<CommonResult<Url>> refetchVideoUrlLiveResource = new SingleLiveEventResource<>();


    /**
     * The key uses only the category name, so two categories with the same name share one
     * resource. cache(key) is called once, when the resource is first made.
     */
    public LiveResource<CommonResult<RecommendList>> getLiveResource(KindItem lagou) {
        String key = "news_" + lagou.getName();
        LiveResource<CommonResult<RecommendList>> resource = newsMap.get(key);
        if (resource == null) {
            resource = new LiveResource<>();
            resource.cache(key);
            newsMap.put(key, resource);
        }
        return resource;
    }
    public void recommendList(KindItem lagou, boolean firstLoad, int currentPager) {
        String locationCode =  LocationManage.getInstance().getSelectCityCode();
        LiveResource<CommonResult<RecommendList>> resourceSteadyEvent = getLiveResource(lagou);
        // firstLoad sends 1 and later pages send 2. The page size is fixed at 10.
        resourceSteadyEvent.transform(NetManage.getInstance().getApiServer(NewsApiServer.class)
                .getRecommendList(firstLoad ? 1 : 2, lagou.getId(), 10, gAddress, currentPager,locationCode));
    }

    /**
     * 获取广告
     */
    public void getBannerAd() {
        String locationCode =  LocationManage.getInstance().getSelectCityCode();
        mBannerAds.transform(NetManage.getInstance().
                getApiServer(NewsApiServer.class).quareAdvert(locationCode,"3"));
    }

    /**
     * 获取头条新闻
     */
    public void getTopNewsList() {
        String locationCode =  LocationManage.getInstance().getSelectCityCode();
        TopNewsList.transform(NetManage.getInstance().
                getApiServer(NewsApiServer.class).getTopNewsList(locationCode));
    }

    public SingleLiveEventResource<CommonResult<Void>> getBlockLiveResource(KindItem lagou) {
        // The "block_" prefix keeps these keys apart from the "news_" list keys.
        String key = "block_" + lagou.getName();
        SingleLiveEventResource<CommonResult<Void>> resource = blockMap.get(key);
        if (resource == null) {
            resource = new SingleLiveEventResource<>();
            resource.cache(key);
            blockMap.put(key, resource);
        }
        return resource;
    }

    public void doBlock(KindItem lagou, String type, List<String> list) {
        // Joins the ids with commas and cuts the trailing one. Example: ["a","b"] builds "a,b,"
        // and becomes "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            stringBuilder.append(s).append(',');
        }
        String blockId = stringBuilder.substring(0, stringBuilder.length() - 1);
        getBlockLiveResource(lagou).transform(NetManage.getInstance().getApiServer(NewsApiServer.class).blacks(type, blockId));
    }

    public void blockItem(KindItem lagou, News news) {
        // Changes the held list directly instead of posting a new value, so observers see the
        // removal only when they next read the list. Matching uses News.equals.
        Resource<CommonResult<RecommendList>> resource = getLiveResource(lagou).getValue();
        if (resource != null) {
            CommonResult<RecommendList> comment = resource.data;
            if (comment != null && comment.getResult() != null) {
                List<News> list = comment.getResult().getList();
                if (list != null && list.contains(news)) {
                    list.remove(news);
                }
            }
        }
    }

    /**
     * 重新获取视频地址
     */
    public void refetchVideoUrl(String newsId) {
        refetchVideoUrlLiveResource.transform(
                NetManage.getInstance().getApiServer(NewsApiServer.class).videoRegain(newsId));
    }

    /**
     * 获取工具箱数据
     */
    public void getToolsBox() {
        String locationCode =  LocationManage.getInstance().getSelectCityCode();
        // Skips the request when no user info is present; otherwise it sends "1" or "0" for the
        // login state.
        if (BusinessUser.getUserInfo() != null) {
            mTools.transform(
                    NetManage.getInstance().getApiServer(NewsApiServer.class).
                            queryTools(locationCode,
                                    BusinessUser.isLogin() ? "1" : "0",
                                    UserManage.getInstance().getUserId(), "1"));
        }
    }
}
