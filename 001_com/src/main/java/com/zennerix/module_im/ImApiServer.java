/*
 * Declares the Retrofit calls for IM work. They cover the token fetch used to connect, brief user
 * info for names and avatars, runtime group info for group notification titles, and session, block
 * and message-removal requests. Every call returns its data wrapped in CommonResult.
 */
package com.zennerix.module_im;

import com.melnonex.api.pojo.local.RuntimeInfoBean;
import com.zennerix.framework.data.pojo.CommonResult;

import pojo.ImSessionInfo;
import pojo.SimpleBaseUserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ImApiServer {


    @GET("/v1/egg-message/im/security/token")
    Call<CommonResult<String>> getImToken(@Query("userId")String userId);

    @GET("/v1/egg-user/user/getSingleUserBriefInfo")
    Call<CommonResult<SimpleBaseUserInfo>> getNickNameAndHeadImg(
            @Query("targetUserId") String userId
    );

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of from the host root.
     */
    @GET("v1/egg-message/group/security/runtime")
    Call<CommonResult<RuntimeInfoBean>> runtimeGroupInfo(
            @Query("groupId") String groupId
    );

    /**
     * fromUid and toUid name the two users of the session, and consumeGuidePrompt is sent as a
     * query flag.
     */
    @GET("/v1/egg-message/im/security/session")
    Call<CommonResult<ImSessionInfo>> getUserSession(@Query("fromUid") String u1st, @Query("toUid") String u2ed,@Query("consumeGuidePrompt") boolean consumeGuidePrompt);
    //黑名单 ，屏蔽用户
    @FormUrlEncoded
    @POST("/im/user/block")
    Call<CommonResult<Boolean>> imBlock(@Field("blockUserId") String targetId, @Field("status") String status, @Field("userId") String userId);


    //删除消息
    @FormUrlEncoded
    @POST("/im/message/remove")
    Call<CommonResult<Boolean>> imDeleteMessage(@Field("clearPoint") String clearPoint, @Field("sessionUserId") String targetUserId, @Field("userId") String userId);
}
