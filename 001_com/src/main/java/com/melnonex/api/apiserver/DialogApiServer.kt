/*
 * Declares two Retrofit GET calls for the guide popup; the version argument fills the {version}
 * path segment. Each returns an unsent Call that runs only on execute or enqueue, and the Call,
 * the result and its Boolean may all be null.
 */
package com.melnonex.api.apiserver

import com.zennerix.framework.data.pojo.CommonResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DialogApiServer {
    /**
     * 引导后是否不在弹出接口更新
     */
    @GET("/{version}/thirdparty/guidePop/guideClose")
    fun doGuideDialogClose(
        @Path("version") version: String,
        @Query("type") type: Int
    ): Call<CommonResult<Boolean?>?>?

    /**
     * 引导是否已经打开
     */
    @GET("/{version}/thirdparty/guidePop/guideStatus")
    fun doGuideDialogOpen(
        @Path("version") version: String,
        @Query("type") type: Int):Call<CommonResult<Boolean?>?>?
}
