/*
 * Holds the observable results for a news detail screen and starts every network request the
 * screen makes: click counting, share URL, detail, replies, related news, like toggle and the read
 * and share gold rewards. Each request method gets an API service from NetManage and hands the
 * call to transform on a matching SingleLiveEventResource that the UI observes. Fixed resources
 * serve one-per-screen actions. Per-id maps create a resource for each id when it is first asked
 * for, so the same resource is handed out for the same id and observers attached before a request
 * still see its result.
 */
package com.zennerix.module_news.news;

import android.os.Handler;
import android.os.Looper;

import basenew.BaseViewModel;

import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.NewShareGoldBean;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsDetail;
import com.zennerix.module_news.pojo.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationManage;

import net.BaseApiServer;
import net.NetManage;

import pojo.Comment;
import pojo.NewsReply;
import pojo.ReqReplyBean;

import user.UserManage;

public class BaseNewsDetailViewModel extends BaseViewModel {

    //阅读
    public SingleLiveEventResource<CommonResult<Void>> addClickLiveResource = new SingleLiveEventResource<>();
    //分享
    public SingleLiveEventResource<CommonResult<Url>> shareDetailUrlLiveResource = new SingleLiveEventResource<>();
    //新闻详情
    private Map<String, SingleLiveEventResource<CommonResult<NewsDetail>>> newsDetailLiveResourceMap = new HashMap<>();
    //评论
    private Map<String, SingleLiveEventResource<CommonResult<NewsReply>>> replyLiveResourceMap = new HashMap<>();
    //评论列表
    private Map<String, SingleLiveEventResource<CommonResult<List<Comment>>>> replyListLiveResourceMap = new HashMap<>();
    //相关新闻
    private Map<String, SingleLiveEventResource<CommonResult<List<News>>>> recommendListLiveResourceMap = new HashMap<>();
    //喜欢或不喜欢
    public SingleLiveEventResource<CommonResult<Void>> likeOrDislikeLiveResource = new SingleLiveEventResource<>();
    //阅读金币
    public SingleLiveEventResource<CommonResult<GoldResult>> readGoldLiveResource = new SingleLiveEventResource<>();
    //分享金币
    public SingleLiveEventResource<CommonResult<NewShareGoldBean>> shareGoldLiveResource = new SingleLiveEventResource<>();

    public BaseNewsDetailViewModel() {
        super();
    }

