package com.melnonex.api.apiserver

import com.melnonex.api.pojo.home.HomeColumnAllBean
import com.melnonex.api.pojo.home.HomeColumnBean
import com.melnonex.api.pojo.home.HomeColumnParams
import com.zennerix.framework.data.pojo.CommonResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @description: 首页模块接口集合
 */
interface HomeApiServer {

    /**
     * 获取用户频道选择
     */
    @GET("/v1/user/channel/location/getAllUserChannel")
    suspend fun getAllUserChannel(
        @Query("locationCode") locationCode:String,
        @Query("userId") userId:Int?): CommonResult<HomeColumnAllBean>

    /**
     * 获取用户频道选择
     */
    @GET("/v1/user/channel/location/getUserChannel")
    suspend fun getUserChannel(
            @Query("locationCode") locationCode:String,
            @Query("userId") userId:Int?): CommonResult<List<HomeColumnBean>>

    /**
     * 修改用户频道选择
     */
    @Headers("params-type: json")
    @POST("/v1/user/channel/location/updateUserChannel")
    suspend fun updateUserChannel(@Body params:HomeColumnParams): CommonResult<Boolean>
}
