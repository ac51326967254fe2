/*
 * Holds one order record with goods, prices, commissions and status, mostly as strings; only
 * payPrice may be null, and orderStatus, type, orderSubType and friendOrder are integer codes.
 */
package com.melnonex.api.pojo

data class OrderBean (
    val commission: String,
    val friendCommission: String,
    val coupon: String,
    val friendNick: String,
    val goodsFirstImg: String,
    val goodsId: String,
    val goodsName: String,
    val imgUrl: String,
    val orderSn: String,
    val orderStatus: Int,
    val orderTypeName: String,
    val payPrice: String?,
    val source: String,
    val orderSubType: Int,
    val friendOrder: Int,
    val sourceOrderCreateTime: String,
    val type: Int,
    val orderType: String
)
