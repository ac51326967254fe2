/*
 * Declares the Retrofit HTTP endpoints the personal-centre module calls, covering phone checks,
 * third-party binding, profile and tag updates, collections, gold balance and details, notices,
 * dictionary config, replies, posts, feedback, WeChat binding and the sign-in activity. Each
 * method returns a Call, or a LifecycleCall for the sign-in methods, typed on CommonResult.
 * Requests carry data as query strings, form fields, multipart parts or JSON @Body objects.
 * Several personal-info and tag endpoints take a {version} path segment from the caller; for
 * example, updateUserJob with "v2" posts to /v2/egg-user/security/personal-info/job.
 */
package com.zennerix.module_mine.net;

import com.melnonex.api.LifecycleCall;
import com.melnonex.api.pojo.DictBean;
import com.melnonex.api.pojo.collection.CollectBean;
import com.melnonex.api.pojo.sign.GiftInfoBean;
import com.melnonex.api.pojo.sign.ReceiveGiftParams;
import com.melnonex.api.pojo.sign.RetroactiveBean;
import com.melnonex.api.pojo.sign.RetroactiveParams;
import com.melnonex.api.pojo.sign.SignHandleBean;
import com.melnonex.api.pojo.sign.SignInfoBean;
import com.melnonex.api.pojo.sign.SignRecordBean;
import com.melnonex.api.pojo.sign.SignRemindParams;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_mine.pojo.BaskInfo;
import com.zennerix.module_mine.pojo.CheckBindWeChatBean;
import com.zennerix.module_mine.pojo.CollectNewsItem;
import com.zennerix.module_mine.pojo.GoldDetail;
import com.zennerix.module_mine.pojo.GoldMallBean;
import com.zennerix.module_mine.pojo.MissionBean;
import com.zennerix.module_mine.pojo.MyGoldBean;
import com.zennerix.module_mine.pojo.NoticeBean;
import com.zennerix.module_mine.pojo.PersonalInfoBean;
import com.zennerix.module_mine.pojo.ReplyItem;
import com.zennerix.module_mine.pojo.ShortUrl;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pojo.BasePageList;
import pojo.LableBean;
import pojo.PostInfoBean;
import pojo.request.ReqAddWechat;
import pojo.request.ReqBindPhone;
import pojo.request.ReqBirth;
import pojo.request.ReqEmotion;
import pojo.request.ReqGender;
import pojo.request.ReqHeadImg;
import pojo.request.ReqHomeTown;
import pojo.request.ReqIntroduction;
import pojo.request.ReqJob;
import pojo.request.ReqLable;
import pojo.request.ReqLableList;
import pojo.request.ReqNikeName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import user.data.UserBaseAccountInfoDTO;
import user.data.UserBaseInfo;
import user.data.UserInfo;
import user.data.UserInfoGuide;

public interface MineApiServer {

    //校验用户手机是否存在
    @GET("api/user/userPhone")
    Call<CommonResult<Boolean>> checkPhone(@Query("phone") String phone);

    //校验用户手机是否存在，带标记
    @GET("api/user/userPhone")
    Call<CommonResult<Boolean>> checkPhone(@Query("phone") String phone, @Query("flag") String flag);

    //绑定第三方账号
    @POST("api/user/bindingAccount")
    @FormUrlEncoded
    Call<CommonResult<UserInfo>> bindAccount(@Field("loginName") String username,
                                              @Field("type") int typeEnum,
                                              @Field("code") String authCode,
                                              @Field("headImg") String headImg,
                                              @Field("nickname") String nickname);

    //上传图片
    @Multipart
    @POST("api/user/updateUserInfo")
    Call<CommonResult<UserInfo>> updateUserInfo(@Part MultipartBody.Part file);

    //修改用户头像
    @POST("api/user/updateUserInfo")
    @FormUrlEncoded
    Call<CommonResult<UserInfo>> updateUserInfo(@Field("headImg") String headerImageUrl);

    //修改用户个性签名
    @POST("api/user/updateUserInfo")
    @FormUrlEncoded
    Call<CommonResult<UserInfo>> updateUserProfile(@Field("personalProfile") String userProfile);

    //修改个人信息
    @POST("api/user/updateUserInfo")
    @FormUrlEncoded
    Call<CommonResult<UserInfo>> updateUserInfo(
            @Field("nickname") String nickName,
            @Field("sex") String sex,
            @Field("birthday") String birthday,
            @Field("address") String address,
            @Field("file\"; filename=\"test.png") RequestBody courseImgRb
    );

    //通过refreshToken获取用户信息
    @POST("api/user/refreshToken")
    @FormUrlEncoded
    Call<CommonResult<UserInfo>> refreshToken(@Field("refreshToken") String refreshToken);

