/*
 * Binds interaction-ranking entries into item_rank_list rows, one row per list element. Each bind
 * sets a medal image for the top three rows or a rank number below them, along with the avatar,
 * nickname, the interaction count from commentTotal and a follow button styled by the entry's
 * follow flag. The adapter handles no clicks. It stores the entry's data as view tags on the
 * follow button and the row root, then registers the fragment as their click listener, which reads
 * those tags.
 */
package com.zennerix.module_mine.ui.rank.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnonex.api.pojo.rank.RankDetailListRankUsersInteractBean
import com.zennerix.module_mine.R
import glide.ImageLoader
import kotlinx.android.synthetic.main.item_rank_list.view.*
import mvp.FragmentMvpBase
import tool.ToolView
import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

/**
 * 排行榜 互动榜 列表adapter
 */
class AdapterRankListInteract(
    val fragment: FragmentMvpBase<*>,
    listItem: List<RankDetailListRankUsersInteractBean>,
) :
    AdapterBase4DA<AdapterRankListInteract.ViewHolder, RankDetailListRankUsersInteractBean>(
        fragment.activity,
        listItem
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_rank_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Null entries are skipped entirely, so a recycled row keeps the content of the entry it last
     * showed.
     */
    override fun onBindViewHolder(holder: AdapterRankListInteract.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        list[position]?.let {
            holder.itemView.run {
                // Rank is the adapter position plus one: for example, position 2 is rank 3 and
                // shows the third medal, and position 4 hides the image and shows the text "5".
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
                tv_user_desc.text = "互动数${it.commentTotal}"
                // Text, colour and background are all reset in each branch, so a reused row cannot
                // carry over the other follow state's look.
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
                // These tags carry follow state, user id, list position and the full bean on the
                // button, and only the user id on the row root, for the fragment's click handler
                // to read.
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
     * Adds nothing to BaseViewHolder; views are accessed through synthetic properties on itemView.
     */
    inner class ViewHolder(item: View) : BaseViewHolder(item)

}
