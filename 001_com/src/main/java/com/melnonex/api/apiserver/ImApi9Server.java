/*
 * Declares two Retrofit calls for a user's flower account: reading the balance by user id and
 * posting a transfer body. Both return an Integer inside CommonResult.
 */
package com.melnonex.api.apiserver;

import com.melnonex.api.params.SendFlowerParam;
import com.zennerix.framework.data.pojo.CommonResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ImApi9Server {
    @GET("/v1/user/account/balance")
    Call<CommonResult<Integer>> getFlowerBalance(@Query("userId") String userId);

    @Headers("params-type: json")
    @POST("/v1/user/account/transform")
    Call<CommonResult<Integer>> sendFlower(@Body SendFlowerParam sendFlowerParam);
}
