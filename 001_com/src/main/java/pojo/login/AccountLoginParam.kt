package pojo.login

/**
 * 账号登录
 */
data class AccountLoginParam(
    val userName: String,
    val password: String
)
