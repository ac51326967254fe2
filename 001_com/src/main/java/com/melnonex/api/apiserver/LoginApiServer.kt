/*
 * Declares the suspend Retrofit calls for login and account setup. These cover password, SMS code,
 * one-key and WeChat login, binding a phone after WeChat login, setting and changing the password,
 * sending codes, reporting the device, announcing the IM connection, and reading ad and config
 * settings. Every POST sends its param object as a JSON body with the params-type: json header,
 * and the GET calls use query parameters.
 */
package com.melnonex.api.apiserver

import com.zennerix.framework.data.pojo.CommonResult

import pojo.login.AccountLoginParam
import pojo.login.AdvertBean
import pojo.login.BindPhoneParam
import pojo.login.CodeLoginParam
import pojo.login.EquipmentReportParam
import pojo.login.OneKeyBindParam
import pojo.login.OperatorTokenParam
import pojo.login.ReportBean
import pojo.login.SDKConfigBean
import pojo.login.SendCodeParam
import pojo.login.SetPasswordParam
import pojo.login.UserIdParam
import pojo.login.UserInfoBean
import pojo.login.WeChatLoginParam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every login path returns CommonResult<UserInfoBean>, so a caller can treat the result the same
 * way whichever method was used. setPassword and changePassword take the same SetPasswordParam but
 * hit different endpoints, and only changePassword returns a Boolean. getAdvertSDKConfig and
 * getSpecificConfig have no leading slash, so they resolve against the base URL's path while the
 * rest start at the host root. adStrategy sends its argument under the query name advertPostion,
 * exactly as spelled. Under Retrofit's coroutine support, HTTP errors and network failures are
 * thrown rather than returned.
 */
interface LoginApiServer {
    /**
     * 密码登陆
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/accountLogin")
    suspend fun accountLogin(@Body body: AccountLoginParam): CommonResult<UserInfoBean>
    /**
     * 验证码登录
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/smsLogin")
    suspend fun codeLogin(@Body body: CodeLoginParam): CommonResult<UserInfoBean>
    /**
     *发送验证码
     */
    @Headers("params-type: json")
    @POST("/v1/egg-message/sms/vcode")
    suspend fun sendCode(@Body body: SendCodeParam): CommonResult<Any>

    /**
     * 一键登录
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/oneKeyLogin")
    suspend fun oneKeyLogin(@Body body: OperatorTokenParam): CommonResult<UserInfoBean>

    /**
     * 后端设置密码
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/settingsPasswordLogin")
    suspend fun setPassword(@Body body: SetPasswordParam): CommonResult<UserInfoBean>

    /**
     * 上报设备信息
     */
    @Headers("params-type: json")
    @POST("/v1/base/equipment/report")
    suspend fun reportEquipmentInfo(@Body body: EquipmentReportParam): CommonResult<ReportBean>

    /**
     * 更换密码
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/security/settingsPassword")
    suspend fun changePassword(@Body body: SetPasswordParam): CommonResult<Boolean>

    /**
     * 微信登录
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/wxLogin")
    suspend fun login(@Body body: WeChatLoginParam): CommonResult<UserInfoBean>

    /**
     * 微信绑定手机验证码登录
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/wechatBindMobileLogin")
    suspend fun bindPhone(@Body body: BindPhoneParam): CommonResult<UserInfoBean>

    /**
     * 微信绑定手机一键登录
     */
    @Headers("params-type: json")
    @POST("/v1/egg-user/login/wechatBindMobileOneKeyLogin")
    suspend fun oneKeyBindPhone(@Body body: OneKeyBindParam): CommonResult<UserInfoBean>

    /**
     * 上传IM的webSocket连接
     */
    @Headers("params-type: json")
    @POST("/v1/egg-message/im/security/connect")
    suspend fun connect(@Body body: UserIdParam): CommonResult<Boolean>

    /**
     * 获取广告联盟的配置信息
     */
    @GET("v1/egg-config/advert/getNewAdvertSDKConfig")
    suspend fun getAdvertSDKConfig(): CommonResult<SDKConfigBean>

    /**
     * 获取广告分流
     */
    @GET("/v2/egg-config/advert/newShunt")
    suspend fun adStrategy(@Query("advertPostion") advertPostion: String): CommonResult<List<AdvertBean>>

    /**
     * 获取指定配置
     */
    @GET("v1/egg-config/config/getSpecificConfig")
    suspend fun getSpecificConfig(
            @Query("configKey") configKey: String,
            @Query("specificCurrVer") specificCurrVer: String): CommonResult<String>

}
