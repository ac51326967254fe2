/*
 * Shows an order list screen reached through the /mine/billingDetail route: a tab strip over a
 * ViewPager that holds one FragmentMyOrder page. initView reads the optional order and orderType
 * extras, builds the page from them and may preselect a page. initEvent then wires the back button
 * and two listeners that keep the tab strip and the pager on the same index.
 */
package com.zennerix.module_mine.ui.order

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import base.ActivitySimpleBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_mine.R
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import tool.ToolView
import views.MyImageView

/** 订单列表界面
 */
@Route(path = "/mine/billingDetail")
class ActivityOrder : ActivitySimpleBase() {
    /**
     * Intent extra keys that initView reads; callers put string values under both.
     */
    companion object {
        const val ORDER = "order"
        const val ORDER_TYPE = "orderType"

    }


    override fun layoutId(): Int = R.layout.activity_order

    /**
     * Both stay empty when their extra is absent and are passed to the fragment as they are.
     */
    private var order: String = ""
    private var orderType = ""
    /**
     * There is a single title, so the tab strip and the pager each have one entry, at index 0.
     */
    private val titles = arrayOf("我的订单")
    private var fragments = java.util.ArrayList<Fragment>()
    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.view_placeholder))
        val tb: SegmentTabLayout = findViewById(R.id.tl_tabs)
        tb.setTabData(titles)
        if (intent.hasExtra(ORDER)) {
            order = intent.getStringExtra(ORDER)!!
        }
        if (intent.hasExtra(ORDER_TYPE)) {
            orderType = intent.getStringExtra(ORDER_TYPE)!!
        }
        fragments.add(FragmentMyOrder.newInstance(0, order, orderType))
        val vpTab = findViewById<ViewPager>(R.id.vp_tab)
        vpTab.adapter = MyPageAdapter(supportFragmentManager, this, titles, fragments)

        // A non-empty order extra also serves as the starting index: it is parsed with toInt and
        // applied to both the pager and the tabs so they start in step.
        if (!TextUtils.isEmpty(intent.getStringExtra(ORDER))) {
            vpTab.currentItem = order.toInt()
            tb.setCurrentTab(order.toInt())
        }
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Pager to tabs: a swipe updates which tab is highlighted.
        override fun onPageSelected(position: Int) {
            val tb: SegmentTabLayout = findViewById(R.id.tl_tabs)
            tb.currentTab = position
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    private val tabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        // Tabs to pager: a tap switches the page. Together with onPageSelected, this keeps both
        // views on one index.
        override fun onTabSelect(position: Int) {
            val vpTab = findViewById<ViewPager>(R.id.vp_tab)
            vpTab.currentItem = position
        }

        override fun onTabReselect(position: Int) {
        }
    }

    override fun initEvent() {
        super.initEvent()
        ToolView.setOnClickListener(this, findViewById<MyImageView>(R.id.iv_back))
        findViewById<SegmentTabLayout>(R.id.tl_tabs).setOnTabSelectListener(tabSelectListener)
        findViewById<ViewPager>(R.id.vp_tab).addOnPageChangeListener(pageChangeListener)
    }

    /**
     * The clicked view is compared with the back image; a click on any other view does nothing.
     */
    override fun clickView(v: View) {
        when (v) {
            findViewById<MyImageView>(R.id.iv_back) -> {
                finish()
            }

        }
    }


}
