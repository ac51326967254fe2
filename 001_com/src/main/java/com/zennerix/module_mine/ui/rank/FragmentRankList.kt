/*
 * Shows one of three leaderboards (posting, interaction or invite), selected by a code and lists
 * that getInstance packs into the fragment arguments and initConfig reads back. On lazy load,
 * loadData picks the list that matches currentCode. It then either shows the empty panel or binds
 * that list's adapter and loads up to three top avatars. currentCode also decides which of the
 * three parallel adapter and bean fields the follow-click handler and refreshFocusUser touch.
 * refreshFocusUser relies on the position and bean stored by the most recent processFocusClick.
 */
package com.zennerix.module_mine.ui.rank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import basenew.DynamicConfigManage
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.rank.RankDetailListRankUsersForumBean
import com.melnonex.api.pojo.rank.RankDetailListRankUsersInteractBean
import com.melnonex.api.pojo.rank.RankDetailListRankUsersInviteBean
import com.zennerix.module_mine.R
import com.zennerix.module_mine.ui.rank.adapter.AdapterRankListApprentice
import com.zennerix.module_mine.ui.rank.adapter.AdapterRankListInteract
import com.zennerix.module_mine.ui.rank.adapter.AdapterRankListPosting
import glide.ImageLoader
import h5.OpenH5PageUtils
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_rank_list.*
import mvp.FragmentMvpLazyBase
import tool.ToolView
import utils.ScreenUtils

class FragmentRankList : FragmentMvpLazyBase<PresenterRankList>() {
    /**
     * Must be one of "FORUM", "INTERACT" or "INVITE" for any list to load or any follow click to
     * be recorded. Any other value matches no branch in loadData, processFocusClick or
     * refreshFocusUser.
     */
    private var currentCode: String = "FORUM"
    private var listPosting: List<RankDetailListRankUsersForumBean>? = null
    private var listInteractive: List<RankDetailListRankUsersInteractBean>? = null
    private var listApprentice: List<RankDetailListRankUsersInviteBean>? = null
    private var adapterRankListPosting: AdapterRankListPosting? = null
    private var adapterRankListInteract: AdapterRankListInteract? = null
    private var adapterRankListApprentice: AdapterRankListApprentice? = null

    /**
     * Written by processFocusClick and read by refreshFocusUser, so only the most recent follow
     * click is remembered. Before any click it is 0 and the beans are null.
     */
    private var focusClickPosition: Int = 0
    private var focusClickForumBean: RankDetailListRankUsersForumBean? = null
    private var focusClickInteractBean: RankDetailListRankUsersInteractBean? = null
    private var focusClickInviteBean: RankDetailListRankUsersInviteBean? = null

    var scrollY: Int = 0

    override fun layoutId(): Int {
        return R.layout.fragment_rank_list
    }

    override fun initConfig() {
        // A missing argument or missing key falls back to the posting leaderboard.
        currentCode = arguments?.getString("rankCode") ?: "FORUM"
        // The safe cast yields null when the key is absent or the value is not a List. The element
        // type is not checked at runtime, so a wrong element type would only fail later, when an
        // item is read.
        listPosting =
            arguments?.getSerializable("key_rank_posting_type") as? List<RankDetailListRankUsersForumBean>
        listInteractive =
            arguments?.getSerializable("key_rank_interactive_type") as? List<RankDetailListRankUsersInteractBean>
        listApprentice =
            arguments?.getSerializable("key_rank_apprentice_type") as? List<RankDetailListRankUsersInviteBean>
    }

    override fun initView() {
        val tvParams = cl_rank_top_three.layoutParams
        tvParams.width = ScreenUtils.getScreenWidth(context)
        // Keeps a 1125:452 aspect ratio using integer division. For example, a 1080 px wide screen
        // gives 1080*452/1125 = 433 px tall.
        tvParams.height = tvParams.width * (452) / 1125
        cl_rank_top_three.layoutParams = tvParams
    }

    override fun lazyLoad() {
        loadData()
    }

    override fun initAdapter() {
        // Vertical scrolling is disabled for this list, so the RecyclerView itself never scrolls
        // vertically.
        val layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_rank_list.layoutManager = layoutManager
    }

    override fun initEvent() {
        ToolView.setOnClickListener(this, tv_rank_empty_btn, cl_how_on_the_list)
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        // Matching is by view id. If view is null, the id is null and no branch runs.
        when (view?.id) {
            tv_rank_empty_btn.id -> {
                processEmptyClick()
            }

            // 列表项里的视图，按 id 在整个页面中查找
            R.id.tv_rank_list_focus -> {
                processFocusClick(view)
            }

            cl_how_on_the_list.id -> {
                ARouter.getInstance().build("/community/postDetail")
                    .withString("postId", DynamicConfigManage.getForumIdForRank()).navigation()
            }

            // Matches the root view of any row, because findViewById returns a view carrying that
            // same id. The user id tag must be set on the row as an Int, or the cast throws.
            requireView().findViewById<ConstraintLayout>(R.id.cl_rank_list_root_view).id -> {
                val userId = view?.getTag(R.id.tag_rank_focus_user_id) as Int
                ARouter.getInstance()
                    .build("/mine/costomHomePage")
                    .withString("userId", userId.toString())
                    .navigation()
            }
        }
    }

