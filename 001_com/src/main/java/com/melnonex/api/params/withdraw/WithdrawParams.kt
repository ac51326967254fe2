/*
 * Withdrawal id plus a user id that defaults to UserManage's getUserId() when constructed.
 */
package com.melnonex.api.params.withdraw

import user.UserManage

class WithdrawParams(
        var withdrawId: Int,
        var userId: String = UserManage.getInstance().getUserId()
)
