/*
 * Carries nine non-null string fields and one integer sex, all required when the object is built.
 */
package pojo.login

data class OneKeyBindParam (
    val nickName: String,
    val openId :String ,
    val unionId :String,
    val city :String,
    val country :String,
    val headImageUrl :String,
    val province :String,
    val token :String,
    val sex :Int,
    val accessToken :String
)
