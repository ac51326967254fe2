package com.melnonex.api.pojo.merchant

/**
 * 店铺商品数据
 */
data class EggShopGoodsBean(
    var couponDiscount: String,
    var goodsId: String?,
    var goodsImageUrl: String,
    var goodsName: String,
    var goodsSign: String,
    var jumpUrl: String,
    var minGroupPrice: String,
    var promotionRate: String,
    var salesTip: String,
    var currPrice: String,//现价
    var originPrice: String,//原价
    var callBackFoods: String
)
