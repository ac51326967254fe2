/*
 * Fetches the order count list and the customer-service phone number in coroutines and hands each
 * result to the FragmentMyOrder view. When a call fails, the exception message is shown as a
 * toast.
 */
package com.zennerix.module_mine.ui.order

import com.melnonex.api.await
import com.melnonex.api.server.UserAccountApi9

import kotlinx.coroutines.async

import location.LocationManage

import mvp.PresenterBase

class PresenterMyOrder: PresenterBase<FragmentMyOrder>() {

    fun requestOrderCountList(){
        async {
            try {
                val networkOrderCountList = UserAccountApi9.orderCountList()
                val orderCountList = networkOrderCountList.await()
                // If view is null when the result arrives, neither the callback nor the toast
                // runs.
                view?.onMyOrderListSuccess(orderCountList.result)
            } catch (ex: Exception) {
                view?.showToast(ex.message.toString())
            }
        }
    }


    /**
    客服电话
     */
    fun requestCustomerPhone() {
        async {
            try {
                // The phone lookup is keyed by the city code currently selected in LocationManage.
                val networkCustomerPhone = UserAccountApi9.customerPhone(LocationManage.getInstance().selectCityCode)
                val customerPhone = networkCustomerPhone.await()
                view?.onCustomerPhoneSuccess(customerPhone.result)
            } catch (ex: Exception) {
                view?.showToast(ex.message.toString())
            }
        }
    }
}
