package com.melnonex.api.pojo.publish

/**
 *<pre>
 * 描述: 发布入口 Bean类
 *</pre>
 */
data class PublishEntryBean(
    val guideContent: String,
    val primary: List<Primary>,
    val secondary: List<Secondary>
)
