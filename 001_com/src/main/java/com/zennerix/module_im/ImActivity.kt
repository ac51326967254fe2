/*
 * Hosts a private chat with one target user. It reads the target and an optional note from the
 * intent, connects the IM service, and mounts a conversation fragment once the connection
 * succeeds. Session data from the server, fetched again on every resume, decides the follow
 * button, the inserted system messages and whether an outgoing message may be sent.
 * MySendMessageListener checks each outgoing message against that session, and its onSent keeps
 * the local flower balance current and refreshes the session. View-model LiveData for the flower
 * list, the balance, the note time and the invite are observed only after the fragment reports
 * that its view is ready.
 */
package com.zennerix.module_im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import arouterservice.IConnectListener
import arouterservice.ImService

import base.ActivitySimpleBase

import basenew.DynamicConfigManage

import business.BusinessUser

import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.event.FlowerReceiveEvent
import com.zennerix.module_im.ext.insertFlowerNumMessage
import com.zennerix.module_im.ext.insertNotificationMessage
import com.zennerix.module_im.ext.insertReplyPaperTapeMessage
import com.zennerix.module_im.ext.showBindPhoneDialog
import com.zennerix.module_im.message.CustomTextMessageItemProvider
import com.zennerix.module_im.message.FlowerNumMessage
import com.zennerix.module_im.message.WstAddFriendsMessageProvider
import com.zennerix.module_im.message.WstEggGroupMessage
import com.zennerix.module_im.message.WstInviteGrainMessage
import com.zennerix.module_im.message.WstNotificationMessage
import com.zennerix.module_im.message.WstPostMessage
import com.zennerix.module_im.msglongclick.FunProviders
import com.zennerix.module_im.type.MsgLongClickType
import com.zennerix.module_im.util.FlowerAnimatorUtil
import com.zennerix.module_im.util.TextMessageLongClickListener
import com.zennerix.module_im.viewmodel.FlowerPanel
import com.zennerix.module_im.viewmodel.ImViewModel
import com.example.module_im.R

import io.rong.common.RLog
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HardwareResource
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.LocationMessage
import io.rong.message.RichContentMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.io.File

import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events
import pojo.ImSessionInfo
import pojo.Note
import pojo.SimpleBaseUserInfo

import com.alibaba.android.arouter.facade.annotation.Route
import user.UserManage

import utils.StringUtils

import views.MoreDialog

@Route(path = "/im/imConversation")
class ImActivity : ActivitySimpleBase() {

    /**
     * 目标id
     */
    var targetId: String? = null
    /**
     * Read from the "autoInviteSendGrain" extra. While true, initObserver waits for the first
     * non-null invite session, calls inviteGrains once and then clears the flag, so later session
     * refreshes do not invite again.
     */
    var autoInviteSendGrainMsg = false
    /**
     * imSessionInfo
     */
    var imSessionInfo: ImSessionInfo? = null

    /**
     * Stays false until the first message in this activity is sent successfully. That send
     * triggers a single getLatestMessages call with RecentMessageResultCallback, and the flag then
     * blocks any repeat.
     */
    private var firstHand = false


    companion object {
        private var TAG: String = "ImActivity"
    }

    override fun layoutId() = R.layout.activity_im

    /**
     * Holds -1 until getBlacklistStatus answers in initData, and an error leaves it at -1.
     * showDialog compares it with IN_BLACK_LIST, so until the answer arrives the dialog offers
     * blocking rather than unblocking.
     */
    internal var blackStatus = -1

    /**
     * Set by a tap on the follow button and read once by the next refreshSession response. When
     * isFollowMsg is false there and both sides now follow, the mutual-follow message is inserted;
     * the flag is then cleared.
     */
    var isFollowClick = false
    /**
     * 记录下当前标题
     */
    private var title: String? = null
    /**
     * imViewModel
     */
    var imViewModel: ImViewModel? = null
    /**
     * Copies each non-null flowerBalance value and is reduced locally by the count of every flower
     * message sent without error. The flower-click check compares against this number, so it
     * reflects sends before the server reports a new balance.
     */
    var maxFlowerNum = 0
    /**
     * 是否发送过回纸条消息
     */
    var isSendReplyPaperTapeMessage = false

    /**
     * 当前纸条发送时间
     */
    var currentPaperSentTime: Long = System.currentTimeMillis()
    /**
     * 当前纸条消息
     */
    var paperNote: Note? = null
    /**
     * 拍照地址
     */
    var mTakePictureUri: Uri? = null
    /**
     * Set in initView from DynamicConfigManage. When true, the follow and more buttons are hidden
     * at start, and refreshSession keeps the follow button hidden whatever the follow state is.
     */
    var isOfficialAccount = false

