/*
 * Suspends a coroutine until a LifecycleCall finishes, turning its callbacks into either a
 * returned body or a thrown exception. Cancelling the coroutine cancels the underlying call. Each
 * callback first checks that the continuation is still active, then resumes it with the body or
 * with an exception. The unauthenticated, server-error and network-error paths also show a toast
 * before failing.
 */
package com.melnonex.api

import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.google.gson.Gson
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

@Deprecated("retrofit升级后，可以不用这个拓展函数了")
suspend fun <T> LifecycleCall<T>.await(): T {
    return suspendCancellableCoroutine {
        //告诉协程如何取消该请求。
        it.invokeOnCancellation {
            cancel()
        }

        enqueue(object : LifecycleCallback<T> {
            override fun success(response: Response<T>) {
                // Once the coroutine is no longer active, for example after cancellation, the
                // response is ignored and nothing is resumed.
                if (it.isActive) {//判断协程是否还处于活动状态
                    try {
                        val body = response.body()
                        // A CommonResult body is returned only when its code is 0 or 200, while
                        // other body types are returned unchecked. A null body gives a null code,
                        // so the coroutine fails here with an IllegalStateException whose message
                        // is null.
                        if (body == null || body is CommonResult<*>) {
                            val commonResult = body as? CommonResult<*>
                            val result = commonResult?.code
                            if (result == 0 || result == 200) {
                                it.resume(body)
                            } else {
                                // Thrown inside the try so that the catch below delivers it to the
                                // coroutine.
                                throw IllegalStateException(commonResult?.errorMsg)
                            }
                        } else {
                            it.resume(body)
                        }
                    } catch (t: Throwable) {
                        it.resumeWithException(t)
                    }
                }
            }

            override fun unauthenticated(response: Response<*>) {
                if (it.isActive) {
                    try {
                        ToastUtil.showToast("请重新登录")
                        throw Exception("请重新登录")
                    } catch (t: Throwable) {
                        it.resumeWithException(t)
                    }
                }
            }

            override fun specialServerError(response: Response<*>) {
                if (it.isActive) {
                    try {
                        // Reads the error body as UTF-8 and parses it as a CommonResult to get the
                        // message that is shown and thrown. Any failure here, including an absent
                        // error body, also ends the coroutine with that exception.
                        val data = response.errorBody()!!.source().buffer().readUtf8()
                        LogUtil.d("HttpResponse", "$data")
                        val errorResponse: CommonResult<*> =
                            Gson().fromJson(data, CommonResult::class.java)
                        ToastUtil.showToast(errorResponse.errorMsg)
                        throw Exception(errorResponse.errorMsg)
                    } catch (t: Throwable) {
                        it.resumeWithException(t)
                    }
                }
            }

            override fun networkError(e: IOException) {
                if (it.isActive) {
                    try {
                        ToastUtil.showToast("请检查网络连接")
                        throw Exception("请检查网络连接")
                    } catch (t: Throwable) {
                        it.resumeWithException(t)
                    }
                }
            }

            override fun unexpectedError(t: Throwable) {
                if (it.isActive) {
                    try {
                        // Rethrown only so that it reaches the same catch that resumes the
                        // coroutine with it.
                        throw t
                    } catch (t: Throwable) {
                        it.resumeWithException(t)
                    }
                }
            }


        })
    }
}
