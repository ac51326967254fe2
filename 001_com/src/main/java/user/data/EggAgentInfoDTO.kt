package user.data

import java.io.Serializable

/**
 * 合伙人（代理）详情数据
 */
data class EggAgentInfoDTO(
    // 合作商数量
    var cooperatorNum: Int,
    // 设备盒子数量
    var deviceNum: Int
) : Serializable
