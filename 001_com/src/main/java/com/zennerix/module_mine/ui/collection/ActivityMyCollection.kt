/*
 * Screen reached through the "/mine/collect" route that shows collected items in three tabs.
 * bindData builds three lazily loaded collection fragments, one per category key, pairs them by
 * index with tab titles, and wires both lists into the pager adapter and the tab layout.
 */
package com.zennerix.module_mine.ui.collection

import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_mine.R
import kotlinx.android.synthetic.main.activity_my_collection.*
import mvp.ActivityMvpBase
import mvp.FragmentMvpLazyBase

@Route(path = "/mine/collect")
class ActivityMyCollection : ActivityMvpBase<PresenterMyCollection>() {

    override var layoutId: Int = R.layout.activity_my_collection

    private var tabNameList = mutableListOf<String>()

    private var fragmentList = mutableListOf<FragmentMvpLazyBase<*>>()

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, status_bar)
    }

    /**
     * Both lists are cleared first, so calling this again replaces the three pages instead of
     * appending duplicates.
     */
    override fun bindData() {

        /*fragment添加*/
        fragmentList.clear()
        // Fragment order must match the title order below, because the adapter and the tab layout
        // look up both lists by the same position.
        fragmentList.add(FragmentMyCollection.getInstance("GOODS"))
        fragmentList.add(FragmentMyCollection.getInstance("MERCHANT"))
        fragmentList.add(FragmentMyCollection.getInstance("POST"))

        /*tabName设置*/
        tabNameList.clear()
        tabNameList.add("商品")
        tabNameList.add("店铺")
        tabNameList.add("帖子")

        /*viewPager设置*/
        vp_my_collection.setNoScroll(false)
        vp_my_collection.adapter =
            AdapterCollectionViewPager(supportFragmentManager, fragmentList, tabNameList)
        // The tab layout gets the same titles as the adapter, as an array.
        tl_my_collection.setViewPager(vp_my_collection, tabNameList.toTypedArray())
        vp_my_collection.currentItem = 0
    }

    companion object {
        /**
         * Matches the route path declared on the class.
         */
        const val TARGET = "/mine/collect"
    }

}
