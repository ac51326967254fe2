/*
 * Adds custom input plugins and post sharing to the RongIM conversation screen. Plugin taps are
 * routed by plugin type. The post plugin opens a picker for a result, the camera plugin checks
 * permission first, camera and location hand off to lambdas the host supplies, and the grain
 * plugin sends an invite card straight into the chat. onViewCreated grabs the extension panel and
 * then fires onViewCreatedEnd, so a host should set that lambda before the view exists. A picked
 * post returns through onActivityResult with request code 100, is confirmed in PostSendDialog and
 * is sent as a WstPostMessage.
 */
package com.zennerix.module_im

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.message.WstInviteGrainMessage
import com.zennerix.module_im.message.WstPostMessage
import com.zennerix.module_im.plugin.AskGrainPlugin
import com.zennerix.module_im.plugin.PostPlugin
import com.zennerix.module_im.plugin.WstCameraPlugin
import com.zennerix.module_im.plugin.WstLocationPlugin
import com.zennerix.module_im.view.PostSendDialog
import com.example.module_im.R
import io.rong.imkit.RongExtension
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.fragment.IHistoryDataResultCallback
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.utilities.PermissionCheckUtil
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import pojo.PostInfoBean
import user.UserManage

class ImChatRoomFragment : ConversationFragment(){
    /**
     * Host action run when the camera plugin is tapped while CAMERA is already granted; it does
     * nothing unless replaced.
     */
    var cameraClick: () -> Unit={}
    /**
     * Host action run on every tap of the location plugin, with no permission check here.
     */
    var locationClick: () -> Unit={}
    /**
     * Assigned in onViewCreated from R.id.rc_extension and null before that, so
     * setInputEditTextString has no effect until the view exists.
     */
    var rongExtension: RongExtension?=null

    /**
     * Invoked once at the end of onViewCreated, after rongExtension is set, so hosts can safely
     * touch the input panel from it.
     */
    var onViewCreatedEnd: () -> Unit={}


    //远端历史消息固定按50条拉取
    override fun getRemoteHistoryMessages(
        type: Conversation.ConversationType?,
        targetId: String?,
        dateTime: Long,
        count: Int,
        callback: IHistoryDataResultCallback<MutableList<Message>>?
    ) {
        // The requested count is ignored; every remote history page asks for 50 messages.
        super.getRemoteHistoryMessages(type, targetId, dateTime, 50, callback)
    }

    override fun onPluginClicked(pluginModule: IPluginModule?, position: Int) {
        // The base class handles the click first; the type checks below only add behaviour on top
        // of it.
        super.onPluginClicked(pluginModule, position)
        if (pluginModule is PostPlugin) {
            // Request code 100 ties this picker to the check in onActivityResult, where the chosen
            // post comes back.
            ARouter.getInstance()
                .build("/im/postSelect")
                .navigation(activity, 100)
        } else if (pluginModule is WstCameraPlugin) {
            // If CAMERA is missing, this tap only requests the permission and cameraClick is not
            // called.
            if (!PermissionCheckUtil.checkPermissions(context, arrayOf<String>(Manifest.permission.CAMERA))) {
                PermissionCheckUtil.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA), 100)
            } else {
                cameraClick.invoke()
            }
        }else if (pluginModule is WstLocationPlugin) {
            locationClick.invoke()
        }else if (pluginModule is AskGrainPlugin){
            inviteGrains()
        }
    }

    private fun inviteGrains() {
        val msg = WstInviteGrainMessage()
        msg.title = "我在玩养小鸡，来我的农场给我小鸡赠点粮吧~"
        msg.content = "亲爱的朋友，我的小鸡饿了，赠送给我10g粮食吧~"
        // The current userId is appended with '&', so the result is only a valid query when
        // sendGrain already contains one.
        msg.url = UserManage.getInstance().sendGrain+"&userId="+UserManage.getInstance().userId
        // The card goes to this fragment's own targetId and conversationType, with the title
        // behind a fixed prefix as push text; every callback outcome is ignored.
        RongIM.getInstance().sendMessage(
            Message.obtain(
                targetId,
                conversationType,
                msg
            ),
            "[链接]"+msg.title,
            null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(p0: Message?) {
                }

                override fun onSuccess(p0: Message?) {
                }

                override fun onError(p0: Message?, p1: RongIMClient.ErrorCode?) {
                }

            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rongExtension=view.findViewById(R.id.rc_extension)
        onViewCreatedEnd.invoke()

    }

    fun setInputEditTextString(string:String){
        rongExtension?.inputEditText?.setText(string)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the post picker's successful result is handled, and a null data intent is skipped.
        if(requestCode==100&&resultCode==Activity.RESULT_OK){
           data?.let {
               val post=it.getSerializableExtra("post")as PostInfoBean
               // The peer's cached user info is passed to the dialog together with the post.
               val userInfo=RongUserInfoManager.getInstance().getUserInfo(targetId)
               // No message is sent until the dialog's click listener fires, so closing the dialog
               // any other way sends nothing.
               PostSendDialog(activity!!,post,userInfo,object:OnViewClickListener(){
                   override fun onViewClick(view: View) {
                       val content = WstPostMessage()
                       content.title = post.title
                       content.content = post.textField
                       content.postType = post.postType
                       // imgURL stays unset when the post has no shareImg.
                       post.shareImg?.let {
                           content.imgURL = it.imgUrl
                       }
                       // The deep link carries the post id plus tp=post, so the receiver can open
                       // the post detail.
                       content.url = "egg://community/postDetail?postId=${post.id}&tp=post"
                       RongIM.getInstance().sendMessage(
                           Message.obtain(targetId, conversationType, content),
                           "[链接]"+post.title,
                           null,
                           object : IRongCallback.ISendMessageCallback {
                               override fun onAttached(p0: Message?) {
                               }

                               // Only success gives feedback through a toast; attach and error are
                               // ignored.
                               override fun onSuccess(p0: Message?) {
                                   ToastUtil.d("分享成功")
                               }

                               override fun onError(p0: Message?, p1: RongIMClient.ErrorCode?) {
                               }

                           }
                       )
                   }

               }).show()
           }
        }
    }
}
