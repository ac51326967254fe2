/*
 * Admin action that calls the API's removeBlock to lift a block on the chosen user in the room
 * given by targetId. Its ChatRoomMuteParam carries the room id, 0, the target user's id and the
 * current user's id. On a true result it shows an unblocked toast and reloads the activity's block
 * list; otherwise it shows a failure toast.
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

class UnBlock : IAdminOperation {
    override fun providerName(): String {
        return "解除禁言"
    }

    override fun performClick(context: Context, userInfo: UserInfo, targetId: String, presenter: ImChatRoomActivity) {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
                .removeBlock(ChatRoomMuteParam(targetId, 0, userInfo.userId, UserManage.getInstance().userId))
                .enqueue(object : CommonHttpResponse<Boolean>(presenter) {
                    override fun onSuccessed(response: CommonResult<Boolean>) {
                        // Reloading the block list only on success keeps the activity's view
                        // matched to what the server confirmed.
                        if (response.result) {
                            ToastUtil.showCustom("已解除禁言")
                            presenter.loadBlockList()
                        } else
                            ToastUtil.showCustom("解除失败")
                    }
                })
    }
}
