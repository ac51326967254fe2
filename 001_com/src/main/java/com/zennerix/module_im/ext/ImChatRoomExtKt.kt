/*
 * Extensions for the group chat room screen, which all act on the room's `targetId`. They cover
 * recalling messages, posting greeting and "entered" notices, sizing the grab layout, and toggling
 * the red-packet grab reminder. Messages go out as GROUP conversation messages through `RongIM`,
 * or as server requests through `NetManage`. The reminder toggle ties the `beginGrabSwitch` state
 * to the notification permission and to the server response. It uses
 * `showLoading`/`dismissLoading` around its request.
 */
@file:JvmName("ImChatRoomExtKt")

package com.zennerix.module_im.ext

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.params.MessageWithdrawParam
import com.melnonex.api.params.RedPackageRemindParam
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.NotificationUtils
import com.zennerix.module_im.ImChatRoomActivity
import com.zennerix.module_im.message.NewUserHiMessage
import com.zennerix.module_im.type.SubmitChatRoomOperateType
import com.zennerix.module_im.util.ImChatRoomUtil
import com.example.module_im.R

import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage

import net.CommonHttpResponse
import net.NetManage

import user.UserManage

/**
 * 撤回操作
 */
fun ImChatRoomActivity.sendRecallMessage(message: Message) {
    // The current user's own messages are recalled through the SDK and reported as a RECALL
    // operation. Messages from others go to the server withdraw API instead, with the user id,
    // message `uId` and room id.
    if(message.messageDirection == Message.MessageDirection.SEND){
        RongIM.getInstance().recallMessage(message, "单聊撤回")
        ImChatRoomUtil.submitChatroomOperate(
            targetId!!,
            SubmitChatRoomOperateType.RECALL.type,
            message.uId
        )
    }else{
        val param = MessageWithdrawParam(
            UserManage.getInstance().userId, message.uId, targetId!!
        )
        // The success handler is empty, so the outcome of a server-side withdraw does not change
        // the screen.
        NetManage.getInstance().getApiServer(ImApi7Server::class.java).recallMessage(param)
            .enqueue(object : CommonHttpResponse<Boolean>(this@sendRecallMessage) {
                override fun onSuccessed(response: CommonResult<Boolean>) {
                }
            })
    }
}


fun ImChatRoomActivity.insertSayHiMessage(msg: String) {
    // Tags the greeting with the current user's gender so receivers can style it; the text comes
    // from the caller.
    val message = NewUserHiMessage().apply {
        this.message = msg
        this.gender = UserManage.getInstance().userInfo.sex
    }
    RongIM.getInstance().sendMessage(
        Message.obtain(
            targetId,
            Conversation.ConversationType.GROUP, message
        ),
        "NewUserHiMessage", "NewUserHiMessage", object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

            }

        })
}

/**
 * 发送一条“XXX进来了”的系统消息
 */
fun ImChatRoomActivity.insertUserIntoSystemMsg() {
    // The text is the current nickname followed by the "entered" suffix. It is sent to the whole
    // room as an information notification.
    val serverMsg = InformationNotificationMessage.obtain(
        "${UserManage.getInstance().userNickName}"
            + "进来了"
    )
    RongIM.getInstance().sendMessage(
        Message.obtain(
            targetId,
            Conversation.ConversationType.GROUP, serverMsg
        ),
        "systemMessage", "pushData", object : IRongCallback.ISendMessageCallback {
            override fun onSuccess(message: Message) {
            }

            override fun onAttached(message: Message) {
            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            }

        }
    )
}

fun ImChatRoomActivity.correctionImageViewSize(grabLayout: FrameLayout) {
    val mScreenWidth = DensityUtil.getWidth(this)
    val imgWidth = mScreenWidth - DensityUtil.dp2px(this, 20f)//减去左右各10dp间距
    // The height keeps a fixed width-to-height ratio. For example, a 1080px screen with 20dp
    // converting to 60px gives a width of 1020 and a height of about 284.4, truncated to 284.
    val imgHeight = imgWidth / 3.5858586f

    // `LinearLayout` params are used, so the frame's parent is expected to be a `LinearLayout`.
    val lp = LinearLayout.LayoutParams(imgWidth.toInt(), imgHeight.toInt())
    lp.gravity = Gravity.CENTER
    grabLayout.layoutParams = lp
}

/**
 * 动态改变抢红包提醒 状态
 */
fun ImChatRoomActivity.changeGrabRemind() {
    // This state is read once and used as the requested reminder setting; every outcome path sets
    // the switch to it or to its opposite.
    val originCheck = this.findViewById<SwitchCompat>(R.id.beginGrabSwitch).isChecked
    // With notifications off, the app's system settings page is opened and the switch is flipped
    // away from the read state. In that case no server request is made.
    if (!NotificationUtils.notificationIsOpen(this)) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
        this.findViewById<SwitchCompat>(R.id.beginGrabSwitch).isChecked = !originCheck
        return
    }
    // A null room id is sent as an empty string rather than aborting.
    val param = RedPackageRemindParam(this.targetId ?: "", originCheck)
    showLoading()
    NetManage.getInstance().getApiServer(ImApi7Server::class.java).grabRemind(param)
        .enqueue(object : CommonHttpResponse<Boolean>() {
            override fun onSuccessed(response: CommonResult<Boolean>) {
                dismissLoading()
                // Reapplies the requested state on success; when the server returns false, on API
                // error or on a failed call the switch is reverted.
                this@changeGrabRemind.findViewById<SwitchCompat>(R.id.beginGrabSwitch).isChecked =
                    if (response.result == false) !originCheck else originCheck
            }

            // Each failure path hides the loading indicator and flips the switch back, so it does
            // not show a setting the server did not accept.
            override fun onApiError(response: CommonResult<Boolean>) {
                dismissLoading()
                this@changeGrabRemind.findViewById<SwitchCompat>(R.id.beginGrabSwitch).isChecked = !originCheck
            }

            override fun onFailed(status: Status?, message: String?) {
                dismissLoading()
                this@changeGrabRemind.findViewById<SwitchCompat>(R.id.beginGrabSwitch).isChecked = !originCheck
            }
        })
}
