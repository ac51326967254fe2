/*
 * Singleton logger that writes each HTTP log line to Android's debug log under the tag
 * otherOkHttp.
 */
package com.melnonex.api.server

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

internal object OtherOkHttpLogger: HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("otherOkHttp", message)
    }
}
