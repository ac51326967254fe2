/*
 * Pairs a string groupId with text content, and neither field may be null.
 */
package pojo.login

data class ComplainParam(
    val groupId: String,
    val content: String
)
