/*
 * Holds one non-null equipmentId string in an immutable data class.
 */
package pojo.login

data class ReportBean(
    val equipmentId :String
)
