/*
 * Holds one order record as plain values. Being a data class, it gets equals, hashCode, toString
 * and copy generated from every constructor property.
 */
package com.melnonex.api.pojo

/**
 * Only commission and orderTypeName are var, so only they can be reassigned after construction.
 * sourceOrderCreateTime is the only nullable property, and every other value must be non-null when
 * an instance is built. Prices and commissions are kept as strings, not numbers.
 */
data class OrderUserBean(
        var commission: String,
        val confirmReceived: Boolean,
        val coupon: String,
        val couponDesc: String,
        val expectSettlementTime: String,
        val friendCommission: String,
        val friendNick: String,
        val friendOrder: Int,
        val goodsFirstImg: String,
        val goodsId: String,
        val goodsName: String,
        val imgUrl: String,
        val label: String,
        val num: Int,
        val orderLevel: Int,
        val orderSn: String,
        val orderStatus: Int,
        val orderSubType: String,
        val orderType: String,
        var orderTypeName: String,
        val payPrice: String,
        val source: String,
        val sourceOrderCreateTime: String?,
        val sourceOwnerOrderStatus: Int,
        val thirdPartyConfirmUrl: String,
        val thirdPartyFindUrl: String,
        val goodsDetailJumpUrl: String,
        val type: Int,
        val logoUrl: String,
        val orderTitle: String,
        val payH5Url: String
)
