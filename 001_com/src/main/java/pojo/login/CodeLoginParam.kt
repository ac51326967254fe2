package pojo.login

/**
 * 验证码登录
 */
data class CodeLoginParam(
    val smsCode: String,
    val phone: String
)
