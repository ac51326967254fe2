/*
 * Binds rank summary cards, where each RankBriefBean fills one RankLayout with a title and up to
 * three top-user portraits. The first three positions also get a distinct header color. Clicks are
 * not handled here: the card's tag is set to the rank code, and the hosting fragment, which must
 * implement View.OnClickListener, receives the click and can read that code from the tag.
 */
package chicken.dandanjia.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import chicken.dandanjia.R
import chicken.dandanjia.widget.RankLayout
import com.melnonex.api.pojo.rank.RankBriefBean
import mvp.FragmentMvpBase4Main
import tool.ToolView
import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

class AdapterRankBrief(private val fragment: FragmentMvpBase4Main<*>, list: List<RankBriefBean>):AdapterBase4DA<AdapterRankBrief.ViewHolder,RankBriefBean>(fragment.activity,list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =ViewHolder(layoutInflater.inflate(R.layout.item_my_account_rank, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // A null entry at this position skips binding for that row.
        list[position]?.let {
            holder.itemView.run {

                val rankLayout = holder.itemView.findViewById<RankLayout>(R.id.rank_layout)

                when(position) {
                    // Only positions 0, 1 and 2 get a header color. The context!! calls throw if
                    // the fragment is no longer attached.
                    0 -> rankLayout.setHeadViewColor(fragment.context!!, R.color.color_4a90e2)

                    1 -> rankLayout.setHeadViewColor(fragment.context!!, R.color.c_ffc036)

                    2 -> rankLayout.setHeadViewColor(fragment.context!!, R.color.c_ff3869)
                }

                rankLayout.setTitle(it.rankTitle)

                // Fills one to three portraits depending on how many top users exist. Zero loads
                // none, and users beyond the third are ignored.
                when(it.topUsers.size) {
                    1 -> {
                        rankLayout.loadFirstPersonPortrait(fragment.context, it.topUsers[0].rankHeadImg)
                    }

                    2 -> {
                        rankLayout.loadFirstPersonPortrait(fragment.context, it.topUsers[0].rankHeadImg)
                        rankLayout.loadSecondPersonPortrait(fragment.context, it.topUsers[1].rankHeadImg)
                    }

                    in 3..Int.MAX_VALUE -> {
                        rankLayout.loadFirstPersonPortrait(fragment.context, it.topUsers[0].rankHeadImg)
                        rankLayout.loadSecondPersonPortrait(fragment.context, it.topUsers[1].rankHeadImg)
                        rankLayout.loadThirdPersonPortrait(fragment.context, it.topUsers[2].rankHeadImg)
                    }
                }

                rankLayout.tag = it.rankCode
                // The cast throws ClassCastException if the fragment does not implement
                // View.OnClickListener.
                ToolView.setOnClickListener(fragment as View.OnClickListener, rankLayout)
            }
        }
    }

    /**
     * Counts the whole backing list, so null entries still take a slot and bind nothing.
     */
    override fun getItemCount(): Int  =list.size
    inner class ViewHolder(itemView: View):BaseViewHolder(itemView)
}
