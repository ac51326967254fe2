/*
 * Names a platform together with an integer start and end range.
 */
package pojo.login

data class AdvertStrategyBean(
    val endRange: Int,
    val platformName: String,
    val startRange: Int
)
