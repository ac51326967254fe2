/*
 * Groups a list of AdvertStrategyBean entries under a single string type.
 */
package pojo.login

data class AdvertBean(
    val strategyDTOS: List<AdvertStrategyBean>,
    val type: String
)
