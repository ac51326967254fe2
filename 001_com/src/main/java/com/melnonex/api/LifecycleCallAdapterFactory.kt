package com.melnonex.api

import android.content.Context
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit services return LifecycleCall<T>; every other return type is left to Retrofit's own adapters.
 */
class LifecycleCallAdapterFactory(context: Context) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LifecycleCall::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, LifecycleCall<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): LifecycleCall<Any> = LifecycleCallAdapter(call, true)
        }
    }
}
