/*
 * Shows one filtered page of the user's orders in a RecyclerView, with pull-to-refresh and paged
 * load-more, and routes taps on each row to H5 pages, the goods detail route or dialogs. The
 * integer filter comes from the fragment arguments. The presenter's requestUserOrderList is called
 * on lazy load, load-more and every reloadData, and its results return through
 * onMineOrderListSuccess, which replaces or appends rows depending on pageNum. Before opening
 * pages that can change an order, the code sets changeOrderStatusTag so that onResume reloads page
 * 1. A sticky Events.WstOrder also forces a reload.
 */
package com.zennerix.module_mine.ui.order

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.OrderUserBean
import com.melnonex.framework.ext.copy
import com.melnonex.framework.ext.expandIf
import com.zennerix.framework.utils.showToast
import com.zennerix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import mvp.FragmentMvpLazyBase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events
import pojo.response.VerificationCodeBean

import tool.ToolDialog
import tool.ToolNavigator

import utils.SingleClick

class FragmentMyOrderChild : FragmentMvpLazyBase<PresenterOrderMine>(), OnRefreshLoadMoreListener {
    private var mineAdapter: BaseQuickAdapter<OrderUserBean, BaseViewHolder>? = null

    /**
     * List filter sent with every request. It stays 0 when the fragment has no arguments.
     */
    private var type = 0
    /**
     * Set just before jumps that may change an order's status. onResume consumes it.
     */
    var changeOrderStatusTag = false
    /**
     * 1-based page index. Load-more increments it before requesting, and reloadData resets it to
     * 1. onMineOrderListSuccess reads it to choose between replacing and appending rows.
     */
    var pageNum = 1

    override fun layoutId(): Int = R.layout.fragment_my_order_child

