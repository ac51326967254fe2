/*
 * Five non-null strings: hometown code and name, plus location code, name and short name.
 */
package pojo.login

data class UserLocationLoginDTOBean(
    val hometownCode: String,
    val hometownName: String,
    val locationCode: String,
    val locationName: String,
    val locationShortName: String
)
