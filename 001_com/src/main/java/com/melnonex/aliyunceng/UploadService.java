/*
 * Declares the Retrofit call that fetches temporary cloud storage credentials wrapped in a
 * CommonResult envelope.
 */
package com.melnonex.aliyunceng;

import com.zennerix.framework.data.pojo.CommonResult;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UploadService {
    /**
    * 获取云存储Token
    */
    @GET("/v1/egg-config/oss/token")
    Call<CommonResult<OSSBean>> requestToken();
}
