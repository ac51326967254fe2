/*
 * Shows the wallet income screen: a total figure, plus one CashIncomeFragment per income type in a
 * swipeable tab strip. initView asks the presenter for data. cashInfoSuccess takes an
 * IncomeDetailBean and rebuilds the fragment list, adapter and tabs from it. The selected tab
 * title is drawn at 16sp and the others at 14sp. Tapping apply sets clickApply so that the next
 * onResume requests the data again.
 */
package com.zennerix.module_mine.ui.cash

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melnonex.api.pojo.AccountDetail
import com.melnonex.api.pojo.IncomeDetailBean
import com.melnonex.api.pojo.IncomeType
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_mine.R

import h5.OpenH5PageUtils

import kotlinx.android.synthetic.main.activity_cash_income.*

import mvp.ActivityMvpBase

import tool.ToolNavigator

@Route(path = "/wallet/walletMain")
class CashIncomeActivity : ActivityMvpBase<CashIncomePresenter>() {

    var accountDetail: AccountDetail? = null

    /**
     * Set on the apply tap and cleared in onResume after the refresh, so each trip to the withdraw
     * screen triggers one refetch.
     */
    var clickApply = false

    /**
     * OrderPageAdapter reads this for its page count and titles, so it must be non-null while the
     * adapter is attached.
     */
    var titlePage: List<IncomeType>? = null

     var fragments: MutableList<Fragment> = mutableListOf()

    override var layoutId: Int = R.layout.activity_cash_income

    override fun initEvent() {
        super.initEvent()
        registerClicks(
            toolbar.getmTvRight(),
            btn_apply_cash
        )

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Resizes every title on each selection. With three tabs and position 1, tab 1 gets
            // 16sp and tabs 0 and 2 get 14sp.
            override fun onPageSelected(position: Int) {
                for (i in 0 until slidingTabLayout.tabCount) {
                    if (position == i) {
                        slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    } else {
                        slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, status_bar)
        toolbar.setRightText("如何赚钱")
        presenter.requestUserInfo()
    }

    override fun onResume() {
        super.onResume()
        if (clickApply) {
            presenter.requestUserInfo()
            clickApply = false
        }
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view?.id) {
            toolbar.getmTvRight().id -> {
                //跳转如何赚钱活动列表
                OpenH5PageUtils.jumpToApprenticeInvitePage(this)
            }
            btn_apply_cash.id -> {
                clickApply = true
                ToolNavigator.go("/wallet/withdraw")
            }
        }
    }

    fun cashInfoSuccess(result: IncomeDetailBean) {
        tv_grand_total.text = result.estimateCash?.toString() ?: "0"
        // Old fragments are removed from the fragment manager before the list is cleared, so a
        // repeated result does not leave earlier pages attached.
        for (fragment in fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        fragments.clear()
        titlePage = result.incomeTypes
        if (!titlePage.isNullOrEmpty()) {
            // tabIndex is a string extra parsed with toInt. An absent or empty value gives -1,
            // meaning no preselected tab, and a non-numeric value makes toInt throw.
            val switchTab = if (!TextUtils.isEmpty(intent.getStringExtra("tabIndex")))
                intent.getStringExtra("tabIndex").toInt() else -1
            for (index in 0 until titlePage!!.size) {
                fragments.add(CashIncomeFragment.newInstance(titlePage!![index]))
            }
            viewpager.removeAllViews()
            // Even with a zero delay, this runnable runs on a later pass of the main loop, after
            // removeAllViews, not inside this call.
            viewpager.postDelayed({
                viewpager.adapter = OrderPageAdapter(supportFragmentManager, fragments)
                viewpager.currentItem = 0
                slidingTabLayout.setViewPager(viewpager)
                //判断是否需要进入指定的tab
                if (switchTab != -1) {
                    // Expects switchTab to lie within 0 until titlePage.size.
                    viewpager.currentItem = switchTab
                    slidingTabLayout.currentTab = switchTab
                    slidingTabLayout.getTitleView(switchTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    // With no chosen tab, tab 0 is set to 16sp here.
                    slidingTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }, 0)
        }
    }

    inner class OrderPageAdapter(fm: FragmentManager, fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        var fragmentList = fragments

        override fun getCount(): Int {
            return titlePage!!.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): String? {
            return titlePage?.get(position)?.cashFlowLabel
        }

        /**
         * Each instantiated fragment is shown explicitly, which undoes the hide done in
         * destroyItem.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            supportFragmentManager?.beginTransaction()?.show(fragment)?.commit()
            return fragment
        }

        /**
         * Does not call the base destroyItem, so the fragment stays in the manager and is only
         * hidden until instantiateItem shows it again.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val fragment = fragmentList[position]
            supportFragmentManager?.beginTransaction()?.hide(fragment)?.commit()
        }
    }
}
