/*
 * Serializable account summary whose cash, gold and rebate totals are all held as strings; the
 * first nine fields are mutable, while the five rebate totals are read-only.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class AccountDetail(
    var checkCash: String,
    var drawablelCash: String,
    var estimateCash: String,
    var goldToCash: String,
    var summarizingCash: String,
    var todayGold: String,
    var totalCash: String,
    var totalGold: String,
    var usableGold: String,
    // 购物返佣
    val totalBuyCash: String,
    // 视频返佣
    val totalVideoCash: String,
    // 外卖返佣
    val totalTakeOutCash: String,
    // 邀请返佣
    val totalInviteCash: String,
    // 其他返佣
    val totalOtherCash: String
):Serializable
