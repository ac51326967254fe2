package user.data

import java.io.Serializable

/**
 * 邀请页面 数据
 */
data class EggInviteDTO(
    // 邀请红包数量
    var inviteEggNum: Int = 0,
    // 邀请美食卡数量
    var inviteFoodsNum: Int = 0,
    // 邀请人的头像列表
    var inviteHeadImgList: List<String>,
    // 邀请人数
    var inviteNum: Int = 0
) : Serializable
