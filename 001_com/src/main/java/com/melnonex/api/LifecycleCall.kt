/*
 * Call wrapper that observes a lifecycle and, on destroy, cancels its request if cancelling is
 * enabled and the request is not already cancelled.
 */
package com.melnonex.api

/**
 * @Description: 绑定Activity生命周期，自动取消请求
 */
interface LifecycleCall<T> : LifecycleAdapter {
    fun isCanceled(): Boolean

    fun enableCancel(): Boolean

    fun cancel()

    fun enqueue(callback: LifecycleCallback<T>)

    fun clone_2(): LifecycleCall<T>

    override fun onDestroy() {
        if (enableCancel() && !isCanceled()) cancel()
    }
}
