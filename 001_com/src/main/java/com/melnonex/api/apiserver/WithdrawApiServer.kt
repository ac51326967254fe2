/*
 * Declares Retrofit calls for withdrawals: a suspend call that loads the withdrawal info, and a
 * submission call that posts a JSON body.
 */
package com.melnonex.api.apiserver

import com.melnonex.api.LifecycleCall
import com.melnonex.api.params.withdraw.WithdrawInfoResponseDTO
import com.melnonex.api.params.withdraw.WithdrawParams
import com.zennerix.framework.data.pojo.CommonResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface WithdrawApiServer {

    @GET("/v1/payment/withdraw/list")
    suspend fun getWithdrawList(): CommonResult<WithdrawInfoResponseDTO>

    /**
     * Unlike the list call, this is not a suspend function; the caller works with the
     * LifecycleCall it returns.
     */
    @POST("/v1/payment/withdraw/submit")
    @Headers("params-type: json")
    fun submitWithdraw(@Body params: WithdrawParams): LifecycleCall<CommonResult<Any>>


}
