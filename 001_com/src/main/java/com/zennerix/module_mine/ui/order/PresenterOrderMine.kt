/*
 * Sends the order-list and verification-code requests for the user's own orders. Each call runs
 * inside `async`, awaits `userAccountApi9`, and passes the cast result to the view. Any exception
 * is shown as a toast instead. Because `view` is nullable, a detached view gets nothing.
 */
package com.zennerix.module_mine.ui.order

import com.melnonex.api.await
import com.melnonex.api.pojo.OrderUserBean
import com.melnonex.api.server.userAccountApi9
import kotlinx.coroutines.async
import mvp.PresenterBase
import pojo.response.VerificationCodeBean

class PresenterOrderMine : PresenterBase<FragmentMyOrderChild>() {

    fun requestUserOrderList(queryType:Int,pageNum:Int,pageSize:Int=10){
        // The map is sent as is, and `pageSize` is 10 when the caller leaves it out.
        val map = hashMapOf<String, Int>("queryType" to queryType,
            "pageNum" to pageNum,
            "pageSize" to pageSize)
        async {
            try {
                val response=userAccountApi9.myOrderList(map).await()
                // If `result` is null or not a list, this cast throws, and the catch below turns
                // it into a toast.
                view?.onMineOrderListSuccess(response.result as MutableList<OrderUserBean>)
            }catch (e: Exception) {
                // When the exception has no message, `toString()` turns it into the text "null".
                view?.showToast(e.message.toString())
            }
        }
    }

    fun requestVerificationCode(orderNo:String){
        async {
            try {
                val response=userAccountApi9.verificationCode(orderNo).await()
                view?.oVerificationCodeSuccess(response.result as VerificationCodeBean)
            }catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
