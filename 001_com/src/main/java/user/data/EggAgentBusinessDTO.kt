package user.data

import java.io.Serializable

/**
 * 合伙人（代理）月，周，日 的订单数DTO
 */
data class EggAgentBusinessDTO(
    // 日订单数
    var dayOrderNum: Int,
    // 月订单数
    var monthOrderNum: Int,
    // 周订单数
    var weekOrderNum: Int
) : Serializable
