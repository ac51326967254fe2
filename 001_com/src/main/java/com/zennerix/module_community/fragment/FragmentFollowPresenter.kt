package com.zennerix.module_community.fragment

import com.melnonex.api.server.getFollowApi
import com.melnonex.framework.ext.toast

import kotlinx.android.synthetic.main.fragment_follow.*
import kotlinx.coroutines.launch

import mvp.PresenterBase

/**
 * 关注页
 */
class FragmentFollowPresenter : PresenterBase<FragmentFollow>() {

    /**
     * 获取平台推荐关注用户分页列表
     */
    fun getFollowList(pageNum: Int) {
        launch {
            try {
                // The request is skipped when the view is already detached.
                val view = view ?: return@launch

                val api = getFollowApi()
                val requestFollowList = api.getRecommendFollowList(pageNum)
                view.processData(requestFollowList)
            } catch (e: Exception) {
                // Any failure, including a network error, shows its message; processData is not
                // called. A failed later page gives its number back and ends the load, so the next
                // load asks that page again.
                view?.toast(e.message.toString())
                if (pageNum > 1) view?.pageNum = pageNum - 1
                view?.refresh_layout_head_follow?.finishLoadMore()
            }
        }
    }
}