    //获取用户基本信息
    @GET("api/user/getUserBaseInfo")
    Call<CommonResult<UserInfo>> getBaseInfo(@Query("userId") String userId);

    //收藏或取消收藏新闻
    @GET("api/news/collectOrDelete.json")
    Call<CommonResult<Void>> collectOrDelete(@Query("newsId") String newsId);

    //收藏或取消收藏新闻 新
    @GET("news/api/news/collect/list")
    Call<CommonResult<Void>> collectOrDeleteNew(@Query("newsId") String newsId);

    //获取新闻收藏列表
    @GET("api/news/collect/list.json")
    Call<CommonResult<List<CollectNewsItem>>> getCollectNewsList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //分页获取收藏列表
    @GET("news/api/collect/list")
    Call<CommonResult<BasePageList<CollectBean>>> getCollectList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取补贴任务大厅任务列表
    @FormUrlEncoded
    @POST("api/mission/listMission")
    Call<CommonResult<MissionBean>> quareListMission(@Field("areaCode") String areaCode);

    //获取我的签到和浏览记录
    @POST("api/mission/baskInfo")
    Call<CommonResult<BaskInfo>> getBaskInfo();

    //获取用户金币数量
    @POST("api/index/myGold")
    Call<CommonResult<MyGoldBean>> getMyGold();

    //获取用户金币明细
    @POST("api/index/goldDetail")
    Call<CommonResult<GoldDetail>> getGoldDetail();