    /**
     * 是不是由会话点击来的
     */
    var isConversationListClick = false

    /**
     *  花花
     */
    var flowerAnimatorUtil: FlowerAnimatorUtil?=null

    /**
     *  fragment
     */
    var fragement: ImPrivateConversationFragment?=null

    /**
     * 纸条内容
     */
    var paperContent = ""

    /**
     * enterFragment builds a note only when paperContent, publishDate and paperId are all
     * non-empty, and publishDate must parse with toLong.
     */
    var publishDate = ""

    /**
     * Used as the id of the note that enterFragment inserts, under the same all-three-non-empty
     * rule.
     */
    var paperId = ""

    /**
     * The steps run in this order: register with EventBus, read the intent, leave on a missing
     * target, set the title, create the view model, then connect. The fragment is mounted only
     * from the connect success callback; a connect error is only logged, so the chat area stays
     * empty.
     */
    override fun initView() {
        super.initView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.darkModeForM(window, true)
        }
        EventBus.getDefault().register(this)

        // The activity finishes early when there is no intent or no target id. Registration with
        // EventBus has already happened by this point, and onDestroy undoes it directly when no
        // view model was created.
        if (intent == null) {
            this@ImActivity.onBackPressed()
            return
        }
        loadIntent()
        if (targetId == null) {
            this@ImActivity.onBackPressed()
            return
        }
        // The !! holds because the null check above has returned already. An empty id still gets
        // this lookup and the button hiding before the emptiness check below closes the screen.
        isOfficialAccount = DynamicConfigManage.isOfficialAccount(targetId!!)
        if (isOfficialAccount) {
            this@ImActivity.findViewById<TextView>(R.id.tv_follow)?.visibility = View.INVISIBLE
            this@ImActivity.findViewById<ImageView>(R.id.iv_more).visibility = View.INVISIBLE
        }
        if (TextUtils.isEmpty(targetId)) {
            this@ImActivity.onBackPressed()
            return
        }

        // A title passed in the intent is shown at once. Without one, the nickname is fetched from
        // the server and filled in when it arrives.
        if (TextUtils.isEmpty(title)) {
            getTitleName()
        } else {
            this@ImActivity.findViewById<TextView>(R.id.tv_title)?.text = title
        }

