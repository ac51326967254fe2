/*
 * Loads one page of the current user's follow list, filtered by keyword, and passes it to the view
 * with its page number. On any exception the view gets a null list for that page and the exception
 * message appears as a toast.
 */
package com.zennerix.module_community.atuser

import com.melnonex.api.await
import com.melnonex.api.server.userAccountApi9
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil

import kotlinx.coroutines.async

import mvp.PresenterBase

import user.UserManage

class ChooseRemindUserActivityPresenter: PresenterBase<ChooseRemindUserActivity>() {

    fun querryFollowUserList(keyword: String?, pageNum: Int, pageSize: Int = 20) {
        async {
            try {
                (userAccountApi9.getFollowList(UserManage.getInstance().userId, keyword, pageNum, pageSize).await() as CommonResult).let {
                        // The result is cast without a check, so its element type is not verified
                        // here.
                        view?.updateListData(it.result as MutableList<FollowBean>?, pageNum)
                }
            }catch (e: Exception) {
                view?.updateListData(null, pageNum)
                ToastUtil.toast(e.message)
            }
        }
    }
}
