/*
 * Declares the Retrofit endpoints for user accounts and shopping: clipboard upload, profile
 * completion, phone binding and checks, account, cash and income records, rankings, orders and
 * verification codes, native lists, commodity search, adverts, guesses, coupons and share links,
 * talent and invite flows, login and virtual accounts, version checks, forum barrage and topics,
 * area info and the publish entry. Methods return a plain Call or a LifecycleCall over
 * CommonResult. Several paths take the API version as a caller-supplied {version} segment.
 * Requests use query maps, form fields or JSON bodies, each where its endpoint expects it.
 */
package com.melnonex.api.apiserver;

import com.melnonex.api.LifecycleCall;
import com.melnonex.api.params.UpdateClipboardParam;
import com.melnonex.api.pojo.AppVersionBean;
import com.melnonex.api.pojo.CashBean;
import com.melnonex.api.pojo.CustomerPhoneBean;
import com.melnonex.api.pojo.IncomeDetailBean;
import com.melnonex.api.pojo.NativesBean;
import com.melnonex.api.pojo.OrderBean;
import com.melnonex.api.pojo.OrderCountBean;
import com.melnonex.api.pojo.OrderTabsBean;
import com.melnonex.api.pojo.OrderUserBean;
import com.melnonex.api.pojo.ReqCompleteUserInfo;
import com.melnonex.api.pojo.publish.PublishEntryBean;
import com.melnonex.api.pojo.rank.RankDetailBean;
import com.melnonex.api.pojo.rank.RankMyAccountBean;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_mine.pojo.AdminVirtual;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.data.AreaInfo;

import pojo.AdvertDTO;
import pojo.BasePageList;
import pojo.CommodityList;
import pojo.CouponsLinkBean;
import pojo.GoodDetailBean;
import pojo.GoodPicBean;
import pojo.IndexDialogBean;
import pojo.LoginBean;
import pojo.PostBarrageDTO;
import pojo.TalentBean;
import pojo.TalentGroupBean;
import pojo.TaobaoBindBean;
import pojo.TopicBean;
import pojo.request.ReqBindPhone;
import pojo.response.VerificationCodeBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import user.data.EggInviteGroupUserDTO;
import user.data.UserBase;
import user.data.UserInfo;

public interface  UserAccountApi9Server {

    /**
     * This {version} path has no leading slash, so it resolves beneath the base URL's path. The
     * leading-slash version paths below resolve from the host root.
     */
    @Headers("params-type: json")
    @POST("{version}/user/public/clipboard")
    Call<CommonResult<Boolean>> updateClipBoardContent(@Path("version") String version, @Body UpdateClipboardParam param);

    /**
     * 完善用户信息  认证
     * @param reqCompleteUserInfo
     * @return
     */
    @Headers("params-type: json")
    @POST("/{version}/user/personal-info/guide")
    Call<CommonResult<UserInfo>> completeUserInfo(@Path("version") String version, @Body ReqCompleteUserInfo reqCompleteUserInfo);


    /**
     * Same endpoint and body as updateUserPhone below. This variant returns a plain Call instead
     * of a LifecycleCall.
     */
    @Headers("params-type: json")
    @POST("/{version}/user/personal-info/phone")
    Call<CommonResult<String>> updateUserPhone2(@Path("version") String version, @Body ReqBindPhone param);

    /**
     * 更新用户的手机号
     * @param param
     * @return
     */
    @Headers("params-type: json")
    @POST("/{version}/user/personal-info/phone")
    LifecycleCall<CommonResult<String>> updateUserPhone(@Path("version") String version, @Body ReqBindPhone param);

    /**
     * The Java parameter is named type but is sent under the key flag. checkPhone(p, "1") produces
     * the query pair flag=1 beside phone.
     */
    @GET("api/user/userPhone")
    LifecycleCall<CommonResult<Boolean>> checkPhone(@Query("phone") String phone, @Query("flag") String type);

