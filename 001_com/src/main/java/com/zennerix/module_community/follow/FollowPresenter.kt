package com.zennerix.module_community.follow

import com.melnonex.api.server.getFollowApi
import com.melnonex.framework.ext.toast

import kotlinx.android.synthetic.main.activity_recommend_follow.*
import kotlinx.coroutines.launch

import mvp.PresenterBase

class FollowPresenter : PresenterBase<ActivityRecommendFollow>() {

    fun getFollowList(pageNum: Int) {
        launch {
            try {
                // With no attached view the request is skipped, since there is nowhere to deliver
                // the result.
                val followView = view ?: return@launch
                val recommendFollowList = getFollowApi().getRecommendFollowList(pageNum)
                followView.processData(recommendFollowList)

            }catch (e:Exception){
                // Failures are shown as a toast with the exception message and end whichever of
                // refresh or load-more is running, only while a view is still attached. A failed
                // later page gives its number back, so the next load-more asks it again.
                view?.let {
                    toast(view = it, msg = e.message.toString())
                    if (pageNum > 1) it.pageNum = pageNum - 1
                    it.refresh_layout_follow.finishRefresh()
                    it.refresh_layout_follow.finishLoadMore()
                }
            }
        }
    }


}
