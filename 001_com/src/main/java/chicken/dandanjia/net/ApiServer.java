/*
 * Declares the Retrofit endpoints for login, reporting, popups, VIP state, sign-in, payments,
 * feedback, version checks, logout and messages. Each method returns an unexecuted Call wrapping a
 * CommonResult, so the caller chooses execute or enqueue. Form-encoded methods send @Field pairs,
 * @Body methods serialize an object or map through the configured converter, and @Query or @Path
 * values fill the URL. Paths with a leading slash resolve from the host root and ignore any path
 * in the base URL, while the others append to it.
 */
package chicken.dandanjia.net;

import chicken.dandanjia.data.pojo.CalendarDTO;
import chicken.dandanjia.data.pojo.CustomerServiceBean;
import chicken.dandanjia.data.pojo.ListSignRecord;
import chicken.dandanjia.data.pojo.LoginBean;
import chicken.dandanjia.data.pojo.NewMsgCount;
import chicken.dandanjia.data.pojo.OpenMachine;
import chicken.dandanjia.data.pojo.PayInfo;
import chicken.dandanjia.data.pojo.QrCodeAnalysisResultDTO;
import chicken.dandanjia.data.pojo.RecruitBean;
import chicken.dandanjia.data.pojo.SignResult;
import chicken.dandanjia.data.pojo.UserIdParam;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.pojo.KindItem;

import java.util.HashMap;
import java.util.List;

import pojo.DialogBean;
import pojo.InformParam;
import pojo.VersionBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import user.data.UserVipInfo;

public interface ApiServer {

    /**
     * 注册绑定手机
     *
     * @param loginName 平台注册昵称
     * @param id        平台用户id标识
     * @param type      平台登录类型;0：微信 1：QQ 2:facebook 3:微博 4:GOOGLE
     * @param phone
     * @param code
     * @param password
     * @param headImg
     * @param nickname
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("api/login/registerBindingPhone")
    Call<CommonResult<LoginBean>> registerBindingPhone(@Field("loginName") String loginName,
                                                       @Field("id") String id,
                                                       @Field("type") int type,
                                                       @Field("phone") String phone,
                                                       @Field("code") String code,
                                                       @Field("password") String password,
                                                       @Field("headImg") String headImg,
                                                       @Field("nickname") String nickname,
                                                       @Field("inviteCode") String token,
                                                       @Field("phonemodel") String phonemodel,
                                                       @Field("registeredaddress") String registeredaddress,
                                                       @Field("equipment") String equipment,
                                                       @Field("operatingSystem") String operatingSystem,
                                                       @Field("deviceToken") String deviceToken
    );

    /**
     * 手机号登录
     *
     * @param loginName
     * @param id
     * @param type
     * @param code
     * @param headImg
     * @param nickname
     * @param phonemodel
     * @param registeredaddress
     * @param equipment
     * @param operatingSystem
     * @return
     */
    @FormUrlEncoded
    @POST("api/login/toLogin")
    Call<CommonResult<LoginBean>> login(@Field("loginName") String loginName,
                                        @Field("id") String id,
                                        @Field("type") int type,
                                        @Field("code") String code,
                                        @Field("password") String password,
                                        @Field("resetPwd") boolean resetPwd,
                                        @Field("headImg") String headImg,
                                        @Field("nickname") String nickname,
                                        @Field("phonemodel") String phonemodel,
                                        @Field("registeredaddress") String registeredaddress,
                                        @Field("equipment") String equipment,
                                        @Field("operatingSystem") String operatingSystem,
                                        @Field("openId") String openId,
                                        @Field("sex") String sex);

    /**
     * 举报动态
     */
    @FormUrlEncoded
    @POST("api/news/inform")
    Call<CommonResult<Void>> report(@Field("newsId") String newsId,
                                    @Field("replyId") String replyId,
                                    @Field("informType") int informType,
                                    @Field("remark") String remark,
                                    @Field("label") String label);

    /**
     * Fetches popup windows for an area and position from a root-absolute path. A null
     * isNewInstall is left out of the query string, since Retrofit drops null query values.
     */
    @GET("/v1/egg-config/popWindows/list")
    Call<CommonResult<List<DialogBean>>> homeWindow(@Query("areaCode") String areaCode,
                                                    @Query("areaName") String areaName,
                                                    @Query("isNewInstall") Boolean isNewInstall,
                                                    @Query("position") String position);

    /**
     * 校验手机号是否存在
     */
    @GET("api/user/userPhone")
    Call<CommonResult<Boolean>> checkPhone(@Query("phone") String phone);

    /**
     * Same endpoint as the one-argument checkPhone, with an extra flag query parameter; a null
     * flag makes the request identical to the shorter overload.
     */
    @GET("api/user/userPhone")
    Call<CommonResult<Boolean>> checkPhone(@Query("phone") String phone,
                                           @Query("flag") String flag);

    /**
     * 获取用户vip信息
     */
    @GET("api/vip/view/userId")
    Call<CommonResult<UserVipInfo>> getUserVipInfo(@Query("areaCode") String areaCode);

    /**
     * 修改用户vip点击状态
     */
    @POST("api/vip/guide")
    Call<CommonResult<Void>> changeVipGuide();

