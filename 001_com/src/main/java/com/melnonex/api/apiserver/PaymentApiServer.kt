/*
 * Declares Retrofit suspend calls that bind an Alipay account with a JSON body and request an SMS
 * verification code with form fields.
 */
package com.melnonex.api.apiserver

import com.melnonex.api.params.payment.BindAliPayParams
import com.zennerix.framework.data.pojo.CommonResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 *@Description: 支付
 **/
interface PaymentApiServer {

    @POST("/v1/payment/aliapy/binding")
    @Headers("params-type: json")
    suspend fun bindAliPay(@Body params: BindAliPayParams): CommonResult<Boolean>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/sms/vcode")
    suspend fun verifyCode(@Field("phone") phone: String, @Field("type") type: String = "2"): CommonResult<*>


}
