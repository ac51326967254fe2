/*
 * Retrofit declarations for the community endpoints: topics, forums, post lists, publishing,
 * likes, collects, shares and hot comments. Each method returns an unstarted Call wrapping a
 * CommonResult, which a caller runs with enqueue, as ForumViewHolder does for getForumById.
 * Endpoints that take a @Body object carry a params-type: json header, while the form endpoints
 * send @Field values. Paths that begin with a slash resolve from the host root rather than below
 * the base URL path.
 */
package com.zennerix.module_community;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_community.data.response.PublishResponseDTO;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.News;

import java.util.List;

import pojo.BasePageList;
import pojo.FollowPostBase;
import pojo.ForumBean;
import pojo.LikeInfo;
import pojo.PostCollectParam;
import pojo.PostDetailBean;
import pojo.PostImgBean;
import pojo.PostInfoBean;
import pojo.PostLikeNewParam;
import pojo.PostLikeReq;
import pojo.PostShareParam;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import pojo.OpHotCommentParam;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommunityApiServer {

    @GET("v1/news/topic/getTopicById")
    Call<CommonResult<TopicBean>> getTopicById(@Query("id") String topicId, @Query("type") String mArea);

    /**
     * Paging is by pageNum and pageSize, and topicId, type and recommendType narrow the list. A
     * null String argument drops that parameter from the query.
     */
    @GET("v1/news/list/getPostPage")
    Call<CommonResult<BasePageList<PostInfoBean>>> getPostList(@Query("areaCode") String areaCode, @Query("forumId") String forumId, @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize, @Query("topicId") String topicId,
                                                               @Query("type") int type, @Query("recommendType") int recommendType
    );

    /**
     * Unlike getPostList, this takes channelIds and no topicId, and it calls a different path.
     */
    @GET("news/api/forum/getPostPage")
    Call<CommonResult<BasePageList<PostInfoBean>>> getPostList4Home(@Query("areaCode") String areaCode, @Query("forumId") String forumId, @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("type") int type, @Query("recommendType") int recommendType, @Query("channelIds") String channelIds
    );

    @GET("news/api/forum/getForumListByArea")
    Call<CommonResult<List<ForumBean>>> requestForumByArea(@Query("areaCode") String areaCode, @Query("enable") String enable);

    /**
     * Overload that adds size. The two-argument form sends no size parameter at all.
     */
    @GET("news/api/forum/getForumListByArea")
    Call<CommonResult<List<ForumBean>>> requestForumByArea(@Query("areaCode") String areaCode, @Query("enable") String enable, @Query("size") int size);

    @GET("news/api/forum/getForumById")
    Call<CommonResult<ForumBean>> getForumById(@Query("id") String forumid);

    /**
     * JSON publish: the whole PublishRequestDTO is serialized as the request body.
     */
    @Headers("params-type: json")
    @POST("v1/news/security/publish/save")
    Call<CommonResult<PublishSuccess>> publishInvitation(@Body PublishRequestDTO requetbeanDto);

    /**
     * Form overload of publishInvitation. Retrofit sends each element of postImgList and topicIds
     * as its own postImgList[] or topicIds[] field, converted to a string.
     */
    @FormUrlEncoded
    @POST("/news/api/forum/createOrUpdatePost")
    Call<CommonResult<PublishResponseDTO>> publishInvitation(@Field("forumId") String forumId,
                                                             @Field("id") String id,
                                                             @Field("location") String location,
                                                             @Field("textField") String textField,
                                                             @Field("postImgList[]") List<PostImgBean> postImgList,
                                                             @Field("title") String title,
                                                             @Field("topicIds[]") List<String> topicIds);


    /**
     * Returns a FollowPostBase page rather than BasePageList, paged only by pageNum and pageSize.
     */
    @GET("v1/news/list/followUserForums")
    Call<CommonResult<FollowPostBase<PostInfoBean>>> followPostList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The like argument is sent as the type field.
     */
    @FormUrlEncoded
    @POST("/news/api/forum/like")
    Call<CommonResult<Void>> requestPostLike(@Field("postId") String id, @Field("areaCode") String areaCode, @Field("type") String like);

    @GET("/news/api/forum/detail/recommend")
    Call<CommonResult<List<News>>> requestPostRecommend(@Query("postId") String id, @Query("areaCode") String areaCode);

    @GET("/v1/news/topic/getTopicListByArea")
    Call<CommonResult<List<TopicBean>>> requestTopicListByArea(@Query("areaCode") String areaCode, @Query("size") String size, @Query("postPage") String postPage);


    @GET("/v1/news/detail/getPostDetailById")
    Call<CommonResult<PostDetailBean>> requestPostDetail(@Query("id") String id);

    /**
     * Collect and delete both take PostCollectParam as the body. Delete answers with a Boolean,
     * and collect answers with no payload.
     */
    @Headers("params-type: json")
    @POST("/v1/news/security/action/collect")
    Call<CommonResult<Void>> requestPostCollect(@Body PostCollectParam postLikeParam);

    @Headers("params-type: json")
    @POST("/v1/news/security/publish/delete")
    Call<CommonResult<Boolean>> requestPostDelete(@Body PostCollectParam postLikeParam);

    @GET("/v1/news/detail/getPostLikeDetailById")
    Call<CommonResult<List<LikeInfo>>> requestPostLikeDetailById(@Query("postId") String postId, @Query("areaCode") String areaCode);

    /**
     * Newer like endpoint: it takes a JSON PostLikeNewParam and returns a PostLikeReq.
     */
    @Headers("params-type: json")
    @POST("/v1/news/security/action/new/like")
    Call<CommonResult<PostLikeReq>> requestPostLikeNew(@Body PostLikeNewParam postLikeParam);

    /**
     * sendGrain reuses PostCollectParam and leaves the result untyped as Object.
     */
    @Headers("params-type: json")
    @POST("/v1/news/grain/security/grant")
    Call<CommonResult<Object>> sendGrain(@Body PostCollectParam param);

    /**
     * Share returns a GoldResult from the news module.
     */
    @Headers("params-type: json")
    @POST("/v1/news/security/action/share")
    Call<CommonResult<GoldResult>> requestPostShare(@Body PostShareParam postLikeParam);

    /**
     * Form-encoded delete by id, separate from the JSON requestPostDelete above.
     */
    @FormUrlEncoded
    @POST("/v1/news/security/publish/deleteNew")
    Call<CommonResult<Object>> deletePostNew(@Field("id") String id);

    @Headers("params-type: json")
    @POST("/v1/news/reply/security/operateHotComment")
    Call<CommonResult<Object>> operatehotCommentNew(@Body OpHotCommentParam param);
}
