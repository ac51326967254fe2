/*
 * Presenter for the remind-me activity, with the same two calls as the interactive presenter. A
 * failed list fetch shows a toast instead of calling processData(null). doMsgRead posts two
 * refresh events and does not post a post-list refresh.
 */
package com.example.module_notice.interactive

import com.melnonex.api.server.getNoticeApi
import com.melnonex.framework.ext.toast
import kotlinx.coroutines.launch
import mvp.PresenterBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.MsgReadParam

/** 提醒我的数据控制器 */
class PresenterRemindMe : PresenterBase<ActivityRemindMe>() {

    /**
     * 获取用户互动信息列表
     * @param pageNum 页数
     * @param currentType 提醒我的的类型
     */
    fun getNoticeList(pageNum: Int, currentType: String) {
        launch {
            try {
                // 未绑定视图时不请求
                val me = view ?: return@launch
                val noticeApi = getNoticeApi()
                val result = noticeApi.getUserNoticeList(pageNum, currentType)
                me.processData(result)
            } catch (e: Exception) {
                // A failed fetch never calls processData, so the view gets no data callback for
                // this page.
                view?.toast(e.message.toString())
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
                // Posted only once the read call succeeds. A failure skips both events and shows a
                // toast instead.
                EventBus.getDefault().post(Events.CheckUnReadMsg())
                EventBus.getDefault().post(Events.refreshNoticeFragment())
            } catch (e: Exception) {
                view?.toast(e.message.toString())
            }
        }
    }
}
