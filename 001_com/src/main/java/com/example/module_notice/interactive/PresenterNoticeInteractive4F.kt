/*
 * Presenter for the interactive-message fragment. getNoticeList fetches one page of notices of a
 * given type and passes it to the bound view. doMsgRead marks a message type as read, then posts
 * refresh events. Both run in coroutines started by PresenterBase's launch, and each catches its
 * own exceptions.
 */
package com.example.module_notice.interactive

import com.melnonex.api.server.getNoticeApi
import com.melnonex.framework.ext.toast
import kotlinx.coroutines.launch
import mvp.PresenterBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.MsgReadParam

/** 消息中心互动消息数据控制器 */
class PresenterNoticeInteractive4F : PresenterBase<FragmentNoticeInteractive>() {

    /**
     * 获取用户互动信息列表
     * @param pageNum 页数
     * @param currentType 互动消息的类型
     */
    fun getNoticeList(pageNum: Int, currentType: String) {
        launch {
            try {
                // 未绑定视图时不请求
                val interactive = view ?: return@launch
                val noticeApi = getNoticeApi()
                val result = noticeApi.getUserNoticeList(pageNum, currentType)
                interactive.processData(result)
            } catch (e: Exception) {
                // On any failure the view gets processData(null) instead of a toast. view is read
                // again because it may have been unbound while the request ran.
                view?.processData(null)
            }
        }
    }

    /**
     * 消息已读
     * @param msgType 消息类型
     */
    fun doMsgRead(msgType: String) {
        launch {
            try {
                val noticeApi = getNoticeApi()
                noticeApi.doMsgReadOrDelete(MsgReadParam(msgType))
                // These three events are posted only after the read call returns without throwing,
                // in this order: unread check, notice fragment refresh, post list refresh.
                EventBus.getDefault().post(Events.CheckUnReadMsg())
                EventBus.getDefault().post(Events.refreshNoticeFragment())
                EventBus.getDefault().post(Events.refreshPostList())
            } catch (e: Exception) {
                // If e.message is null, toString() makes the toast show the text "null".
                view?.toast(e.message.toString())
            }
        }
    }
}
