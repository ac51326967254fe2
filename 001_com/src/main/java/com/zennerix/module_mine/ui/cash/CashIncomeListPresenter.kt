/*
 * Sends one page request for the fragment's list on a coroutine. It hands the result to
 * onGoldListSuccess or shows the exception message as a toast. A null view receives neither.
 */
package com.zennerix.module_mine.ui.cash

import com.melnonex.api.await
import com.melnonex.api.server.UserAccountApi9
import kotlinx.coroutines.async
import mvp.PresenterBase
import user.UserManage

class CashIncomeListPresenter : PresenterBase<CashIncomeFragment>() {

    fun requestCashList(type: String, pageNum: String, pageSize: String) {
        // These query keys go with every request. The user id is read from UserManage at call
        // time.
        val map =
            hashMapOf(
                "cashFlowCode" to type,
                "userId" to UserManage.getInstance().userId,
                "pageNum" to pageNum,
                "pageSize" to pageSize
            )
        async {
            try {
                UserAccountApi9.requestCashList(map)
                    .await()
                    .run {
                        view?.onGoldListSuccess(result)
                    }
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
