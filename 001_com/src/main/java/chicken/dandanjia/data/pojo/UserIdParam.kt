/*
 * Request body pairing a user id with an integer change type.
 */
package chicken.dandanjia.data.pojo

data class UserIdParam(
    var userId: String,
    var changeType: Int
)
