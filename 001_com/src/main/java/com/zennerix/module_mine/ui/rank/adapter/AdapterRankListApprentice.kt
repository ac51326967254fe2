/*
 * Binds invite-ranking entries into item_rank_list rows, one row per list element. Each bind sets
 * a medal image for the first three rows or a rank number after that, plus the avatar, nickname,
 * invite count and a follow button styled by the entry's follow flag. Clicks are not handled here.
 * The entry's data is stored as view tags on the follow button and the row root, and the fragment
 * is registered as their click listener and reads those tags.
 */
package com.zennerix.module_mine.ui.rank.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnonex.api.pojo.rank.RankDetailListRankUsersInviteBean
import com.zennerix.module_mine.R
import glide.ImageLoader
import kotlinx.android.synthetic.main.item_rank_list.view.*
import mvp.FragmentMvpBase
import tool.ToolView
import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

/**
 * 排行榜 徒弟榜 列表adapter
 */
class AdapterRankListApprentice(
    val fragment: FragmentMvpBase<*>,
    listItem: List<RankDetailListRankUsersInviteBean>,
) :
    AdapterBase4DA<AdapterRankListApprentice.ViewHolder, RankDetailListRankUsersInviteBean>(
        fragment.activity,
        listItem
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_rank_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null entry skips every step below, so a recycled row keeps whatever the previous entry
     * bound into it.
     */
    override fun onBindViewHolder(holder: AdapterRankListApprentice.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        list[position]?.let {
            holder.itemView.run {
                // Rank is the 1-based adapter position: positions 0 to 2 become ranks 1 to 3 and
                // get a medal drawable with the number text hidden, while position 3 hides the
                // image and shows "4".
                if (holder.adapterPosition + 1 < 4) {
                    ToolView.gone(tv_rank_num)
                    ToolView.visible(iv_rank_num)
                    when (holder.adapterPosition + 1) {
                        1 -> iv_rank_num.setImageResource(R.drawable.ic_rank_list_first)
                        2 -> iv_rank_num.setImageResource(R.drawable.ic_rank_list_second)
                        3 -> iv_rank_num.setImageResource(R.drawable.ic_rank_list_third)
                    }
                } else {
                    ToolView.visible(tv_rank_num)
                    ToolView.gone(iv_rank_num)
                    tv_rank_num.text = (holder.adapterPosition + 1).toString()
                }
                ImageLoader.loadCircle(iv_user_img, it.rankHeadImg, R.drawable.ic_rank_default)
                tv_user_name.text = it.rankNickName
                tv_user_desc.text = "邀请${it.inviteTotal}"
                // Both branches set text, colour and background together, so a recycled row never
                // mixes the followed and unfollowed styles.
                if (it.follow) { //已关注
                    tv_rank_list_focus.text = "已关注"
                    tv_rank_list_focus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff6a36
                        )
                    )
                    tv_rank_list_focus.setBackgroundResource(R.drawable.bg_round_white_15_with_ff6a36)
                } else {
                    tv_rank_list_focus.text = "关注"
                    tv_rank_list_focus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    tv_rank_list_focus.setBackgroundResource(R.drawable.bg_round_corner_orange_15_havepadding)
                }
                // The click handler gets everything it needs from these tags: follow state, user
                // id, list position and the whole bean on the button, and only the user id on the
                // row root.
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_follow, it.follow)
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_user_id, it.rankUserId)
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_position, position)
                tv_rank_list_focus.setTag(R.id.tag_rank_item_bean, it)
                cl_rank_list_root_view.setTag(R.id.tag_rank_focus_user_id, it.rankUserId)
                // The fragment handles the clicks; every FragmentSimpleBase is a View.OnClickListener.
                ToolView.setOnClickListener(
                    fragment,
                    tv_rank_list_focus, cl_rank_list_root_view
                )
            }
        }
    }

    /**
     * Adds nothing to BaseViewHolder; row views are reached through synthetic properties on
     * itemView.
     */
    inner class ViewHolder(item: View) : BaseViewHolder(item)

}