        // The view model is created before the connect call so that the success callback's
        // enterFragment can use it. onDestroy also relies on it existing only after targetId was
        // checked.
        imViewModel = ViewModelProviders.of(this).get(ImViewModel::class.java)
        //connect IM
        ARouter.getInstance()
                .navigation(ImService::class.java)
                .getTokenThenConnect(object : IConnectListener {
                    override fun onSuccess() {
                        enterFragment()
                    }

                    override fun onError(errorMessage: String) {
                        LogUtil.e("Rong 开始连接失败:$errorMessage")
                    }
                })

    }

    /**
     * 获取标题
     */
    private fun getTitleName() {
        // Runs asynchronously. A null response or a null result leaves the title and the title
        // view unchanged.
        NetManage.getInstance().getApiServer(ImApiServer::class.java)
                .getNickNameAndHeadImg(targetId)
                .enqueue(object : CommonHttpResponse<SimpleBaseUserInfo>() {
                    override fun onSuccessed(response: CommonResult<SimpleBaseUserInfo>?) {
                        response?.result?.let {
                            title = it.nickname
                            this@ImActivity.findViewById<TextView>(R.id.tv_title)?.text = title
                        }
                    }
                })
    }

    fun enterFragment() {
        if (mActivity == null) return
        fragement = ImPrivateConversationFragment()
        val uri = Uri.parse("rong://" + applicationInfo.packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build()
        fragement?.setUri(uri)
        fragement?.cameraClick = {
            requestCamera()
        }
        // EnterFragmentAction is used here as the location callback as it stands.
        fragement?.locationClick = EnterFragmentAction

        supportFragmentManager.beginTransaction()
                .replace(R.id.conversationLayout, fragement as Fragment)
                .commitAllowingStateLoss()

        // commitAllowingStateLoss only schedules the transaction, so this callback is assigned
        // before the fragment's view exists. initObserver runs inside it, so LiveData values reach
        // a fragment whose views are ready. The flower tips anchor to the plugin toggle view.
        fragement?.onViewCreatedEnd = {
            //设置是否需要显示引导窗口
            imViewModel?.showFlowerTips(this, this.findViewById(R.id.rc_plugin_toggle))
            initObserver()
        }
        initFragmentListener()

        insertRecentMsg()

        // The animator must exist before the history callback below, which calls show on it.
        flowerAnimatorUtil = FlowerAnimatorUtil().apply { attach(this@ImActivity, findViewById(R.id.flowerTipsLayout)) }
        imViewModel?.init(this)

        //获取是否有花消息
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "LN:FlowerNum", -1, 1, object : RongIMClient.ResultCallback<List<Message>>() {
            // The request asks for at most one latest message with object name "LN:FlowerNum",
            // starting from the newest (-1). The animation plays only when that message was
            // received from the peer and its received-status flag is 0. Errors are ignored.
            override fun onSuccess(messages: List<Message>?) {
                var isShowAnimat = false
                messages?.forEach { message ->
                    if (message.receivedStatus.flag == 0) {
                        if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                            isShowAnimat = true
                        }
                    }
                }
                if (isShowAnimat) {
                    flowerAnimatorUtil?.show()
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
            }
        })

        // This note comes from the three separate fields, not from paperNote. publishDate.toLong
        // throws if the date text is not numeric.
        if (paperContent.isNotEmpty() && publishDate.isNotEmpty() && paperId.isNotEmpty()) {
            val note = Note()
            note.displayTime = publishDate.toLong()
            note.id = paperId
            note.textField = paperContent
            imViewModel?.insertPaperMessage(targetId, note)
        }

    }

    /**
     * Called from initView and onNewIntent. targetId, title and the auto-invite flag change only
     * when their extras are present, so a new intent without them keeps the old values. listClick
     * and paperNote are read again every time.
     */
    private fun loadIntent() {
        if (intent != null && intent.hasExtra("targetId")) {
            targetId = intent.getStringExtra("targetId")
        }
        if (intent != null && intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }
        if (intent != null && intent.hasExtra("autoInviteSendGrain")) {
            autoInviteSendGrainMsg = intent.getBooleanExtra("autoInviteSendGrain", false)
        }
        isConversationListClick = intent.getBooleanExtra("listClick", false)

        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("title")
        }

        // The note is first read as a serialized "imNote" extra. Otherwise it is built from the
        // "content", "publishDate" and "id" string extras, but only when all three are present and
        // non-empty, and publishDate must be numeric.
        paperNote = intent.getSerializableExtra("imNote") as Note?
        if (paperNote == null && intent.getStringExtra("content") != null && intent.getStringExtra("publishDate") != null && intent.getStringExtra("id") != null) {
            val content = intent.getStringExtra("content")
            val publishDate = intent.getStringExtra("publishDate")
            val id = intent.getStringExtra("id")
            if (content.isNotEmpty() && publishDate.isNotEmpty() && id.isNotEmpty()) {
                paperNote = Note()
                paperNote?.id = id
                paperNote?.displayTime = publishDate.toLong()
                paperNote?.textField = content
            }
        }
    }

    /**
     * setIntent has to come before loadIntent, because loadIntent reads from the activity's
     * intent. initObserver runs again afterwards, so the new intent's note is inserted and the
     * auto-invite is armed again if it was requested.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadIntent()
        insertRecentMsg()
        initObserver()
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // Observers are tied to this activity's lifecycle. Each list value is handed straight to
        // the fragment's adapter.
        imViewModel?.flowerAdapterLiveData?.observe(this, Observer { list ->
            fragement?.loadAdapter(list!!)
        })
        // Null balances are skipped. Any other value replaces the local cap used by the flower
        // click and updates the fragment's display.
        imViewModel?.flowerBalance?.observe(this, Observer { flowerNum ->
            if (flowerNum != null) {
                maxFlowerNum = flowerNum
                fragement?.setFlowerNum(flowerNum)
            }
        })
        // currentPaperSentTime keeps its creation-time default until the view model publishes a
        // non-null time. sendReplyPaperTapeMessage uses whichever value is current.
        imViewModel?.currentPaperSentTime?.observe(this, Observer { time ->
            if (time != null) {
                currentPaperSentTime = time
            }
        })
        //插入纸条消息
        paperNote?.let {
            // The note is inserted each time initObserver runs, that is, once the fragment view is
            // ready and again on every new intent.
            imViewModel?.insertPaperMessage(targetId, it)
        }
        //需要自动发一个邀请消息
        if (autoInviteSendGrainMsg) {
            // The flag is checked again inside the observer because LiveData delivers the latest
            // value again, and refreshSession posts a new value on every resume. Clearing the flag
            // limits this to one inviteGrains call.
            imViewModel?.imSessionInfoInvite?.observe(this, Observer {
                if (it != null && autoInviteSendGrainMsg) {
                    imViewModel?.inviteGrains(targetId!!, Conversation.ConversationType.PRIVATE)
                    autoInviteSendGrainMsg = false
                }
            })
        }
    }

    /**
     * A flower tap needs a bound phone. Otherwise the item's num is compared with maxFlowerNum:
     * with a balance of 10, the 19 item shows the shortage toast, while the 1 item inserts a
     * flower message and plays the animation. The balance itself is reduced later, in onSent.
     */
    private fun initFragmentListener() {
        fragement?.setFlowerItemClickListener {
            val userInfo = BusinessUser.getUserInfo()
            if (StringUtils.isEmptyStr(userInfo.phone)) {
                this@ImActivity.showBindPhoneDialog()
                return@setFlowerItemClickListener
            }
            if (it != null) {
                if (maxFlowerNum < it.num) {
                    ToastUtil.showCustom("你的小红花余额不足哦，快去赚小红花吧")
                } else {
                    insertFlowerNumMessage(it.num)
                    flowerAnimatorUtil?.show(it)
                }
            }
        }
        // Toggling is left entirely to the view model.
        fragement?.setSwitchToggleListener {
            imViewModel?.switchToggle()
        }
    }

    /**
     * Asynchronous. A successful result stores the blacklist value that showDialog reads, and an
     * error is ignored, which keeps -1.
     */
    override fun initData() {
        RongIM.getInstance().getBlacklistStatus(targetId, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                blackStatus = blacklistStatus.value
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {

            }
        })
    }

    /**
     * 刷新会话
     */
    internal fun refreshSession(consumeGuidePrompt: Boolean = false) {

        // consumeGuidePrompt is passed to the server unchanged: onResume sends false and onSent
        // sends true. A success publishes the result to both session LiveData fields, even when it
        // is null, which drives the auto-invite observer. It then inserts follow messages, sets
        // the follow button, and inserts the guide notification when the server asks for it.
        NetManage.getInstance().getApiServer(ImApiServer::class.java)
                .getUserSession(
                        UserManage.getInstance().userId,
                        targetId, consumeGuidePrompt
                )
                .enqueue(
                        object : CommonHttpResponse<ImSessionInfo>() {
                            override fun onSuccessed(response: CommonResult<ImSessionInfo>) {
                                imSessionInfo = response.result
                                imViewModel?.imSessionInfo?.value = imSessionInfo
                                imViewModel?.imSessionInfoInvite?.value = imSessionInfo

                                if (imSessionInfo != null) {
                                    //判断是否有关注入库
                                    if (imSessionInfo!!.isFollowMsg()) {
                                        // When isFollowMsg is set, mutual following inserts the
                                        // mutual message, and following only by the target inserts
                                        // a prompt that uses the pronoun chosen below.
                                        if (imSessionInfo!!.isFollowMe() && imSessionInfo!!.isFollow()) {
                                            //互相关注入库
                                            imViewModel?.insertWstSystemMsg(targetId, "你们已经互相关注啦", System.currentTimeMillis())
                                        } else if (imSessionInfo!!.isFollowMe()) {
                                            //关注我
                                            val pronoun: String
                                            // sex 1 picks "他", 2 picks "她", and any other value
                                            // picks "TA".
                                            val sex = imSessionInfo!!.targetUser.sex
                                            when (sex) {
                                                1 -> {
                                                    pronoun = "他"
                                                }
                                                2 -> {
                                                    pronoun = "她"
                                                }
                                                else -> {
                                                    pronoun = "TA"
                                                }
                                            }
                                            //关注入库
                                            imViewModel?.insertWstSystemMsg(targetId, "对\u2f45关注了你哦，点击右上\u2ec6关注${pronoun}", System.currentTimeMillis())
                                        }
                                    } else if (isFollowClick && imSessionInfo!!.isFollowMe() && imSessionInfo!!.isFollow()) {
                                        imViewModel?.insertWstSystemMsg(targetId, "你们已经互相关注啦", System.currentTimeMillis())
                                    }
                                    // The button hides for official accounts or when the user
                                    // already follows the target, and shows otherwise.
                                    if (isOfficialAccount) {
                                        this@ImActivity.findViewById<TextView>(R.id.tv_follow)?.visibility = View.INVISIBLE
                                    } else if (imSessionInfo!!.isFollow()) {
                                        //关注成功
                                        this@ImActivity.findViewById<TextView>(R.id.tv_follow)?.visibility = View.INVISIBLE
                                    } else {
                                        //没有关注显示
                                        this@ImActivity.findViewById<TextView>(R.id.tv_follow)?.visibility = View.VISIBLE
                                    }

                                }

                                // Cleared even when the session is null, so a follow tap affects
                                // only the first response after it.
                                isFollowClick = false
                                //进入第一次私聊，入库消息入库
                                if (imSessionInfo?.isShowInfoCompleteGuideFlag() == true) {
                                    insertNotificationMessage()
                                }
                            }
                        }
                )
    }

    /**
     * The two long-click listeners are assigned on the provider classes themselves, not on an
     * instance, so they point at whichever ImActivity ran initEvent most recently. The send
     * listener is set globally on RongIM and removed in onDestroy.
     */
    override fun initEvent() {
        super.initEvent()

        findViewById<FrameLayout>(R.id.iv_back).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })

        WstAddFriendsMessageProvider.textMessageLongClickListener = MyApplySuccessClickListener()
        CustomTextMessageItemProvider.textMessageLongClickListener = MyTextMessageLongClickListener()

        //更多点击
        findViewById<ImageView>(R.id.iv_more).setOnClickListener(object : OnViewClickListener() {

            override fun onViewClick(v: View?) {

                // If info status is not open, tapping More opens the target's home page instead of
                // the dialog. Taps before the session has loaded are ignored.
                if (this@ImActivity.imSessionInfo == null) return
                // When info status is closed, the target user must be non-null here, because its
                // userId is read with !!.
                if (!this@ImActivity.imSessionInfo!!.isOpenInfoStatus()) {
                    //打开信息入口
                    ARouter.getInstance().build("/mine/costomHomePage").withString("userId", this@ImActivity.imSessionInfo!!.targetUser!!.userId).navigation(this@ImActivity)
                    return
                }

                showDialog()
            }
        })
        RongIM.getInstance().setSendMessageListener(MySendMessageListener())
        RongIM.setConversationClickListener(MyConversationClickListener())
        //关注点击事件
        findViewById<TextView>(R.id.tv_follow).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                val userInfo = BusinessUser.getUserInfo()
                if (StringUtils.isEmptyStr(userInfo.phone)) {
                    this@ImActivity.showBindPhoneDialog()
                    return
                }

                // The flag is set before the follow request starts, and the next refreshSession
                // response consumes it.
                isFollowClick = true
                FollowClickListener(this@ImActivity).onViewClick(v!!)
            }
        })
    }

    /**
     * A long press on a sent text message opens the ADMIN set of options, and on a received one
     * the NORMAL set. A null UI message is ignored.
     */
    private inner class MyTextMessageLongClickListener : TextMessageLongClickListener {
        override fun onItemLongClick(view: View, position: Int, content: TextMessage, message: UIMessage?) {
            if (message != null) {
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    run {
                        FunProviders.handleItemLongClick(view, MsgLongClickType.ADMIN, message.mMessage, this@ImActivity)
                    }
                } else {
                    FunProviders.handleItemLongClick(view, MsgLongClickType.NORMAL, message.mMessage, this@ImActivity)
                }
            }
        }
    }

    /**
     * 成功加好友消息
     */
    private inner class MyApplySuccessClickListener : TextMessageLongClickListener {
        /**
         * A long press on an add-friends message hides the follow button with GONE.
         */
        override fun onItemLongClick(view: View?, position: Int, content: TextMessage?, message: UIMessage?) {
            this@ImActivity.findViewById<TextView>(R.id.tv_follow).visibility = View.GONE
        }
    }

    inner class MySendMessageListener : RongIM.OnSendMessageListener {
        val activity get() = this@ImActivity

        /**
         * Returning null stops the send, and returning the message lets it go out. The checks run
         * in order: a bound phone, a loaded session, a flower message (always allowed), any
         * received non-notification message among the latest 10, and then the media or text
         * permission. A message that fails all of these goes to verifySendMessage.
         */
        override fun onSend(message: Message): Message? {
            val userInfo = BusinessUser.getUserInfo()
            if (StringUtils.isEmptyStr(userInfo.phone)) {
                this@ImActivity.showBindPhoneDialog()
                return null
            }
            if (imSessionInfo == null) {
                ToastUtil.showCustom("请稍后尝试")
                return null
            }
            if (message.content is FlowerNumMessage) {
                return message
            }
            //查看消息表判断之前是否收到过消息
            //过滤掉系统通知消息
            var retMesList = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 10)
            // getHistoryMessages here is a synchronous call for the latest 10 messages (-1 means
            // from the newest). return@forEach only ends the current lambda call, so the scan
            // continues, but the flag stays true once it is set.
            var isReceiveMessage = false
            retMesList.forEach {
                //消息方向为接收，且不是系统通知消息
                if (it.messageDirection == Message.MessageDirection.RECEIVE && it.content !is WstNotificationMessage) {
                    isReceiveMessage = true
                    return@forEach
                }
            }
            // After the peer has written, any message type is allowed. For example, an image
            // passes here without the isAllowSendMedia check.
            if (isReceiveMessage) {
                sendReplyPaperTapeMessage(message)
                return message
            }
            //判断是否是图片、语音、视频、动弹
            if (message.content is ImageMessage ||
                    message.content is SightMessage ||
                    message.content is VoiceMessage ||
                    message.content is WstPostMessage) {
                // Image, sight, voice and post messages use isAllowSendMedia. Every other type,
                // location included, uses isAllowSend.
                if (imSessionInfo!!.isAllowSendMedia()) {
                    sendReplyPaperTapeMessage(message)
                    return message
                }
            } else {
                if (imSessionInfo!!.isAllowSend()) {
                    sendReplyPaperTapeMessage(message)
                    return message
                }
            }
            // verifySendMessage returns null in every case, so reaching this line always stops the
            // send.
            return verifySendMessage(message)
        }

        /**
         * The return value is false, except for a blacklist rejection. The session is refreshed
         * with consumeGuidePrompt true for all content except the three system-style types,
         * whatever the sent status. A DISCONNECTED status starts a reconnect without a listener.
         */
        override fun onSent(message: Message, errorCode: RongIM.SentMessageErrorCode?): Boolean {
            if (message.content !is WstNotificationMessage
                    && message.content !is WstEggGroupMessage
                    && message.content !is WstInviteGrainMessage) {
                refreshSession(true)
            }
            if (RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
                // A blocked connection at send time schedules SendFrequencyTipRunnable 300 ms later
                // instead of acting inline, so the retry runs after this callback has returned.
                Handler().postDelayed(SendFrequencyTipRunnable(this, message), 300)
            }
            if (RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                ARouter.getInstance()
                        .navigation(ImService::class.java)
                        .getTokenThenConnect()
            }


            // Failures with the chatroom, discussion or group codes, and any failure other than a
            // blacklist rejection, fall through to the logging below.
            if (message.sentStatus == Message.SentStatus.FAILED) {
                if (errorCode != RongIM.SentMessageErrorCode.NOT_IN_CHATROOM && errorCode != RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION && errorCode != RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                    if (errorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                        // A blacklist rejection is handed to BlockedSendTipRunnable after 300 ms,
                        // and returning true here skips the logging and flower bookkeeping below
                        // for that message.
                        Handler().postDelayed(BlockedSendTipRunnable(this, message), 300)
                        return true
                    }

                }
            } else if (message.sentStatus == Message.SentStatus.SENT) {
                // Only the first successful send in this activity fetches the latest 2 messages.
                if (!firstHand) {
                    RongIM.getInstance().getLatestMessages(
                            Conversation.ConversationType.PRIVATE, targetId, 2,
                            RecentMessageResultCallback()
                    )

                    firstHand = true
                }
            }
            val messageContent = message.content
            if (messageContent is TextMessage) {// 文本消息
                LogUtil.d(TAG, "onSent-TextMessage:" + messageContent.getContent())
            } else if (messageContent is ImageMessage) {// 图片消息
                LogUtil.d(TAG, "onSent-ImageMessage:" + messageContent.getRemoteUri())
            } else if (messageContent is VoiceMessage) {// 语音消息
                LogUtil.d(TAG, "onSent-voiceMessage:" + messageContent.uri.toString())
            } else if (messageContent is RichContentMessage) {// 图文消息
                LogUtil.d(TAG, "onSent-RichContentMessage:" + messageContent.content)
            } else if (messageContent is FlowerNumMessage && errorCode == null) {
                //保证成功
                imViewModel?.sendFlower(messageContent.count, targetId ?: "")
                maxFlowerNum -= messageContent.count
                fragement?.setFlowerNum(maxFlowerNum)
            } else {
                LogUtil.d(TAG, "onSent-其他消息，自己来判断处理")
            }
            return false
        }
    }

    /**
     * 校验权限
     */
    fun verifySendMessage(message: Message): Message? {

        // Chooses the word for the hint: image, video, voice or location for those types, and the
        // general word for posts and anything else. Then it stores the blocked content locally as
        // a FAILED outgoing message, adds the system hint, both timed 300 ms ahead, clears the
        // message's targetId, and returns null.
        val sendMsgType = run {
            when (message.content) {
                is ImageMessage -> "图片"
                is SightMessage -> "视频"
                is VoiceMessage -> "语音"
                is WstPostMessage -> "内容"
                is LocationMessage -> "定位"
                else -> "内容"
            }
        }
        insertSystemFailMsg(message)
        imViewModel?.insertWstSystemMsg(targetId, "对方还没关注你，在未收到回复前不能给对方发${sendMsgType}", System.currentTimeMillis() + 300)
        message.targetId = null
        return null
    }

    /**
     * The label is "解除屏蔽" only when blackStatus equals the IN_BLACK_LIST value. Otherwise,
     * including -1, it is "屏蔽消息".
     */
    internal fun showDialog() {
        val showTips = if (blackStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST.value) "解除屏蔽" else "屏蔽消息"
        MoreDialog.create(this, ChatMoreAdapter(this, showTips)).show()
    }

    /**
     * 发送纸条回复消息
     */
    fun sendReplyPaperTapeMessage(message: Message) {
        // Only the first text message sent while a note is present inserts the reply message,
        // using currentPaperSentTime. The flag is not cleared in this class, so this happens at
        // most once per activity instance.
        if (message.content is TextMessage && paperNote != null && !isSendReplyPaperTapeMessage) {
            isSendReplyPaperTapeMessage = true
            paperNote?.let { insertReplyPaperTapeMessage(it, currentPaperSentTime) }
        }
    }

    /**
     * 写入系统消息
     */
    internal fun insertSystemMsg(msgs: String) {
        // Writes an information notification into the local conversation as a SENT outgoing
        // message, without a sent time. The overload below takes the time explicitly.
        val informationNotificationMessage = InformationNotificationMessage.obtain(msgs)
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, informationNotificationMessage, null)
    }

    internal fun insertRecentMsg(needNote: Boolean = true) {
        // Returns at once when the chat was opened from the conversation list.
        if (isConversationListClick) {
            return
        }
        if (paperNote != null) {
        }
    }

    /**
     * 插入发送失败的消息
     */
    private fun insertSystemFailMsg(msg: Message) {
        // Stores the blocked content locally with FAILED status, timed 300 ms ahead, so the user
        // still sees what they tried to send.
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.FAILED, msg.content, System.currentTimeMillis() + 300, null)
    }

    /**
     * 系统消息
     */
    internal fun insertSystemMsg(msgs: String, sentTime: Long) {
        // Same as the one-argument version, but the caller supplies sentTime, which sets where the
        // notice sorts in the chat.
        val informationNotificationMessage = InformationNotificationMessage.obtain(msgs)
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, informationNotificationMessage, sentTime, null)
    }


    /**
     * Runs on the first resume as well, and that first response is what feeds imSessionInfoInvite
     * for the auto-invite.
     */
    override fun onResume() {
        super.onResume()
        //刷新会话
        refreshSession()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with data goes to the attached fragment, and this method stops there. The
        // camera from requestCamera writes to an output uri and may return no data, which is why
        // request 1 is handled after this forward.
        if (data != null && fragement != null && fragement!!.isAdded()) {
            fragement!!.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (requestCode == 1) {
            if (mTakePictureUri != null && resultCode == Activity.RESULT_OK) {
                // mTakePictureUri is a file uri, so its path is the file on disk. The scan
                // completes asynchronously, and only then is the image sent, with the same uri as
                // both arguments and a fixed push text.
                MediaScannerConnection.scanFile(this@ImActivity,arrayOf(mTakePictureUri?.path),null,object :MediaScannerConnection.OnScanCompletedListener{
                    override fun onScanCompleted(path: String?,uri: Uri?) {
                        val imageMessage = ImageMessage.obtain(mTakePictureUri, mTakePictureUri)
                        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, imageMessage, "收到一张图片", "收到一张图片", null)
                    }

                })
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * The !! holds because the view model is only created after initView has checked targetId.
     * With a view model, the EventBus unregister happens in the clearMessages callback; without
     * one, it happens directly below.
     */
    override fun onDestroy() {
        super.onDestroy()
        RongIM.getInstance().setSendMessageListener(null)
        // With a view model, unregistering from EventBus and posting the refresh both wait for
        // clearMessages to call back.
        imViewModel?.clearMessages(targetId!!){
            //告知刷新会话列表列表
            EventBus.getDefault().post(Events.RefreshPrivateMsg())

            EventBus.getDefault().unregister(this@ImActivity)
        }
        if (imViewModel == null && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * If the VIDEO hardware request returns true, a video failure toast is shown; otherwise, if
     * the AUDIO request returns true, an audio failure toast is shown. Otherwise the photo file is
     * named by the current millis, such as 1234567890123.jpg, in the public Pictures directory.
     * The file uri is kept for the scanner, and a FileProvider uri goes to the camera, whose
     * packages get read and write grants.
     */
    fun requestCamera() {
        if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT).show()
        } else if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_voip_call_audio_start_fail), Toast.LENGTH_SHORT).show()
        } else {
            val outImage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val f: File
            if (!outImage.exists()) {
                outImage.mkdirs()
            }

            f = File(outImage, java.lang.System.currentTimeMillis().toString() + ".jpg")
            mTakePictureUri = Uri.fromFile(f)
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // No activity can handle the capture intent, so only a toast is shown.
            if (resInfoList.size <= 0) {
                Toast.makeText(this, resources.getString(io.rong.imkit.R.string.rc_voip_cpu_error), Toast.LENGTH_SHORT).show()
            } else {
                var uri: Uri? = null
                try {
                    // The authority is the package name followed by the suffix from the kit's
                    // string resource. A failure is logged and rethrown as a RuntimeException.
                    uri = FileProvider.getUriForFile(this, packageName + getString(io.rong.imkit.R.string.rc_authorities_fileprovider), f)
                } catch (e: Exception) {
                    RLog.e(TAG, "requestCamera", e)
                    throw RuntimeException("Please check IMKit Manifest FileProvider config. Please refer to http://support.rongcloud.cn/kb/NzA1")
                }

                val iterator: Iterator<*> = resInfoList.iterator()
                while (iterator.hasNext()) {
                    val resolveInfo = iterator.next() as ResolveInfo
                    val packageName = resolveInfo.activityInfo.packageName
                    this.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    this.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes into f.
                // Request code 1 routes the result to the branch in onActivityResult.
                intent.putExtra("output", uri)
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * 接收到小花消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun flowerReceiveEvent(events: FlowerReceiveEvent) {
        // Runs on the main thread for each FlowerReceiveEvent. A null count stops here. Counts 1,
        // 19, 99 and 999 pick their own drawable, and any other count, such as 5, uses the first
        // one.
        val count = events.getMessage().count ?: return
        val flowerImgId = run {
            when (count) {
                1 -> R.drawable.ic_flower_panel_one
                19 -> R.drawable.ic_flower_panel_two
                99 -> R.drawable.ic_flower_panel_three
                999 -> R.drawable.ic_flower_panel_four
                else -> R.drawable.ic_flower_panel_one
            }
        }
        val flowerPanel = FlowerPanel(count, flowerImgId)
        flowerAnimatorUtil?.show(flowerPanel)
    }


    fun flowerPluginClick() {
    }


    /**
     * 会话
     */
    private inner class MyConversationClickListener : RongIM.ConversationClickListener {

        /**
         * Tapping your own portrait opens your home page, and tapping someone else's opens theirs
         * by userId. Returning true marks the tap as handled.
         */
        override fun onUserPortraitClick(context: Context, conversationType: Conversation.ConversationType, userInfo: io.rong.imlib.model.UserInfo, targetId: String): Boolean {
            if (userInfo.userId == UserManage.getInstance().userId) {
                ARouter.getInstance().build("/mine/userHomePage").navigation()
            } else {
                ARouter.getInstance().build("/mine/costomHomePage").withString("userId", userInfo.userId).navigation()
            }
            return true
        }

        override fun onUserPortraitLongClick(context: Context, conversationType: Conversation.ConversationType, userInfo: io.rong.imlib.model.UserInfo, targetId: String): Boolean {
            // Returning false leaves a long press on a portrait to the kit.
            return false
        }

        override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
            return false
        }

        override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
            // A long press on a message returns true here, while normal taps and link taps return
            // false.
            return true
        }

        override fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean {
            return false
        }

    }

}
