/*
 * Declares, for Retrofit, the news module's HTTP endpoints: channels, news detail and
 * recommendations, read and share rewards, favourites, video actions, adverts, tools, replies and
 * likes, and local crumbs and groups. Each method returns an unexecuted Call whose payload comes
 * wrapped in CommonResult; nothing is sent until the caller executes or enqueues it. Paths without
 * a leading slash resolve against the base URL's path, while paths with a leading slash resolve
 * from the host root. @FormUrlEncoded methods send their @Field values as a form body, and @Body
 * methods send an object through the configured converter.
 */
package com.zennerix.module_news.net;

import com.melnonex.api.pojo.local.GroupCrumbBean;
import com.melnonex.api.pojo.local.LocalCrumbsItemBean;
import com.melnonex.api.pojo.local.RuntimeInfoBean;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.pojo.FavoriteItem;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.KindItem;
import com.zennerix.module_news.pojo.Kinds;
import com.zennerix.module_news.pojo.NewShareGoldBean;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsDetail;
import com.zennerix.module_news.pojo.RecommendList;
import com.zennerix.module_news.pojo.ToolsDTO;
import com.zennerix.module_news.pojo.UnReadInteractBean;
import com.zennerix.module_news.pojo.Url;

import java.util.HashMap;
import java.util.List;

import pojo.AdvertDTO;
import pojo.BasePageList;
import pojo.LikeInfo;
import pojo.LikeReplyParam;
import pojo.NewsReply;
import pojo.NewsReplyListDTO;
import pojo.PostLikeReq;
import pojo.ReplyDetails;
import pojo.VideosList;
import pojo.login.GroupParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description: 接口管理
 */
public interface NewsApiServer {


    /**
     * 获取用户订阅的频道列表
     *
     * @param areaName
     * @param areaCode
     * @return
     */
    @GET("api/kind/myKinds.json")
    Call<CommonResult<Kinds>> myKinds(@Query("areaName") String areaName, @Query("areaCode") String areaCode);

    /**
     * 获取频道列表
     *
     * @return
     */
    @GET("api/kind/newsKind.json")
    Call<CommonResult<List<KindItem>>> getChannelList();


    /**
     * 频道排序
     *
     * @param firstOpenType
     * @param kindIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/kind/resort.json")
    Call<CommonResult<Void>> resortKind(@Field("firstOpenType") String firstOpenType, @Field("kindIds") String kindIds);


    /**
     * 获取新闻详情
     *
     * @param newsId
     * @return
     */
    @GET("/news/api/news/getNewsDetailById")
    Call<CommonResult<NewsDetail>> newsDetail(@Query("newsId") String newsId, @Query("type") String type, @Query("areaCode") String areaCode);

    /**
     * 新闻点击上报
     *
     * @return
     */
    @GET("api/news/click/add.json")
    Call<CommonResult<Void>> clickAdd(@Query("newsId") String newsId);

    /**
     * 获取推荐图片新闻数据
     *
     * @param newsId
     * @return
     */
    @Deprecated
    @GET("api/news/imgs/recommend.json")
    Call<CommonResult<List<NewsDetail>>> getRecommendImgs(@Query("newsId") String newsId);

    /**
     * 获取推荐类型新闻
     *
     * @param newsId
     * @return
     */
    @GET("api/news/detail/recommend.json")
    Call<CommonResult<List<News>>> newsDetailRecommend(@Query("newsId") String newsId);

    /**
     * Form POST of newsId and types to a relative path. The Void payload means success is
     * signalled only by the CommonResult envelope. Retrofit leaves null field values out of the
     * form body, so a null types sends only newsId.
     */
    @FormUrlEncoded
    @POST("api/news/black.json")
    Call<CommonResult<Void>> blacks(@Field("newsId") String newsId, @Field("types") String types);

    /**
     * 举报新闻新闻评论
     *
     * @param newsId
     * @param replyId
     * @param informType
     * @param remark
     * @param label
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/inform.json")
    Call<CommonResult<Void>> report(@Field("newsId") String newsId,
                                    @Field("replyId") String replyId,
                                    @Field("informType") int informType,
                                    @Field("remark") String remark,
                                    @Field("label") String label);

    /**
     * 阅读新闻后返回
     *
     * @param newsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/read/back.json")
    Call<CommonResult<Void>> readBack(@Field("newsId") String newsId,
                                      @Field("viewTime") String viewTime,
                                      @Field("tabType") String tabType,
                                      @Field("advertShow") String advertShow);

    /**
     * 阅读新闻获取金币
     *
     * @param newsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/read/gold.json")
    Call<CommonResult<GoldResult>> readGold(@Field("newsId") String newsId,
                                            @Field("viewTime") String viewTime,
                                            @Field("tabType") String tabType,
                                            @Field("advertShow") String advertShow,
                                            @Field("isRecommendNews") String isRecommendNews);

    /**
     * The same GET is sent whatever the current favourite state. The response carries no payload,
     * so the caller cannot learn the resulting state from it and has to track that itself.
     */
    @GET("api/news/collectOrDelete.json")
    Call<CommonResult<Void>> collectOrDelete(@Query("newsId") String newsId);

