/*
 * Carries account, phone, real name and SMS code for one request.
 */
package com.melnonex.api.params.payment

class BindAliPayParams(
        var account: String,
        var phone: String,
        var realName: String,
        var smsCode:String
)