    private fun loadData() {
        when (currentCode) {
            "FORUM" -> {
                loadPostingData()
            }

            "INTERACT" -> {
                loadInteractiveData()
            }

            "INVITE" -> {
                loadApprenticeData()
            }
        }
    }

    private fun loadPostingData() {
        // Null and empty lists both show the empty panel. The button label set here is what
        // processEmptyClick later matches on.
        if (listPosting.isNullOrEmpty()) {
            ToolView.visible(ll_rank_empty)
            ToolView.gone(rv_rank_list)
            tv_rank_empty_desc.text = "榜单上有点孤单，期待你的发帖"
            tv_rank_empty_btn.text = "去发帖"
        } else {
            ToolView.gone(ll_rank_empty)
            ToolView.visible(rv_rank_list)

            tv_how_on_the_list.text = "多多参与发帖爆料就可以上榜哟～"
            // The non-null assertion holds because this branch runs only when the list is
            // non-empty.
            adapterRankListPosting = AdapterRankListPosting(this, listPosting!!)
            rv_rank_list.adapter = adapterRankListPosting

            val urlList = ArrayList<String>()
            // The else branch covers three or more entries, and only the first three avatars are
            // taken. A null rankHeadImg is passed on as an empty string. For example, a list of 5
            // yields 3 URLs, and a list of 2 yields 2.
            when (listPosting?.size) {
                1 -> {
                    urlList.add(listPosting?.get(0)?.rankHeadImg ?: "")
                }

                2 -> {
                    urlList.add(listPosting?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listPosting?.get(1)?.rankHeadImg ?: "")
                }

                else -> {
                    urlList.add(listPosting?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listPosting?.get(1)?.rankHeadImg ?: "")
                    urlList.add(listPosting?.get(2)?.rankHeadImg ?: "")
                }
            }
            // 加载前三名头像
            loadTopThree3(urlList)
        }
    }

    private fun loadInteractiveData() {
        // Same flow as loadPostingData, but over the interaction list, with its own empty texts
        // and hint.
        if (listInteractive.isNullOrEmpty()) {
            ToolView.visible(ll_rank_empty)
            ToolView.gone(rv_rank_list)
            tv_rank_empty_desc.text = "榜单上有点孤单，期待你的互动"
            tv_rank_empty_btn.text = "去互动"
        } else {
            ToolView.gone(ll_rank_empty)
            ToolView.visible(rv_rank_list)

            tv_how_on_the_list.text = "多参与评论互动点赞就能上榜哟～"
            adapterRankListInteract =
                AdapterRankListInteract(this, listInteractive!!)
            rv_rank_list.adapter = adapterRankListInteract
            val urlList = ArrayList<String>()
            // Picks one, two or three avatar URLs in the same way as the posting branch.
            when (listInteractive?.size) {
                1 -> {
                    urlList.add(listInteractive?.get(0)?.rankHeadImg ?: "")
                }

                2 -> {
                    urlList.add(listInteractive?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listInteractive?.get(1)?.rankHeadImg ?: "")
                }

                else -> {
                    urlList.add(listInteractive?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listInteractive?.get(1)?.rankHeadImg ?: "")
                    urlList.add(listInteractive?.get(2)?.rankHeadImg ?: "")
                }
            }
            // 加载前三名头像
            loadTopThree3(urlList)
        }
    }

    private fun loadApprenticeData() {
        // Same flow as loadPostingData, but over the invite list, with its own empty texts and
        // hint.
        if (listApprentice.isNullOrEmpty()) {
            ToolView.visible(ll_rank_empty)
            ToolView.gone(rv_rank_list)
            tv_rank_empty_desc.text = "榜单上有点孤单，期待你的收徒"
            tv_rank_empty_btn.text = "去收徒"
        } else {
            ToolView.gone(ll_rank_empty)
            ToolView.visible(rv_rank_list)

            tv_how_on_the_list.text = "邀请人数越多越容易上榜哟～"
            adapterRankListApprentice =
                AdapterRankListApprentice(this, listApprentice!!)
            rv_rank_list.adapter = adapterRankListApprentice
            val urlList = ArrayList<String>()
            // Picks one, two or three avatar URLs in the same way as the posting branch.
            when (listApprentice?.size) {
                1 -> {
                    urlList.add(listApprentice?.get(0)?.rankHeadImg ?: "")
                }

                2 -> {
                    urlList.add(listApprentice?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listApprentice?.get(1)?.rankHeadImg ?: "")
                }

                else -> {
                    urlList.add(listApprentice?.get(0)?.rankHeadImg ?: "")
                    urlList.add(listApprentice?.get(1)?.rankHeadImg ?: "")
                    urlList.add(listApprentice?.get(2)?.rankHeadImg ?: "")
                }
            }
            // 加载前三名头像
            loadTopThree3(urlList)
        }
    }

