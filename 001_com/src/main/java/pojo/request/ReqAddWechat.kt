/*
 * Holds a user ID and WeChat ID as nullable mutable strings, both null until set.
 */
package pojo.request

class ReqAddWechat {
    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 微信号
     */
    var wechatId: String? = null
}