    /**
     * Both paging values are primitive ints, so both are always sent. For example, curPage 1 and
     * pageSize 20 produce api/news/collect/list.json?curPage=1&pageSize=20 against the base URL.
     */
    @GET("api/news/collect/list.json")
    Call<CommonResult<List<FavoriteItem>>> getCollectList(@Query("curPage") int curPage,@Query("pageSize") int pageSize);


    /**
     * Form POST of newsId and areaCode that returns a NewShareGoldBean inside the envelope. Unlike
     * readGold, it sends no view time or tab data. A null areaCode is left out of the form body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/news/share/gold.json")
    Call<CommonResult<NewShareGoldBean>> shareGold(@Field("newsId") String newsId, @Field("areaCode") String areaCode);


    /**
     * 获取置顶新闻列表
     *
     * @param areaCode
     * @return
     */
    @GET("/news/api/index/mix/top/recommend")
    Call<CommonResult<RecommendList>> getTopNewsList(@Query("areaCode") String areaCode);

    /**
     * 点赞
     *
     * @param type    点赞类型
     * @param videoId 视频id
     * @return
     */
    @FormUrlEncoded
    @POST("api/video/like")
    Call<CommonResult<Void>> videoLike(@Field("type") int type, @Field("videoId") long videoId);

    /**
     * 回复
     *
     * @param comment 评论内容
     * @param videoId 视频id
     * @return
     */
    @FormUrlEncoded
    @POST("api/video/reply")
    Call<CommonResult<Void>> videoReply(@Field("comment") String comment, @Field("videoId") long videoId);

    /**
     * 回复
     *
     * @param comment 评论内容
     * @param videoId 视频id
     * @param replyId 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("api/video/reply")
    Call<CommonResult<Void>> videoReplyReply(@Field("replyId") long replyId, @Field("comment") String comment, @Field("videoId") long videoId);

    /**
     * 投诉
     *
     * @param type    拉黑类型
     * @param videoId 视频id
     * @param reason  拉黑理由
     * @return
     */
    @FormUrlEncoded
    @POST("api/video/black")
    Call<CommonResult<Void>> blackVideo(@Field("type") int type, @Field("videoId") long videoId, @Field("reason") String reason);

    /**
     * 获取短视频列表
     *
     * @param pageSize
     * @return
     */
    @GET("api/video/list")
    Call<CommonResult<List<VideosList>>> videosList(@Query("pageSize") int pageSize);

    /**
     * 获取视频真实地址
     *
     * @param newsId
     * @return
     */
    @GET("api/news/video/regain.json")
    Call<CommonResult<Url>> videoRegain(@Query("newsId") String newsId);

    /**
     * 视频详情 - 滑动播放计时
     *
     * @param fullView  播放类型
     * @param videoId   视频id
     * @param videoTime 播放时长
     * @return
     */
    @FormUrlEncoded
    @POST("api/video/view")
    Call<CommonResult<Void>> videoViewHist(@Field("fullView") int fullView, @Field("videoId") long videoId, @Field("videoTime") int videoTime);

    /**
     * 获取广告
     *
     * @param areaCodes
     * @param positionType
     * @return
     */
    @GET("v1/egg-config/advert/getAdvertInfo")
    Call<CommonResult<List<AdvertDTO>>> quareAdvert(@Query("areaCode") String areaCodes,@Query("type") String positionType);


    /**
     * 获取工具列表
     *
     * @param areaCode
     * @param isLogin
     * @param userId
     * @param locationType
     * @return
     */
    @GET("api/public/tools/areaCode")
    Call<CommonResult<List<ToolsDTO>>> queryTools(
            @Query("areaCode") String areaCode,
            @Query("isLogin") String isLogin,
            @Query("userId") String userId,
            @Query("locationType") String locationType
    );


    /**
     * 获取推荐数据
     *
     * @param areacode 地域信息
     * @param kindId   频道信息
     * @param pageSize  数量
     * @return
     */
    @GET("/news/api/index/mix/recommend")
    Call<CommonResult<RecommendList>> getRecommendList(@Query("recommendType") int recommendType, @Query("kindId") String kindId, @Query("pagesize") int pageSize,
                                                       @Query("cityName") String cityName,@Query("curPage") int curPage,@Query("areaCode") String areacode);

