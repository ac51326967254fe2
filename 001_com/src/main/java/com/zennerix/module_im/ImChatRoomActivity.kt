/*
 * Hosts a group chat room built on the RongIM conversation fragment, with a red package panel,
 * admin long-click tools and share dialogs around it. initView connects through ImService, and
 * only on success does enterFragment attach the conversation. loadData then fires the red package,
 * block list and room detail requests and starts a one-second countdown. The red package result
 * chains into loadUserAuth, whose permission flags then steer the long-click menus, the panel's
 * auto-collapse and the share sheet. Global and static listeners and the EventBus registration set
 * up here are released in onDestroy, and request code 1 ties requestCamera to onActivityResult.
 */
package com.zennerix.module_im

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import arouterservice.IConnectListener
import arouterservice.ImService
import arouterservice.LockPermissionEvent

import base.ActivitySimpleBase

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.apiserver.CommonApi1Server
import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.pojo.ChatRoomBlockUser
import com.melnonex.api.pojo.LocationRelation
import com.melnonex.api.pojo.RedPackageDto
import com.melnonex.api.pojo.RedPackageStatusDto
import com.melnonex.api.pojo.local.RuntimeInfoBean
import com.melnonex.framework.ext.ToolViews
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.ShareUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.adminoperation.AdminOperationProviders
import com.zennerix.module_im.event.RedEnvelopeEvent
import com.zennerix.module_im.event.RequestPermissionEvent
import com.zennerix.module_im.ext.changeGrabRemind
import com.zennerix.module_im.ext.correctionImageViewSize
import com.zennerix.module_im.message.CustomTextMessageItemProvider
import com.zennerix.module_im.message.NewUserHiMessageProvider
import com.zennerix.module_im.msglongclick.FunProviders
import com.zennerix.module_im.type.AdminShowType
import com.zennerix.module_im.type.MsgLongClickType
import com.zennerix.module_im.type.PermissionType
import com.zennerix.module_im.type.WstRedEnvelopeStatus
import com.zennerix.module_im.util.ConversationClickListenerAdapter
import com.zennerix.module_im.util.ImChatRoomUtil
import com.zennerix.module_im.util.ImSecurityUtil
import com.zennerix.module_im.util.TextMessageLongClickListener
import com.example.module_im.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HardwareResource
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import h5.OpenH5PageUtils

import java.io.File
import java.util.Timer

import kotlin.concurrent.timer

import kotlinx.android.synthetic.main.activity_im_chatroom.*

import location.LocationManage

import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.GenerateShortUrlParam

import tool.ToolNavigator
import tool.ToolView

import user.UserManage
import user.data.UserAuthCode

/**
 * Reached through the router path below; expects a chatRoomId string extra and an optional
 * chatRoomNum int extra, both read in initView.
 */
@Route(path = "/im/imChatRoom")
class ImChatRoomActivity : ActivitySimpleBase() {
    override fun layoutId(): Int = R.layout.activity_im_chatroom

    /**
     * Member count passed in by the caller, 0 when the extra is absent; used only to build the
     * share links, not the online count shown in the title.
     */
    var fakeJoinNum = 0
    /**
     * Latest room detail from loadRoomDetail; its currentNum is shown in the title and passed to
     * the group info screen.
     */
    var chatRoomInfo: RuntimeInfoBean? = null
    var targetId: String? = null
    /**
     * File uri of the photo being captured; set by requestCamera and read back in onActivityResult
     * to send the image.
     */
    var mTakePictureUri: Uri? = null
    /**
     * Whether the user may grab red packages; set from the auth code in loadUserAuth and read by
     * the panel auto-collapse logic and the share sheet's unlock hint.
     */
    @Deprecated("万事通专用 现废弃")
    var pickRedPackage = false
    /**
     * Admin flags filled by loadUserAuth; any one of the three ban-related flags enables the
     * block/unblock menu on a portrait long press.
     */
    var bannedUser = false
    var bannedPhase = false
    var unbannedUser = false
    /**
     * Lets the user open the admin long-click menus on messages received from others, not only on
     * their own.
     */
    var recallMessage = false
    /**
     * Drives the panel countdown; cancelled on any collapse, when the red package data is missing,
     * and in onDestroy.
     */
    private var countDownTime: Timer? = null

