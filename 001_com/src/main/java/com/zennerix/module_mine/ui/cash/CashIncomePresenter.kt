/*
 * Fetches cash details for the current user in a coroutine. On success it passes the result to the
 * attached view, and on any exception it shows the exception message as a toast.
 */
package com.zennerix.module_mine.ui.cash

import com.melnonex.api.await
import com.melnonex.api.server.UserAccountApi9
import kotlinx.coroutines.async
import mvp.PresenterBase
import user.UserManage

class CashIncomePresenter : PresenterBase<CashIncomeActivity>() {
    fun requestUserInfo() {
        async {
            try {
                val userInfo = UserAccountApi9.getCashDetails(UserManage.getInstance().userId).await()
                // The safe calls skip both callbacks when no view is attached.
                view?.cashInfoSuccess(userInfo.result)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
