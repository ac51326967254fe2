/*
 * Wraps one non-null messageType string; the data class supplies equality and copy.
 */
package pojo.login

data class MsgReadParam (
    val messageType :String
)
