/*
 * Declares Retrofit calls that fetch the user's VIP detail in two return styles.
 */
package com.melnonex.api.apiserver

import com.melnonex.api.LifecycleCall
import com.melnonex.api.pojo.vip.VipDetailBean
import com.zennerix.framework.data.pojo.CommonResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VipApiServer {

    /**
     * Version defaults to "v1", giving the same URL as getVipDetailNormal; passing "v2" requests
     * /v2/user/vipInfo/vipDetail instead.
     */
    @GET("/{version}/user/vipInfo/vipDetail")
    fun getVipDetail(@Path("version") version: String = "v1"): LifecycleCall<CommonResult<VipDetailBean>>

    @GET("/v1/user/vipInfo/vipDetail")
    fun getVipDetailNormal(): Call<CommonResult<VipDetailBean>>

}
