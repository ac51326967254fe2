/*
 * Shows a paged list of recommended users with pull-to-refresh and load-more, where each row can
 * open that user's home page or toggle following them. A refresh or load-more sets pageNum and
 * asks FollowPresenter for that page. The presenter passes the result back to processData, which
 * replaces or appends rows and turns load-more off once a page comes back short. A follow tap
 * sends a toggle request and flips the row's followed flag when the server reports success. A
 * sticky follow event updates every row with the same userId.
 */
package com.zennerix.module_community.follow

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils

import com.melnonex.api.pojo.follow.RecommendFollowBean
import com.melnonex.api.pojo.sign.FollowParam
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_community.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_recommend_follow.*

import mvp.ActivityMvpBase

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
 * @desc 推荐关注列表
 */
@Route(path = "/community/recommendFollow")
class ActivityRecommendFollow : ActivityMvpBase<FollowPresenter>(), OnRefreshLoadMoreListener {


    override var layoutId: Int = R.layout.activity_recommend_follow
    /**
     * One-based page counter shared with FollowPresenter. onLoadMore raises it, and the presenter
     * lowers it when a later page fails. processData reads its current value, not the request's,
     * to choose between replacing and appending rows.
     */
    var pageNum = 1
    var followAdapter: BaseQuickAdapter<RecommendFollowBean, BaseViewHolder>? = null

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, status_bar)
        followAdapter = RecommendFollowAdapter()
        rv_follow.adapter = followAdapter
    }

    override fun bindData() {
        // autoRefresh fires onRefresh, so the first page loads through the same path as a
        // pull-to-refresh.
        refresh_layout_follow.autoRefresh()
    }

    override fun initEvent() {
        refresh_layout_follow.setOnRefreshLoadMoreListener(this)
        followAdapter?.setOnItemClickListener { adapter, view, position ->
            if (SingleClick.clickSingle()){
                val recommendFollowBean = followAdapter?.data?.get(position)
                val map = mutableMapOf<String, String?>(
                    "userId" to recommendFollowBean?.userId
                )
                // The row's userId is passed as a route parameter even when it is null.
                ToolNavigator.goParams("/mine/costomHomePage", map)

            }
        }

        followAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (SingleClick.clickSingle()) {
                val followBean = followAdapter?.data?.get(position)
                when (view.id) {
                    R.id.tv_attention -> {
                        follow(followBean, position)
                    }
                }
            }
        }
    }

    /**
     * No request is sent while the row's followed value is unknown. The current value goes to the
     * server as is, so 0 asks to follow and anything else asks to unfollow. position is taken at
     * tap time and later used to redraw that row.
     */
    fun follow(followBean: RecommendFollowBean?, position: Int) {
        val userId = followBean?.userId
        val followed = followBean?.followed
        if (followed != null) {
            NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                .setUserFollow(FollowParam(userId.toString(), followed.toString()))
                .enqueue(object : Callback<CommonResult<Boolean>> {
                    override fun onResponse(
                        call: Call<CommonResult<Boolean>>,
                        response: Response<CommonResult<Boolean>>
                    ) {
                        // The toast and the flip run only when the server reports success; a
                        // failure leaves the item unchanged.
                        if (!response.isSuccessful || response.body()?.let { it.code == 0 || it.code == 200 } != true) return
                        ToastUtil.showCustom(
                            if (followed ?: 0 == 0) {
                                "关注成功"
                            } else {
                                "已取消关注"
                            }
                        )
                        // Worked example: followed 0 shows the follow toast and becomes 1.
                        // Followed 1 shows the unfollow toast and becomes 0.
                        followBean?.followed = if (followed ?: 0 == 0) 1 else 0
                        followAdapter?.notifyItemChanged(position)
                    }

                    override fun onFailure(call: Call<CommonResult<Boolean>>, t: Throwable) {
                    }

                })

        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Turns load-more back on, since a short or empty earlier page may have turned it off.
        refresh_layout_follow.setEnableLoadMore(true)
        presenter.getFollowList(pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request; the presenter lowers it again when the
        // request fails.
        pageNum++
        presenter.getFollowList(pageNum)
    }

    fun processData(recommendFollowList: CommonResult<BasePageList<RecommendFollowBean>>) {
        val list = recommendFollowList.result.list
        if (list.isNotEmpty()) {
            if (pageNum == 1) {
                // A page under 10 items is treated as the last one. Example: page 1 with 7 items
                // replaces the list and stops load-more. Page 3 with 10 items is appended and
                // load-more stays on.
                if (list.size < 10) {
                    refresh_layout_follow.setEnableLoadMore(false)
                }
                followAdapter?.setNewData(list)
                refresh_layout_follow.finishRefresh()
            } else {
                if (list.size < 10) {
                    refresh_layout_follow.setEnableLoadMore(false)
                }
                followAdapter?.addData(list)
                refresh_layout_follow.finishLoadMore()
            }
        } else {
            // Either a refresh or a load-more may be running, so both are ended. An empty first
            // page leaves the rows already shown in place.
            refresh_layout_follow.finishRefresh()
            refresh_layout_follow.finishLoadMore()
            refresh_layout_follow.setEnableLoadMore(false)
        }
    }


    /**
     * Because the subscription is sticky, an event posted before this screen registered is still
     * delivered. Each matching row takes its followed value from the event's boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun follow(followBean: Events.FollowEvent) {
        if (TextUtils.isEmpty(followBean.userId)) return
        val data = followAdapter?.data
        for (index in 0 until data?.size!!) {
            val myFollowBean = data?.get(index)
            if (myFollowBean?.userId == followBean.userId) {
                myFollowBean?.followed = if (followBean.follow) 1 else 0
                followAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun useEventBus() = true
}
