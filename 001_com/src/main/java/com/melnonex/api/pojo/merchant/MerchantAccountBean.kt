package com.melnonex.api.pojo.merchant

/**
 *<pre>
 * 描述:商户账户实体类
 *</pre>
 */
data class MerchantAccountBean(
    var content: String,
    var protocolAddress: String
)
