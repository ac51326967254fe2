/*
 * Declares Retrofit endpoints for the message center: message type lists, a paged message list, a
 * read request and an IM connect call. Each returns a Call wrapping CommonResult, which the caller
 * must execute or enqueue.
 */
package com.example.module_notice.net;

import com.zennerix.framework.data.pojo.CommonResult;
import com.example.module_notice.data.MsgTypeBen;

import pojo.NoticeBean;
import pojo.login.MsgReadParam;
import pojo.login.UserIdParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 公告的接口
 */
public interface NoticeApiServer {

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL; unlike getMsgTypes it also sends userId.
     */
    @GET("/v1/egg-message/center/list")
    Call<CommonResult<MsgTypeBen>> getMsgTypesNew(@Query("areaCode") String areaCode, @Query("userId") String userId);

    @GET("msg/api/msg/type")
    Call<CommonResult<MsgTypeBen>> getMsgTypes(@Query("areaCode") String areaCode);

    /**
     * Relative path, so Retrofit appends it to the base URL's path.
     */
    @Deprecated
    @GET("v1/egg-message/center/type/list")
    Call<CommonResult<NoticeBean>> getUserNoticeList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("areaCode") String areaCode, @Query("messageType") String messageType);

    @Headers({"params-type: json"})
    @POST("v1/egg-message/center/read")
    Call<CommonResult> msgReadOrDelete(@Body MsgReadParam userId);

    //连接

    /**
     * 连接IM
     */
    @Headers({"params-type: json"})
    @POST("/v1/egg-message/im/security/connect")
    Call<CommonResult<Boolean>> connect(@Body UserIdParam userId);

}
