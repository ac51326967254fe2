/*
 * Drives a private chat screen built on the RongCloud IM kit: it shows a one-time flower tip
 * popup, fills LiveData for the flower panel and balance, and sends or inserts custom messages
 * into a conversation. The tip popup, its fade animator and its countdown timer are held in
 * fields, so switchToggle and onCleared can stop them. The two session-info LiveData values act as
 * one-shot gates: each invite send needs its value set first, and the send callback clears it
 * whether the send succeeds or fails. clearMessages reads the newest history, then passes the
 * leading run of paper and post messages either to deleteMessages or to reportPager.
 */
package com.zennerix.module_im.viewmodel

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import basenew.DynamicConfigManage

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.apiserver.ImApi9Server
import com.melnonex.api.params.ChatReportReadParam
import com.melnonex.api.params.SendFlowerParam
import com.melnonex.api.pojo.ForumPost
import com.melnonex.framework.ext.addListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.module_im.message.PaperMessage
import com.zennerix.module_im.message.WstEggGroupMessage
import com.zennerix.module_im.message.WstInviteGrainMessage
import com.zennerix.module_im.message.WstRecentPostMessage
import com.zennerix.module_im.message.WstSystemMessage
import com.example.module_im.R

import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage

import java.util.Timer

import kotlin.concurrent.timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.CommonHttpResponse
import net.NetManage

import pojo.ImSessionInfo
import pojo.Note

import user.UserManage

class ImViewModel : ViewModel() {

    companion object {
        /**
         * Shared-preferences key whose stored true means the tip was already shown or dismissed,
         * so showFlowerTips returns early.
         */
        const val FLOWER_TIPS = "flowerTips"
    }

    // 花朵提示气泡的淡出动画
    internal var goneAnimator: ObjectAnimator? = null
    /**
     * Popup from the latest showFlowerTips call; a new call replaces the reference, so
     * switchToggle and onCleared reach only the newest one.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Countdown started by hideFlowerTips; while it is non-null, showFlowerTips starts no further
     * countdown.
     */
    private var flowerTime: Timer? = null
    val flowerAdapterLiveData = MutableLiveData<List<FlowerPanel>>()
    val flowerBalance = MutableLiveData<Int>()
    /**
     * Timestamp given to the last paper message inserted by insertPaperMessage, in server-adjusted
     * time.
     */
    val currentPaperSentTime = MutableLiveData<Long>()
    /**
     * Gate for sendInviteGroupMessage: the send only happens while this holds a value, and both
     * callbacks reset it to null.
     */
    var imSessionInfo = MutableLiveData<ImSessionInfo>()
    /**
     * Gate for inviteGrains, cleared after each send in the same way as imSessionInfo.
     */
    var imSessionInfoInvite = MutableLiveData<ImSessionInfo>()
    /**
     * 显示小花朵提示气泡，已提示过则不再显示
     */
    fun showFlowerTips(context: Context, rc_plugin_toggle: View) {
        if (SharedUtils.getInstance()
                .getValue(FLOWER_TIPS, false) as Boolean
        ) return
        // Inflated with a null parent, so the popup's WRAP_CONTENT size comes from the layout's
        // own content.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_flower_tips, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Posted to the anchor's queue so it runs after layout, when measuredHeight is known and
        // the anchor's window can host the popup.
        rc_plugin_toggle.post(object : Runnable {
            override fun run() {
                try {
                    // showAsDropDown places the popup under the anchor's bottom-left corner; the y
                    // offset of minus the anchor height minus 36dp lifts it above the toggle, and
                    // the x offset shifts it 103dp left.
                    popupWindow?.showAsDropDown(rc_plugin_toggle,
                        -DensityUtil.dp2px(context, 103f),
                        -DensityUtil.dp2px(context, 36f) - rc_plugin_toggle.measuredHeight)
                    if (flowerTime == null) {
                        hideFlowerTips(popupWindow);
                    }
                } catch (ignored: Throwable) {
                }
            }
        })

    }

    /**
     * Dismisses the tip at once, stops the countdown and records the flag, so the tip will not
     * appear again.
     */
    fun switchToggle() {
        popupWindow?.dismiss()
        flowerTime?.cancel()
        SharedUtils.getInstance().saveValue(FLOWER_TIPS, true)
    }

