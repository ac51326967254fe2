package com.melnonex.api.pojo.publish

/**
 *<pre>
 * 描述: 发布入口主要项实体类
 *</pre>
 */
data class Primary(
    val id: Int,
    val icon: String,
    val protocolUrl: String,
    val subTitle: String,
    val title: String,
    val type: Int
)
