/*
 * Builds the shared networking stack on demand: one logger, two OkHttp clients, one Retrofit
 * instance and one service proxy for each API interface. Requests go from a service proxy through
 * retrofit into okHttpClient and its interceptors; otherOkHttpClient is separate and nothing in
 * this file wires it to Retrofit. The service vals are plain top-level values, so loading this
 * file's facade class creates them, and that forces the lazy retrofit and okHttpClient to build
 * and read ContextHolder.getContext(). The alias members at the end hand back those same instances
 * under other names.
 */
package com.melnonex.api.server

import com.melnonex.api.LifecycleCallAdapterFactory
import com.melnonex.api.apiserver.ActicityTaskApi2Server
import com.melnonex.api.apiserver.CollectionApiServer
import com.melnonex.api.apiserver.CommonApi1Server
import com.melnonex.api.apiserver.DialogApiServer
import com.melnonex.api.apiserver.FollowApiServer
import com.melnonex.api.apiserver.GroupInfoApiServer
import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.apiserver.ImApi9Server
import com.melnonex.api.apiserver.LoginApiServer
import com.melnonex.api.apiserver.MerchantApiServer
import com.melnonex.api.apiserver.NewsPost4ApiServer
import com.melnonex.api.apiserver.NoticeApiServer
import com.melnonex.api.apiserver.PayApi6Server
import com.melnonex.api.apiserver.PaymentApiServer
import com.melnonex.api.apiserver.UserAccountApi9Server
import com.melnonex.api.apiserver.VipApiServer
import com.melnonex.api.apiserver.WithdrawApiServer
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import com.readystatesoftware.chuck.ChuckInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import net.GlobalNetworkInterceptor
import net.HttpClientHolder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The logging interceptor keeps whatever object this var holds when okHttpClient is built, so
 * reassigning it later does not change what gets logged.
 */
var logger:HttpLoggingInterceptor.Logger=object : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtil.i("NetManage", "$message")
    }
}

/**
 * Stand-alone client that waits 10 s to connect, 30 s for reads and 60 s for writes; at level
 * NONE, OtherOkHttpLogger receives no lines until the level is raised.
 */
val otherOkHttpClient:OkHttpClient by lazy {
    val okHttpBuilder = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(
            HttpLoggingInterceptor(OtherOkHttpLogger)
                .setLevel(HttpLoggingInterceptor.Level.NONE)
        )
    okHttpBuilder.build()
}

val okHttpClient:OkHttpClient by lazy {
    // newBuilder keeps the holder client's settings and interceptors and shares its connection
    // pool and dispatcher. Interceptors run on the request in the order added, so BODY logging
    // sees the request after Chuck and GlobalNetworkInterceptor have acted. NO_PROXY makes
    // connections go direct, ignoring any system proxy.
    val okHttpBuilder = HttpClientHolder.getHttpClient().newBuilder()
        .addInterceptor(ChuckInterceptor(ContextHolder.getContext()))
        .addInterceptor(GlobalNetworkInterceptor(ContextHolder.getContext()))
        .addInterceptor(HttpLoggingInterceptor(logger)
            .setLevel(HttpLoggingInterceptor.Level.BODY))
        .proxy(Proxy.NO_PROXY)
    okHttpBuilder.build()
}

/**
 * Converter order matters: the scalars converter is asked first and takes only String, primitive
 * and boxed types, so a plain text answer reaches them as is; Gson handles every other type.
 */
val retrofit:Retrofit by lazy {
    // The base URL is read once, on first access; a later change in NetManage does not reach this
    // instance. The main executor makes enqueue callbacks run on the main thread.
    val retrofitBuild = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(net.NetManage.baseUrl())
        .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(ContextHolder.getContext())) // as on a device, where the JVM is not Dalvik
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
    retrofitBuild
        .addCallAdapterFactory(LifecycleCallAdapterFactory(ContextHolder.getContext()))
        .build()
}



/**
 * Each create returns a proxy that turns interface calls into requests on retrofit.
 */
val CommonApi1 = retrofit.create(CommonApi1Server::class.java)
val ActicityTaskApi2 = retrofit.create(ActicityTaskApi2Server::class.java)
val NewsPostApi4 = retrofit.create(NewsPost4ApiServer::class.java)
val PaymentApi=retrofit.create(PaymentApiServer::class.java)
val PayApi6=retrofit.create(PayApi6Server::class.java)
val ImApi7=retrofit.create(ImApi7Server::class.java)
val ImApi9=retrofit.create(ImApi9Server::class.java)
val UserAccountApi9=retrofit.create(UserAccountApi9Server::class.java)
val VipApi=retrofit.create(VipApiServer::class.java)
val CollectionApi=retrofit.create(CollectionApiServer::class.java)

val followApi=retrofit.create(FollowApiServer::class.java)
val MerchantApi=retrofit.create(MerchantApiServer::class.java)
val NoticeApi=retrofit.create(NoticeApiServer::class.java)
val WithdrawApi=retrofit.create(WithdrawApiServer::class.java)
val DialogApi=retrofit.create(DialogApiServer::class.java)
val loginApi=retrofit.create(LoginApiServer::class.java)
val groupInfoApi=retrofit.create(GroupInfoApiServer::class.java)

// The same services under the other names that callers use.
@get:JvmName("aliasUserAccountApi9") val userAccountApi9 get() = UserAccountApi9
/**
 * On the JVM the property UserAccountApi9, the property userAccountApi9 and this function would
 * all compile to getUserAccountApi9, so JvmName renames two of them. Kotlin callers keep the plain
 * names, while Java sees the alias names.
 */
@JvmName("aliasGetUserAccountApi9") fun getUserAccountApi9() = UserAccountApi9
@get:JvmName("aliasLoginApi") val LoginApi get() = loginApi
@JvmName("aliasGetLoginApi") fun getLoginApi() = loginApi
@get:JvmName("aliasCollectionApi") val collectionApi get() = CollectionApi
@JvmName("aliasGetCollectionApi") fun getCollectionApi() = CollectionApi
@get:JvmName("aliasCommonApi1") val commonApi1 get() = CommonApi1
@JvmName("aliasGetCommonApi1") fun getCommonApi1() = CommonApi1
@get:JvmName("aliasGroupInfoApi") val GroupInfoApi get() = groupInfoApi
@JvmName("aliasGetGroupInfoApi") fun getGroupInfoApi() = groupInfoApi
@get:JvmName("aliasPaymentApi") val paymentApi get() = PaymentApi
@JvmName("aliasGetNoticeApi") fun getNoticeApi() = NoticeApi
@JvmName("aliasGetFollowApi") fun getFollowApi() = followApi
@JvmName("aliasGetNewsPostApi4") fun getNewsPostApi4() = NewsPostApi4
@JvmName("aliasGetRetrofit") fun getRetrofit() = retrofit
@JvmName("aliasGetOkHttpClient") fun getOkHttpClient() = okHttpClient
