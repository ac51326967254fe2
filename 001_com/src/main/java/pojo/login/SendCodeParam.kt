/*
 * Immutable data class pairing a phone number with a type string.
 */
package pojo.login

data class SendCodeParam(val phone: String, val type: String)