    //获取消息通知列表
    @GET("api/msg/list")
    Call<CommonResult<NoticeBean>> getUserNoticeList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                     @Query("areaCode") String areaCode);

    //通知打开
    @POST("api/user/openingNotice")
    Call<CommonResult<Void>> openingNotice();

    //加载字典配置
    @GET("{version}/egg-config/dict/load")
    Call<CommonResult<List<DictBean>>> queryDict(@Path("version") String version,
            @Query("group") String group, @Query("deep") String deep);

    //兑换充值或推广获取临时链接
    @GET("/api/public/points/{id}/url")
    Call<CommonResult<String>> getShoppingUrl(@Path("id") String exchangeId);

    //获取金币规则配置
    @GET("/api/public/points/{type}")
    Call<CommonResult<List<GoldMallBean>>> QueryGoldMallData(@Path("type") String type);

    //获取个人资料
    @GET("v2/egg-user/security/personal-info/get")
    Call<CommonResult<UserInfo>> getPersonalInfo(@Query("userId") String userId);

    //更新行业
    @POST("/{version}/egg-user/security/personal-info/job")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserJob(@Path("version") String version, @Body ReqJob job);

    //更新个性签名
    @POST("/{version}/egg-user/security/personal-info/introduction")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserIntroduction(@Path("version") String version, @Body ReqIntroduction job);

    //更新昵称
    @POST("/{version}/egg-user/security/personal-info/nickname")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserNikeName(@Path("version") String version, @Body ReqNikeName job);

    //更新头像
    @POST("/{version}/egg-user/security/personal-info/head-img")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserHeadImg(@Path("version") String version, @Body ReqHeadImg job);

    //更新手机号
    @POST("/{version}/egg-user/security/personal-info/phone")
    @Headers({"params-type:json"})
    Call<CommonResult<String>> updateUserPhone(@Path("version") String version, @Body ReqBindPhone job);

    //更新性别
    @POST("/{version}/egg-user/security/personal-info/sex")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserGender(@Path("version") String version, @Body ReqGender job);

    //更新情感
    @POST("/{version}/egg-user/security/personal-info/emotion")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserEmotion(@Path("version") String version, @Body ReqEmotion job);

    //更新生日
    @POST("/{version}/egg-user/security/personal-info/birth")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserBirth(@Path("version") String version, @Body ReqBirth job);

    //更新家乡
    @POST("/{version}/egg-user/security/personal-info/hometown")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserHomeTown(@Path("version") String version, @Body ReqHomeTown job);

    //更新标签
    @POST("/{version}/egg-user/tag/security/tag")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> updateUserLable(@Path("version") String version, @Body ReqLableList job);

    //获取标签
    @GET("v2/egg-user/tag/security/list")
    Call<CommonResult<List<LableBean>>> getUserLables(@Query("userId") String userId);

    /**
     * This path has no leading slash, so it is appended to the base URL's path. Because type is a
     * primitive int, the type query parameter is sent on every request; for example, type 1 gives
     * t/getShortUrl?type=1. The reply's data is parsed into ShortUrl.
     */
    @GET("t/getShortUrl")
    Call<CommonResult<ShortUrl>> getShortUrl(@Query("type") int type);

    //获取个人中心基本信息
    @GET("v1/egg-user/user/security/getUserInfo")
    Call<CommonResult<UserBaseInfo>> getUserInfo(@Query("platform") String platform,@Query("userId") String userId);

    //添加自定义标签
    @POST("/{version}/egg-user/tag/security/custom-tag")
    @Headers({"params-type:json"})
    Call<CommonResult<LableBean>> AddCustomLable(@Path("version") String version, @Body ReqLable reqLable);

    //退出登录
    @POST("v1/egg-user/login/security/exitLogin")
    @Headers({"params-type:json"})
    Call<CommonResult> logout(@Body HashMap<String, String> reqLable);

    //我的回复列表
    @GET("v1/news/reply/security/my/list")
    Call<CommonResult<BasePageList<ReplyItem>>> myReplyList(@Query("current") int currentPage,@Query("pageSize") int pageSize);

    //获取个人中心页面的基本信息
    @GET("v1/egg-user/account/security/baseInfo")
    Call<CommonResult<UserBaseAccountInfoDTO>> getAccountBaseInfo(@Query("userId") String userId);

    //获取用户自己的帖子
    @GET("v1/news/list/security/getPostPageByUser")
    Call<CommonResult<BasePageList<PostInfoBean>>> getPostPageByUser(@Query("pageNum")int pageNum
            ,@Query("pageSize")int pageSize, @Query("type")int type);

    //获取首页帖子通过用户获取
    @GET("/v1/news/list/getHomePagePostList")
    Call<CommonResult<BasePageList<PostInfoBean>>> getHomePostPageByUser(@Query("pageNum")int pageNum
            ,@Query("pageSize")int pageSize, @Query("targetUserId")String userId);

    //提交反馈
    @POST("/v1/base/feedback/publish")
    @Headers({"params-type:json"})
    Call<CommonResult> submitFeedback(@Body HashMap<String, String> feedBack);

    //获得用户的个人信息
    @GET("v1/egg-user/homePage/security/oneself")
    Call<CommonResult<PersonalInfoBean>> getPersonalInfo();

    //获得指定用户的个人信息
    @GET("v1/egg-user/homePage/customer")
    Call<CommonResult<PersonalInfoBean>> getCustomerPersonalInfo(@Query("targetUserId") String userId);

    @GET("/api/knowledge/exempt/login")
    Call<CommonResult<String>> getKnowledgeUrl(@Query("userId") String userId);

    //检查用户是否绑定微信号
    @GET("v1/egg-user/grant/security/userHasBindWx")
    Call<CommonResult<CheckBindWeChatBean>> checkUserHasBindWx(@Query("userId") String userId);

    //更新微信号
    @POST("/{version}/egg-user/security/personal-info/wechat")
    @Headers({"params-type:json"})
    Call<CommonResult<Void>> addWechat(@Path("version") String version, @Body ReqAddWechat wechatBean);

    /**
     * 获取签到信息
     */
    @GET("v1/activity/sign/signInfo")
    LifecycleCall<CommonResult<SignInfoBean>> signInfo();

    /**
     * 获取连续签到大礼包
     */
    @GET("v1/activity/sign/giftInfo")
    LifecycleCall<CommonResult<GiftInfoBean>> giftInfo();

    /**
     * 领取大礼包
     */
    @Headers({"params-type:json"})
    @POST("v1/activity/sign/receiveGift")
    LifecycleCall<CommonResult<Boolean>> receiveGift(@Body ReceiveGiftParams params);

    /**
     * 执行签到
     */
    @Headers({"params-type:json"})
    @POST("v1/activity/sign/doSign")
    LifecycleCall<CommonResult<SignHandleBean>> signHandle(@Body RetroactiveParams params);

    /**
     * 补签
     */
    @Headers({"params-type:json"})
    @POST("v1/activity/sign/fillSign")
    LifecycleCall<CommonResult<RetroactiveBean>> retroactive(@Body RetroactiveParams params);

    /**
     * 设置签到提醒
     */
    @Headers({"params-type:json"})
    @POST("v1/activity/sign/signWarningOperate")
    LifecycleCall<CommonResult<Boolean>> signRemind(@Body SignRemindParams params);

    /**
     * 获取签到记录
     */
    @GET("v1/activity/sign/listSignRecord")
    LifecycleCall<CommonResult<List<SignRecordBean>>> signRecord();

    /**
     * 获取用户指导信息
     */
    @GET("{version}/user/personal-info/getAccountMaterialGuide")
    Call<CommonResult<UserInfoGuide>> getPersonalInfoGuide(@Path("version") String version, @Query("userId") String userId);
}