    /**
     * The result is parsed as the nested UserAccountBean type declared inside IndexDialogBean.
     */
    @GET("/api/user/account")
    LifecycleCall<CommonResult<IndexDialogBean.UserAccountBean>> getAccountInfo(@Query("userId") String userId);

    /**
     * rankDetail and rankBrief share the path prefix and query keys. Only the last path segment
     * and the result type differ.
     */
    @GET("/localnews/{version}/activity/public/rank/detail")
    LifecycleCall<CommonResult<RankDetailBean>> rankDetail(@Path("version") String version, @Query("userId") String userId, @Query("areaCode") String areaCode);

    @GET("/localnews/{version}/activity/public/rank/brief")
    LifecycleCall<CommonResult<RankMyAccountBean>> rankBrief(@Path("version") String version, @Query("userId") String userId, @Query("areaCode") String areaCode);

    @GET("/{version}/user/invite/page")
    @Deprecated
    LifecycleCall<CommonResult<List<CashBean>>> apprenticeList(@Path("version") String version, @QueryMap Map<String, String> map);

  /**
   * Each map entry becomes one query pair. Retrofit throws IllegalArgumentException while building
   * the request if the map holds a null key or value.
   */
  @GET("v1/user/account/cash/flow")
  LifecycleCall<CommonResult<BasePageList<CashBean>>> requestCashList(@QueryMap Map<String, String> map);

    @GET("v1/user/account/cash/income")
    LifecycleCall<CommonResult<IncomeDetailBean>> getCashDetails (@Query("userId")String userId);

    /**
     * Each Integer value is written with toString. A map holding pageNum 1 and pageSize 20 yields
     * the query pairs pageNum=1 and pageSize=20.
     */
    @GET("v2/market/order/user/list")
    LifecycleCall<CommonResult<List<OrderUserBean>>> myOrderList(@QueryMap HashMap<String, Integer> map);

    /**
     * Takes the same Integer map shape as myOrderList but calls the v1 group list path.
     */
    @GET("v1/market/order/group/list")
    LifecycleCall<CommonResult<List<OrderUserBean>>> teamOrderList(@QueryMap HashMap<String, Integer> map);

    @GET("v1/market/order/status/count")
    LifecycleCall<CommonResult<List<OrderCountBean>>> orderCountList();

    @GET("v1/thirdparty/jumpInfo/orderTabs")
    LifecycleCall<CommonResult<ArrayList<OrderTabsBean>>> orderTabs(@Query("userId") String userId);

    @GET("v1/market/order/security/user/getVerificationCode")
    LifecycleCall<CommonResult<VerificationCodeBean>> verificationCode(@Query("orderNo") String orderNo);

    /**
     * Calls the v1 user list path and parses OrderBean. myOrderList calls the v2 path and parses
     * OrderUserBean.
     */
    @GET("v1/market/order/user/list")
    LifecycleCall<CommonResult<List<OrderBean>>> userOrderList(@QueryMap Map<String, String> map);

    /**
     * userId is URL-encoded into the path. The Object-valued map adds query pairs using each
     * value's toString.
     */
    @GET("v3/user/native/list/{userId}")
    Call<CommonResult<NativesBean>> nativeList(@Path("userId") String userId,@QueryMap HashMap<String,Object> map);

    @GET("v1/commodity/search/history/searchSelfNotes")
    LifecycleCall<CommonResult<ArrayList<String>>> getSearchHistory(@Query("userId") String userId);

    @GET("v1/commodity/search/history/deleteSelfSearchNotes")
    LifecycleCall<CommonResult<String>> deleteSearchHistory(@Query("userId") String userId);

