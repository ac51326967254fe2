/*
 * Shows one tab of team orders as a pull-to-refresh list that loads more pages as it scrolls. The
 * int passed to newInstance becomes type, and type goes with pageNum into each presenter request.
 * lazyLoad asks for page 1, onRefresh resets pageNum to 1, and onLoadMore increments pageNum
 * before asking. onTeamOrderListSuccess replaces or appends the adapter data based on pageNum,
 * toggles the empty view and ends the refresh or load-more animation. Tapping an item opens either
 * an H5 page or goods detail, and the copy button puts the order number on the clipboard.
 */
package com.zennerix.module_mine.ui.order

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnonex.api.pojo.OrderUserBean
import com.melnonex.framework.ext.ToolViews
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import h5.OpenH5PageUtils

import mvp.FragmentMvpLazyBase

import tool.ToolNavigator

import utils.SingleClick

class FragmentTeamOrderChild : FragmentMvpLazyBase<PresenterOrderTeam>(), OnRefreshLoadMoreListener {

    override fun layoutId() = R.layout.fragment_team_order_child

    /**
     * Filter value read from the arguments in initConfig; it stays 0 when no arguments were set.
     */
    private var type = 0
    private var teamAdapter: BaseQuickAdapter<OrderUserBean, BaseViewHolder>? = null

    override fun initConfig() {
        super.initConfig()
        arguments?.let {
            type = it.getInt(ARG_PARAM1)
        }
    }

    override fun initView() {
        super.initView()
        val tvText = requireView().findViewById<TextView>(R.id.tv_text)
        tvText.text = "暂无团队订单"
        val tvJumpVip = requireView().findViewById<TextView>(R.id.tv_jump_vip)
        tvJumpVip.text = "我要收徒"
        teamAdapter = AdapterTeam()
        val rvTeam = requireView().findViewById<RecyclerView>(R.id.rv_order_team)
        rvTeam.adapter = teamAdapter

        //商品详情
        teamAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!SingleClick.clickSingle()) {
                return@setOnItemClickListener
            }
            // Branches are checked in order: a friend order whose type is 1 does nothing, and the
            // two listed orderType values open thirdPartyFindUrl in an H5 page. Every other item
            // opens goods detail by goodsId.
            val item = teamAdapter?.data?.get(position)
            val thirdPartyFindUrl = item?.thirdPartyFindUrl
            if (item?.friendOrder == 1 && item.type == 1){
                return@setOnItemClickListener
            }else if (item?.orderType == "WANSHITONG_ONE" || item?.orderType == "WST_ONE_COMMI"){
                ToolNavigator.goH5(activity!!, thirdPartyFindUrl)
            }else{
                ToolNavigator.goParams("/goods/goodsDetail", mutableMapOf("goodsId" to item?.goodsId!!))
            }
        }
        teamAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = teamAdapter?.data?.get(position)
            // orderSn is read before the repeated-tap check. Only the tv_copy child is handled,
            // and nothing is copied or toasted when orderSn is null.
            val orderId = item?.orderSn
            if (!SingleClick.clickSingle()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_copy -> {
                    if (orderId != null) {
                        ToolViews.copy(view, orderId)
                        ToastUtil.showToast("复制成功")
                    }
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        registerClicks(
            requireView().findViewById<TextView>(R.id.tv_jump_vip),
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(this)
    }

    //加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is advanced before the request, so onTeamOrderListSuccess takes its append
        // branch for any page after 1.
        pageNum++
        presenter.requestTeamOrderList(type, pageNum)
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Turns load-more back on, because onTeamOrderListSuccess turns it off once a short or
        // empty page arrives.
        refreshLayout.setEnableLoadMore(true)
        presenter.requestTeamOrderList(type, pageNum)
    }

    override fun clickView(it: View) {
        super.clickView(it)
        when(it){
            // Looks up tv_jump_vip again and compares it by reference with the clicked view, which
            // is the same view registered in initEvent.
            requireView().findViewById<TextView>(R.id.tv_jump_vip) -> {
                OpenH5PageUtils.jumpToApprenticeInvitePage(activity)
            }

        }
    }

    override fun lazyLoad() {
        // Requests page 1 directly and does not reset pageNum.
        presenter.requestTeamOrderList(type, 1)
    }


    /**
     * 分页参数
     */
    var pageNum = 1

    companion object {

        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: Int): FragmentTeamOrderChild {
            val fragment = FragmentTeamOrderChild()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The page size is taken as 10. A first page of 7 items replaces the list, hides the empty
     * view and disables load-more, while a full page of 10 keeps load-more on. An empty page 1
     * shows the empty view, and an empty later page only stops loading and disables load-more.
     */
    fun onTeamOrderListSuccess(data: List<OrderUserBean>) {
        if (data.isNotEmpty()) {
            if (pageNum == 1) {
                if (data.size < 10) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                }
                ToolViews.expandIf(requireView().findViewById<View>(R.id.status_empty_order), false)
                teamAdapter?.setNewData(data)

                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            } else {
                if (data.size < 10) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                }
                teamAdapter?.addData(data)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            }
        } else {
            if (pageNum == 1 ) {
                ToolViews.expandIf(requireView().findViewById<View>(R.id.status_empty_order), true)
            }
            // Both finish calls run because an empty result can come from either a refresh or a
            // load-more.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)

        }
    }
}
