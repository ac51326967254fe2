/*
 * Holds four string fields and implements java.io.Serializable, so instances can be serialized
 * whole.
 */
package pojo.login

data class NoticeBean(
    val content: String,
    val publishTime: String,
    val publisherNickName: String,
    val publisherHeadImg: String,
):java.io.Serializable
