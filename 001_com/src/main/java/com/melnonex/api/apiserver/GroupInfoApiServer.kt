/*
 * Declares suspend Retrofit calls for group chat: reading group info and members, quitting,
 * reporting a private or group chat, muting, and fetching poster backgrounds. Read calls send
 * groupId as a query parameter. Write calls send a JSON body and carry the params-type: json
 * header. When the caller only needs to know whether the call worked, the response type is
 * CommonResult<Any>.
 */
package com.melnonex.api.apiserver

import com.zennerix.framework.data.pojo.CommonResult

import pojo.login.ComplainParam
import pojo.login.GroupInfoBean
import pojo.login.GroupMuteParam
import pojo.login.GroupParam
import pojo.login.MembersBean
import pojo.login.PosterBgParam
import pojo.login.PrivateComplainParam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each suspend method returns the decoded CommonResult. Under Retrofit's coroutine support, a
 * non-2xx HTTP status or a network failure is thrown to the caller rather than returned. Paths
 * with a leading slash resolve from the host root, and the others resolve from the base URL's
 * path.
 */
interface GroupInfoApiServer {
    /**
     * 获取群信息
     */
    @GET("/v1/egg-message/group/security/info")
    suspend fun getGroupInfo(@Query("groupId") groupId : String
    ): CommonResult<GroupInfoBean>

    /**
     * 获取群成员列表
     */
    @GET("v1/egg-message/group/security/members")
    suspend fun getMembers(@Query("groupId") groupId : String
    ): CommonResult<List<MembersBean>>

    /**
     * 退出群
     */
    @Headers("params-type: json")
    @POST("v1/egg-message/group/security/quit")
    suspend fun quitGroup(@Body body: GroupParam
    ): CommonResult<Any>

    /**
     * 私聊举报
     */
    @Headers("params-type: json")
    @POST("v1/egg-message/im/security/complain")
    suspend fun privateComplain(@Body body: PrivateComplainParam
    ): CommonResult<Any>

    /**
     * 群聊举报
     */
    @Headers("params-type: json")
    @POST("v1/egg-message/group/security/complain")
    suspend fun complain(@Body body: ComplainParam
    ): CommonResult<Any>

    /**
     * 设置群禁言
     */
    @Headers("params-type: json")
    @POST("v1/egg-message/group/security/mute")
    suspend fun setGroupMute(@Body body: GroupMuteParam
    ): CommonResult<Any>

    /**
     * 获取海报背景
     */
    @Headers("params-type: json")
    @POST("v1/egg-config/poster/getPosterBackgroundList")
    suspend fun getPosterBg(@Body body:PosterBgParam
    ): CommonResult<List<String>>
}
