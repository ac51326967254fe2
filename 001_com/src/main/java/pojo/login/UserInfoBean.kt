/*
 * Immutable user record of tokens, profile fields, a first-login flag, equity data and location
 * data; data-class equality compares all nine properties.
 */
package pojo.login

import user.data.UserEquityDTO

data class UserInfoBean(
    val accessToken: String,
    val firstLogin: Boolean,
    val headImg: String,
    val nickName: String,
    val refreshToken: String,
    val userId: String,
    val phone: String,
    val equityDTO: UserEquityDTO,
    val userLocationLoginDTO: UserLocationLoginDTOBean
)
