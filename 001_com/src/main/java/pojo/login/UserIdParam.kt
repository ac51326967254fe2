/*
 * Data class wrapping a single non-null user ID string.
 */
package pojo.login

data class UserIdParam(val userId: String)
