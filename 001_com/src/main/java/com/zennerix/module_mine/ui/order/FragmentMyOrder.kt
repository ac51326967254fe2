/*
 * Shows a tabbed order screen: seven personal-order tabs when the "index" argument is 0, otherwise
 * four team-order tabs. initConfig reads the arguments, then initView builds one child fragment
 * per title, binds them to the ViewPager and tab strip, and may preselect a tab. lazyLoad asks the
 * presenter for the customer phone and, for personal orders, the order counts. The presenter's
 * callbacks save the phone and write the count into the third tab title, and a sticky order event
 * asks for the counts again.
 */
package com.zennerix.module_mine.ui.order

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.melnonex.api.pojo.CustomerPhoneBean
import com.melnonex.api.pojo.OrderCountBean
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.module_mine.R
import com.flyco.tablayout.SlidingTabLayout

import mvp.FragmentMvpLazyBase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import simplifyspan.ToolSpan

class FragmentMyOrder : FragmentMvpLazyBase<PresenterMyOrder>() {
    private val titleMyOrder = arrayOf("全部", "待付款", "待使用", "退款", "待结算", "已结算", "已失效")
    /**
     * Maps a tab position to the status passed to FragmentMyOrderChild; for example, tab 1 gets 4
     * and tab 4 gets 1. initView also searches it in reverse to preselect a tab.
     */
    private val myOrderTypeMap = hashMapOf(0 to 0, 1 to 4, 2 to 5, 3 to 6, 4 to 1, 5 to 2, 6 to 3)
    private val titleTeamOrder = arrayOf("全部", "待结算", "已结算", "已失效")

    /**
     * Stays null when there are no arguments; every orderType == 0 check then fails and the team
     * tabs are used.
     */
    private var orderType: Int? = null
    private var intentOrder: String? = null
    private var intentOrderType: String? = null
    var titles: Array<String>? = null
    var fragments: MutableList<Fragment> = mutableListOf()

    override fun layoutId(): Int {
        return R.layout.fragment_my_order
    }

    override fun lazyLoad() {
        presenter.requestCustomerPhone()
        if (orderType != null && orderType == 0) {
            presenter.requestOrderCountList() //我的订单
        }
    }

    override fun initConfig() {
        super.initConfig()
        if (arguments != null) {
            // getInt returns 0 for a missing key, so a bundle built without param1 still selects
            // personal orders.
            orderType = arguments!!.getInt(ARG_PARAM1)
            intentOrder = arguments!!.getString(ARG_PARAM2)
            intentOrderType = arguments!!.getString(ARG_PARAM3)
        }
    }

    override fun initView() {
        super.initView()
        // Tabs are spaced equally only for the four team tabs.
        view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).setTabSpaceEqual(!(orderType != null && orderType == 0))
        titles = if (orderType != null && orderType == 0) {
            titleMyOrder
        } else {
            titleTeamOrder
        }
        // Children are appended to fragments without clearing it, so this relies on initView
        // running once per instance.
        for (i in titles!!.indices) {
            fragments.add(
                    if (orderType != null && orderType == 0) {
                        FragmentMyOrderChild.newInstance(myOrderTypeMap[i]!!)
                    } else {
                        FragmentTeamOrderChild.newInstance(i)
                    }
            )
        }
        view!!.findViewById<ViewPager>(R.id.vp_my_order).adapter = MyPageAdapter(childFragmentManager,
                activity!!, titles!!, fragments)
        view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).setViewPager(view!!.findViewById(R.id.vp_my_order))
        // For personal orders, intentOrder must be "0" and intentOrderType is matched against the
        // map values, so "5" selects tab 2. For team orders, intentOrder "1" uses intentOrderType
        // directly as the tab index.
        if (TextUtils.isEmpty(intentOrder).not()) {
            if (orderType != null && orderType == 0 && intentOrder != null && intentOrder!!.toInt() == 0) {
                myOrderTypeMap.forEach {
                    if (it.value.toString() == intentOrderType) {
                        view!!.findViewById<ViewPager>(R.id.vp_my_order).currentItem = it.key
                        view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).currentTab = it.key
                    }
                }
            } else if (orderType != null && orderType == 1 && intentOrder != null && intentOrder!!.toInt() == 1) {
                view!!.findViewById<ViewPager>(R.id.vp_my_order).currentItem = intentOrderType!!.toInt()
                view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).currentTab = intentOrderType!!.toInt()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 我的订单列表
     */
    fun onMyOrderListSuccess(result: MutableList<OrderCountBean>) {
        if (result.isEmpty().not()) {
            if (orderType != null && orderType == 0) {
                // Only the first entry's count is shown, on tab 2, with the number sized 12 by
                // ToolSpan; a count of 3 gives "待使用 3". A count of zero or less restores the plain
                // title.
                val orderCount = result[0].orderCount
                LogUtil.i("WstOrder", "onMyOrderListSuccess-$orderType")
                if (orderCount > 0) {
                    view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).getTitleView(2).text =
                            ToolSpan.getSpSize("${titles?.get(2)} $orderCount",
                                    "$orderCount", 12f)
                } else {
                    view!!.findViewById<SlidingTabLayout>(R.id.tb_my_order).getTitleView(2).text = "待使用"
                }
            }
        }
    }

    /**
     * 客户电话
     */
    fun onCustomerPhoneSuccess(data: CustomerPhoneBean?) {
        if (data != null) {
            // Stored under "order_service_phone" in shared preferences.
            SharedUtils.getInstance().saveValue("order_service_phone",
                    data.groupCustomerServicePhone)
        }
    }

    /**
     * 刷新tab数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshTabCount(event: Events.WstOrder) {
        // Removing the sticky event stops it from being delivered again on a later registration,
        // so each post causes one refresh.
        EventBus.getDefault().removeStickyEvent(event)
        LogUtil.i("WstOrder", "Subscribe")
        presenter.requestOrderCountList()
    }

    companion object {
        private const val ARG_PARAM1 = "index"
        private const val ARG_PARAM2 = "order"
        private const val ARG_PARAM3 = "orderType"

        /**
         * @param param1 0：我的订单，1：团队订单
         */
        fun newInstance(param1: Int?, intentOrder: String, intentOrderType: String): FragmentMyOrder {
            // The index is put only when param1 is non-null; both strings are always put.
            val fragment = FragmentMyOrder()
            val args = Bundle()
            if (param1 != null) {
                args.putInt(ARG_PARAM1, param1)
            }
            args.putString(ARG_PARAM2, intentOrder)
            args.putString(ARG_PARAM3, intentOrderType)
            fragment.arguments = args
            return fragment
        }
    }
}
