package user.data

import java.io.Serializable
import pojo.UserDetailInfo

/**
 * 邀请页面，社群信息数据
 */
data class EggInviteGroupUserDTO(
    // 用户id
    var userId: Long,
    // 头像
    var headImg: String?,
    var nickname: String?,
    var personalProfile: String?,
    var sex: Int,
    var showType: Int,
    var userWarmLevelDTO: UserDetailInfo.UserWarmLevelDTO?
) : Serializable