    /**
     * POST with no parameters or body; with a Void result, success can only be read from the
     * CommonResult wrapper.
     */
    @POST("api/vip/view/layer")
    Call<CommonResult<Void>> changeVipLayer();

    /**
     * Also parameterless, following the same Void-result pattern as changeVipLayer.
     */
    @POST("api/movie/notice")
    Call<CommonResult<Void>> changeNotice();

    /**
     * 修改订单隐私设置
     */
    @Headers("params-type:json")
    @POST("v1/user/personal-info/orderPrivacyChange")
    Call<CommonResult<Boolean>> changeOrderPrivacy(@Body UserIdParam userIdParam);


    /**
     * GET with no parameters that returns the customer service bean.
     */
    @GET("api/vip/customer/service")
    Call<CommonResult<CustomerServiceBean>> getCustomerService();

    /**
     * 提交投诉信息
     */
    @Headers("params-type: json")
    @POST("v1/news/security/action/inform")
    Call<CommonResult<Void>> informForum(@Body InformParam informParam);

    /**
     * Form-encoded report of a video; videoId goes out as a long, unlike the string ids of the
     * news report.
     */
    @FormUrlEncoded
    @POST("api/video/inform")
    Call<CommonResult<Void>> informVideo(@Field("informType") int informType,
                                         @Field("videoId") long videoId,
                                         @Field("label") String label,
                                         @Field("remark") String remark);

    /**
     * areaCode is substituted into a path segment, URL-encoded by Retrofit, rather than sent as a
     * query.
     */
    @GET("api/public/job/getRecruits/{areaCode}")
    Call<CommonResult<RecruitBean>> queryRecruit(@Path("areaCode") String areaCode);

    /**
     * Fetches the news channel kinds as a list; the .json suffix is part of the path itself.
     */
    @GET("api/kind/newsKind.json")
    Call<CommonResult<List<KindItem>>> getChannelList();


    /**
     * Today's calendar entry, with no parameters.
     */
    @GET("api/public/calendar/today")
    Call<CommonResult<CalendarDTO>> queryCalender();

    /**
     * Marked deprecated, as is listSignRecord below; both are parameterless sign-in POSTs.
     */
    @Deprecated
    @POST("api/sign/dailySign")
    Call<CommonResult<SignResult>> dailySign();

    @Deprecated
    @POST("api/sign/listSignRecord")
    Call<CommonResult<ListSignRecord>> listSignRecord();

    /**
     * 验证码申请
     */
    @FormUrlEncoded
    @POST("api/sms/vcode")
    Call<CommonResult> vscode(@Field("phone") String phone,
                              @Field("type") String type);

    /**
     * 微信支付状态查询
     *
     * @param paymentNum
     * @param rpId
     * @return
     */
    @GET("localnews/api/redpacket/query/order")
    Call<CommonResult<Integer>> wxPayStatus(@Query("paymentNum") String paymentNum,
                                            @Query("rpId") String rpId);


    /**
     * 完成某项任务
     */
    @FormUrlEncoded
    @POST("api/mission/comple")
    Call<CommonResult<Void>> completeTask(@Field("taskName") String taskName);

    /**
     * Deprecated form POST from the host root that sends one URL field and returns an OpenMachine
     * result.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/api/public/machine/open")
    Call<CommonResult<OpenMachine>> openMachine(@Field("url") String url);

    /**
     * The id fills a path segment under the host root; the response data is a plain String.
     */
    @GET("/api/public/points/{id}/url")
    Call<CommonResult<String>> getShoppingUrl(@Path("id") String id);

    /**
     * 支付
     *
     * @param amount
     * @param payType
     * @param bizId
     * @return
     */
    @FormUrlEncoded
    @POST("api/pay/order/money")
    Call<CommonResult<PayInfo>> payOrderMoney(@Field("amount") String amount,
                                              @Field("payType") String payType,
                                              @Field("bizId") String bizId);
    /**
     * 提交反馈信息
     */
    @Headers("params-type: json")
    @POST("/v1/base/feedback/publish")
    Call<CommonResult<Void>> submitFeedback(@Body HashMap<String, String> params);

    /**
     * 版本检查
     */
    @GET("/v1/base/appVersion/getAppChnlVersionInfo")
    Call<CommonResult<VersionBean>> checkVersion();

    /**
     * 注销
     *
     * @param params
     * @return
     */
    @Headers("params-type: json")
    @POST("v1/egg-user/login/security/exitLogin")
    Call<CommonResult<Void>> logout(@Body HashMap<String, String> params);

    /**
     * Closes a popup by posting a string map as a JSON body with the params-type header; the
     * Boolean result carries the server's answer.
     */
    @Headers("params-type: json")
    @POST("/v1/egg-config/popWindows/close")
    Call<CommonResult<Boolean>> closeWindow(@Body HashMap<String, String> params);

    /**
     * Scanned QR content goes out as a query parameter, so Retrofit URL-encodes it, and the parsed
     * result comes back.
     */
    @GET("/v1/egg-config/config/qrCode/analysis")
    Call<CommonResult<QrCodeAnalysisResultDTO>> dealQrCode(@Query("content") String content);

    /**
     * Fetches the new-message count. The path is relative, so it resolves under the base URL.
     */
    @GET("v1/egg-message/center/newMsg")
    Call<CommonResult<NewMsgCount>> newMsg();
}
