/*
 * Immutable WeChat user profile plus access token; as a data class it compares by value.
 */
package pojo.login

data class WeChatLoginParam (
    val nickName: String,
    val openId: String,
    val unionId: String,
    val city: String,
    val country: String,
    val headImageUrl: String,
    val province: String,
    //性别，0未知；1男；2女
    val sex: Int,
    val accessToken: String
)
