/*
 * Hands a view pager a fixed list of fragments and their tab titles by index, so both lists must
 * be the same length. Returning POSITION_NONE makes the pager rebuild every page whenever it is
 * told of a change.
 */
package chicken.dandanjia.ui.main.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import base.FragmentSimpleBase

class AdapterHomeViewPager(fragmentManager: FragmentManager,private val fragmentList:List<FragmentSimpleBase>,private val tabNameList:List<String>): FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): FragmentSimpleBase =  fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): String = tabNameList[position]

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
