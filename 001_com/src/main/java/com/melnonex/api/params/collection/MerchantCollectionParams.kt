package com.melnonex.api.params.collection

import user.UserManage

/**
 * 店铺收藏参数
 */
data class MerchantCollectionParams(
    var merchantId: Long,
    var type: Int = 0,
    var userId: String = UserManage.getInstance().getUserId()
)
