/*
 * Builds the chat screen's more-options menu and runs the chosen action on the private
 * conversation with activity.targetId: open the profile, wipe the history, toggle the block, or
 * file a report. Deleting chains three steps: clear the RongIM history, remove the conversation,
 * then notify the server and close the activity. Blocking and unblocking update
 * activity.blackStatus, post a system notice and report the change to the server through imBlock.
 * The menu closes after every tap.
 */
package com.zennerix.module_im

import android.graphics.Color
import android.os.Handler
import cn.pedant.SweetAlert.OnSweetClickListener
import cn.pedant.SweetAlert.SweetAlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.data.network.NullCallBack
import com.zennerix.framework.utils.DialogUtil
import com.zennerix.framework.utils.ToastUtil
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import net.NetManage
import tool.ToolNavigator
import user.UserManage
import views.MoreDialog

/**
 * blockOption supplies the label for the block/unblock entry at position 2, so the caller chooses its
 * wording.
 */
class ChatMoreAdapter(private val activity: ImActivity, blockOption: String) : MoreDialog.MoreAdapter() {
    /**
     * The order of the titles fixes the positions that onClick matches on: 0 profile, 1 delete, 2
     * block toggle, 3 report.
     */
    var titles = arrayOf("查看个人主页", "删除聊天记录", blockOption, "举报")
    override fun getCount(): Int {
        return titles.size
    }

    override fun getText(position: Int): String {
        return titles[position]
    }

    override fun onClick(position: Int) {
        if (position == 0) {
            ARouter.getInstance().build("/mine/costomHomePage")
                    .withString("userId", activity.targetId)
                    .navigation()
        } else if (position == 1) {
            // Deleting asks for confirmation first, and nothing is cleared unless the confirm
            // button is pressed.
            DialogUtil.showConfirmDialog(activity, "提示", "删除后，将永久清空聊天记录，请谨慎操作", object : OnSweetClickListener {
                override fun onClick(dialog: SweetAlertDialog) {
                    // The unqualified dismiss() resolves to the enclosing adapter's dismiss, not
                    // to the SweetAlertDialog passed in.
                    dismiss()
                    activity.showLoading()
                    // Clears the private history up to the current moment, and the conversation is
                    // removed from the list only if that succeeds.
                    RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, activity.targetId, System.currentTimeMillis(), true, object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, activity.targetId, object : RongIMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(aBoolean: Boolean?) {
                                    // The server call is fire-and-forget through NullCallBack, so
                                    // the toast and finish happen without waiting for it.
                                    NetManage.getInstance().getApiServer(ImApiServer::class.java).imDeleteMessage(System.currentTimeMillis().toString(), activity.targetId,
                                            UserManage.getInstance().userId)
                                            .enqueue(NullCallBack())
                                    activity.dismissLoading()
                                    ToastUtil.showToast("删除成功")
                                    activity.finish()
                                }

                                // On either failure the loading indicator is dismissed.
                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                    activity.dismissLoading()
                                    ToastUtil.showToast("删除失败")
                                }
                            })
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            activity.dismissLoading()
                            ToastUtil.showToast("删除失败")
                        }
                    })
                }
            })
        } else if (position == 2) {
            // Only an exact IN_BLACK_LIST value unblocks at once. Any other value, including an
            // unfetched -1, goes to the block confirmation.
            if (activity.blackStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST.value) {
                RongIM.getInstance().removeFromBlacklist(activity.targetId, object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        activity.blackStatus = RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST.value
                        // The notice is posted 100 ms later on a Handler bound to the calling
                        // thread's Looper.
                        Handler().postDelayed({ activity.insertSystemMsg("已解除对方消息的屏蔽") }, 100)
                        // The flag string "0" sent here pairs with "1" in the block path.
                        NetManage.getInstance().getApiServer(ImApiServer::class.java).imBlock(activity.targetId, "0", UserManage.getInstance().userId)
                                .enqueue(NullCallBack())
                    }

                    // A failed unblock leaves blackStatus unchanged and shows nothing.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {}
                })
            } else {
                // Two-row confirmation sheet: row 0 is grey explanatory text at size 14, and row 1
                // is the red confirm entry at size 16.
                MoreDialog.create(activity, object : MoreDialog.MoreAdapter() {
                    var titles = arrayOf("屏蔽后将不再收到对方的消息", "确定屏蔽")
                    var colors = intArrayOf(Color.parseColor("#ff9b9b9b"), Color.parseColor("#ffd0021b"))
                    var size = intArrayOf(14, 16)

                    override fun getText(position: Int): String {
                        return titles[position]
                    }

                    override fun getColor(position: Int): Int {
                        return colors[position]
                    }

                    override fun getTextSize(position: Int): Int {
                        return size[position]
                    }

                    override fun onClick(position: Int) {
                        // Tapping the explanation row does nothing; only row 1 blocks.
                        if (position == 1) {
                            // Resolves to the inner confirmation adapter's dismiss, which closes
                            // that sheet.
                            dismiss()
                            RongIM.getInstance().addToBlacklist(activity.targetId, object : RongIMClient.OperationCallback() {
                                override fun onSuccess() {
                                    activity.blackStatus = RongIMClient.BlacklistStatus.IN_BLACK_LIST.value
                                    Handler().postDelayed({ activity.insertSystemMsg("已屏蔽对方消息，如需解除请点击右上角") }, 100)
                                    NetManage.getInstance().getApiServer(ImApiServer::class.java)
                                            .imBlock(activity.targetId, "1", UserManage.getInstance().userId)
                                            .enqueue(NullCallBack())
                                }

                                // A failed block leaves blackStatus unchanged and shows nothing.
                                override fun onError(errorCode: RongIMClient.ErrorCode) {}
                            })
                        }
                    }

                    override fun getCount(): Int {
                        return 2
                    }
                }).show()
            }
        } else if (position == 3) {
            // The report page receives the target user and marks the source as a private chat.
            val map = HashMap<String, String>()
            map["targetUserId"] = activity.targetId.toString()
            map["typePage"] = "private"
            ToolNavigator.goParams("/complaint/feedback", map)
        }
        // Runs after every branch, so the menu closes as soon as the confirm dialog or the block
        // sheet appears, before the user answers.
        dismiss()
    }
}
