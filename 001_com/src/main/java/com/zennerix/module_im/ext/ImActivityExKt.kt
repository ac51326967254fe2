/*
 * Extensions that let the private chat screen send or insert special messages to or from its
 * current `targetId`. Each send builds a custom message payload and hands it to `RongIM` as a
 * private-conversation message. The result callbacks are left empty, so success or failure is not
 * reported back to the screen. The notification helper writes a message into the local
 * conversation instead of sending it. The recall helper combines the SDK recall with a report to
 * the chat-room operation utility.
 */
@file:JvmName("ImActivityExKt")

package com.zennerix.module_im.ext

import android.graphics.Color

import com.zennerix.module_im.ImActivity
import com.zennerix.module_im.message.FlowerNumMessage
import com.zennerix.module_im.message.NotificationAttribute
import com.zennerix.module_im.message.ReplyPaperTapeMessage
import com.zennerix.module_im.message.WstNotificationMessage
import com.zennerix.module_im.type.SubmitChatRoomOperateType
import com.zennerix.module_im.util.ImChatRoomUtil
import com.google.gson.Gson

import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.util.ArrayList

import pojo.Note

import user.UserManage

import views.CustomBindPhoneTipModal

fun ImActivity.showBindPhoneDialog() {
    CustomBindPhoneTipModal.newInstance().show(supportFragmentManager)
}

/**
 * 发送一条小红花消息
 * @param num:Int 小红花数量
 */
fun ImActivity.insertFlowerNumMessage(num: Int) {
    // `count` carries the number given by the caller unchanged, with no range check here.
    val msg = FlowerNumMessage()
    msg.count = num

    // The two identical strings are passed as the push content and push data for the outgoing
    // private message.
    RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg),
        "小红花", "小红花", object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

            }

        }
    )
}

/**
 * 发送回帖小纸条的消息
 * @param paperNote:Note? 帖子详情
 */
fun ImActivity.insertReplyPaperTapeMessage(paperNote: Note?, sentTime: Long) {

    val msg = ReplyPaperTapeMessage()
    // A null `paperNote` leaves content, id and publish date as null, but `sentTime` is still set.
    msg.content = (paperNote?.textField)
    msg.id = paperNote?.id
    msg.publishDate = paperNote?.displayTime
    msg.sentTime = sentTime
    RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg),
        "小纸条", "小纸条", object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

            }

        }
    )

}

fun ImActivity.insertNotificationMessage() {
    // Builds a system hint and inserts it into the local conversation as an incoming message, so
    // nothing is sent to the peer.
    val msg = WstNotificationMessage()
    msg.message = "完善个人资料，让双方相互之间更多了解"
    // `start` 2 and `length` 6 mark the span of `message` that takes this colour and link; they
    // must be kept in step with the text if it changes.
    val attribute = NotificationAttribute().apply {
        color = Color.parseColor("#FF4A90E2")
        start = 2
        length = 6
        url = "egg://mine/personalCenter"
    }

    val list = ArrayList<NotificationAttribute>()
    list.add(attribute)

    // The attributes are stored as a JSON array string, so the renderer must parse a list even
    // when it holds one entry.
    msg.attribute = Gson().toJson(list)
    // The sender id is the current user's own id. The timestamp is the local clock minus the SDK's
    // `deltaTime`, which aligns it with server time.
    RongIM.getInstance().insertIncomingMessage(
        Conversation.ConversationType.PRIVATE,
        targetId,
        UserManage.getInstance().userId,
        Message.ReceivedStatus(0),
        msg,
        System.currentTimeMillis() - RongIMClient.getInstance().deltaTime,
        null
    )

}

/**
 * 撤回操作
 */
fun ImActivity.sendRecallMessage(message: Message) {
    // Unlike the chat-room version, this recalls any message without checking direction, then
    // reports the RECALL operation with the message `uId`. `targetId!!` throws if the target is
    // null.
    RongIM.getInstance().recallMessage(message, "单聊撤回")
    ImChatRoomUtil.submitChatroomOperate(
        targetId!!,
        SubmitChatRoomOperateType.RECALL.type,
        message.uId
    )
}