    fun hideFlowerTips(popupWindow: PopupWindow?) {
        var flowerTipsCountDownNum = 0;
        // The timer fires right away and then every second on a background thread, so the first
        // tick counts 1 and the third tick comes about two seconds later.
        var time = timer(daemon = false, initialDelay = 0, period = 1000L) {
            flowerTipsCountDownNum += 1;
            // Animators and the popup must be touched on the main thread, so each tick switches to
            // Dispatchers.Main.
            GlobalScope.launch(Dispatchers.Main) {
                if (flowerTipsCountDownNum == 3) {
                    goneAnimator =
                        ObjectAnimator.ofFloat(popupWindow?.contentView, "alpha", 1f, 0f)
                    goneAnimator?.duration = 300;
                    goneAnimator?.addListener {
                        onEnd {
                            // The popup may already be gone, for example after switchToggle, so
                            // dismiss is called only while it is showing.
                            if (popupWindow != null) {
                                if (popupWindow.isShowing) {
                                    popupWindow.dismiss();
                                }
                            }
                        }
                        goneAnimator?.start()
                        this@timer.cancel();
                        SharedUtils.getInstance().saveValue(FLOWER_TIPS, true)
                    }
                }
            }
        }
        flowerTime = time;
    }

    /**
     * 发送邀请入群消息
     */
    fun sendInviteGroupMessage(targetId: String?, inviteGroupMessage: WstEggGroupMessage) {
        if (imSessionInfo.value == null) {
            return
        }
        // The custom group message goes through the generic MessageContent API unchanged.
        val content: MessageContent =
            inviteGroupMessage
        RongIM.getInstance()
            .sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content),
                "[链接]" + inviteGroupMessage.title,
                null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {}
                    override fun onSuccess(message: Message) {
                        imSessionInfo.value = null
                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                        imSessionInfo.value = null
                    }
                })
    }

    /**
     * 邀请好友给小鸡赠粮
     */
    fun inviteGrains(targetId: String, conversationType: Conversation.ConversationType) {
        // The message is built before the gate check, so a null imSessionInfoInvite only drops it.
        val inviteGrainMessage = WstInviteGrainMessage().apply {
            title = "我在玩养小鸡，来我的农场给我小鸡赠点粮吧~"
            content = "亲爱的朋友，我的小鸡饿了，赠送给我10g粮食吧~"
            // Appends the current user's id as a userId query parameter to the grain URL.
            url = UserManage.getInstance().getSendGrain() + "&userId=" + UserManage.getInstance().getUserId()
        }
        if (imSessionInfoInvite.value == null) {
            return
        }
        RongIM.getInstance()
            .sendMessage(Message.obtain(targetId, conversationType, inviteGrainMessage),
                "[链接]" + inviteGrainMessage.title,
                null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {}
                    override fun onSuccess(message: Message) {
                        imSessionInfoInvite.value = null
                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                        imSessionInfoInvite.value = null
                    }
                })
    }

    /**
     * 纸带消息不存在时插入，已存在则上报已读
     */
    fun insertPaperMessage(targetId: String?, note: Note?) {
        // Asks for up to 100 of the newest "LN:PaperTape" messages in the private chat; a start id
        // of -1 means the search begins at the latest message.
        RongIM.getInstance()
            .getHistoryMessages(
                Conversation.ConversationType.PRIVATE,
                targetId,
                "LN:PaperTape",
                -1,
                100,
                object : RongIMClient.ResultCallback<List<Message?>?>() {
                    override fun onSuccess(messages: List<Message?>?) {
                        var isExist = false
                        messages?.forEach { item ->
                            item?.let {
                                // Each returned message is cast to PaperMessage and matched to the
                                // note by id.
                                val paper = (it.content as PaperMessage)
                                if (paper.id == note?.id) {
                                    isExist = true
                                }
                            }
                        }
                        if (!isExist) { //软删除不存在，那么需要重新发送一条
                            val paper = PaperMessage().apply {
                                id = note?.id
                                content = note?.textField
                                publishDate = note?.displayTime
                            }
                            // Subtracts the client-to-server clock delta so the inserted message
                            // is timestamped in server time and sorts in line with real messages.
                            val sendTime: Long =
                                System.currentTimeMillis() - RongIMClient.getInstance().deltaTime
                            currentPaperSentTime.value = sendTime
                            // Inserted locally as a message received from targetId, with both the
                            // target and the sender set to that id. Nothing is sent over the
                            // network.
                            RongIM.getInstance()
                                .insertIncomingMessage(
                                    Conversation.ConversationType.PRIVATE,
                                    targetId,
                                    targetId,
                                    Message.ReceivedStatus(0),
                                    paper,
                                    sendTime,
                                    null
                                )
                        } else {
                            // If the paper is already present, it is only reported as read to the
                            // server.
                            reportSinglePager(targetId, note?.id)
                        }
                    }

                    // On an error nothing is inserted and nothing is reported.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {

                    }
                })
    }

    /**
     * 插入最新帖子消息到当前会话
     */
    fun insertWstRecentPostMessage(targetId: String?, forumPostModel: ForumPost?) {
        // A null post does nothing.
        if (forumPostModel != null) {
            val postMessage = WstRecentPostMessage().apply {
                id = forumPostModel.id
                imgURL = forumPostModel.imgUrl
                publishDate = forumPostModel.publishTime
                // Deep link into the community post detail, keyed by the post id.
                url = "egg://community/postDetail?postId=${forumPostModel.id}&tp=post"
                title = forumPostModel.title
            }
            // Written straight into local storage as an already-SENT outgoing message, so the peer
            // never receives it.
            RongIM.getInstance()
                .insertOutgoingMessage(
                    Conversation.ConversationType.PRIVATE,
                    targetId,
                    Message.SentStatus.SENT, postMessage, null)
        }
    }

    /**
     * 插入系统消息
     */
    private fun insertSystemMsg(
        targetId: String?,
        msgs: String?
    ) {
        // Wraps the text in the library's built-in information notification and stores it locally
        // as a sent message.
        val content = InformationNotificationMessage.obtain(msgs)
        RongIM.getInstance()
            .insertOutgoingMessage(
                Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT,
                content, null
            )
    }

    /**
     * 插入自定义系统消息
     * @param time 指定消息时间插入
     */
    fun insertWstSystemMsg(
        targetId: String?,
        msgs: String,
        time: Long
    ) {
        val message = WstSystemMessage().apply {
            content = msgs
        }
        // Same as a plain insert, but the caller's time decides where the message sits in the
        // conversation timeline.
        RongIM.getInstance()
            .insertOutgoingMessage(
                Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT,
                message, time, null
            )
    }

    /**
     * Builds the flower panel from local config and starts the balance request; each writes its
     * own LiveData, so their order does not matter.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        fetchFlowerAdapterData()
        getFlowerBalance(lifecycleOwner);
    }

    /**
     * 获取送花面板适配数据
     */
    private fun fetchFlowerAdapterData() {
        val list = mutableListOf<FlowerPanel>()
        val flowerPresentation =
            DynamicConfigManage.getFlowerPresentation()
        // Drawables are matched to config entries by index, so the config list should hold at most
        // four entries.
        val imageItems = arrayOf(
            R.drawable.ic_flower_panel_one,
            R.drawable.ic_flower_panel_two,
            R.drawable.ic_flower_panel_three,
            R.drawable.ic_flower_panel_four
        )
        // Example: three config entries give three panels using the first three drawables.
        for (i in 0 until flowerPresentation.size) {
            list.add(
                FlowerPanel(
                    flowerPresentation[i], imageItems[i]
                )
            )
        }
        flowerAdapterLiveData.value = list
    }

    private fun getFlowerBalance(lifecycleOwner: LifecycleOwner) {
        // Requests the current user's flower balance; on success the result is posted to
        // flowerBalance.
        NetManage.getInstance().getApiServer(ImApi9Server::class.java)
            .getFlowerBalance(UserManage.getInstance().getUserId())
            .enqueue(object : CommonHttpResponse<Int>(lifecycleOwner) {
                override fun onSuccessed(bean: CommonResult<Int>) {
                    flowerBalance.value = bean.result
                }
            })
    }

    /**
     * Sends num flowers to targetId with source type 1. The response is ignored and flowerBalance
     * is not refreshed here.
     */
    fun sendFlower(num: Int, targetId: String) {
        val sourceType = 1;
        val param = SendFlowerParam(num, sourceType, targetId, UserManage.getInstance().getUserId());
        NetManage.getInstance().getApiServer(ImApi9Server::class.java)
            .sendFlower(param)
            .enqueue(object : CommonHttpResponse<Int>() {
                override fun onSuccessed(bean: CommonResult<Int>) {

                }
            });
    }

    fun clearMessages(targetId: String, end: () -> Unit) {
        // Loads the 20 newest messages of the private chat; the scan below treats index 0 as the
        // newest.
        RongIMClient.getInstance()
            .getHistoryMessages(
                Conversation.ConversationType.PRIVATE,
                targetId,
                -1, 20,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onSuccess(messages: List<Message>?) {
                        if (messages != null) {
                            // An empty history returns without calling end; so does an error.
                            if (messages.isEmpty()) {
                                return
                            }
                            var hasPagerMessage = false
                            var hasPost = false
                            val pagerMessageList = mutableListOf<Message>()
                            // Collects the first contiguous run of paper or post messages and
                            // stops at the first other message after the run begins. Example:
                            // [Paper, Post, Text, Paper] collects two messages.
                            for ((i, item) in messages.withIndex()) {
                                if (item.content is PaperMessage || item.content is WstRecentPostMessage) {
                                    // hasPost is set only when the run begins at the newest
                                    // message.
                                    if (i == 0) {
                                        hasPost = true
                                    }
                                    hasPagerMessage = true
                                    pagerMessageList.add(item)
                                } else if (hasPagerMessage) {
                                    break
                                }
                            }
                            // Example: [Paper, Post, Text, Paper] deletes two messages and keeps
                            // the conversation because 2 ≠ 4. If all 20 fetched messages qualify,
                            // the conversation is removed as well. If the newest message is not
                            // part of the run, the run is only reported as read.
                            if (hasPost) {
                                deleteMessages(
                                    targetId,
                                    pagerMessageList,
                                    end,
                                    pagerMessageList.size == messages!!.size
                                )
                            } else {
                                reportPager(targetId, pagerMessageList)
                            }
                        }
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {}
                })
    }

    /**
     * Deletes the given messages by local id. Every callback path ends in end(), but a null list
     * returns without calling it.
     */
    fun deleteMessages(
        targetId: String,
        messages: List<Message>?,
        end: () -> Unit,
        removeConversation: Boolean
    ) {
        messages?.let {
            val ids = IntArray(it.size)
            for (i in 0 until it.size) {
                ids[i] = it[i].messageId
            }
            RongIMClient.getInstance().deleteMessages(ids, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(bool: Boolean?) {
                    // The conversation is removed only after the messages were deleted; end runs
                    // whether or not the removal succeeds.
                    if (removeConversation) {
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(removeB: Boolean?) {
                                end()
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                end()
                            }
                        })
                    } else {
                        end()
                    }
                }

                // A failed delete still calls end, so the caller can finish its flow.
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    end()
                }
            })
        }
    }

    fun reportPager(targetId: String, messages: List<Message>?) {
        val refIds = mutableListOf<Long>()
        messages?.let {
            // Only paper messages are reported; post messages in the run are skipped.
            val filterPager = it.filter { item ->
                item.content is PaperMessage;
            }
            filterPager.forEach { item ->
                if (item.content is PaperMessage) {
                    LogUtil.e("report id:" + (item.content as PaperMessage).id.toLong())
                    // The paper id is a string parsed to Long; the server read report takes
                    // numeric ids.
                    refIds.add((item.content as PaperMessage).id.toLong());
                }
                if (refIds.size == 0) {
                    return;
                }
                // Source type 2 marks a paper read report, the same value reportSinglePager uses.
                val sourceType = 2;
                val param = ChatReportReadParam(refIds, sourceType, targetId, UserManage.getInstance().getUserId());
                NetManage.getInstance()
                    .getApiServer(ImApi7Server::class.java)
                    .reportRead(param)
                    .enqueue(object : CommonHttpResponse<Boolean>() {
                        override fun onSuccessed(bean: CommonResult<Boolean>) {
                        }
                    })
            }
        }
    }

    /**
     * Reports one paper id as read for targetId; a null target or id sends nothing.
     */
    fun reportSinglePager(targetId: String?, id: String?) {
        if (targetId == null || id == null) {
            return;
        }
        val refIds = arrayListOf<Long>(id.toLong());
        val sourceType = 2;
        val param = ChatReportReadParam(refIds, sourceType, targetId, UserManage.getInstance().getUserId());
        NetManage.getInstance()
            .getApiServer(ImApi7Server::class.java)
            .reportRead(param)
            .enqueue(object : CommonHttpResponse<Boolean>() {
                override fun onSuccessed(bean: CommonResult<Boolean>) {
                }
            })
    }

    /**
     * Stops the fade, closes the popup and cancels the timer. The timer is non-daemon, so its
     * thread would otherwise keep running after the view model is gone.
     */
    override fun onCleared() {
        goneAnimator?.cancel()
        popupWindow?.dismiss()
        flowerTime?.cancel()
    }


}