    var chatRoomFragment: ImChatRoomFragment? = null

    /**
     * Users currently blocked in this room, replaced wholesale by loadBlockList; matched by id
     * against a portrait's userId to choose block or unblock.
     */
    val blockUserList = mutableListOf<ChatRoomBlockUser>()

    /**
     * Input bar views of the conversation fragment, null until its onViewCreatedEnd callback runs;
     * loadRoomDetail reaches them only through safe calls.
     */
    var voiceRong: ImageView? = null
    var inputRong: EditText? = null
    var emojRong: ImageView? = null
    var pluginRong: ImageView? = null

    private var memberTime: Timer? = null

    /**
     * True once loadRedPackage sees a red package with an id; gates the panel handling in
     * loadUserAuth and the unlock hint in the share sheet.
     */
    var hasRedPackage = false
    /**
     * Id of the current red package plan, copied from redpacketId in loadRedPackage.
     */
    var timingRedPacketPlanId: Long = 0

    override fun initView() {
        // Dark status bar icons need API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.darkModeForM(window, true)
        }

        targetId = intent.getStringExtra("chatRoomId")
        LogUtil.e("targetId:" + targetId)
        fakeJoinNum = intent.getIntExtra("chatRoomNum", 0)

        // The fragment is attached only after the IM connection succeeds; on error only a log line
        // is written, so the conversation area stays empty.
        ARouter.getInstance().navigation(ImService::class.java).getTokenThenConnect(
            object : IConnectListener {
                override fun onSuccess() {
                    SharedUtils.getInstance().saveValue("group_msg_list_switch", true)
                    LogUtil.e("融云连接成功")
                    enterFragment()
                }

                override fun onError(errorMessage: String) {
                    LogUtil.e("Rong 开始连接失败:" + errorMessage)
                }
            })
        // Runs regardless of the connection outcome, adjusting the grab panel image size through
        // the shared extension.
        correctionImageViewSize(
            findViewById<FrameLayout>(R.id.grabLayout)
        )
        // Needed for the red package and permission @Subscribe handlers below; undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Attaches the conversation fragment and then starts all room loading; called only from the
     * connect success callback.
     */
    @SuppressLint("CheckResult")
    fun enterFragment() {
        chatRoomFragment = ImChatRoomFragment()
        val uri = Uri.parse("rong://" + applicationInfo.packageName).buildUpon()
            .appendPath("conversation").appendPath(
                Conversation.ConversationType.GROUP.getName().toLowerCase()
            )
            .appendQueryParameter("targetId", targetId).build()
        chatRoomFragment?.setUri(uri)
        // Camera plugin taps come back here, so the photo goes through requestCamera and later
        // onActivityResult.
        chatRoomFragment?.cameraClick = {
            requestCamera()
        }
        chatRoomFragment?.locationClick = {

        }
        // commitAllowingStateLoss lets this run from the async connect callback even if the
        // activity state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.conversationLayout, chatRoomFragment!!)
            .commitAllowingStateLoss()
        // The input views exist only once the fragment's view is created, so they are looked up in
        // this callback and not right after the transaction.
        chatRoomFragment?.onViewCreatedEnd = {
            voiceRong = findViewById(R.id.rc_voice_toggle)
            inputRong = findViewById(R.id.rc_edit_text)
            emojRong = findViewById(R.id.rc_emoticon_toggle)
            pluginRong = findViewById(R.id.rc_plugin_toggle)
        }

        // Runs right after the commit, without waiting for the fragment's view.
        loadData()

        // Asks for at most one latest message (oldest id -1, count 1) with the heartbeat object
        // name from the private conversation with targetId; the content is only logged and errors
        // are ignored.
        RongIM.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            "LN:HeartBeat",
            -1,
            1,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    messages?.forEach {
                        LogUtil.e("心跳消息:" + it.content)
                    }
                }

