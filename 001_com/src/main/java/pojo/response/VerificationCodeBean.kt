/*
 * Immutable record of a verification code with its goods name, phone, address and integer state.
 */
package pojo.response

data class VerificationCodeBean(
        val address: String,
        val goodsName: String,
        val phone: String,
        val state: Int,
        val verificationCode: String
)
