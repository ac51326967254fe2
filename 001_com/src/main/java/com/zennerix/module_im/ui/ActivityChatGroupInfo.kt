/*
 * Shows a group chat's settings screen. initView reads groupId, privateId and groupNum from the
 * launching intent, asks the presenter for poster backgrounds and group info, and builds the
 * member grid. The presenter later calls groupInfoSuccess, groupMuteSuccess, quitGroupSuccess and
 * posterBgSuccess with server results. groupInfoBean and posterBgList are kept as shared state
 * that the grid binding and click handling read. Clicks on the menu rows route to other screens,
 * and confirmed exits leave the group on the server before the IM client and the main screen are
 * told.
 */
package com.zennerix.module_im.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.framework.views.SwitchButton
import com.zennerix.module_im.dialog.ExitGroupChatDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_im.R
import com.example.module_im.databinding.ActivityChatGroupInfoBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

import event.EventExitGroup

import io.rong.eventbus.EventBus
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import mvp.ActivityMvpBase

import pojo.login.GroupInfoBean
import pojo.login.MembersBean

import tool.statusBarMode
import tool.ToolCommon
import tool.ToolImageLoader.loadWithCorners
import tool.ToolNavigator
import tool.ToolView

import user.UserManage

import utils.InviteFriendsPosterSharePop
import utils.SingleClick

@Route(path = IM_ACTIVITY_CHAT_GROUP_INFO)
class ActivityChatGroupInfo : ActivityMvpBase<ChatGroupInfoPresenter>() {

    val binding by ActivityViewBinding(ActivityChatGroupInfoBinding::class.java, this)

    @JvmField
    var groupId: String? = null

    @JvmField
    var privateId: String? = null

    @JvmField
    var groupNum: String? = null

    var groupInfoBean: GroupInfoBean? = null

    var groupUsersAdapter: BaseQuickAdapter<MembersBean, BaseViewHolder>? = null

    var posterBgList: MutableList<String>? = null
    override var layoutId: Int = R.layout.activity_chat_group_info