    /**
     * 添加阅读
     */
    public void addClick(String newsId) {
        addClickLiveResource.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).clickAdd(newsId));
    }

    /**
     * 分享获取url
     */
    public void getShareNewsDetailUrl(String newsId) {
        shareDetailUrlLiveResource.transform(
                NetManage.getInstance().getApiServer(NewsApiServer.class)
                        .newsDetailUrl(newsId, "2"));
    }


    /**
     * @param newsId
     * @return
     */
    public SingleLiveEventResource<CommonResult<NewsDetail>> getNewsDetailLiveReource(String newsId) {
        // The first call for an id creates and stores a resource; later calls return that same
        // instance. A null id works too, since HashMap accepts a null key.
        if (newsDetailLiveResourceMap.containsKey(newsId))
            return newsDetailLiveResourceMap.get(newsId);
        SingleLiveEventResource<CommonResult<NewsDetail>> liveResource = new SingleLiveEventResource<>();
        newsDetailLiveResourceMap.put(newsId, liveResource);
        return liveResource;
    }

    /**
     * @return
     */
    public SingleLiveEventResource<CommonResult<NewsReply>> getReplyLiveResource(String id) {
        if (replyLiveResourceMap.containsKey(id))
            return replyLiveResourceMap.get(id);
        SingleLiveEventResource<CommonResult<NewsReply>> liveResource = new SingleLiveEventResource<>();
        replyLiveResourceMap.put(id, liveResource);
        return liveResource;
    }

    /**
     * @return
     */
    public SingleLiveEventResource<CommonResult<List<Comment>>> getReplyListLiveResource(String id) {
        if (replyListLiveResourceMap.containsKey(id))
            return replyListLiveResourceMap.get(id);
        SingleLiveEventResource<CommonResult<List<Comment>>> liveResource = new SingleLiveEventResource<>();
        replyListLiveResourceMap.put(id, liveResource);
        return liveResource;
    }

    /**
     * 获取新闻详情
     *
     * @param newsId
     */
    public void getNewsDetail(final String newsId) {
        //延迟300ms后开始加载
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The resource is looked up inside run, so observers attached to
                // getNewsDetailLiveReource(newsId) within the 300 ms delay receive this result.
                getNewsDetailLiveReource(newsId).transform(NetManage.getInstance()
                        .getApiServer(NewsApiServer.class)
                        .newsDetail(newsId, "1", LocationManage.getInstance().getSelectCityCode()));
            }
        }, 300);
    }

    /**
     * 回复评论
     *
     * @param content
     */
    public void doReply(String newsId, String content, Comment comment) {
        // Reply to a top-level comment: the parent fields come from the comment itself, and its id
        // becomes parentId.
        ReqReplyBean body = new ReqReplyBean();
        body.setNewsId(newsId);
        body.setReplyContent(content);
        body.setUserNickname(UserManage.getInstance().getUserNickName());
        body.setHeadImg(UserManage.getInstance().getUserHeadImg());
        body.setParentUserId(comment.getUserId());
        body.setParentUserNickname(comment.getUserNickname());
        body.setParentHeadImg(comment.getHeadImg());
        body.setParentId(comment.getId());
        body.setType(1);
        body.setAreaCode(LocationManage.getInstance().getSelectCityCode());
        getReplyLiveResource(newsId).transform(NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(body));
    }


    /**
     * 回复评论
     *
     * @param content
     */
    public void doReply(String newsId, String content, Comment.ReplyItem comment, String parentId) {
        // Reply to a nested reply item: the parent user fields come from the item, but parentId is
        // the caller's value, so the reply sits under the thread's top-level comment.
        ReqReplyBean body = new ReqReplyBean();
        body.setNewsId(newsId);
        body.setReplyContent(content);
        body.setUserNickname(UserManage.getInstance().getUserNickName());
        body.setHeadImg(UserManage.getInstance().getUserHeadImg());
        body.setParentUserId(comment.getUserId());
        body.setParentUserNickname(comment.getUserNickname());
        body.setParentHeadImg(comment.getHeadImg());
        body.setParentId(parentId);
        body.setType(1);
        body.setAreaCode(LocationManage.getInstance().getSelectCityCode());
        getReplyLiveResource(newsId).transform(NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(body));
    }

    /**
     * 回复评论
     *
     * @param content
     */
    public void doReply(String newsId, String content) {
        // New top-level comment: no parent fields are set, unlike the other two overloads.
        ReqReplyBean body = new ReqReplyBean();
        body.setNewsId(newsId);
        body.setReplyContent(content);
        body.setUserNickname(UserManage.getInstance().getUserNickName());
        body.setHeadImg(UserManage.getInstance().getUserHeadImg());
        body.setType(1);
        body.setAreaCode(LocationManage.getInstance().getSelectCityCode());
        getReplyLiveResource(newsId).transform(NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(body));
    }

    public void getReplyList(String newsId, int currentPager) {
    }

    /**
     * 相关新闻
     *
     * @return
     */
    public SingleLiveEventResource<CommonResult<List<News>>> getRecommendListLiveResource(String id) {
        // Same lazy per-id creation as the other map getters, used by getRecommendList.
        if (recommendListLiveResourceMap.containsKey(id))
            return recommendListLiveResourceMap.get(id);
        SingleLiveEventResource<CommonResult<List<News>>> resource = new SingleLiveEventResource<>();
        recommendListLiveResourceMap.put(id, resource);
        return resource;
    }


    /**
     * 相关新闻推荐
     */
    public void getRecommendList(final String newsId) {
        SingleLiveEventResource<CommonResult<List<News>>> resourceLiveEvent = getRecommendListLiveResource(newsId);
        resourceLiveEvent.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).
                newsDetailRecommend(newsId));

    }

    /**
     * 喜欢或不喜欢
     */
    public void likeOrDislikeNews(String id) {
        // A single request both collects and removes, so the result does not tell the caller which
        // state the server chose.
        likeOrDislikeLiveResource.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).collectOrDelete(id));
    }

    public void fetchGold(String id, String userId, String userTime, String adar,String cityId) {
        // Publishes to readGoldLiveResource; the arguments go to readGold unchanged.
        readGoldLiveResource.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).readGold(id, userId, userTime, adar,cityId));
    }

    /**
     * 分享获取金币
     * @param newsId
     */
    public void getShareGold(String newsId) {
        // Sends the selected city code together with the news id.
        shareGoldLiveResource.transform(NetManage.getInstance().getApiServer(NewsApiServer.class).
                shareGold(newsId, LocationManage.getInstance().getSelectCityCode()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
