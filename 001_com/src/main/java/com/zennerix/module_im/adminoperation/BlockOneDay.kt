/*
 * Admin action that calls the API's phaseBlock for the chosen user in the room given by targetId.
 * It sends a ChatRoomMuteParam with 60 * 24 = 1440 as its second value, next to the room id, the
 * target user's id and the current user's id. A true result shows a success toast and reloads the
 * activity's block list; a false result shows a failure toast.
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

class BlockOneDay : IAdminOperation {
    override fun providerName(): String {
        return "禁言1天"
    }

    override fun performClick(context: Context, userInfo: UserInfo, targetId: String, presenter: ImChatRoomActivity) {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
                .phaseBlock(ChatRoomMuteParam(targetId, 60 * 24, userInfo.userId, UserManage.getInstance().userId))
                .enqueue(object : CommonHttpResponse<Boolean>(presenter) {
                    override fun onSuccessed(response: CommonResult<Boolean>) {
                        // Only a confirmed result refreshes the block list, and outcomes other
                        // than onSuccessed are not handled here.
                        if (response.result) {
                            ToastUtil.showCustom("禁言成功")
                            presenter.loadBlockList()
                        } else
                            ToastUtil.showCustom("禁言失败")
                    }
                })
    }
}