    override fun initView() {
        // Fills groupId, privateId and groupNum from intent extras, so it has to run before the
        // title and getGroupInfo use them; with no groupNum extra the title reads "聊天信息 (null)".
        ARouter.getInstance().inject(this)
        statusBarMode(this)
        // Requested up front so posterBgList is usually ready before the invite tile is tapped;
        // until then it stays null.
        presenter.getPosterBg()
        binding.titleBar.setTitle("聊天信息 ($groupNum)")
        registerClicks(
            binding.clInviteMembers,
            binding.clNotice,
            binding.clComplaint,
            binding.tvExitDelete
        )

        // A missing groupId is sent as an empty string rather than skipping the request.
        presenter.getGroupInfo(groupId ?: "")

        groupUsersAdapter =
            object : BaseQuickAdapter<MembersBean, BaseViewHolder>(R.layout.item_chat_user, null) {
                override fun convert(helper: BaseViewHolder, item: MembersBean?) {
                    val tvName = helper.getView<TextView>(R.id.tv_user_name)
                    val ivHead = helper.getView<ImageView>(R.id.iv_img)
                    tvName.text = item?.nickName
                    val isFull = groupInfoBean?.full
                    // 群未满时最后一项显示为邀请入口
                    val addFlag = groupUsersAdapter?.data?.size?.minus(1)!! == helper.adapterPosition
                    // The !! on isFull holds because groupInfoSuccess assigns groupInfoBean before
                    // handing members to the adapter.
                    if (isFull!! || !addFlag) {
                        ivHead.loadWithCorners(
                            item?.headImg,
                            ToolCommon.dp2px(4f)
                        )
                    } else {
                        ivHead.setImageResource(R.drawable.icon_add_friend)
                    }


                }
            }
        binding.rvGroupUsers.adapter = groupUsersAdapter
        groupUsersAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                val item = groupUsersAdapter?.getItem(position)
                // The click is handled only when clickSingle returns true.
                if (SingleClick.clickSingle()) {
                    // The last position opens the invite poster only while the group is not full,
                    // matching the row binding; a full group's last tile opens that member.
                    if (groupInfoBean?.full != true && position == groupUsersAdapter?.data?.size!! - 1) {
                        // 跳转到邀请好友那边
                        InviteFriendsPosterSharePop.initPop(this@ActivityChatGroupInfo, posterBgList)
                    } else {
                        // Tapping yourself opens your own home page; anyone else opens the custom
                        // home page with their userId, or an empty id if the item is null.
                        if (item?.userId == UserManage.getInstance().userId) {
                            ToolNavigator.go("/mine/userHomePage")
                        } else {
                            val map = HashMap<String, String>()
                            map["userId"] = item?.userId ?: ""
                            ToolNavigator.goParams("/mine/costomHomePage", map)
                        }
                    }
                }
            }
        }
    }

    override fun initEvent() {
        binding.switchMsgDisturbed.setSlideListener(object : SwitchButton.SlideListener {
            override fun openState(checkState: Boolean,view:View) {

                // Sends the requested state to the server; the IM client's notification status
                // changes only in groupMuteSuccess.
                presenter.setGroupMute(groupId ?: "", checkState)
            }
        })
    }

    override fun clickView(view: View) {
        super.clickView(view)
        // One map carrying groupId is shared by every branch below; the complaint branch adds its
        // own key to it.
        val bundle = HashMap<String, String>()
        bundle["groupId"] = groupId ?: ""
        when (view) {
            binding.clInviteMembers -> {
                // 群成员设置页面
                ToolNavigator.goParams("/group/members", bundle)
            }
            binding.clNotice -> {
                // 群公告管理页面
                val postcard = ARouter.getInstance().build("/group/notice")
                // Passes the notice object itself, which is null if group info has not loaded yet.
                postcard.withSerializable("noticeBean", groupInfoBean?.notice).navigation()
            }
            binding.clComplaint -> {
                // 投诉反馈页面
                bundle[GROUP_OR_PRIVATE] = "group"
                ToolNavigator.goParams("/complaint/feedback", bundle)
            }
            binding.tvExitDelete -> {
                // 退出并删除群聊
                ExitGroupChatDialog(this)
                    .setOnItemClickListener(object : ExitGroupChatDialog.OnItemClickListener {
                        override fun OpItemClick() {
                            // Runs only after the dialog is confirmed; the server reply then
                            // reaches quitGroupSuccess.
                            presenter.quitGroup(groupId ?: "")
                        }
                    }).show()
            }
            else -> {
            }
        }

    }

    fun groupInfoSuccess(result: GroupInfoBean) {
        groupInfoBean = result
        // isEmpty is true for both null and "", so either case hides the notice line.
        if (TextUtils.isEmpty(result.notice?.content)) {
            ToolView.gone(binding.tvGroupNoticeContent)
        } else {
            ToolView.visible(binding.tvGroupNoticeContent)
            binding.tvGroupNoticeContent.text = result.notice?.content
        }
        binding.switchMsgDisturbed.changeOpenState(result.mute)
        // Must come after groupInfoBean is set, since row binding reads its full flag.
        groupUsersAdapter?.setNewData(result.members)
    }

    fun groupMuteSuccess(mute: Boolean) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY; both callback results are ignored.
        RongIM.getInstance().setConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                groupId,
                if (mute) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB else Conversation.ConversationNotificationStatus.NOTIFY,
                object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    override fun onSuccess(conversationNotificationStatus: Conversation.ConversationNotificationStatus?) {}
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {}
                })
    }

    /**
     * 退出群聊
     */
    fun quitGroupSuccess() {
        //0.退出IM群聊
        RongIM.getInstance().quitGroup(groupId,object :RongIMClient.OperationCallback(){
            override fun onSuccess() {

            }

            // Only a failure is shown, as a toast; the event post and navigation below run without
            // waiting for this callback.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                ToastUtil.showToast(errorCode?.message)
            }

        })
        //1.eventBus发送退出群聊的事件
        EventBus.getDefault().post(EventExitGroup(true))
        //2.回到主页
        ARouter.getInstance().build("/app/WSTMainActivity")
            .withString("tabName", "local").navigation()
        // Closes this screen after opening the main activity on its "local" tab.
        finish()
    }

    /**
     * 获取海报背景图片成功
     */
    fun posterBgSuccess(result: MutableList<String>?) {
        // A null or empty reply keeps whatever list was stored before.
        if (!result.isNullOrEmpty()) {
            posterBgList = result
        }
    }

}
