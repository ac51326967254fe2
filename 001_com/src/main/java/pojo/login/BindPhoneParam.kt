package pojo.login

/**
 * 绑定手机号
 */
data class BindPhoneParam(
    val smsCode: String,
    val phone: String,
    val nickName: String,
    val openId: String,
    val unionId: String,
    val city: String,
    val country: String,
    val headImageUrl: String,
    val province: String,
    val sex: Int,
    val accessToken: String
)
