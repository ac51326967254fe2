package com.example.module_notice.interactive

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_notice.R
import com.example.module_notice.databinding.ActivityRemindMeBinding
import com.example.module_notice.databinding.ItemRemindMeBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.StatusBarUtil
import glide.ImageLoader
import mvp.ActivityMvpBase
import pojo.NoticeBean
import tool.ToolImageLoader

/** 提醒我的: the notices of one type (the extra selectedTab, e.g. AT_ME), paged; opening marks that type read. */
@Route(path = "/message/remind")
class ActivityRemindMe : ActivityMvpBase<PresenterRemindMe>() {
    override var layoutId = R.layout.activity_remind_me
    private lateinit var binding: ActivityRemindMeBinding
    private val type by lazy { intent.getStringExtra("selectedTab") ?: "AT_ME" }
    private var pageNum = 1
    private val adapter = object : BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder>(R.layout.item_remind_me) {
        override fun convert(helper: BaseViewHolder, item: NoticeBean.ListBean) {
            val b = ItemRemindMeBinding.bind(helper.itemView)
            ImageLoader.loadCircle(b.ivHeadImg, item.icon)
            b.tvCommentTitle.text = "${item.nickname ?: ""} ${item.action ?: ""}"
            b.tvCommentContent.text = item.content
            b.tvExtendContent.text = item.extendContent
            b.ivRightImg.visibility = if (item.extendUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            ToolImageLoader.loadImgWithCorners(b.ivRightImg, item.extendUrl)
            b.tvRemindTime.text = item.addTime
        }
    }

    override fun initView() {
        binding = ActivityRemindMeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, binding.statusBar)
        binding.toolbar.setTitle("提醒我的")
        binding.toolbar.setBackClickListener { finish() }
        binding.rvRemindMe.layoutManager = LinearLayoutManager(this)
        binding.rvRemindMe.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = load(1)
            override fun onLoadMore(refreshLayout: RefreshLayout) = load(pageNum + 1)
        })
    }

    override fun bindData() {
        load(1)
        presenter.doMsgRead(type)
    }

    private fun load(page: Int) {
        pageNum = page
        presenter.getNoticeList(page, type)
    }

    fun processData(result: CommonResult<NoticeBean>?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        val page = result?.result ?: return
        if (pageNum == 1) adapter.setNewData(page.list ?: listOf()) else adapter.addData(page.list ?: listOf())
        binding.smartRefreshLayout.setNoMoreData(!page.isHasNextPage)
        binding.statusEmptyRemindMe.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }
}
