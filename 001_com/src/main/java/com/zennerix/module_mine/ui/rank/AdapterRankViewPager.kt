/*
 * Feeds a fixed set of ranking fragments and their tab titles to a ViewPager through
 * FragmentStatePagerAdapter. Each page's fragment and title come from the same index in
 * fragmentList and tabNameList, so tabNameList needs at least as many entries as fragmentList.
 * Pages are shown and hidden on the fragment manager instead of being removed.
 */
package com.zennerix.module_mine.ui.rank

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mvp.FragmentMvpBase

/**
 * 排行榜 父Adapter
 */
class AdapterRankViewPager(
    private val fragmentManager: FragmentManager,
    private val fragmentList: List<FragmentMvpBase<*>>,
    private val tabNameList: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int) = fragmentList[position]

    override fun getCount() = fragmentList.size

    override fun getPageTitle(position: Int) = tabNameList[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)

        //显示fragment
        fragmentManager.beginTransaction().show(obj as Fragment).commitAllowingStateLoss()

        return obj
    }

    /**
     * Never calls super, so the fragment stays in the manager and is only hidden; instantiateItem
     * shows it again when the page returns.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        //隐藏fragment
        fragmentManager.beginTransaction().hide(fragmentList[position])
            .commitAllowingStateLoss()
    }
}
