/*
 * Wraps one non-null token string in an immutable data class.
 */
package pojo.login

data class OperatorTokenParam (
    val token :String
    )
