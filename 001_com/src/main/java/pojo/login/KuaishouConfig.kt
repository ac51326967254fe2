/*
 * Pairs two integers, viewVideoNum and viewSeconds; equality compares both fields.
 */
package pojo.login

data class KuaishouConfig(
    val viewVideoNum: Int,
    val viewSeconds: Int
)
