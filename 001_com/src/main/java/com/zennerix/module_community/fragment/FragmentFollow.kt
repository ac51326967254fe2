/*
 * Shows a paged list of users the platform recommends following, loaded only once the fragment
 * becomes visible. lazyLoad and onLoadMore ask the presenter for page pageNum, and the presenter
 * hands the result to processData. processData fills the adapter, adds a single header row and
 * turns off load-more once a short or empty page arrives. Tapping a row opens that user's home
 * page, and tapping its tv_attention view calls follow(), which sends the row's current followed
 * state and flips it locally on success. A sticky FollowEvent updates the followed flag of every
 * row with a matching userId.
 */
package com.zennerix.module_community.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnonex.api.pojo.follow.RecommendFollowBean
import com.melnonex.api.pojo.sign.FollowParam
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.module_community.R
import com.zennerix.module_community.follow.RecommendFollowAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.fragment_follow.*

import mvp.FragmentMvpLazyBase

import net.BaseApiServer
import net.NetManage

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.BasePageList
import pojo.Events

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tool.ToolNavigator

import utils.SingleClick

/**
 * A simple [Fragment] subclass.
 */
class FragmentFollow : FragmentMvpLazyBase<FragmentFollowPresenter>(), OnLoadMoreListener {

    /**
     * 平台推荐关注列表
     */
    var followAdapter: BaseQuickAdapter<RecommendFollowBean, BaseViewHolder>? = null

    /**
     * 页码
     */
    var pageNum = 1

    override fun layoutId(): Int {
        return R.layout.fragment_follow
    }

    override fun initView() {
        // initEvent attaches its listeners through followAdapter?, so they only take effect if the
        // adapter has already been created here.
        followAdapter = RecommendFollowAdapter()
        rv_head_follow.adapter = followAdapter
    }

    override fun initEvent() {
        refresh_layout_head_follow.setOnLoadMoreListener(this)
        // Only load-more is used and pull-to-refresh is off, so pageNum only moves up, or back
        // down after a failed page.
        refresh_layout_head_follow.setEnableRefresh(false)

        followAdapter?.onItemClickListener = object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The tap acts only when SingleClick.clickSingle() returns true. position indexes
                // the adapter's data without its header rows, which is why follow() adds
                // headerLayoutCount back before notifying.
                if (SingleClick.clickSingle()) {
                    //平台推荐关注用户
                    val recommendFollowBean = followAdapter?.data?.get(position)

                    ToolNavigator.goParams(
                        "/mine/costomHomePage",
                        mutableMapOf(("userId" to recommendFollowBean?.userId) as Pair<String, String>)
                    )
                }
            }
        }


        followAdapter?.onItemChildClickListener =
            object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    if (SingleClick.clickSingle()) {
                        val recommendFollowBean = followAdapter?.data?.get(position)
                        when (view.id) {
                            R.id.tv_attention -> {
                                follow(recommendFollowBean, position)
                            }
                        }
                    }
                }
            }


        rv_head_follow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * 获取平台推荐关注用户分页列表
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is increased before the request; the presenter sets it back when the
        // request fails, so the next try asks the same page.
        pageNum++
        presenter.getFollowList(pageNum)
    }

    /**
     * 当该fragment对用户可见的时候执行加载数据或者进度条等
     */
    override fun lazyLoad() {
        // On the first visible load pageNum is still 1, so processData takes its first-page
        // branch.
        presenter.getFollowList(pageNum)
    }

    /**
     * 用户信息
     */
    fun processData(recommendFollowList: CommonResult<BasePageList<RecommendFollowBean>>) {
        val recommendFollowBean: BasePageList<RecommendFollowBean> = recommendFollowList.result
        val list: List<RecommendFollowBean> = recommendFollowBean.list

        if (list.isNotEmpty()) {
            // Page 1 replaces the adapter data, and any later page is appended. A page with fewer
            // than 10 rows is treated as the last one. For example, a first page of 7 rows adds
            // the header, sets the 7 rows and disables load-more.
            if (pageNum == 1) {
                addRvHeader()
                if (list.size < 10) {
                    refresh_layout_head_follow.setEnableLoadMore(false)
                }

                followAdapter?.setNewData(list)
                refresh_layout_head_follow.finishRefresh()
            } else {
                if (list.size < 10) {
                    refresh_layout_head_follow.setEnableLoadMore(false)
                }
                followAdapter?.addData(list)
                refresh_layout_head_follow.finishLoadMore()
            }
        } else {
            //数据为空
            addRvEmptyHeader()

            // An empty page may answer either the first load or a later one, so both the refresh
            // and the load-more indicators are finished. If page 1 already added its header,
            // addRvEmptyHeader adds nothing.
            refresh_layout_head_follow.finishRefresh()
            refresh_layout_head_follow.finishLoadMore()
            refresh_layout_head_follow.setEnableLoadMore(false)
        }

    }

    /**
     * 为数据加头部
     */
    fun addRvHeader() {
        // The headerLayoutCount check keeps at most one header, so the list header and the empty
        // header never appear together. Whichever is added first stays.
        if (followAdapter?.headerLayoutCount == 0) {
            val headerView =
                View.inflate(activity!!, R.layout.item_follow_header, null)
            followAdapter?.addHeaderView(headerView)
        }
    }

    fun addRvEmptyHeader() {
        if (followAdapter?.headerLayoutCount == 0) {
            val headerView =
                View.inflate(activity!!, R.layout.item_follow_empty_header, null)
            followAdapter?.addHeaderView(headerView)
        }
    }

    /**
     *  关注
     */
    fun follow(
        followBean: RecommendFollowBean?,
        position: Int
    ) {

        val userId = followBean?.userId
        val followedState = followBean?.followed
        // A row whose followed value is null sends nothing. The request carries the state from
        // before the toggle, so 0 leads to the "followed" toast.
        if (followedState != null) {
            NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                .setUserFollow(FollowParam(userId.toString(), followedState.toString())).enqueue(object :
                    Callback<CommonResult<Boolean>> {
                    override fun onResponse(call: Call<CommonResult<Boolean>>, response: Response<CommonResult<Boolean>>) {
                        // The result is ignored unless the HTTP call succeeded and the body code
                        // is 0 or 200. onFailure is empty, so a failed call leaves the row
                        // unchanged.
                        if (!response.isSuccessful || response.body()?.let { it.code == 0 || it.code == 200 } != true) return
                        // After the toast, 0 becomes 1 and any other value becomes 0.
                        showToast(if (followedState == 0) "关注成功" else "已取消关注")

                        // 保存状态 被关注
                        followBean?.followed = if (followedState == 0) {
                            1
                        } else {
                            0
                        }

                        // This turns the data index into an adapter position. For example, data
                        // row 2 with one header is redrawn as item 3.
                        followAdapter?.notifyItemChanged(position + followAdapter?.headerLayoutCount!!)
                    }

                    override fun onFailure(call: Call<CommonResult<Boolean>>, t: Throwable) {
                    }
                })
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A sticky event is still delivered if it was posted before this fragment registered. It runs
     * on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun follow(followBean: Events.FollowEvent) {
        // An event with an empty userId is dropped.
        if (TextUtils.isEmpty(followBean.userId)) return
        for (i in 0 until followAdapter?.data?.size!!) {
            val recommendFollowBean = followAdapter?.data?.get(i)
            if (recommendFollowBean?.userId == followBean.userId) {
                recommendFollowBean?.followed = if (followBean.follow) 1 else 0
                // Every matching row is updated, not just the first. The redraw uses i + 1, one
                // position past the data index.
                followAdapter?.notifyItemChanged(i + 1)
            }
        }
    }
}
