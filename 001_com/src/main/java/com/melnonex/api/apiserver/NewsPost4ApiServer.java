/*
 * Declares Retrofit endpoints for forum and note content: pinned and hot posts, a user's own
 * posts, share info, shielding news, grain lists, checking, creating and deleting notes, and
 * replying to posts. The note endpoints take the API version as a path segment, so the caller
 * chooses it on each request. Each method returns a Call or LifecycleCall over CommonResult.
 */
package com.melnonex.api.apiserver;

import com.melnonex.api.LifecycleCall;
import com.zennerix.framework.data.pojo.CommonResult;

import java.util.HashMap;
import java.util.List;

import pojo.BasePageList;
import pojo.OpenGrainBean;
import pojo.PostInfoBean;
import pojo.PostInfoShareBean;
import pojo.RepNotice;
import pojo.StickPostBean;
import pojo.TapeChatInfo;
import pojo.request.ReqDeleteNote;
import pojo.request.ReqNoteCreat;
import pojo.request.ReqShieldNews;
import pojo.response.RepDeleteNote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsPost4ApiServer {

    @GET("/v1/news/list/getForumToppingPost")
    Call<CommonResult<List<StickPostBean>>> getForumToppingPost();

    /**
     * pageNum, pageSize and viewType are primitives and always sent. userId is dropped from the
     * query when null.
     */
    @GET("news/api/forum/public/getHotForums")
    Call<CommonResult<BasePageList<PostInfoBean>>> getHotPostPageByUser(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") String userId, @Query("viewType") int viewType);

    @GET("v1/news/list/security/getPostPageByUser")
    Call<CommonResult<BasePageList<PostInfoBean>>> getPostPageByUser(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("/news/api/forum/getHotForumShareInfo")
    LifecycleCall<CommonResult<PostInfoShareBean>> getHotForumShareInfo();

    /**
     * With Void as the data type, no payload is parsed beyond CommonResult itself.
     */
    @Headers("params-type: json")
    @POST("v1/news/security/action/shield")
    Call<CommonResult<Void>> blockNews(@Body ReqShieldNews reqShieldNews);

    @GET("/v1/news/grain/list")
    Call<CommonResult<OpenGrainBean>> getGrainList();

    /**
     * 查询笔记是否   获取消息推送消息
     * @return
     */
    @GET("/{version}/news/note/getNotePublish")
    Call<CommonResult<TapeChatInfo>> getTapeChatInfo(@Path("version") String version);


    /**
     * This path has no leading slash, unlike createTapeChat below, so it resolves beneath the base
     * URL's path. With a base URL ending in /app/ and version v1, delete goes to
     * /app/v1/news/note/delete, while create goes to /v1/news/note/create.
     */
    @Headers("params-type: json")
    @POST("{version}/news/note/delete")
    Call<CommonResult<RepDeleteNote>> deleteNotes(@Path("version") String version, @Body ReqDeleteNote reqDeleteNote);

    /***
     * 创建笔记
     */
    @Headers("params-type: json")
    @POST("/{version}/news/note/create")
    Call<CommonResult<RepNotice>> createTapeChat(@Path("version") String version, @Body ReqNoteCreat reqNoteCreat);

    /**
     * 评论和回复
     * @param postParam
     * @return
     */
    @Headers("params-type: json")
    @POST("/api/news/reply/operate")
    Call<CommonResult<Boolean>> replyOperate(@Body HashMap<String, String> postParam);
}