    /**
     * The price limits are Strings, so a null bound is left out of the query. couponFlag, pageNum
     * and pageSize are primitives and always sent.
     */
    @GET("v1/commodity/search/name/list")
    LifecycleCall<CommonResult<CommodityList>> searchCommodityName(@Query("commodityName") String commodityName,
                                                                   @Query("userId") String userId, @Query("couponFlag") int couponFlag,
                                                                   @Query("pageNum") int pageNum, @Query("pageSize")int pageSize, @Query("priceLowerLimit")String priceLowerLimit,
                                                                   @Query("priceUpperLimit")String priceUpperLimit,@Query("sortType") String sortType);


    @GET("v1/egg-config/advert/getAdvertInfo")
    LifecycleCall<CommonResult<List<AdvertDTO>>> quareAdvert(@Query("areaCode")  String areaCode, @Query("type") String type);

    @GET("v2/commodity/guess")
    LifecycleCall<CommonResult<CommodityList>> guessGoods(@QueryMap Map<String, String> map);


    @GET("v1/user/tbk/relation/check")
    LifecycleCall<CommonResult<TaobaoBindBean>> checkRelation(@Query("userId") String userId);

    @GET("/v1/user/talent/beComeTalent")
    LifecycleCall<CommonResult<TalentBean>> beComeTalent(@Query("userId") String userId);

    @GET("v1/commodity/coupon/info")
    LifecycleCall<CommonResult<CouponsLinkBean>> couponsLink(@QueryMap Map<String, String> map);

    /**
     * Posts a String map as the JSON body, with the params-type header sent as on the other JSON
     * posts here.
     */
    @Headers("params-type: json")
    @POST("/v1/egg-farm/group/security/invite/sendInvite")
    LifecycleCall<CommonResult<Boolean>> sendInvite(@Body HashMap<String, String> map);

    /**
     * goodsId is a boxed Long, so null omits it, and a value of 42 is sent as goodsId=42.
     */
    @GET("v1/commodity/share/link/short")
    LifecycleCall<CommonResult<String>> getGoodsLink(@Query("goodsId") Long goodsId, @Query("relationId") String relationId, @Query("shareUserId") String shareUserId);

    @GET("/v1/user/talent/groupInfo")
    LifecycleCall<CommonResult<TalentGroupBean>> getComeTalentGroupInfo(@Query("userId") String userId);

    /**
     * A relative path with no version segment, resolved under the base URL path. jumpType and
     * detailType are always sent as ints.
     */
    @GET("commodity/detail")
    LifecycleCall<CommonResult<GoodDetailBean>> getGoodsDetail(@Query("goodsId") String goodsId, @Query("userId") String userId, @Query("jumpType") int jumpType, @Query("detailType") int detailType);

    @GET("commodity/detail/pic")
    LifecycleCall<CommonResult<ArrayList<GoodPicBean>>> getGoodsDetailPic(@Query("goodsId") String goodsId);

    @GET("commodity/recommend")
    LifecycleCall<CommonResult<List<CommodityList.Commodity>>> getGoodsRecommend(@Query("goodsId") String goodsId, @Query("userId") String userId);

