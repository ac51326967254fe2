/*
 * Pairs a medal icon address with a medal count, serializable as one object.
 */
package user.data

import java.io.Serializable

data class UserMedalDTO(
    /**
     * 徽章地址
     */
    var medalIconUrl: String,
    /**
     * 奖章数量
     */
    var medalNum: Int
) : Serializable
