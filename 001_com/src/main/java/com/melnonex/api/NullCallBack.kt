/*
 * Implements Retrofit's Callback for CommonResult responses with both methods empty, so enqueued
 * calls whose result is not needed can use it; failures are silently dropped.
 */
package com.melnonex.api

import com.zennerix.framework.data.pojo.CommonResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @description:本质上：空回调，在某些接口回调中不需要回调执行任何任务，因此为减少代码量，就简洁的统一用这个接口回调
 */
class NullCallBack<T> : Callback<CommonResult<T>> {
    override fun onFailure(call: Call<CommonResult<T>>, t: Throwable) {
    }

    override fun onResponse(call: Call<CommonResult<T>>, response: Response<CommonResult<T>>) {
    }

}
