/*
 * Displays one group notice from a NoticeBean passed through the route. After ARouter injects the
 * bean, initView loads the publisher's avatar with 4dp rounded corners and fills the nickname,
 * publish time and content views.
 */
package com.zennerix.module_im.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_im.R
import com.example.module_im.databinding.ActivityGroupNoticeBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import mvp.ActivityMvpBase
import pojo.login.NoticeBean
import tool.ToolCommon
import tool.ToolImageLoader
import tool.statusBarMode

/**
群公告
 */
@Route(path = "/group/notice")
class ActivityGroupNotice : ActivityMvpBase<GroupNoticePresenter>() {
    val binding: ActivityGroupNoticeBinding by ActivityViewBinding(ActivityGroupNoticeBinding::class.java, this)

    @JvmField
    var noticeBean: NoticeBean? = null
    override var layoutId: Int = R.layout.activity_group_notice

    override fun initView() {
        // This has to come before the view filling below, since noticeBean stays null until
        // injection. With a null bean every text is set to null and the avatar load gets a null
        // source.
        ARouter.getInstance().inject(this)
        statusBarMode(goldenWhite = false)
        ToolImageLoader.loadWithCorners(binding.ivGroupLeaderImg, noticeBean?.publisherHeadImg, ToolCommon.dp2px(4f))
        binding.tvGroupLeaderNick.text = noticeBean?.publisherNickName
        binding.tvDate.text = noticeBean?.publishTime
        binding.etNotice.setText(noticeBean?.content)
    }
}