    /**
     * 获取新闻回复
     *
     * @param pageSize 数量
     * @param curPage  页面数
     * @return
     */
    @Deprecated
    @GET("/v1/news/reply/list")
    Call<CommonResult<BasePageList<NewsReply>>> replyList(@Query("newsId") String newsId, @Query("pageSize") int pageSize, @Query("curPage") int curPage);

    /**
     * 获取新闻回复请求新接口
     *
     * @param newsId 新闻id
     * @param pageSize  每页大小
     * @param pageNum  当前页
     * @param sortRule  排序规则
     * @return
     */
    @GET("/v1/news/reply/list")
    Call<CommonResult<NewsReplyListDTO<NewsReply>>> replyListNew(@Query("newsId") String newsId,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("sortRule") int sortRule);
    /**
     * 新闻回复
     *
     * @param newsId  新闻id
     * @param content 回复内容
     * @return
     */
    @FormUrlEncoded
    @POST("/news/api/news/newReply")
    Call<CommonResult<NewsReply>> reply(@Field("newsId") String newsId,
                                 @Field("replyContent") String content,
                                 @Field("userNickname") String nickname,
                                 @Field("headImg") String headImg,
                                 @Field("parentUserId") String parentUid,
                                 @Field("parentUserNickname") String parentNickname,
                                 @Field("parentHeadImg") String parentHeadImg,
                                 @Field("parentId") String parentId,
                                 @Field("type") int replyType,
                                 @Field("areaCode") String areaCode);

    /**
     * 获取新闻回复详情
     *
     * @param replyId  回复id
     * @param type     消息类型
     * @param newsId   原文章id
     * @return
     */

    @GET("/v1/news/reply/detail")
    Call<CommonResult<ReplyDetails>> getReplyDetail(@Query("replyId") long replyId, @Query("type") int type, @Query("newsId") String newsId);

    /**
     * 删除自己的评论
     *
     * @param replyId  回复id
     * @param newsId   原文章id
     * @return
     */

    @GET("/v1/news/reply/security/remove")
    Call<CommonResult<NewsReply>> deleteMyReply(@Query("replyId") String replyId, @Query("newsId") String newsId);

    /**
     * 点赞
     *
     * @param newsId
     * @return
     */
    @FormUrlEncoded
    @POST("/news/api/news/like")
    Call<CommonResult<PostLikeReq>> requestNewsLike(@Field("newsId") String newsId);

    /**
     * 获取新闻点赞列表
     *
     * @param newsId
     * @return
     */
    @GET("/news/api/news/getNewLikeDetailById")
    Call<CommonResult<List<LikeInfo>>> requestNewsLikeDetailById(@Query("newsId") String newsId);

    /**
     * 检查内容更新
     *
     * @param lastRequestTime
     * @return
     */
    @GET("/news/api/forum/haveContentUpdate")
    Call<CommonResult<Boolean>> haveContentUpdate(@Query("lastRequestTime") String lastRequestTime);

    /**
     * 获取本地碎语信息
     *
     * @return
     */
    @GET("/v1/news/local/circle/getLocalCrumbsInfo")
    Call<CommonResult<LocalCrumbsItemBean>> getLocalCrumbsInfo();

    /**
     * 获取群组新碎语
     *
     * @return
     */
    @GET("/v2/egg-message/group/security/newCrumb")
    Call<CommonResult<GroupCrumbBean>> getGroupCrumb();

    /**
     * 加入群组
     *
     * @return
     */
    @Headers({"params-type:json"})
    @POST("v1/egg-message/group/security/join")
    Call<CommonResult<RuntimeInfoBean>> joinGroup(@Body GroupParam param);

    /**
     * 获取新消息
     *
     * @return
     */
    @GET("/v1/egg-message/interact/getUnReadInteract")
    Call<CommonResult<UnReadInteractBean>> getUnReadInteract();

    /**
     * 上报碎语信息
     *
     * @return
     */
    @GET("/v1/news/local/circle/reportCrumbsInfo")
    Call<CommonResult<Boolean>> reportCrumbsInfo();


    /**
     * 批量添加闲言碎语
     *
     * @return
     */
    @Headers({"params-type:json"})
    @POST("v1/news/forumReply/manage/batchAddReply")
    Call<CommonResult<Void>> batchAddReply(@Body HashMap<String, Object> params);

    /**
     * 点赞评论
     *
     * @return
     */
    @Headers({"params-type:json"})
    @POST("/v1/news/reply/security/like")
    Call<CommonResult<NewsReply>> likeReply(@Body LikeReplyParam param);

    /** type: "1" the detail page URL, "2" the share URL. */
    @GET("/news/api/news/getNewsDetailUrl")
    Call<CommonResult<Url>> newsDetailUrl(@Query("newsId") String newsId, @Query("type") String type);
}