    @GET("/v1/egg-user/search/security/followList")
    LifecycleCall<CommonResult<List<UserBase>>> getFollowList(@Query("userId") String userId, @Query("nickName") String nickName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * userId fills a path segment, so it must be non-null. Retrofit throws
     * IllegalArgumentException for a null path value.
     */
    @GET("v1/user/personal-info/pop/{userId}")
    Call<CommonResult<Boolean>> personalInfoPop(@Path("userId") String userId);

    /**
     * version and code both fill path segments and are URL-encoded. lat and lon are query strings,
     * omitted when null.
     */
    @GET("/{version}/api/area/info/{code}")
    Call<CommonResult<AreaInfo>> fromServerCity(@Path("version") String version, @Path("code") String code,@Query("lat") String lat, @Query("lon") String lon);

    /**
     * 登录
     *
     * @param loginName    loginName
     * @param openId       id
     * @param type         type
     * @param code         code
     * @param password     password
     * @param resetPwd     resetPwd
     * @param headimg      headimg
     * @param nickName     nickName
     * @param phonemodel   型号
     * @param address      address
     * @param equipment    字符串
     * @param systems      operatingSystem
     * @param id           openId
     * @param sex          性别
     */
    @FormUrlEncoded
    @POST("api/login/toLogin")
    LifecycleCall<CommonResult<LoginBean>> login(
            @Field("loginName") String loginName,
            @Field("id") String openId,
            @Field("type") int type,
            @Field("code") String code,
            @Field("password") String password,
            @Field("resetPwd") boolean resetPwd,
            @Field("headImg") String headimg,
            @Field("nickname") String nickName,
            @Field("phonemodel") String phonemodel,
            @Field("registeredaddress") String address,
            @Field("equipment") String equipment,
            @Field("operatingSystem") String systems,
            @Field("openId") String id,
            @Field("sex")String sex
    );

    /**
     * The Java parameter userId is sent under the query key targetUserId.
     */
    @GET("v1/user/public/client/version")
    Call<CommonResult<AppVersionBean>> clientVersion(@Query("targetUserId") String userId);

    @GET("/v1/news/forum/post/barrage")
    Call<CommonResult<PostBarrageDTO>> getForumBarrage(@Query("postId") String postId);

    @GET("/v1/news/topic/hotTopic")
    Call<CommonResult<List<TopicBean>>> getForumHotTopic(@Query("areaCode") String areaCode);

    /**
     * Returns a LoginBean like login does, but the request is a JSON map body rather than form
     * fields.
     */
    @Headers("params-type: json")
    @POST("/v1/user/virtual/virtualToLogin")
    LifecycleCall<CommonResult<LoginBean>> virtualToLogin(@Body HashMap<String, String> params);

    @Headers("params-type: json")
    @POST("/v1/news/forum/report/joinActivity")
    Call<CommonResult<String>> joinActivity(@Body HashMap<String, String> params);

    /**
     * groupId and userId are dropped from the query when null. The paging ints are always sent.
     */
    @GET("/v1/egg-farm/group/security/invite/getFriendsList")
    LifecycleCall<CommonResult<List<EggInviteGroupUserDTO>>> getFriendsList(@Query("groupId") String groupId,@Query("userId") String userId, @Query("pageNum") int pageNum,@Query("pageSize") int pageSize);


    /**
     * The Java parameter page is sent under the query key pageNum.
     */
    @GET("/v1/user/virtual/getAdminVirtualList")
    LifecycleCall<CommonResult<List<AdminVirtual>>> getAdminVirtualList(@Query("pageNum") int page,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("userId") String userId,
                                                     @Query("virtualAdminId") String virtualAdminId);



    /**
     * Returns a plain Call and posts a JSON map body.
     */
    @Headers("params-type: json")
    @POST("/v1/user/virtual/addVirtualToAdminAccount")
    Call<CommonResult<String>> addVirtualToAdminAccount(@Body HashMap<String, String> params);


    /**
     * page is sent as pageNum. A null virtualAdminId or virtualNickName is left out of the query.
     */
    @GET("/v1/user/virtual/getVirtualList")
    Call<CommonResult<List<AdminVirtual>>> getVirtualList(@Query("pageNum") int page, @Query("pageSize")
            int pageSize, @Query("virtualAdminId")String virtualAdminId,
                                                         @Query("virtualNickName")String virtualNickName);

    /**
     * The leading slash with no version resolves this path from the host root. code is encoded
     * into its segment.
     */
    @GET("/api/area/location/{code}/group/customer/phone")
    LifecycleCall<CommonResult<CustomerPhoneBean>> customerPhone(@Path("code") String code);


    /**
     * areaCode goes as a query value, left out when null.
     */
    @GET("/v1/news/local/circle/index")
    LifecycleCall<CommonResult<PublishEntryBean>> publishEntry(@Query("areaCode")String areaCode);

}
