/*
 * Extends the IM library's conversation screen with a flower-gift panel placed inside the input
 * extension, and with handlers for custom plugins. After the base view is built, onViewCreated
 * finds or inflates the panel and then calls onViewCreatedEnd, so the host can call loadAdapter
 * and setFlowerNum once the panel views exist. Typing, board toggles, scrolling and touches all
 * hide the panel. Plugin clicks lead to post selection, camera, location, grain giving or a grain
 * request. The grain and post flows end by sending a custom message to the current targetId and
 * conversationType through RongIM.
 */
package com.zennerix.module_im

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.adapter.FlowerPanelAdapter
import com.zennerix.module_im.message.FlowerNumMessage
import com.zennerix.module_im.message.WstInviteGrainMessage
import com.zennerix.module_im.message.WstPostMessage
import com.zennerix.module_im.message.WstSendGrainMessage
import com.zennerix.module_im.plugin.AskGrainPlugin
import com.zennerix.module_im.plugin.PostPlugin
import com.zennerix.module_im.plugin.SendGrainPlugin
import com.zennerix.module_im.plugin.WstCameraPlugin
import com.zennerix.module_im.plugin.WstLocationPlugin
import com.zennerix.module_im.view.PostSendDialog
import com.zennerix.module_im.view.SendGrainDialog
import com.zennerix.module_im.viewmodel.FlowerPanel
import com.example.module_im.R

import constant.SpecificConfig

import io.rong.imkit.RongExtension
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.RongIM
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.utilities.PermissionCheckUtil
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.params.SendGrainParam
import com.zennerix.framework.data.pojo.CommonResult

import net.CommonHttpResponse
import net.NetManage

import pojo.PostInfoBean

import user.UserManage

class ImPrivateConversationFragment : ConversationFragment() {
    var listAdapter: MessageListAdapter? = null
    var flowerView: View? = null
    var flowerNumTv: TextView? = null
    var flowerRl: RecyclerView? = null
    var flowerPanelAdapter: FlowerPanelAdapter? = null
    /**
     * Hook run at the end of onViewCreated; the host uses it for setup that needs flowerRl and
     * flowerNumTv, which are null before then.
     */
    var onViewCreatedEnd: () -> Unit = {}
    /**
     * Receives the tapped FlowerPanel item; it is called from the adapter's item listener set in
     * loadAdapter, subject to the 400 ms gap check.
     */
    var flowerItemClick: (FlowerPanel) -> Unit = {}
    /**
     * Time of the last accepted flower tap, starting at construction time; a new tap counts only
     * if more than 400 ms have passed since this value.
     */
    var beforeTime = System.currentTimeMillis()
    /**
     * Called from onPluginToggleClick, after the panel is hidden; onSwitchToggleClick does not
     * call it.
     */
    var switchToggleClick: () -> Unit = {}
    /**
     * Assigned in onViewCreated from R.id.rc_extension; reading it before then throws.
     */
    lateinit var rongExtension: RongExtension
    /**
     * Called only when camera permission is already granted; otherwise the plugin click requests
     * the permission with code 100 and does not call this.
     */
    var cameraClick: () -> Unit = {}
    var locationClick: () -> Unit = {}

