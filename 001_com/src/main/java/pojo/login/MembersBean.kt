package pojo.login

/**
 * 头像 昵称 用户id
 */
data class MembersBean (
    val headImg :String,
    val nickName :String,
    val userId :String
)
