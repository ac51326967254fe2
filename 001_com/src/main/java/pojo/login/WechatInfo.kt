/*
 * Holds one process-wide set of WeChat profile and authorization strings, each starting empty
 * until assigned.
 */
package pojo.login

/**
 * Instances hold no state; access goes through the class name.
 */
class WechatInfo {

    /**
     * All fields are shared mutable vars, so each write replaces the value every reader sees.
     */
    companion object {
        /**
         * 国家
         */
        var country = ""

        /**
         * 微信唯一标识
         */
        var unionid = ""

        /**
         * 性别  1.男  2.女  0.未知
         */
        var gender = ""

        /**
         * 城市
         */
        var city = ""

        /**
         * 用户标识
         */
        var openid = ""

        /**
         * 所在省份
         */
        var province = ""

        /**
         * 昵称
         */
        var name = ""

        /**
         * 头像
         */
        var iconurl = ""

        /**
         * 语言
         */
        var language = ""

        /**
         * 授权凭证
         */
        var accessToken = ""

        /**
         * 授权过期时间
         */
        var expiration = ""

        /**
         * 刷新凭证
         */
        var refreshToken = ""
    }

}