    override fun onResolveAdapter(context: Context?): MessageListAdapter {
        listAdapter = super.onResolveAdapter(context)
        return super.onResolveAdapter(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The tag check avoids adding a second panel when an extension already holds one; in that case
     * only flowerView is set, and flowerRl and flowerNumTv keep their previous values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rongExtension = view.findViewById(R.id.rc_extension)
        val childCount = rongExtension.childCount
        var hasView = false
        // Scans every child; if several carry the tag, the last one is kept in flowerView.
        for (i in 0 until childCount) {
            if (rongExtension.getChildAt(i).tag != null && rongExtension.getChildAt(i).tag == "flowerTag") {
                flowerView = rongExtension.getChildAt(i)
                hasView = true
            }
        }
        if (!hasView) {
            // Inflated with attachToRoot false so that the explicit addView below attaches it
            // once; it starts hidden and shows a zero count.
            flowerView =
                layoutInflater.inflate(R.layout.layout_flower, rongExtension, false)
            flowerRl = flowerView?.findViewById(R.id.flowerRl)
            flowerNumTv = flowerView?.findViewById(R.id.flowerNumTv)
            flowerNumTv?.text = "你有0朵"
            flowerView?.tag = "flowerTag"
            flowerView?.visibility = View.GONE
            rongExtension.addView(flowerView)
        }
        onViewCreatedEnd()
    }

    /**
     * Does nothing while flowerNumTv is null, for example before onViewCreated has inflated the
     * panel.
     */
    fun setFlowerNum(num: Int) {
        flowerNumTv?.text = "你有 $num 朵"
    }

    fun setFlowerItemClickListener(flowerItemClick: (FlowerPanel) -> Unit) {
        this.flowerItemClick = flowerItemClick
    }

    /**
     * The adapter is built only on the first call, so later calls keep the first data list; the
     * four-column grid and the click listener are set again on every call.
     */
    fun loadAdapter(data: List<FlowerPanel>) {
        if (flowerPanelAdapter == null) {
            flowerPanelAdapter = FlowerPanelAdapter(data)
        }
        flowerRl?.adapter = flowerPanelAdapter
        flowerRl?.layoutManager = GridLayoutManager(context, 4)
        flowerPanelAdapter?.setOnItemClickListener { adapter, view, position ->
            if (System.currentTimeMillis() - beforeTime > 400) {
                // The item is read by position from the adapter's current data; the safe calls
                // skip the callback when the data list or item is null.
                flowerPanelAdapter?.data?.get(position)?.let { flowerItemClick(it) }
                beforeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Focusing the input only hides the panel; the base handling is not invoked.
     */
    override fun onEditTextClick(editText: EditText?) {
        flowerView?.visibility = View.GONE
    }

    fun setSwitchToggleListener(switchToggleClick: () -> Unit) {
        this.switchToggleClick = switchToggleClick
    }

    /**
     * Like the emoticon toggle, scroll and touch overrides, this hides the panel without calling
     * the base implementation.
     */
    override fun onSwitchToggleClick(v: View?, inputBoard: ViewGroup?) {
        flowerView?.visibility = View.GONE
    }

    override fun onEmoticonToggleClick(v: View?, extensionBoard: ViewGroup?) {
        flowerView?.visibility = View.GONE
    }

    override fun onPluginToggleClick(v: View?, extensionBoard: ViewGroup?) {
        flowerView?.visibility = View.GONE
        switchToggleClick()
    }

    /**
     * Here the base scroll handling does run first, and the panel is then hidden.
     */
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        super.onScrollStateChanged(view, scrollState)
        flowerView?.visibility = View.GONE
    }

    override fun touch() {
        flowerView?.visibility = View.GONE
    }

    /**
     * A FlowerNumMessage resend is blocked when the host ImActivity's maxFlowerNum is below the
     * message count. For example, a balance of 3 and a count of 5 shows a toast and returns false,
     * while equal values pass. Any other message or host goes straight to the base resend.
     */
    override fun onResendItemClick(message: Message?): Boolean {
        if (message == null) {
            return super.onResendItemClick(message)
        }
        if (activity != null && activity is ImActivity && message.content is FlowerNumMessage) {
            if ((activity as ImActivity).maxFlowerNum < (message.content as FlowerNumMessage).count) {
                ToastUtil.showCustom("你的小红花余额不足哦，快去赚小红花吧")
                return false
            }
            return super.onResendItemClick(message)
        }
        return super.onResendItemClick(message)
    }

    /**
     * The base handling runs first for every plugin, and then the plugin's concrete type selects
     * the extra action. Post selection and the camera permission request both use request code
     * 100.
     */
    override fun onPluginClicked(pluginModule: IPluginModule?, position: Int) {
        super.onPluginClicked(pluginModule, position)
        if (pluginModule is PostPlugin) {
            ARouter.getInstance().build("/im/postSelect").navigation(activity, 100)
        } else if (pluginModule is WstCameraPlugin) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
                PermissionCheckUtil.requestPermissions(this, permissions, 100)
            } else {
                cameraClick()
            }
        } else if (pluginModule is WstLocationPlugin) {
            locationClick()
        } else if (pluginModule is SendGrainPlugin) {
            showSendGrainDialog()
        } else if (pluginModule is AskGrainPlugin) {
            inviteGrains()
        }
    }

    /**
     * Sends a link-style invite whose url is the user's sendGrain value with userId appended as a
     * query parameter; the push text is built from the title, and a send error only logs through
     * ToastUtil.d.
     */
    fun inviteGrains(){
        val inviteGrainMessage = WstInviteGrainMessage()
        inviteGrainMessage.title = "我在玩养小鸡，来我的农场给我小鸡赠点粮吧~"
        inviteGrainMessage.content = "亲爱的朋友，我的小鸡饿了，赠送给我10g粮食吧~"
        inviteGrainMessage.url =
            "${UserManage.getInstance().sendGrain}&userId=${UserManage.getInstance().userId}"
        RongIM.getInstance().sendMessage(
            Message.obtain(
                targetId, conversationType,
                inviteGrainMessage
            ), "[链接]${inviteGrainMessage.title}", null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                }

                override fun onSuccess(message: Message) {
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    ToastUtil.d("errorCode")
                }
            })
    }

    /**
     * activity!! throws if the fragment is not attached. Confirming in the dialog calls the server
     * sendGrains API for targetId. Only code 200 sends the chat message and code 400 shows
     * errorMsg; any other code or a null response does nothing.
     */
    private fun showSendGrainDialog() {
        val sendDialog = SendGrainDialog(activity!!, object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                //赠送
                NetManage.getInstance().getApiServer(ImApi7Server::class.java)
                    .sendGrains(SendGrainParam(targetId))
                    .enqueue(object : CommonHttpResponse<Any>() {
                        override fun onSuccessed(response: CommonResult<Any>?) {
                            when (response?.code) {
                                200 -> {
                                    sendGrainsMsg()
                                }
                                400 -> {
                                    ToastUtil.d(response.errorMsg)
                                }
                            }
                        }
                    })
            }
        })
        sendDialog.show()
    }

    /**
     * 赠送成功发送im信息
     */
    fun sendGrainsMsg() {
        // Called only after the server returns code 200, so the chat message follows a completed
        // transfer; the link points to SpecificConfig.toFarmUrl, and send errors are ignored.
        val wstSendGrainMessage = WstSendGrainMessage()
        wstSendGrainMessage.title = "亲爱的朋友，赠送给你10g粮食，快去喂你的小鸡吧~"
        wstSendGrainMessage.content = "多串门能获得更多的粮食哦～"
        wstSendGrainMessage.url = SpecificConfig.toFarmUrl
        RongIM.getInstance().sendMessage(
            Message.obtain(
                targetId, conversationType,
                wstSendGrainMessage
            ), "[链接]${wstSendGrainMessage.title}", null,
            object : IRongCallback.ISendMessageCallback {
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
     * Handles the post picked through /im/postSelect and acts only on RESULT_OK with data. The
     * chosen PostInfoBean comes from the post extra, and the cast throws if that extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val post = data.getSerializableExtra("post") as PostInfoBean
            // The peer's user info comes from the cached user info manager and is shown in the
            // confirmation dialog next to the post.
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
            PostSendDialog(activity!!, post, userInfo, object : OnViewClickListener() {
                override fun onViewClick(view: View) {
                    // The post is sent only when the dialog's confirm view is clicked; dismissing
                    // the dialog sends nothing.
                    sendPost(post)
                }
            }).show()
        }
    }


    /**
     * 分享动态
     */
    private fun sendPost(post: PostInfoBean) {
        // imgURL stays unset when the post has no share image. The url is a deep link built from
        // the post id, and only a successful send gives the user feedback.
        val wstPostMessage = WstPostMessage()
        wstPostMessage.title = post.title
        wstPostMessage.content = post.textField
        wstPostMessage.postType = post.postType
        if (post.shareImg != null) {
            wstPostMessage.imgURL = post.shareImg!!.imgUrl
        }
        wstPostMessage.url = "egg://community/postDetail?postId=${post.id}&tp=post"
        RongIM.getInstance().sendMessage(
            Message.obtain(
                targetId, conversationType,
                wstPostMessage
            ), "[链接]${post.title}", null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {

                }

                override fun onSuccess(message: Message) {
                    ToastUtil.d("分享成功")
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

                }
            }
        )
    }
}
