/*
 * Declares suspend Retrofit calls for the message center: a paged notice list, marking notices as
 * read or deleting them, and checking for newer messages.
 */
package com.melnonex.api.apiserver

import com.zennerix.framework.data.pojo.CommonResult

import location.LocationManage

import pojo.NoticeBean
import pojo.login.MsgReadParam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The getUserNoticeList defaults are Kotlin default arguments, evaluated on every call. So
 * areaCode reads the city currently selected in LocationManage at request time, and pageSize falls
 * back to 10. Java callers must pass all four arguments.
 */
interface NoticeApiServer {

    /**
     * 获取公告列表
     */
    @GET("v1/egg-message/center/type/list")
    suspend fun getUserNoticeList(
            @Query("pageNum") pageNum: Int,
            @Query("messageType") messageType: String,
            @Query("pageSize") pageSize: Int = 10,
            @Query("areaCode") areaCode: String = LocationManage.getInstance().selectCityCode
    ): CommonResult<NoticeBean>

    /**
     * 公告已读删除
     */
    @Headers("params-type: json")
    @POST("v1/egg-message/center/read")
    suspend fun doMsgReadOrDelete(
            @Body msgReadParam: MsgReadParam
    ): CommonResult<Any>

    /**
     * 是否有最新的公告
     */
    @GET("v1/egg-message/interact/hasLatestMessage")
    suspend fun hasLatesaMessage(@Query("type") type:Int): CommonResult<Boolean>
}
