/*
 * Declares Retrofit endpoints for app-wide lookups: audit status, area customer service,
 * dictionary entries, QR codes, H5 base URLs, device reporting, area speech, bubble text, egg shop
 * tabs and goods, configuration and city switching. Retrofit builds an implementation from these
 * annotations. Each method returns either a plain Call or a LifecycleCall wrapping a CommonResult.
 * A plain Call sends nothing until it is executed or enqueued. The methods share no state and need
 * no call order.
 */
package com.melnonex.api.apiserver;

import com.melnonex.api.LifecycleCall;
import com.melnonex.api.pojo.DictBean;
import com.melnonex.api.pojo.LocationRelation;
import com.melnonex.api.pojo.home.BaseTabBean;
import com.melnonex.api.pojo.home.HomeBubbleContext;
import com.melnonex.api.pojo.merchant.EggShopGoodsBean;
import com.zennerix.framework.data.pojo.CommonResult;

import constant.SpecificConfigDTO;

import java.util.HashMap;
import java.util.List;

import location.data.ToggleCityBean;

import pojo.CustomerServiceDTO;
import pojo.DynamicConfigBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApi1Server {

    @GET("v1/base/app/auditStatus")
    LifecycleCall<CommonResult<Boolean>> auditStatus();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The code value is URL-encoded into its path segment.
     */
    @GET("/api/area/location/{code}/customer")
    Call<CommonResult<CustomerServiceDTO>> getCustomer(@Path("code") String code);

    @GET("v1/egg-config/dict/children")
    Call<CommonResult<List<DictBean>>> dictChildren(@Query("parentCode") String parentCode);

    /**
     * Retrofit leaves a null group or deep out of the query instead of sending it as text.
     */
    @GET("v1/egg-config/dict/load")
    Call<CommonResult<List<DictBean>>> dictLoad(@Query("group")String group, @Query("deep") String deep);

    @GET("v1/egg-config/config/qrCode")
    LifecycleCall<CommonResult<String>> getConfigQRcode(@Query("type") int type);

    @GET("v1/base/domain/getBaseUrlInfo")
    LifecycleCall<CommonResult<String>> obtainH5UrlOutSide(@Query("scene") String scene);

    @FormUrlEncoded
    @POST("/localnews/api/device/report")
    LifecycleCall<CommonResult<String>> deviceReport( @Field("androidUuid") String androidUuid,
                            @Field("IMEI") String IMEI,
                             @Field("enableNotification") boolean enableNotification,
                             @Field("operatingSystem") String operatingSystem,
                             @Field("phoneModel") String phoneModel,
                             @Field("androidId") String androidId,
                             @Field("appInfoParamList") String appInfoParamList,
                             @Field("enableLocation") int enableLocation);

    @GET("/localnews/api/area/speech")
    Call<CommonResult<LocationRelation>> areaSpeech( @Query("code") String areacode,
                                                              @Query("type") String type);

    /**
     * The untyped HashMap body is serialized by the converter configured on the Retrofit instance,
     * and the params-type header travels with it.
     */
    @Headers("params-type:json")
    @POST("v1/egg-farm/group/security/addGroup")
    Call<CommonResult<Boolean>> addGroup(@Body HashMap params);

    /**
     * Same path as obtainConfig below. The response is parsed into SpecificConfigDTO here and
     * DynamicConfigBean there, so the method a caller picks decides the resulting type and call
     * wrapper.
     */
    @GET("v1/egg-config/config/all")
    Call<CommonResult<SpecificConfigDTO>> getSpecificConfigAll();

    @GET("v1/egg-config/config/getBubbleContext")
    LifecycleCall<CommonResult<HomeBubbleContext>> getBubbleContext(@Query("areaCode") String areaCode);

    @GET("v2/activity/goods/queryType")
    LifecycleCall<CommonResult<List<BaseTabBean>>> getEggShopTab();

    /**
     * pageNum, pageSize and type are primitives, so all three are always sent, including 0.
     */
    @GET("v2/activity/goods/query")
    LifecycleCall<CommonResult<List<EggShopGoodsBean>>> getEggShop(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("type")int type);

    @GET("v1/egg-config/config/all")
    LifecycleCall<CommonResult<DynamicConfigBean>> obtainConfig();

    /**
     * The coordinates travel as strings, so callers format them before the call. Retrofit drops
     * any null argument from the query.
     */
    @GET("v1/egg-user/position/security/location/switch")
    LifecycleCall<CommonResult<ToggleCityBean>> switchCity(@Query("lat")String lat, @Query("lon")String lon, @Query("thirdpartyCode")String thirdpartyCode, @Query("localCode")String localCode);

}
