/*
 * Retrofit endpoints for the push backend; both POST calls send a JSON body and carry a
 * params-type: json header.
 */
package com.net;

import com.zennerix.framework.data.pojo.CommonResult;

import java.util.HashMap;

import pojo.SecurityCheckedParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushApiServer {

    /**
     * 修改消息状态
     */
    @Headers("params-type: json")
    @POST("/v1/egg-message/push/security/checked")
    Call<CommonResult<Void>> changeMessageState(@Body SecurityCheckedParam param);

    /**
     * The id fills the {id} path segment. The token upload path has no leading slash, so Retrofit
     * resolves it against the base URL's path.
     */
    @GET("/api/public/points/{id}/url")
    Call<CommonResult<String>> getShoppingUrl(@Path("id") String id);

    //透传id上传接口
    @Headers("params-type: json")
    @POST("v1/egg-message/push/security/token")
    Call<CommonResult<Void>> upLoadPushInfo(@Body HashMap<String, String> param);

}
