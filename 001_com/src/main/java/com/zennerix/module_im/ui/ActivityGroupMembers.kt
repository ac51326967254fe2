/*
 * Shows a group's member list. ARouter injects the group id, then initView builds an adapter that
 * renders each member's nickname and rounded avatar and asks GroupMembersPresenter for the
 * members. The presenter answers through getMembersSuccess, which fills the adapter and puts the
 * count in the title bar. Tapping a member opens either the current user's own home page or
 * another user's page keyed by userId.
 */
package com.zennerix.module_im.ui

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_im.R
import com.example.module_im.databinding.ActivityGroupMembersBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import mvp.ActivityMvpBase
import pojo.login.MembersBean
import tool.ToolCommon
import tool.ToolImageLoader
import tool.ToolNavigator
import tool.statusBarMode
import user.UserManage
import utils.SingleClick

/**
群成员
 */
@Route(path = "/group/members")
class ActivityGroupMembers : ActivityMvpBase<GroupMembersPresenter>() {
    @JvmField
    var groupId: String? = null
    val binding: ActivityGroupMembersBinding by ActivityViewBinding(ActivityGroupMembersBinding::class.java, this)

    /*
      群成员
       */
    var groupUsersAdapter: BaseQuickAdapter<MembersBean, BaseViewHolder>? = null
    override var layoutId: Int = R.layout.activity_group_members

    override fun initView() {
        // This must run first, because it fills groupId from the intent extra before the members
        // request below reads it.
        ARouter.getInstance().inject(this);
        statusBarMode(false)
        groupUsersAdapter = object :
            BaseQuickAdapter<MembersBean, BaseViewHolder>(R.layout.item_chat_user, null) {
            override fun convert(helper: BaseViewHolder, item: MembersBean?) {
                val tvUserName: TextView =
                    helper.getView<TextView>(R.id.tv_user_name)
                val ivImg: ImageView =
                    helper.getView<ImageView>(R.id.iv_img)
                tvUserName.text = item?.nickName
                ToolImageLoader.loadWithCorners(ivImg, item?.headImg, ToolCommon.dp2px(4f))
            }
        }
        binding.rvGroupUsers.adapter = groupUsersAdapter
        // A missing groupId is sent as an empty string instead of skipping the request.
        presenter.getMembers(groupId ?: "")
        /*
        成员item点击
         */
        groupUsersAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val item = groupUsersAdapter?.getItem(position)
                if (SingleClick.clickSingle()) {
                    // If the tapped member's userId equals the logged-in user's id, the own home
                    // page opens. Any other member opens the other-user page with their id, or
                    // with an empty id when theirs is null.
                    if (item?.userId ?: null == UserManage.getInstance().userId) {
                        ToolNavigator.go("/mine/userHomePage")
                    } else {
                        val params = HashMap<String, String>()
                        params["userId"] = item?.userId ?: ""
                        ToolNavigator.goParams("/mine/costomHomePage", params)
                    }
                }
            }
    }

    /*
    获取群成员
     */
    fun getMembersSuccess(result: List<MembersBean>?) {
        // A null or empty result leaves the previous list and title untouched; a result of 5
        // members sets the title suffix to (5).
        if (!result.isNullOrEmpty()) {
            groupUsersAdapter?.setNewData(result)
            binding.titleBar.setTitle("群成员 (${result.size})")
        }

    }
}
