/*
 * Pager adapter that serves pre-built fragments from a list and takes page titles from a parallel
 * list by index. Instead of letting pages be destroyed, it hides the fragment when a page leaves
 * and shows it again when the page is instantiated.
 */
package com.zennerix.module_mine.ui.collection

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mvp.FragmentMvpBase

class AdapterCollectionViewPager(
    private val fragmentManager: FragmentManager,
    private val fragmentList: List<FragmentMvpBase<*>>,
    private val tabNameList: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): FragmentMvpBase<*> {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): String {
        return tabNameList[position]
    }

    /**
     * Showing the fragment here undoes the hide applied in destroyItem when the page comes back.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment =
            super.instantiateItem(container, position) as Fragment
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        return fragment
    }

    /**
     * super is not called, so the fragment stays with the manager and is only hidden.
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = fragmentList[position]
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }
}
