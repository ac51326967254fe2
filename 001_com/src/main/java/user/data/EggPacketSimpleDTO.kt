/*
 * Serializable holder of one mutable enabled amount, a Double that defaults to 0.0.
 */
package user.data

import java.io.Serializable

data class EggPacketSimpleDTO(
    var enableAmount: Double = 0.0
) : Serializable
