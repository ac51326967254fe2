/*
 * Immutable data class holding a phone number, a password and an SMS code.
 */
package pojo.login

data class SetPasswordParam(val phone: String, val password: String, val smsCode: String)
