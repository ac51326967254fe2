/*
 * Serializable counts of bank cards, coupons and food cards, each a mutable integer.
 */
package user.data

import java.io.Serializable

data class EggAccountDTO(
    // 银行卡数量
    var cardNum: Int,
    // 代金卷数量
    var eggCouponNum: Int,
    // 美食卡数量
    var foodsNum: Int
) : Serializable
