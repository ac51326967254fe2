/*
 * Retrofit declarations for the ad endpoints. Each method returns an unstarted Call whose body is
 * a CommonResult, either fetching advert lists or posting click and show events for an advertId.
 */
package com.zennerix.module_ad.net;

import com.zennerix.framework.data.pojo.CommonResult;

import java.util.List;

import pojo.AdvertDTO;
import pojo.ParityAdvert;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdApiServer {

    @GET("v1/egg-config/advert/getParityAdvert")
    Call<CommonResult<List<ParityAdvert>>> getParityAdvert();

    @Deprecated
    @GET("v1/egg-config/advert/getAdvertInfo")
    Call<CommonResult<List<AdvertDTO>>> quareAdvert(
            @Query("areaCode") String areaCode,
            @Query("type") String module
    );

    /**
     * Uses the same path as quareAdvert plus positionBizId. Retrofit leaves out any query
     * parameter passed as null, so a null id sends the two-parameter request.
     */
    @GET("v1/egg-config/advert/getAdvertInfo")
    Call<CommonResult<List<AdvertDTO>>> quareAdvertByIds(
            @Query("areaCode") String areaCode,
            @Query("type") String module,
            @Query("positionBizId") String positionBizId
    );

    @GET("v1/egg-config/advert/getAdvertInfo")
    Call<CommonResult<List<AdvertDTO>>> quareAdvertNew(
            @Query("positionCode") String positionCode
    );
    /**
     * Form-encoded, so advertId travels in the request body, not the URL.
     */
    @FormUrlEncoded()
    @POST("api/advert/click.json")
    Call<CommonResult<Void>> advertClick(@Field("advertId") String advertId);


    @FormUrlEncoded()
    @POST("api/advert/show.json")
    Call<CommonResult<Void>> advertShow(@Field("advertId") String advertId);

}
