/*
 * Shows a paged list of cash or gold-bean records for the IncomeType passed in its arguments, with
 * a summary header, an end-of-list footer and an empty state. Lazy load, pull-to-refresh and
 * load-more each ask CashIncomeListPresenter for page pageNum. The reply comes back through
 * onGoldListSuccess, which uses pageNum and the page length to decide whether to replace or append
 * rows and whether another page may exist.
 */
package com.zennerix.module_mine.ui.cash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.CashBean
import com.melnonex.api.pojo.IncomeType
import com.melnonex.framework.ext.expandIf
import com.melnonex.framework.ext.removeEndZero
import com.zennerix.framework.utils.TimeUtils
import com.zennerix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import h5.OpenH5PageUtils
import kotlinx.android.synthetic.main.fragment_cash_income.*
import mvp.FragmentMvpLazyBase
import pojo.BasePageList
import simplifyspan.getSpColor
import user.UserManage
import utils.SingleClick

/**
 * Page size is sent as a string. onGoldListSuccess treats a page of fewer than 10 rows as the last
 * one, so the two values must agree.
 */
private const val PAGE_SIZE = "10"

// 类型，现金、金豆
private const val QUERY_TYPE = "param1"


/**
 *
 *  现金金豆共同界面
 *
 */
class CashIncomeFragment : FragmentMvpLazyBase<CashIncomeListPresenter>(), OnRefreshLoadMoreListener {

    override fun initEvent() {
        super.initEvent()
        // The fragment itself receives both the refresh and the load-more callbacks.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun layoutId() = R.layout.fragment_cash_income

    // 请求类型
    var type: IncomeType? = null


    var mAdapter: BaseQuickAdapter<CashBean, BaseViewHolder>? = null

    /**
     * This is the 1-based page to request. Load-more raises it before requesting, refresh resets
     * it to 1, and onGoldListSuccess reads it to tell the first page from later ones.
     */
    var pageNum = 1

    /**
     * The footer is kept here so onRefresh can remove the one that addFooter attached.
     */
    var footer: View? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The number is raised before the request, so the reply is handled as the new page.
        pageNum++
        presenter.requestCashList(type?.cashFlowCode ?: "", pageNum.toString(), PAGE_SIZE)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh starts over. A short or empty last page may have disabled load-more, and the old
        // end-of-list footer has to be removed.
        refreshLayout.setEnableLoadMore(true)
        if (mAdapter?.footerLayout != null) {
            mAdapter?.removeFooterView(footer)
        }
        pageNum = 1
        presenter.requestCashList(type?.cashFlowCode ?: "", pageNum.toString(), PAGE_SIZE)
    }

    override fun lazyLoad() {
        // The first load uses the current pageNum, which is 1 unless a refresh or load-more has
        // already run.
        presenter.requestCashList(type?.cashFlowCode ?: "", pageNum.toString(), PAGE_SIZE)
    }


    override fun initView() {
        mAdapter = object : BaseQuickAdapter<CashBean, BaseViewHolder>(R.layout.item_glod_coin, null) {
            override fun convert(helper: BaseViewHolder, item: CashBean?) {
                if (item == null) return
                val isToday = TimeUtils.timeIsToday(item.createTime)
                (helper.getView<View>(R.id.tv_today) as TextView).visibility = when (isToday) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // The amount gets a leading + and the highlight color only when plus is true.
                // Otherwise it is shown as-is in a muted color. Trailing zeros are stripped by
                // removeEndZero in both cases.
                helper.setText(R.id.tv_desc, item.remark)
                    ?.setText(R.id.tv_date, item.createTime)?.setText(
                        R.id.tv_amout, if (item.plus) "+${item.amount?.removeEndZero()}"
                        else "${item.amount?.removeEndZero()}"
                    )
                    ?.setTextColor(
                        R.id.tv_amout, if (item.plus) Color.parseColor("#FF2C50")
                        else Color.parseColor("#999999")
                    )
            }
        }
        // The adapter starts empty here. Rows arrive later through setNewData and addData.
        view!!.findViewById<RecyclerView>(R.id.rv_cash)?.adapter = mAdapter
    }


