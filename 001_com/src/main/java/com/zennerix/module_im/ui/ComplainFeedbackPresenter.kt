/*
 * Sends group and private complaints to the server through the group info API, each inside a
 * coroutine. On success it tells the feedback view which kind went through: 0 for a group
 * complaint and 1 for a private one.
 */
package com.zennerix.module_im.ui

import com.melnonex.api.server.getGroupInfoApi
import com.zennerix.framework.utils.LogUtil
import kotlinx.coroutines.launch
import mvp.PresenterBase
import pojo.login.ComplainParam
import pojo.login.PrivateComplainParam

class ComplainFeedbackPresenter : PresenterBase<ActivityComplaintFeedback>() {
    fun complain(groupId: String, content: String){
        launch {
            try {
                val api = getGroupInfoApi()
                val result = api.complain(ComplainParam(groupId,content))
                // Only code 200 reaches the view. Any other code, or an exception, is just logged,
                // so the view never gets a failure callback.
                if (result.code == 200) {
                    // The view is nullable, so a detached view simply skips the callback.
                    view?.complainSuccess(0)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    fun privateComplain(targetUserId: String, content: String){
        launch {
            try {
                val api = getGroupInfoApi()
                val result = api.privateComplain(PrivateComplainParam(targetUserId,content))
                if (result.code == 200) {
                    view?.complainSuccess(1)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }
}
