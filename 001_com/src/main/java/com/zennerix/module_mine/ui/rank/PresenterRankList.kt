/*
 * Sends a follow or unfollow request for a ranking-list user and reports the outcome with a toast.
 * The call runs asynchronously through Retrofit's enqueue. On any HTTP response the attached view
 * is told to refresh its followed users. Network failures, and exceptions thrown while building or
 * enqueuing the call, only toast their message.
 */
package com.zennerix.module_mine.ui.rank

import com.melnonex.api.pojo.sign.FollowParam
import com.melnonex.api.server.retrofit
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import mvp.PresenterBase
import net.BaseApiServer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 排行榜列表 Presenter
 */
class PresenterRankList : PresenterBase<FragmentRankList>() {

    /**
     * 关注某人
     */
    fun focusOnSomeOne(userId: Int, follow: Boolean) {
        val server = retrofit.create(BaseApiServer::class.java)
        try {
            // Both values go to the server as strings: the user id as text, and follow as "1" when
            // true or "0" when false.
            server.setUserFollow(
                FollowParam(
                    userId.toString(),
                    (if (follow) 1 else 0).toString()
                )
            ).enqueue(object : Callback<CommonResult<Boolean>> {
                override fun onFailure(call: Call<CommonResult<Boolean>>, t: Throwable) {
                    ToastUtil.toast(t.message)
                }

                override fun onResponse(
                    call: Call<CommonResult<Boolean>>,
                    response: Response<CommonResult<Boolean>>
                ) {
                    // Runs for any HTTP response, error statuses included, without reading the
                    // body; follow false toasts 关注成功 and true toasts 已取消关注, and view may be null
                    // once detached.
                    ToastUtil.toast(if (!follow) "关注成功" else "已取消关注")
                    view?.refreshFocusUser()
                }

            })
        } catch (e: Exception) {
            ToastUtil.toast(e.message)
        }
    }

}
