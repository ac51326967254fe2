/*
 * Serves a fixed list of fragments as pager pages, with tab titles read from a parallel list.
 */
package chicken.dandanjia.ui.main.local

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import base.FragmentSimpleBase

class AdapterLocalViewPager(
    fragmentManager: FragmentManager, private val fragmentList: List<FragmentSimpleBase>,
    private val tabNameList: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): FragmentSimpleBase = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * The title list is indexed by the same position as the fragment list, so the two lists must
     * have equal length.
     */
    override fun getPageTitle(position: Int): String = tabNameList[position]

}
