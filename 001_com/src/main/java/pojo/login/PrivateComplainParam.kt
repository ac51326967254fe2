/*
 * Pairs a targetUserId with a content string; both are required and non-null.
 */
package pojo.login

data class PrivateComplainParam (
    val targetUserId :String,
    val content :String
)
