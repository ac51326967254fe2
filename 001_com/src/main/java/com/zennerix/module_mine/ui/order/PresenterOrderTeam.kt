/*
 * Fetches one page of team orders in an `async` block and passes the list to the view. Any
 * exception is shown as a toast instead.
 */
package com.zennerix.module_mine.ui.order

import com.melnonex.api.await
import com.melnonex.api.pojo.OrderUserBean
import com.melnonex.api.server.userAccountApi9
import kotlinx.coroutines.async
import mvp.PresenterBase

class PresenterOrderTeam : PresenterBase<FragmentTeamOrderChild>() {

    fun requestTeamOrderList(queryType:Int,pageNum:Int,pageSize:Int=10){
        val map = hashMapOf<String, Int>("queryType" to queryType,
            "pageNum" to pageNum,
            "pageSize" to pageSize)
        async {
            try {
                val response=userAccountApi9.teamOrderList(map).await()
                // The cast to a read-only `List` throws on a null `result`, and that error is
                // reported as a toast.
                view?.onTeamOrderListSuccess(response.result as List<OrderUserBean>)
            }catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
