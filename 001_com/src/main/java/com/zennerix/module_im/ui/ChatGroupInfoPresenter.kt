/*
 * Runs the group-settings network calls for ActivityChatGroupInfo. Each method launches a
 * coroutine, calls groupInfoApi and reports back to the attached view only when the response code
 * is 200. Other codes are dropped without feedback, and any exception is caught and logged, so the
 * view is never told about a failure. The view reference is nullable, so results that arrive after
 * it detaches are ignored.
 */
package com.zennerix.module_im.ui

import com.melnonex.api.server.groupInfoApi
import com.zennerix.framework.utils.LogUtil
import kotlinx.coroutines.launch
import mvp.PresenterBase
import pojo.login.GroupMuteParam
import pojo.login.GroupParam
import pojo.login.MembersBean
import pojo.login.PosterBgParam

class ChatGroupInfoPresenter : PresenterBase<ActivityChatGroupInfo>() {
    /**
     * 群信息 *
     */
    fun getGroupInfo(groupId: String) {
        launch {
            try {
                val result = groupInfoApi.getGroupInfo(groupId)
                if (result.code == 200) {
                    // The view receives the members list with one extra entry of three empty
                    // strings appended after the server's members.
                    val bean = MembersBean("", "", "")
                    result.result.members.add(bean)
                    view?.groupInfoSuccess(result.result)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    /**
     * 海报背景图 *
     */
    fun getPosterBg() {
        launch {
            try {
                val posterBgParam = PosterBgParam(1)
                val result = groupInfoApi.getPosterBg(posterBgParam)
                if (result.code == 200) {
                    // The result is cast to MutableList<String>; a different runtime type throws
                    // and ends up in the catch below.
                    view?.posterBgSuccess(result.result as MutableList<String>)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    /**
     * 消息免打扰 *
     */
    fun setGroupMute(groupId: String, mute: Boolean) {
        launch {
            try {
                val groupMuteParam = GroupMuteParam(groupId, mute)
                val result = groupInfoApi.setGroupMute(groupMuteParam)
                if (result.code == 200) {
                    // Passes the requested mute value back to the view, not a value read from the
                    // response.
                    view?.groupMuteSuccess(mute)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    /**
     * 退出群聊 *
     */
    fun quitGroup(groupId: String) {
        launch {
            try {
                val groupParam = GroupParam(groupId)
                val result = groupInfoApi.quitGroup(groupParam)
                if (result.code == 200) {
                    view?.quitGroupSuccess()
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }
}
