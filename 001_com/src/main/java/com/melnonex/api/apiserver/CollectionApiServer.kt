package com.melnonex.api.apiserver

import com.melnonex.api.params.collection.GoodsCollectionParams
import com.melnonex.api.params.collection.MerchantCollectionParams
import com.melnonex.api.pojo.collection.CollectBean
import com.zennerix.framework.data.pojo.CommonResult

import java.util.HashMap

import pojo.BasePageList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @description: 收藏模块接口集合
 */
interface CollectionApiServer {

    /**
     * 请求物品收藏
     */
    @Headers("params-type: json")
    @POST("v1/merchant/goods/security/collection")
    suspend fun requestGoodsCollection(@Body params:GoodsCollectionParams): CommonResult<Boolean>

    /**
     * 请求商家收藏
     */
    @Headers("params-type: json")
    @POST("v1/merchant/work/collectMerchant")
    suspend fun requestMerchantCollection(@Body params:MerchantCollectionParams): CommonResult<Boolean>

    /**
     * 判断是否下单
     */
    @GET("/v1/merchant/goods/judgeGoodsBuy")
    fun judgeGoodsBuy(@Query("goodsId") goodsId: String): Call<CommonResult<Boolean>>

    /**
     * 获取用户领取领券中心优惠卷列表状态
     */
    @Headers("params-type: json")
    @POST("/v1/merchant/coupon/user/receive")
    fun getCouponPackageStatus(@Body params: HashMap<String?, Any?>?): Call<CommonResult<Boolean>>


    /**
     * 获取抽奖信息
     */
    @GET("v1/merchant/activity/lottery/acquire")
    suspend fun getLotteryAcquire(
        @Query("areaCode") areaCode:String,
        @Query("userId") userId:String
    ): CommonResult<BasePageList<CollectBean>>

    /**
     * 获取收藏分页列表
     */
    @GET("v1/merchant/work/merchantCollectInfo")
    suspend fun getMerchantCollectionList(
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int=10): CommonResult<BasePageList<CollectBean>>

    /**
     *获取点赞收藏列表
     */
    @GET("v1/news/list/security/getPostPageByUser")
    suspend fun getPostCollectionList(
        @Query("type") type:Int,
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int=10): CommonResult<BasePageList<CollectBean>>


    /**
     * 获取收藏分页列表
     */
    @GET("v1/merchant/goods/collectionList")
    suspend fun getGoodsCollectionList(
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int=10): CommonResult<BasePageList<CollectBean>>
}
