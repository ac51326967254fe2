package com.melnonex.api.apiserver

import com.melnonex.api.pojo.merchant.MerchantAccountBean
import com.zennerix.framework.data.pojo.CommonResult

import retrofit2.http.GET

/**
 * @description: 我的模块接口集合
 */
interface MerchantApiServer {

    /**
     * 获取当前登录用户商家信息
     */
    @GET("v1/merchant/info/status")
    suspend fun getMerchantInfoStatus(): CommonResult<MerchantAccountBean>
}
