package com.example.module_notice.interactive

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_notice.R
import com.example.module_notice.databinding.FragmentNoticeInteractiveBinding
import com.example.module_notice.databinding.ItemInteractiveMagBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zennerix.framework.data.pojo.CommonResult
import glide.ImageLoader
import mvp.FragmentMvpBase
import pojo.NoticeBean

/** 互动消息 of one type (argument "type"), paged; the first page marks that type read. */
class FragmentNoticeInteractive : FragmentMvpBase<PresenterNoticeInteractive4F>() {
    private lateinit var binding: FragmentNoticeInteractiveBinding
    private val type by lazy { arguments?.getString("type") ?: "" }
    private var pageNum = 1
    private val adapter = object : BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder>(R.layout.item_interactive_mag) {
        override fun convert(helper: BaseViewHolder, item: NoticeBean.ListBean) {
            val b = ItemInteractiveMagBinding.bind(helper.itemView)
            ImageLoader.loadCircle(b.ivUsericon, item.icon)
            b.llNikeName.setTvContent(item.nickname ?: "")
            b.llNikeName.vipLogoShowOrHidden(item.isVip == 1)
            b.tvDescType.text = item.action
            b.tvContent.text = item.content
            b.tvTime.text = item.addTime
            b.msgState.visibility = if (item.readStatus == 0) View.VISIBLE else View.GONE
        }
    }

    override fun layoutId() = R.layout.fragment_notice_interactive

    override fun initView(rootView: View) {
        binding = FragmentNoticeInteractiveBinding.bind(rootView)
        binding.rvNoticeInteractive.layoutManager = LinearLayoutManager(context)
        binding.rvNoticeInteractive.adapter = adapter
        binding.srlNoticeInteractive.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = load(1)
            override fun onLoadMore(refreshLayout: RefreshLayout) = load(pageNum + 1)
        })
    }

    override fun initData() {
        load(1)
        presenter.doMsgRead(type)
    }

    private fun load(page: Int) {
        pageNum = page
        presenter.getNoticeList(page, type)
    }

    fun processData(result: CommonResult<NoticeBean>?) {
        binding.srlNoticeInteractive.finishRefresh()
        binding.srlNoticeInteractive.finishLoadMore()
        val page = result?.result ?: return
        if (pageNum == 1) adapter.setNewData(page.list ?: listOf()) else adapter.addData(page.list ?: listOf())
        binding.srlNoticeInteractive.setNoMoreData(!page.isHasNextPage)
        binding.tvNoticeEmptyList.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(type: String) = FragmentNoticeInteractive().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
