/*
 * Adapts a Retrofit Call to LifecycleCall, forwarding cancellation and cloning to it. Each
 * Retrofit response or failure is turned into a call to one LifecycleCallback method. On HTTP
 * success the code that picks the callback comes from the CommonResult body, and otherwise it is
 * the HTTP status.
 */
package com.melnonex.api

import com.zennerix.framework.data.pojo.CommonResult
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LifecycleCallAdapter<T>(
    private val call: Call<T>,
    private val enableCancel: Boolean
) : LifecycleCall<T> {

    override fun isCanceled(): Boolean {
        return call.isCanceled
    }

    override fun enableCancel(): Boolean {
        return enableCancel
    }

    override fun cancel() {
        call.cancel()
    }

    override fun enqueue(callback: LifecycleCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                var code = response.code()
                if (response.isSuccessful)
                    code = (response.body() as CommonResult<T>).code

                // HTTP 200 with body code 401 goes to unauthenticated, HTTP 500 goes to success,
                // and HTTP 302 falls through to unexpectedError. Codes 401 and 403 are matched
                // before the ranges.
                when (code) {
                    0 -> callback.success(response)
                    200 -> callback.success(response)
                    401 -> callback.unauthenticated(response)
                    403 -> callback.specialServerError(response)
                    in 200..299 -> callback.success(response)
                    in 400..499 -> callback.success(response)
                    in 500..599 -> callback.success(response)
                    else -> callback.unexpectedError(RuntimeException("Unexpected response " + response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // IOExceptions count as network errors, and anything else is treated as
                // unexpected.
                if (t is IOException) {
                    callback.networkError(t)
                } else {
                    callback.unexpectedError(t)
                }
            }

        })
    }

    override fun clone_2(): LifecycleCall<T> {
        // Clones the Retrofit call so that the copy can be enqueued afresh, keeping the same
        // cancel setting.
        return LifecycleCallAdapter(call.clone(), enableCancel)
    }

}
