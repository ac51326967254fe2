/*
 * A view model for the news page. Each public method reads the selected city code from
 * LocationManage, calls a NetManage API server and pushes the call's result into one of the public
 * live fields for the page to observe. Three ad feeds differ only in the ad slot id they request.
 * blockItem works on the stored recommend-list result directly, apart from the server call made by
 * doBlock.
 */
package chicken.dandanjia.ui.main.home.news;

import basenew.BaseViewModel;

import com.melnonex.api.apiserver.NewsPost4ApiServer;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.data.livedata.LiveResource;
import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.RecommendList;
import com.zennerix.module_news.pojo.Url;

import java.util.List;

import location.LocationManage;

import net.NetManage;

import pojo.AdvertDTO;
import pojo.request.ReqShieldNews;

public class NewsPageViewNewModel extends BaseViewModel {

    /**
     * The banner, ball and window ad fields are fed by getBannerAd, getBallAd and getWindowAd,
     * each with its own slot id.
     */
    public LiveResource<CommonResult<List<AdvertDTO>>> mBannerAds = new LiveResource<>();
    public LiveResource<CommonResult<List<AdvertDTO>>> mBallAds = new LiveResource<>();
    public LiveResource<CommonResult<List<AdvertDTO>>> mWindowAds = new LiveResource<>();

    /**
     * Holds the latest recommend-list result; blockItem edits the list inside it.
     */
    public SingleLiveEventResource<CommonResult<RecommendList>> newsMap = new SingleLiveEventResource<>();
    public SingleLiveEventResource<CommonResult<RecommendList>> TopNewsList = new SingleLiveEventResource<>();
    public SingleLiveEventResource<CommonResult<Void>> blockMap = new SingleLiveEventResource<>();
    public SingleLiveEventResource<CommonResult<Url>> refetchVideoUrlLiveResource = new SingleLiveEventResource<>();

    public void recommendList(boolean isRefresh, int tabId) {
        String selectCityCode = LocationManage.getInstance().getSelectCityCode();
        // A refresh sends 1 and any other load sends 2. The page size is 10, and gAddress comes
        // from BaseViewModel.
        newsMap.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).getRecommendList(isRefresh ? 1 : 2, "36", 10, gAddress, tabId, selectCityCode));
    }

    public void getBannerAd() {
        String selectCityCode = LocationManage.getInstance().getSelectCityCode();
        mBannerAds.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).quareAdvert(selectCityCode, "3"));//广告位id 头部轮播
    }

    public void getBallAd() {
        String selectCityCode = LocationManage.getInstance().getSelectCityCode();
        mBallAds.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).quareAdvert(selectCityCode, "60"));//广告位id 浮标
    }

    public void getWindowAd() {
        String selectCityCode = LocationManage.getInstance().getSelectCityCode();
        mWindowAds.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).quareAdvert(selectCityCode, "66"));//广告位id 半屏弹窗
    }

    public void getTopNewsList() {
        String selectCityCode = LocationManage.getInstance().getSelectCityCode();
        TopNewsList.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).getTopNewsList(selectCityCode));//头条新闻
    }

    /**
     * Sends the shield request to the server; the local list is untouched until blockItem is
     * called.
     */
    public void doBlock(ReqShieldNews shieldNews) {
        blockMap.transform(NetManage.getInstance().getApiServer(NewsPost4ApiServer.class).blockNews(shieldNews));
    }

    /**
     * Removes the item from the stored result without setting a new value, so observers are not
     * notified. If any level (resource, data, result or list) is null, nothing happens.
     */
    public void blockItem(News news) {
        Resource<CommonResult<RecommendList>> resource = newsMap.getValue();
        if (resource != null) {
            CommonResult<RecommendList> data = resource.data;
            if (data != null && data.getResult() != null) {
                List<News> list = data.getResult().getList();
                if (list != null && list.contains(news)) {
                    // remove uses equals and drops only the first matching entry.
                    list.remove(news);
                }
            }
        }
    }

    /**
     * Asks the server for a fresh URL for the given video URL; the result lands in
     * refetchVideoUrlLiveResource.
     */
    public void refetchVideoUrl(String oldurl) {
        refetchVideoUrlLiveResource.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).videoRegain(
                oldurl));
    }
}