                override fun onError(p0: RongIMClient.ErrorCode?) {
                }

            })
    }

    /**
     * Seconds left before the panel collapses by itself; decremented by the timer started in
     * loadData.
     */
    private var countDownNum: Int = 20

    /**
     * Refreshes blockUserList; a null result leaves the list empty, and a failed request leaves
     * the previous list in place.
     */
    fun loadBlockList() {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java).getBlockList(targetId)
            .enqueue(object : CommonHttpResponse<List<ChatRoomBlockUser>>(this) {
                override fun onSuccessed(response: CommonResult<List<ChatRoomBlockUser>>) {
                    blockUserList.clear()
                    response.result?.let { blockUserList.addAll(it) }
                }
            })
    }

    /**
     * Wires the toolbar and panel clicks, installs the RongIM and provider listeners, starts the
     * countdown and loads room detail; the red package and block list requests go out first.
     */
    private fun loadData() {
        loadRedPackage()
        loadBlockList()
        expandLayout.setOnClickListener(onViewClickListener)
        inviteTv.setOnClickListener(onViewClickListener)
        iv_more.setOnClickListener(onViewClickListener)
        iv_back.setOnClickListener(onViewClickListener)
        collapseLayout.setOnClickListener(onViewClickListener)
        openLayout.setOnClickListener(onViewClickListener)
        // isPressed filters out changes made from code, such as setChecked in loadRedPackage, so
        // only a user toggle calls changeGrabRemind.
        beginGrabSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                changeGrabRemind()
            }
        }

        // These are set on RongIM and on static provider fields, so each is cleared again in
        // onDestroy.
        RongIM.getInstance().setSendMessageListener(MySendMessageListener())
        RongIM.setConversationClickListener(MyConversationClickListener())
        // Tapping a welcome message puts the given text into the input box.
        NewUserHiMessageProvider.welcomeListener = object : NewUserHiMessageProvider.WelcomeListener {
            override fun call(text: String) {
                chatRoomFragment?.setInputEditTextString(text)
            }
        }

        CustomTextMessageItemProvider.textMessageLongClickListener = MyTextMessageLongClickListener()
        // counts down once a second and collapses the red package panel at zero
        countDownTime = timer(null, false, 0L, 1000L, {
            // The first tick runs at once (delay 0), so the label first shows 19s; the twentieth
            // tick, about 19 seconds later, reaches 0 and collapses the panel, which also cancels
            // this timer.
            countDownNum--
            runOnUiThread() {
                if (countDownNum == 0) {
                    collapse20Seconds()
                } else {
                    expand20Seconds()
                }
            }

        })
        loadRoomDetail()
    }

    /**
     * Passes every outgoing message through unchanged; onSent always returns false.
     */
    private inner class MySendMessageListener : RongIM.OnSendMessageListener {

        override fun onSent(message: Message, errorCode: RongIM.SentMessageErrorCode?): Boolean {
            if (message.objectName.equals("RC:InfoNtf")) {

            }
            return false
        }

        override fun onSend(message: Message): Message {
            return message
        }
    }

    /**
     * Guards dispatchTouchEvent so a touch during the collapse animation does not start another
     * collapse; reset by the end callback.
     */
    var expandAnimatorRunning = false

    /**
     * Any touch outside both the collapsed tab and the open panel collapses an open panel; the
     * event is still dispatched normally afterwards.
     */
    @SuppressLint("SetTextI18n")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (!ToolViews.isTouchPointInView(expandLayout, ev.x.toInt(), ev.y.toInt()) && !ToolViews.isTouchPointInView(
                    openLayout,
                    ev.x.toInt(),
                    ev.y.toInt()
                )
            ) {
                if (openLayout.visibility == View.VISIBLE && !expandAnimatorRunning) {
                    expandAnimatorRunning = true
                    collapse20Seconds {
                        expandAnimatorRunning = false
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroy() {
        // Stops both timers so no tick can update views after destroy.
        memberTime?.cancel()
        countDownTime?.cancel()
        // Clears the global and static listeners so they no longer reference this activity.
        RongIM.getInstance().setSendMessageListener(null)
        RongIM.setConversationClickListener(null)
        NewUserHiMessageProvider.welcomeListener = null
        CustomTextMessageItemProvider.textMessageLongClickListener = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Cancels the countdown, sets the fixed label and hides the open panel; end is handed to
     * ImChatRoomUtil.hideOpenLayout, and the touch handler uses it to reset its flag.
     */
    @SuppressLint("SetTextI18n")
    fun collapse20Seconds(end: () -> Unit = {}) {
        countDownTime?.cancel()
        collapseTv.text = "收起"
        ImChatRoomUtil.hideOpenLayout(openLayout, expandLayout, end)
    }

    /**
     * With countDownNum 7 the text is "7s" plus the fixed suffix, and only the first second.length
     * characters (here 2) are tinted #FF6A36.
     */
    @SuppressLint("SetTextI18n")
    fun expand20Seconds() {
        val second = countDownNum.toString() + "s"
        val spannableString = SpannableString(second + "后收起")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF6A36")), 0, second.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        collapseTv.text = spannableString
    }

    /**
     * Text message long press: own messages get the ADMIN menu; messages from others get ADMIN
     * only when recallMessage is set, and NORMAL otherwise.
     */
    private inner class MyTextMessageLongClickListener : TextMessageLongClickListener {
        override fun onItemLongClick(view: View?, position: Int, content: TextMessage?, message: UIMessage?) {
            message?.let {
                if (it.messageDirection == Message.MessageDirection.SEND) {
                    FunProviders.handleItemLongClick(view, MsgLongClickType.ADMIN, message.message, this@ImChatRoomActivity)
                } else {
                    if (recallMessage) {
                        FunProviders.handleItemLongClick(view, MsgLongClickType.ADMIN, message.message, this@ImChatRoomActivity)
                    } else {
                        FunProviders.handleItemLongClick(view, MsgLongClickType.NORMAL, message.message, this@ImChatRoomActivity)
                    }
                }
            }
        }
    }

    /**
     * Portrait and message click handling installed on RongIM while this screen is alive.
     */
    private inner class MyConversationClickListener : ConversationClickListenerAdapter() {
        override fun onUserPortraitClick(
            context: Context,
            conversationType: Conversation.ConversationType,
            info: UserInfo,
            targetId: String
        ): Boolean {
            // Tapping your own portrait opens your home page; any other portrait opens the profile
            // page for that userId.
            if (info.userId == UserManage.getInstance().getUserId()) {
                ARouter.getInstance().build("/mine/userHomePage").navigation()
            } else {
                ARouter.getInstance().build("/mine/costomHomePage").withString(
                    "userId",
                    info.userId
                ).navigation()
            }
            // Returning true marks the click as handled.
            return true
        }


        override fun onUserPortraitLongClick(
            context: Context,
            conversationType: Conversation.ConversationType,
            info: UserInfo,
            targetId: String
        ): Boolean {
            // Only users holding a ban-related permission get a menu, and never for their own
            // portrait.
            if (bannedUser || bannedPhase || unbannedUser) {
                if (info.userId == UserManage.getInstance().getUserId()) {
                    return true
                }

                var hasBlock = false
                blockUserList.forEach {
                    // Block ids are compared as strings against the RongIM userId.
                    if (it.id.toString() == info.userId) {
                        hasBlock = true
                    }
                }
                if (hasBlock) {
                    AdminOperationProviders.handleItemLongClick(
                        AdminShowType.UNBLOCK,
                        context, info, targetId, this@ImChatRoomActivity
                    )
                } else {
                    AdminOperationProviders.handleItemLongClick(
                        AdminShowType.BLOCK,
                        context, info, targetId, this@ImChatRoomActivity
                    )
                }
            }

            return true
        }

        /**
         * Non-text message long press: own messages always get the recall-only menu, others'
         * messages only with recallMessage; true is returned even when no menu is shown.
         */
        override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
            if (message.messageDirection == Message.MessageDirection.SEND) {
                FunProviders.handleItemLongClick(view, MsgLongClickType.ADMIN_ONLY_RECALL, message, this@ImChatRoomActivity)
            } else {
                if (recallMessage) {
                    FunProviders.handleItemLongClick(view, MsgLongClickType.ADMIN_ONLY_RECALL, message, this@ImChatRoomActivity)
                }
            }

            return true
        }
    }

    /**
     * Opens the current red package. Status 2 always shows the dialog; otherwise a COLLECTED
     * status from the server goes to the detail screen, and any other status shows the dialog.
     */
    private fun receiveRedPackage() {
        val redPackageId = redPackageDto?.redpacketId.toString()
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
            .getRedPackageStatus(redPackageId, UserManage.getInstance().getUserId())
            .enqueue(object : CommonHttpResponse<RedPackageStatusDto>() {
                override fun onSuccessed(response: CommonResult<RedPackageStatusDto>) {
                    val redTipsDto = response.result
                    if (redPackageDto?.status == 2) {
                        val fragment = RedEnvelopeDialogFragment.newInstance(redTipsDto)
                        fragment.openResult {}
                        fragment.show(supportFragmentManager, "red")
                    } else {
                        if (redTipsDto.status == WstRedEnvelopeStatus.COLLECTED.type) {
                            RedDetailActivity.start(this@ImChatRoomActivity, redPackageId)
                        } else {
                            val fragment = RedEnvelopeDialogFragment.newInstance(redTipsDto)
                            fragment.openResult {}
                            fragment.show(supportFragmentManager, "red")
                        }
                    }
                }
            })
    }


    /**
     * Last red package from loadRedPackage; its status (0, 1 or 2) picks the panel text and
     * whether tapping the panel opens it.
     */
    var redPackageDto: RedPackageDto? = null

    /**
     * Both permission events reload the auth code so that the flags stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestPermissionEvent(requestPermissionEvent: RequestPermissionEvent) {
        loadUserAuth()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestPermissionEvent(lockPermissionEvent: LockPermissionEvent) {
        loadUserAuth()
    }

    /**
     * Fetches the user's combined auth code, stores it in UserManage and derives each permission
     * flag from it; a null result leaves everything unchanged.
     */
    private fun loadUserAuth() {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
            .getUserAuth(UserManage.getInstance().getUserId())
            .enqueue(object : CommonHttpResponse<UserAuthCode?>(this) {
                override fun onSuccessed(response: CommonResult<UserAuthCode?>) {
                    val userAuthCode = response.result ?: return
                    UserManage.getInstance().setCombineAuthCode(userAuthCode.combineAuthCode)
                    pickRedPackage =
                        ImSecurityUtil.hasPermission(PermissionType.PICK_RED_PACKAGE, userAuthCode.combineAuthCode)
                    bannedUser =
                        ImSecurityUtil.hasPermission(PermissionType.BANNED_TO_POST, userAuthCode.combineAuthCode)
                    bannedPhase =
                        ImSecurityUtil.hasPermission(PermissionType.BANNED_PHASE, userAuthCode.combineAuthCode)
                    unbannedUser =
                        ImSecurityUtil.hasPermission(PermissionType.UNBANNED_TO_POST, userAuthCode.combineAuthCode)
                    recallMessage =
                        ImSecurityUtil.hasPermission(PermissionType.RECALL_MESSAGE, userAuthCode.combineAuthCode)

                    // With the pick permission and autoCollapse already saved, the countdown stops
                    // and the panel stays shut; otherwise the panel opens and autoCollapse is
                    // saved as true. Without the permission the panel opens every time; with it,
                    // only on the first time.
                    if (hasRedPackage) {
                        val isAutoCollapse = SharedUtils.getInstance().getValue("autoCollapse", false) as Boolean
                        if (pickRedPackage && isAutoCollapse) {
                            countDownTime?.cancel()
                            collapseTv.text = "收起"
                        } else {
                            ImChatRoomUtil.showOpenLayout(openLayout, expandLayout)

                            if (!isAutoCollapse) {
                                SharedUtils.getInstance().saveValue("autoCollapse", true)
                            }

                        }
                    }

                    // The unlock toast shows once; its flag is saved before the toast appears.
                    if (pickRedPackage) {
                        val hasPickRedPackageTips =
                            SharedUtils.getInstance().getValue("pickRedPackageTips", false) as Boolean
                        if (!hasPickRedPackageTips) {
                            SharedUtils.getInstance().saveValue("pickRedPackageTips", true)
                            ToastUtil.showCustom("解锁成功,可以在群里抢红包啦!")
                        }
                    }
                }
            })
    }

    /**
     * A null result hides the tab, stops the countdown and returns before loadUserAuth. A result
     * without an id hides both layouts. Otherwise the panel is filled and hasRedPackage is set,
     * and both non-null branches end in loadUserAuth.
     */
    @SuppressLint("SetTextI18n")
    private fun loadRedPackage() {
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
            .getRedPackage(targetId).enqueue(object : CommonHttpResponse<RedPackageDto?>(this) {
                override fun onSuccessed(response: CommonResult<RedPackageDto?>) {
                    redPackageDto = response.result
                    if (redPackageDto == null) {
                        expandLayout.visibility = View.GONE
                        countDownTime?.cancel()
                        return
                    }
                    if (redPackageDto?.redpacketId == null) {
                        openLayout.visibility = View.GONE
                        expandLayout.visibility = View.GONE
                        countDownTime?.cancel()
                        collapseTv.text = "收起"
                        hasRedPackage = false
                    } else {
                        hasRedPackage = true
                        grabSubLayout.visibility = View.VISIBLE
                        redTitleTv.text = redPackageDto?.title
                        grabDescTv.text = redPackageDto?.title + "预告 " + redPackageDto?.dayStr +
                                redPackageDto?.receiveTimeStr + redPackageDto?.content
                        // Set from code, so the isPressed check in the switch listener keeps this
                        // from calling changeGrabRemind.
                        beginGrabSwitch.setChecked(redPackageDto?.isEnableNotify!!)
                        timingRedPacketPlanId = redPackageDto?.redpacketId!!
                        // Status 0 shows day, time and content; 1 hides day and time; 2 hides only
                        // the day; any other value leaves those views as they were.
                        when (redPackageDto?.status) {
                            0 -> {
                                redDayTv.text = redPackageDto?.dayStr
                                redTimeTv.text = redPackageDto?.receiveTimeStr
                                redContentTv.text = redPackageDto?.content
                            }
                            1 -> {
                                ToolView.gone(redDayTv)
                                ToolView.gone(redTimeTv)
                                redContentTv.text = redPackageDto?.content
                            }
                            2 -> {
                                ToolView.gone(redDayTv)
                                redTimeTv.text = redPackageDto?.receiveTimeStr
                                redContentTv.text = redPackageDto?.content
                            }
                        }
                    }
                    // Runs after hasRedPackage is set, which the panel logic in loadUserAuth
                    // depends on.
                    loadUserAuth()

                }

            })
    }

    /**
     * Puts the room title and online count into the title; when globalMute is set, it disables the
     * voice, input, emoji and plugin controls and turns the input into a centered hint.
     */
    private fun loadRoomDetail() {
        NetManage.getInstance().getApiServer(ImApiServer::class.java)
            .runtimeGroupInfo(targetId)
            .enqueue(object : CommonHttpResponse<RuntimeInfoBean>(this) {
                override fun onSuccessed(response: CommonResult<RuntimeInfoBean>?) {
                    chatRoomInfo = response?.result
                    chatRoomInfo?.let {
                        tv_title.text = it.title + "（" + it.currentNum.toString() + "人在线）"
                        if (it.globalMute) {
                            voiceRong?.isEnabled = false
                            inputRong?.isEnabled=false
                            emojRong?.isEnabled=false
                            pluginRong?.isEnabled=false
                            inputRong?.gravity = Gravity.CENTER
                            inputRong?.hint = "全员禁言"
                            inputRong?.setHintTextColor(Color.parseColor("#4A4A4A"))
                        }
                    }


                }

            })
    }

    /**
     * The extension manager is asked about the video resource and then the audio resource, and a
     * true answer shows the matching failure toast. Otherwise the camera is launched with request
     * code 1.
     */
    fun requestCamera() {
        if (IMLibExtensionModuleManager.getInstance()
                .onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)
        ) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT)
                .show()
        } else if (IMLibExtensionModuleManager.getInstance()
                .onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)
        ) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_voip_call_audio_start_fail), Toast.LENGTH_SHORT)
                .show()
        } else {
            // The photo file goes into the public Pictures folder, which is created when missing,
            // and is named by the current time in milliseconds.
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val f = File(dir, "${System.currentTimeMillis()}.jpg")
            mTakePictureUri = Uri.fromFile(f)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val resolveActivities =
                packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // Proceeds only when at least one app can handle the capture intent.
            if (resolveActivities.size > 0) {
                // content uri handed to the camera app as its output target
                val uri: Uri = try {
                    FileProvider.getUriForFile(
                        this, packageName + getString(io.rong.imkit.R.string.rc_authorities_fileprovider), f
                    )
                } catch (e: Exception) {
                    // A FileProvider lookup failure becomes a RuntimeException instead of
                    // launching the camera.
                    throw RuntimeException(
                        "Please check IMKit Manifest FileProvider config. Please refer to http://support.rongcloud.cn/kb/NzA1"
                    )
                }
                // Each app that can handle the intent gets read and write access to the content
                // uri so that it can write the photo.
                for (resolveInfo in resolveActivities) {
                    val packageName = resolveInfo.activityInfo.packageName
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(cameraIntent, 1)
            } else {
                Toast.makeText(
                    this,
                    resources.getString(io.rong.imkit.R.string.rc_voip_cpu_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * One listener for the toolbar and panel views, dispatching on the view id.
     */
    private val onViewClickListener = object : OnViewClickListener() {
        override fun onViewClick(v: View) {
            when (v.id) {
                R.id.iv_more -> {
                    val map = HashMap<String, String>()
                    // An absent targetId is sent as an empty group id.
                    map["groupId"] = targetId ?: ""
                    map["groupNum"] = chatRoomInfo?.currentNum.toString()
                    ToolNavigator.goParams("/group/info", map)
                }
                R.id.iv_back -> {
                    finish()
                }
                R.id.expandLayout -> {
                    ImChatRoomUtil.showOpenLayout(openLayout, expandLayout)
                }
                R.id.collapseLayout -> {
                    // A manual collapse also stops the countdown so that later ticks stop
                    // rewriting the label.
                    countDownTime?.cancel()
                    collapseTv.text = "收起"
                    ImChatRoomUtil.hideOpenLayout(openLayout, expandLayout)
                }
                R.id.openLayout -> {
                    // Only statuses 1 and 2 open the red package; status 0 and a null package do
                    // nothing.
                    if (redPackageDto != null && redPackageDto?.status == 1) {
                        receiveRedPackage()
                    } else if (redPackageDto != null && redPackageDto?.status == 2) {
                        receiveRedPackage()
                    }
                }
            }
        }
    }

    /**
     * Unlock dialog: the allow button leads to the share sheet and the dismiss icon only closes
     * it; shown full screen over a transparent background.
     */
    @SuppressLint("InflateParams")
    fun showInviteDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_unlock_permission, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialogView.findViewById<View>(R.id.tv_allow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                showBottomShareDialog()
            }
        })
        dialogView.findViewById<View>(R.id.iv_dismiss).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    /**
     * Values come from the user's nickname, the selected city, the room name and a form of address
     * chosen by sex code 1, 2 or other. For example, "Hi {userName}" with the nickname N returns
     * "Hi N", and unknown placeholders stay as written.
     */
    fun setHelloReplace(src: String): String {
        val map = HashMap<String, String>()
        map["userName"] = UserManage.getInstance().getUserNickName()
        map["areaName"] = LocationManage.getInstance().getSelectCityName()
        map["chatRoomName"] = this.chatRoomName
        when (UserManage.getInstance().getUserInfo().getSex()) {
            1 -> {
                map["sex"] = "小哥哥"
            }
            2 -> {
                map["sex"] = "小姐姐"
            }
            else -> {
                map["sex"] = "小伙伴"
            }
        }

        // replaces each "{key}" placeholder with its value
        var result = src
        if (map.isNotEmpty()) {
            map.entries.forEach {
                result = result.replace("{" + it.key + "}", it.value)
            }
        }
        return result
    }

    /**
     * Picks a random entry that differs from originString, retrying recursively; list.random()
     * throws on an empty list.
     */
    fun getHelloRandomString(originString: String, list: List<String>): String {
        val randomString = list.random()
        if (randomString == originString) {
            return getHelloRandomString(originString, list)
        }
        return randomString
    }

    /**
     * Share sheet with three targets; the unlock hint shows only when a red package exists and the
     * user lacks the pick permission.
     */
    @SuppressLint("InflateParams")
    fun showBottomShareDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_share, null)
        val showUnLockTv = dialogView.findViewById<TextView>(R.id.showUnLockTv)
        if (hasRedPackage && !pickRedPackage) {
            showUnLockTv.visibility = View.VISIBLE
        }
        val codeLayout = dialogView.findViewById<LinearLayout>(R.id.codeLayout)
        val weChatLayout = dialogView.findViewById<LinearLayout>(R.id.weChatLayout)
        val circleLayout = dialogView.findViewById<LinearLayout>(R.id.circleLayout)
        codeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bottomSheetDialog.dismiss()
                showLoading()
                // Requests a short url for the chat room share page; loading is hidden on both
                // success and API error.
                NetManage.getInstance().getApiServer(BaseApiServer::class.java).generateShortUrl(GenerateShortUrlParam(
                    OpenH5PageUtils.getChatRoomShare(fakeJoinNum.toString(), targetId, chatRoomName)
                ))
                    .enqueue(object : CommonHttpResponse<String?>(this@ImChatRoomActivity) {
                        override fun onSuccessed(response: CommonResult<String?>) {
                            dismissLoading()
                        }

                        override fun onApiError(result: CommonResult<String?>) {
                            super.onApiError(result)
                            dismissLoading()
                        }
                    })
            }
        })
        weChatLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bottomSheetDialog.dismiss()
                // The WeChat and Moments options both go through loadAreaSpeech with the chosen
                // platform.
                loadAreaSpeech(bottomSheetDialog, SHARE_MEDIA.WEIXIN)
            }
        })
        circleLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                bottomSheetDialog.dismiss()
                loadAreaSpeech(bottomSheetDialog, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        })
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
    }

    /**
     * Fetches share copy for the selected city, then shares the room page with its text,
     * description and image to the given platform. Loading is hidden on success and on API error,
     * and nothing is shared when the result is null.
     */
    private fun loadAreaSpeech(bottomSheetDialog: BottomSheetDialog, shareMedia: SHARE_MEDIA) {
        showLoading()
        NetManage.getInstance().getApiServer(CommonApi1Server::class.java)
            .areaSpeech(LocationManage.getInstance().getSelectCityCode(), "11")
            .enqueue(object : CommonHttpResponse<LocationRelation>(this@ImChatRoomActivity) {
                override fun onSuccessed(response: CommonResult<LocationRelation>?) {
                    dismissLoading()
                    response?.result?.let {
                        ShareUtils.shareWeb(
                            this@ImChatRoomActivity, OpenH5PageUtils.getChatRoomShareWithoutEncode(
                                fakeJoinNum.toString(),
                                targetId,
                                chatRoomName
                            ), it.content,
                            it.contentDescription, it.imgUrl, R.drawable.ic_white_logo, shareMedia, null
                        )
                    }

                    bottomSheetDialog.dismiss()
                }

                override fun onApiError(result: CommonResult<LocationRelation>?) {
                    dismissLoading()
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Room name used in the share links and for the {chatRoomName} placeholder; empty by default.
     */
    var chatRoomName: String = ""

    override fun initEvent() {
    }

    override fun initData() {

    }

    /**
     * Results carrying data go to the attached fragment and stop here; only otherwise is request
     * code 1 treated as the capture started by requestCamera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && chatRoomFragment?.isAdded == true) {
            chatRoomFragment?.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && mTakePictureUri != null) {
                // The photo is scanned into the media store first, and the image message is sent
                // to the group from the scan callback, with the saved uri passed as both
                // arguments.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(mTakePictureUri?.path),
                    null
                ) { path, uri ->
                    val message = ImageMessage.obtain(mTakePictureUri, mTakePictureUri)
                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP, targetId, message, "收到一张图片", "收到一张图片", null)
                }

            }
        }
    }

    /**
     * Sticky, so a red envelope event posted before this activity registers still triggers a
     * reload once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveRedEnvelope(msg: RedEnvelopeEvent) {
        loadRedPackage()
    }

}
