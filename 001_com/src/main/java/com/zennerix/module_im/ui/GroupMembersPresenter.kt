/*
 * Loads a group's member list from the server inside a coroutine. It passes the result to the
 * members view only when the response code is 200, and any exception is just logged.
 */
package com.zennerix.module_im.ui

import com.melnonex.api.server.getGroupInfoApi
import com.zennerix.framework.utils.LogUtil
import kotlinx.coroutines.launch
import mvp.PresenterBase

class GroupMembersPresenter : PresenterBase<ActivityGroupMembers>() {
    fun getMembers(groupId: String){
        launch {
            try {
                val api = getGroupInfoApi()
                val result = api.getMembers(groupId)
                if (result.code == 200) {
                    view?.getMembersSuccess(result.result)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }
}
