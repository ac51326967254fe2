package com.melnonex.api.params.collection

import user.UserManage

/**
 * 商品收藏参数
 */
data class GoodsCollectionParams(
    var goodsId: Long,
    var type: Int = 1,
    var userId: String = UserManage.getInstance().getUserId()
)
