/*
 * Holds an ordered list of sdkWeight strings plus one integer waitSecond value.
 */
package pojo.login

data class OenScreenSDKConfigDTO(
    val sdkWeight: List<String>,
    val waitSecond: Int
)
