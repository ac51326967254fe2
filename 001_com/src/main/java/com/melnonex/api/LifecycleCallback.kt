/*
 * Declares the callbacks a request outcome is routed to: success with the typed response, token
 * refresh, custom server errors, network failure, or anything unexpected.
 */
package com.melnonex.api

import java.io.IOException

import retrofit2.Response

interface LifecycleCallback<T> {

    fun success(response: Response<T>)
    /**
     * 需要进行 token 更新的情况
     */
    fun unauthenticated(response: Response<*>)
    /**
     * 各种错误的情况，自定义
     */
    fun specialServerError(response: Response<*>)
    /**
     * 网络异常
     */
    fun networkError(e: IOException)
    /**
     * 未预期到的错误
     */
    fun unexpectedError(t: Throwable)
}
