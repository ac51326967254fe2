/*
 * Holds a user's privilege data: level number, level address, whether to show the level, a dazzle
 * flag and privilege tags.
 */
package user.data

import java.io.Serializable

data class UserEquityDTO(
    /**
     * 是否炫光
     */
    var dazzling: Boolean,
    /**
     * 特权标识
     */
    var equityType: List<String>,
    /**
     * 级别
     */
    var level: Int,
    /**
     * 级别地址
     */
    var levelUrl: String,
    /**
     * 是否显示级别
     */
    var showLevel: Boolean
) : Serializable
