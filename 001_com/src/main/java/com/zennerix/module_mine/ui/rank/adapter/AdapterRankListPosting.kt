/*
 * Binds one ranked posting user per list row. The row's position picks the rank badge, and the
 * bean fills the avatar, the name, a count and heat line, a follow button styled by follow state,
 * and up to two post titles. The follow button and the row root carry the bean's data as view tags
 * and are wired to the fragment as their click listener. Views that toggle get both of their
 * states set on each bind.
 */
package com.zennerix.module_mine.ui.rank.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melnonex.api.pojo.rank.RankDetailListRankUsersForumBean
import com.zennerix.module_mine.R

import glide.ImageLoader

import kotlinx.android.synthetic.main.item_rank_list.view.*

import mvp.FragmentMvpBase

import tool.gone
import tool.setOnClickListener
import tool.visible

import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

/**
 * Rows come from the list handed to AdapterBase4DA along with the fragment's activity, and the
 * fragment is kept to serve as the click listener for each row.
 */
class AdapterRankListPosting(val fragment: FragmentMvpBase<*>, listItem: List<RankDetailListRankUsersForumBean>) :
    AdapterBase4DA<AdapterRankListPosting.ViewHolder, RankDetailListRankUsersForumBean>(
        fragment.activity,
        listItem
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_rank_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null entry skips every step below, so the holder keeps whatever it showed before.
        val item = list[position]
        item?.let { bean ->
            holder.itemView.apply {
                //前三显示图片
                if (holder.adapterPosition + 1 < 4) {
                    tv_rank_num.gone()
                    iv_rank_num.visible()
                    when (holder.adapterPosition + 1) {
                        1 -> {
                            iv_rank_num.setImageResource(R.drawable.ic_rank_list_first)
                        }
                        2 -> {
                            iv_rank_num.setImageResource(R.drawable.ic_rank_list_second)
                        }
                        3 -> {
                            iv_rank_num.setImageResource(R.drawable.ic_rank_list_third)
                        }
                    }
                } else {
                    tv_rank_num.visible()
                    iv_rank_num.gone()
                    tv_rank_num.text = "${holder.adapterPosition + 1}"
                }
                ImageLoader.loadCircle(
                    iv_user_img, bean.rankHeadImg, R.drawable.ic_rank_default
                )
                tv_user_name.text = bean.rankNickName
                // The post-count label is filled from likeTotal, and the heat label from
                // contentQualityScore.
                tv_user_desc.text =
                    "发帖数${bean.likeTotal} 热度${bean.contentQualityScore}"

                // Both branches set the text, colour and background, so a recycled holder never
                // keeps the other state's look.
                if (bean.follow) {
                    tv_rank_list_focus.text = "已关注"
                    tv_rank_list_focus.setTextColor(ContextCompat.getColor(context, R.color.color_ff6a36))
                    tv_rank_list_focus.setBackgroundResource(R.drawable.bg_round_white_15_with_ff6a36)
                } else {
                    tv_rank_list_focus.text = "关注"
                    tv_rank_list_focus.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tv_rank_list_focus.setBackgroundResource(R.drawable.bg_round_corner_orange_15_havepadding)
                }
                // The button carries the follow state, user id, bind position and whole bean as
                // tags, so whatever receives its click reads them from the view.
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_follow, bean.follow)
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_user_id, bean.rankUserId)
                tv_rank_list_focus.setTag(R.id.tag_rank_focus_position, position)
                tv_rank_list_focus.setTag(R.id.tag_rank_item_bean, bean) //封装数据
                // The root view carries only the user id.
                cl_rank_list_root_view.setTag(R.id.tag_rank_focus_user_id, bean.rankUserId)

                if (bean.postList.isNullOrEmpty()) {//如果没有帖子显示
                    ll_posting.gone()
                } else {
                    ll_posting.visible()
                    // A non-empty list whose size isn't 1 has at least two entries, and only the
                    // first two titles are shown.
                    if (bean.postList.size != 1) {
                        tv_post_first.visible()
                        tv_post_second.visible()
                        tv_post_first.text = bean.postList[0].title
                        tv_post_second.text = bean.postList[1].title
                    } else {
                        tv_post_first.visible()
                        tv_post_second.gone()
                        tv_post_first.text = bean.postList[0].title
                    }
                }

                // The fragment handles the clicks; every FragmentSimpleBase is a View.OnClickListener.
                setOnClickListener(
                    fragment,
                    tv_rank_list_focus,
                    cl_rank_list_root_view
                )
            }
        }
    }

    inner class ViewHolder(item: View) : BaseViewHolder(item)
}
