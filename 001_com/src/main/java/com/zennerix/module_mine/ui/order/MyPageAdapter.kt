/*
 * Pages a fixed list of fragments. The count and titles come from titles, and pages come from
 * fragments at the same index, so fragments needs at least as many entries as titles. Pages are
 * never detached: destroyItem hides them and instantiateItem shows them again.
 */
package com.zennerix.module_mine.ui.order

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPageAdapter(
    private val fm: FragmentManager,
    private val activity: FragmentActivity,
    private val titles: Array<String>,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return titles.size
    }
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 复用fragment 缓存
        val fragment: Fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commitAllowingStateLoss()
        return fragment
    }
    /**
     * super is not called, so the fragment stays in the FragmentManager and is only hidden until
     * instantiateItem shows it again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 复用fragment 缓存
        val fragment = fragments[position]
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }
}