    // 现金与金豆的列表
    fun onGoldListSuccess(cashList: BasePageList<CashBean>) {
        val list = cashList.getList()
        if (list.isNotEmpty()) {
            when (pageNum) {
                // A non-empty first page replaces all rows, builds or refills the header and hides
                // the empty state. For example, 4 rows means there is no second page, so load-more
                // is turned off.
                1 -> {
                    //首页
                    addHeader()
                    mAdapter?.headerLayout?.visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.status_empty_cash_details).expandIf(false)
                    if (list.size < 10) {
                        smartRefreshLayout.setEnableLoadMore(false)
                    }
                    mAdapter?.setNewData(list)
                    smartRefreshLayout.finishRefresh()
                }
                else -> {
                    // On a later page, for example page 2 with 7 rows, the short page adds the end
                    // footer and stops load-more. The rows are then appended, making 17 in total.
                    if (list.size < 10) {
                        addFooter()
                        smartRefreshLayout.setEnableLoadMore(false)
                    }
                    mAdapter?.addData(list)
                    smartRefreshLayout.finishLoadMore()
                }
            }
        } else {
            //无数据
            if (pageNum == 1) {
                // An empty first page clears the old rows, so the size check below sees 0 and
                // hides the header.
                mAdapter?.setNewData(null)
            }
            // If rows are already shown, the empty page marks the end. For example, with 20 rows
            // on screen and an empty page 3, the footer is added.
            if (mAdapter!!.data.size > 0) {
                addFooter()
            } else {
                mAdapter?.headerLayout?.visibility = View.GONE
            }
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.setEnableLoadMore(false)
            // Only an empty first page shows the empty-state view.
            if (pageNum == 1) {
                smartRefreshLayout.setEnableLoadMore(false)
                view!!.findViewById<View>(R.id.status_empty_cash_details).expandIf(true)
            }
        }
    }


    /**
     * 头部信息
     */
    private fun addHeader() {
        // The header is inflated once. Later first-page replies only refill its views with the
        // current type.
        if (mAdapter?.headerLayoutCount == 0) {
            mAdapter?.addHeaderView(View.inflate(activity!!, R.layout.cash_income_header, null))
        }
        mAdapter?.headerLayout?.apply {
            // 现金部分
            (activity as CashIncomeActivity).accountDetail
            findViewById<TextView>(R.id.tv_income).text = "累计已结算：${type?.amount}元".getSpColor(
                "${type?.amount}元",
                Color.parseColor("#FF6A36")
            )

            // 订单按钮隐藏
            findViewById<TextView>(R.id.tv_order_detail).apply {
                setOnClickListener {
                    // Navigation runs only when SingleClick.clickSingle returns true.
                    if (SingleClick.clickSingle()) {
                        ARouter.getInstance().build("/mine/billingDetail").navigation()
                    }
                }
                expandIf(type?.showOrder!!)
            }

            // The VIP tip shows only for non-VIP users, and only when the type's showGuide flag is
            // set.
            findViewById<RelativeLayout>(R.id.rl_vip_tips).expandIf(!UserManage.getInstance().isVip() && type?.showGuide!!)

            findViewById<ImageView>(R.id.tv_update).setOnClickListener {
                if (SingleClick.clickSingle()) {
                    OpenH5PageUtils.jumpToVipCardPage(activity)
                }
            }
        }

    }


    private fun addFooter() {
        // The footer is inflated only while none is attached, so repeated end-of-list replies add
        // it just once.
        if (mAdapter?.footerLayoutCount == 0) {
            footer = View.inflate(activity!!, R.layout.cash_income_footer, null)
            mAdapter?.addFooterView(footer)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This reads back the IncomeType that newInstance stored under QUERY_TYPE. Without
            // arguments, type stays null and requests send an empty cashFlowCode.
            type = it.getParcelable(QUERY_TYPE)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: IncomeType) =
            CashIncomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(QUERY_TYPE, type)
                }
            }
    }
}
