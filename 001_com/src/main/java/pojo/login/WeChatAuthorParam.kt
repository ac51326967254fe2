package pojo.login

/**
 * 保存用户自己的微信信息
 */
data class WeChatAuthorParam (
    val nickName: String,
    val openId: String,
    val unionId: String,
    val city: String,
    val country: String,
    val headImageUrl: String,
    val province: String,
    //性别，0未知；1男；2女
    val sex: Int,
    val language: String,
    val accessToken: String,
    val expiration: String,
    val refreshToken: String
)
