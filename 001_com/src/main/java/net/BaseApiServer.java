package net;

import com.melnonex.api.ApiConstant;
import com.melnonex.api.pojo.sign.FollowParam;
import com.melnonex.api.pojo.sign.SignVideoBean;
import com.zennerix.framework.data.pojo.CommonResult;

import java.util.HashMap;
import java.util.List;

import location.data.LocationBean;
import pojo.AdvertDTO;
import pojo.CustomerBean;
import pojo.DynamicConfigBean;
import pojo.FirstPostParam;
import pojo.GenerateShortUrlParam;
import pojo.NewsReply;
import pojo.ReqReplyBean;
import pojo.TodaySignBean;
import pojo.UpdateCoverParam;
import pojo.UserDetailInfo;
import pojo.login.OperatorTokenParam;
import pojo.login.UserInfoBean;
import pojo.login.WeChatAuthorParam;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Endpoints shared by several modules.
 */
public interface BaseApiServer {

    @GET("v1/egg-config/config/all")
    Call<CommonResult<DynamicConfigBean>> obtainConfig();

    @GET("v1/egg-config/advert/getAdvertInfo")
    Call<CommonResult<List<AdvertDTO>>> quareAdvert(@Query("areaCode") String areaCode, @Query("type") String type);

    @GET(ApiConstant.COMMON_CUSTOMER)
    Call<CommonResult<CustomerBean>> getCustomer(@Path("code") String code);

    @GET(ApiConstant.USER_WARMLEVEL_NOTAVAILABLE)
    Call<CommonResult<HashMap<String, String>>> getWarmLevelNotAvailable(@Query("userId") String userId, @Query("equity") String equity);

    /** userIds: one id or several joined by commas. */
    @GET("/v1/egg-user/info/userDetailInfo")
    Call<CommonResult<List<UserDetailInfo>>> getUserDetailInfo(@Query("userIds") String userIds);

    @Headers("params-type: json")
    @POST("/v1/egg-user/follow/security/follow")
    Call<CommonResult<Boolean>> setUserFollow(@Body FollowParam param);

    @Headers("params-type: json")
    @POST("/v1/news/reply/security/add")
    Call<CommonResult<NewsReply>> replyNew(@Body ReqReplyBean reply);

    @Headers("params-type: json")
    @POST("/v1/news/forum/security/firstPost")
    Call<CommonResult<Object>> firstPost(@Body FirstPostParam param);

    @GET("/v1/api/area/fromCode")
    Call<CommonResult<LocationBean>> fromCodeToCity(@QueryMap HashMap<String, Object> params);

    @Headers("params-type: json")
    @POST("/v1/base/shortUrl/generate")
    Call<CommonResult<String>> generateShortUrl(@Body GenerateShortUrlParam param);

    @GET("v1/activity/sign/todayIsSign")
    Call<CommonResult<TodaySignBean>> todayIsSign();

    @GET("v1/activity/sign/afterVideoReward")
    Call<CommonResult<List<SignVideoBean>>> signAfterVideoReward(@Query("day") int day);

    @Headers("params-type: json")
    @POST("/v1/egg-user/homePage/security/updateCover")
    Call<CommonResult<Boolean>> updateCover(@Body UpdateCoverParam param);

    @Headers("params-type: json")
    @POST("/v1/egg-user/security/wechatAuthor")
    Call<CommonResult<Boolean>> wechatAuthor(@Body WeChatAuthorParam param);

    @Headers("params-type: json")
    @POST("/v1/egg-user/login/oneKeyLogin")
    Call<CommonResult<UserInfoBean>> oneKeyLogin(@Body OperatorTokenParam param);
}
