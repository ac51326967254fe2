/*
 * Immutable data class holding a preload flag and two nested configuration objects.
 */
package pojo.login

data class SDKConfigBean(
    val intiVideoPreload: Boolean,
    val kuaishouConfig: KuaishouConfig,
    val openScreenSDKConfigDTO: OenScreenSDKConfigDTO
)