    override fun initConfig() {
        super.initConfig()
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            type = it.getInt(ARG_PARAM1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads once and then clears the flag, so later resumes without an order change do not
        // refetch.
        if (changeOrderStatusTag) {
            reloadData()
            changeOrderStatusTag = false
        }
    }

    override fun initView() {
        super.initView()
        mineAdapter = AdapterMine()
        requireView().findViewById<RecyclerView>(R.id.rv_order_mine).adapter = mineAdapter

        //子项点击事件
        mineAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (SingleClick.clickSingle()) {
                val bean = mineAdapter?.data?.get(position)
                // This local type is the order's source string and shadows the integer list filter
                // field of the same name.
                val type = bean?.orderType
                val status = bean?.orderStatus
                val orderSN = bean?.orderSn
                //淘系订单详情地址
                val taoBaoDetailUrl = bean?.thirdPartyFindUrl
                //淘系领卷购买地址
                val taoBaoBuyUrl = bean?.thirdPartyConfirmUrl
                //万实通详情地址
                val wSTDetailUrl = bean?.goodsDetailJumpUrl
                //万实通支付地址
                val wSTPayUrl = bean?.payH5Url
                // The action depends on which child view was tapped, then on the order type and
                // status.
                when (view.id) {
                    R.id.tv_btn -> {
                        when (type) {
                            "JUHUASUAN", "TAOBAO",
                            "TMALL" -> {
                                // Only status 0 marks the list for reload, yet the confirm URL
                                // opens for every status.
                                if (status == 0) {
                                    changeOrderStatusTag = true
                                }
                                ToolNavigator.goH5(activity!!, taoBaoBuyUrl)
                            }
                            "WANSHITONG_ONE" -> {
                                // For other statuses of this type, a tap does nothing.
                                when (status) {
                                    10, 6 -> {
                                        // Statuses 10 and 6 open thirdPartyFindUrl, held here as
                                        // taoBaoDetailUrl.
                                        ToolNavigator.goH5(activity!!, taoBaoDetailUrl)
                                    }
                                    8 -> {
                                        ToolDialog.callPhoneDialog(activity!!)
                                        //客服
                                    }
                                    3 -> {
                                        changeOrderStatusTag = true
                                        ToolNavigator.goH5(activity!!, wSTPayUrl)
                                    }
                                }
                            }
                            "QIANZHU_KFC", "OIL_GROUP",
                            "TAOQUAN365" -> {
                                ToolNavigator.goH5(activity!!, taoBaoDetailUrl)
                            }
                        }
                    }
                    // The second button is only handled for WANSHITONG_ONE. Status 3 cancels, 6
                    // opens the detail page and 10 refunds.
                    R.id.tv_refund -> {
                        when (type) {
                            "WANSHITONG_ONE" -> {
                                when (status) {
                                    3 -> {
                                        //取消订单
                                        if (orderSN != null) {
                                            ToolDialog.cancelOrderDialog(activity!!, orderSN)
                                        }
                                    }
                                    6 -> {
                                        //核销码
                                        ToolNavigator.goH5(activity!!, wSTDetailUrl)
                                    }
                                    10 -> {
                                        //退款
                                        if (orderSN != null) {
                                            // bean!! cannot fail here, because a non-null orderSN
                                            // implies a non-null bean.
                                            ToolDialog.refundDialog(activity!!, orderSN, bean!!.coupon)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    R.id.tv_copy -> {
                        // Nothing is copied or shown when the order has no order number.
                        if (orderSN != null) {
                            view.copy(orderSN)
                            "复制成功".showToast()
                        }
                    }
                }
            }
        }

        //item点击事件
        mineAdapter?.setOnItemClickListener { adapter, view, position ->
            if (SingleClick.clickSingle()) {
                val bean = mineAdapter?.data?.get(position)
                val type = bean?.orderType
                val thirdPartyFindUrl = bean?.thirdPartyFindUrl
                val payH5Url = bean?.payH5Url

                // Friend orders with type 1 ignore row taps entirely.
                if (bean != null && bean.friendOrder == 1 && bean.type == 1) {
                    return@setOnItemClickListener
                }

                when (type) {
                    "JUHUASUAN", "TMALL",
                    "TAOBAO" -> {
                        // goodsId!! throws if a Taobao-family order has no goods id.
                        ToolNavigator.goParams("/goods/goodsDetail",
                                mutableMapOf("goodsId" to bean?.goodsId!!))
                    }
                    //跳H5结束
                    "OIL_GROUP",
                    "QIANZHU_KFC", "TAOQUAN365" -> {
                        ToolNavigator.goH5(activity!!, thirdPartyFindUrl)
                    }
                    //万实通跳H5
                    "WANSHITONG_ONE", "WST_ONE_COMMI" -> {
                        if (bean != null) {
                            // Status 3 opens the payment page and marks the list for reload. Every
                            // other status opens the find URL.
                            if (bean.orderStatus == 3) {
                                changeOrderStatusTag = true
                                ToolNavigator.goH5(activity!!, payH5Url)
                            } else {
                                ToolNavigator.goH5(activity!!, thirdPartyFindUrl)

                            }
                        }
                    }
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        registerClicks(requireView().findViewById(R.id.tv_jump_vip))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setOnRefreshLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances to the next page before requesting it, so the success callback sees the new
        // page number.
        pageNum++
        presenter.requestUserOrderList(type, pageNum)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
        // Any subscriber registered for Events.WstOrder, this fragment included, receives it and
        // reloads through refreshData.
        EventBus.getDefault().postSticky(Events.WstOrder())
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view) {
            // Matches the view registered for clicks in initEvent.
            requireView().findViewById<TextView>(R.id.tv_jump_vip) -> {
                ARouter.getInstance().build("/app/WSTMainActivity")
                        .withString("tabName", "vip")
                        .navigation()
            }
        }
    }

    override fun lazyLoad() {
        // The first load always asks for page 1. pageNum is already 1 at this point because it
        // starts there.
        presenter.requestUserOrderList(type, 1)
    }

    /**
     * A page with fewer than 10 rows is treated as the last one. For example, if page 1 returns 7
     * rows, load-more is disabled, the empty view is hidden and the rows replace the list. If page
     * 3 returns 10 rows, they are appended and load-more stays enabled.
     */
    fun onMineOrderListSuccess(data: MutableList<OrderUserBean>) {
        // 列表加载成功
        if (data.isNotEmpty()) {
            if (pageNum == 1) {
                if (data.size < 10) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .setEnableLoadMore(false)
                }
                requireView().findViewById<View>(R.id.status_empty_order).expandIf(false)
                mineAdapter?.setNewData(data)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh()
            } else {
                if (data.size < 10) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            .setEnableLoadMore(false)
                }
                mineAdapter?.addData(data)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore()
            }
        } else {
            // An empty page 1 shows the empty view. An empty later page keeps the existing rows.
            // In both cases the spinners stop and load-more is disabled.
            if (pageNum == 1) {
                requireView().findViewById<View>(R.id.status_empty_order).expandIf(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(false)
        }
    }

    fun oVerificationCodeSuccess(data: VerificationCodeBean?) {
        if (data != null) {
            // A null result shows no dialog.
            ToolDialog.verificationCodeDialog(activity!!, data)
        }
    }

    /**
     * eventBus 刷新列表数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshData(event: Events.WstOrder) {
        // Removing the sticky event stops it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event)
        reloadData()
    }

    override fun reloadData() {
        pageNum = 1
        // Re-enables load-more, since a short or empty page earlier may have turned it off.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
        presenter.requestUserOrderList(type, pageNum)
    }

    override fun useEventBus(): Boolean = true

    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: Int) =
                FragmentMyOrderChild().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM1, param1)
                    }
                }
    }
}
