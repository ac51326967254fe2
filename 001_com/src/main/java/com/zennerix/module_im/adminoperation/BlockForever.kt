/*
 * Admin action that calls the API's permanentBlock for the chosen user in the room given by
 * targetId. It sends a ChatRoomMuteParam built from the room id, 0, the target user's id and the
 * current user's id. On a true result it shows a success toast and reloads the activity's block
 * list; on a false result it shows a failure toast.
 */
package com.zennerix.module_im.adminoperation

import android.content.Context

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.params.ChatRoomMuteParam
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.ImChatRoomActivity

import io.rong.imlib.model.UserInfo

import net.CommonHttpResponse
import net.NetManage

import user.UserManage

class BlockForever : IAdminOperation {
    override fun providerName(): String {
        return "禁言一个月"
    }

    override fun performClick(context: Context, userInfo: UserInfo, targetId: String, presenter: ImChatRoomActivity) {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
                .permanentBlock(ChatRoomMuteParam(targetId, 0, userInfo.userId, UserManage.getInstance().userId))
                .enqueue(object : CommonHttpResponse<Boolean>(presenter) {
                    override fun onSuccessed(response: CommonResult<Boolean>) {
                        // The block list is reloaded only on success, so the activity's view
                        // refreshes only when the server confirms the change.
                        if (response.result) {
                            ToastUtil.showCustom("禁言成功")
                            presenter.loadBlockList()
                        } else
                            ToastUtil.showCustom("禁言失败")
                    }
                })
    }
}