    /**
     * Fills the avatar slots in order, so slot 1 gets index 0. The else branch reads index 2, so a
     * caller must pass exactly one, two, or at least three URLs. The callers pass one to three.
     * Slots beyond the list size are not touched.
     */
    private fun loadTopThree3(urlList: List<String>) {
        when (urlList.size) {
            1 -> {
                ImageLoader.loadCircle(
                    iv_top_no_1,
                    urlList[0],
                    R.drawable.ic_rank_default
                )
            }

            2 -> {
                ImageLoader.loadCircle(
                    iv_top_no_1,
                    urlList[0],
                    R.drawable.ic_rank_default
                )
                ImageLoader.loadCircle(
                    iv_top_no_2,
                    urlList[1],
                    R.drawable.ic_rank_default
                )
            }

            else -> {
                ImageLoader.loadCircle(
                    iv_top_no_1,
                    urlList[0],
                    R.drawable.ic_rank_default
                )
                ImageLoader.loadCircle(
                    iv_top_no_2,
                    urlList[1],
                    R.drawable.ic_rank_default
                )
                ImageLoader.loadCircle(
                    iv_top_no_3,
                    urlList[2],
                    R.drawable.ic_rank_default
                )
            }
        }
    }

    private fun processEmptyClick() {
        // Dispatches on the visible label rather than on currentCode. These strings must stay
        // identical to the labels set in the load functions, or the click does nothing.
        when (tv_rank_empty_btn.text) {
            "去发帖" -> {
                // Opens the main activity on the circle tab, where posting happens.
                ARouter.getInstance().build("/app/WSTMainActivity")
                    .withString("tabName", "circle").navigation()
            }

            "去互动" -> {
                // Opens the main activity on the news tab for interaction.
                ARouter.getInstance().build("/app/WSTMainActivity")
                    .withString("tabName", "news").navigation()
            }

            "去收徒" -> {
                OpenH5PageUtils.jumpToApprenticeInvitePage(context)
            }
        }
    }

    private fun processFocusClick(view: View) {
        // All four tags must be present with exactly these types on the clicked view. A missing
        // tag makes the cast throw.
        val focusOrNot = view.getTag(R.id.tag_rank_focus_follow) as Boolean
        val userId = view.getTag(R.id.tag_rank_focus_user_id) as Int
        focusClickPosition = view.getTag(R.id.tag_rank_focus_position) as Int
        when (currentCode) {
            "FORUM" -> {
                val itemData: RankDetailListRankUsersForumBean =
                    view.getTag(R.id.tag_rank_item_bean) as RankDetailListRankUsersForumBean
                focusClickForumBean = itemData
                // Flips the item's follow flag to the opposite of its pre-click value, so the bean
                // already holds the state to display once refreshFocusUser redraws the row.
                focusClickForumBean?.follow = !focusOrNot

            }

            "INTERACT" -> {
                val itemData: RankDetailListRankUsersInteractBean =
                    view.getTag(R.id.tag_rank_item_bean) as RankDetailListRankUsersInteractBean
                focusClickInteractBean = itemData
                focusClickInteractBean?.follow = !focusOrNot
            }

            "INVITE" -> {
                val itemData: RankDetailListRankUsersInviteBean =
                    view.getTag(R.id.tag_rank_item_bean) as RankDetailListRankUsersInviteBean
                focusClickInviteBean = itemData
                focusClickInviteBean?.follow = !focusOrNot
            }
        }
        // The presenter receives the pre-click follow state together with the user id, not the
        // flipped value.
        presenter.focusOnSomeOne(userId, focusOrNot)
    }

    /**
     * Redraws only the row at the position stored by the last processFocusClick. The stored bean
     * is passed as the change payload, which lets the adapter apply a partial rebind. If no
     * adapter was created for the current code, the safe call does nothing.
     */
    fun refreshFocusUser() {
        when (currentCode) {
            "FORUM" -> {
                adapterRankListPosting?.notifyItemChanged(focusClickPosition, focusClickForumBean)
            }

            "INTERACT" -> {
                adapterRankListInteract?.notifyItemChanged(
                    focusClickPosition,
                    focusClickInteractBean
                )
            }

            "INVITE" -> {
                adapterRankListApprentice?.notifyItemChanged(
                    focusClickPosition,
                    focusClickInviteBean
                )
            }
        }
    }

    companion object {
        /**
         * 静态工厂方法
         */
        fun getInstance(
            code: String,
            listPosting: List<RankDetailListRankUsersForumBean>?,
            listInteractive: List<RankDetailListRankUsersInteractBean>?,
            listApprentice: List<RankDetailListRankUsersInviteBean>?
        ): FragmentRankList {
            val fragmentRankList =
                FragmentRankList()
            val bundle =
                Bundle()
            bundle.putString("rankCode", code)
            // The keys must match those read in initConfig. Casting null stays null. A list whose
            // runtime class is not Serializable makes the cast throw.
            bundle.putSerializable("key_rank_posting_type", listPosting as Serializable?)
            bundle.putSerializable("key_rank_interactive_type", listInteractive as Serializable?)
            bundle.putSerializable("key_rank_apprentice_type", listApprentice as Serializable?)
            fragmentRankList.arguments = bundle
            return fragmentRankList
        }
    }
}
