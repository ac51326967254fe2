/*
 * Follows the chat partner through the API. On a true result it updates the screen: it hides the
 * follow button, inserts a recent-message entry, sets isFollowClick and refreshes the session.
 */
package com.zennerix.module_im

import android.view.View
import android.widget.TextView
import com.melnonex.api.pojo.sign.FollowParam
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.example.module_im.R
import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

class FollowClickListener(private val activity: ImActivity) : OnViewClickListener() {
    override fun onViewClick(v: View) {
        NetManage.getInstance().getApiServer(BaseApiServer::class.java).setUserFollow(FollowParam(activity.targetId.toString(), "0")).enqueue(object : CommonHttpResponse<Boolean>() {
            override fun onSuccessed(response: CommonResult<Boolean>) {
                // A false result is handled like an API error and shows the same failure toast.
                if (response.result) {
                    val view = activity.findViewById<TextView>(R.id.tv_follow)
                    // The ?. skips hiding when no tv_follow view is found.
                    view?.visibility = View.INVISIBLE
                    ToastUtil.showCustom("关注成功")
                    activity.insertRecentMsg(false)
                    LogUtil.e("invoke follow click")
                    // The flag is set before refreshSession, so anything that call reads already
                    // sees true.
                    activity.isFollowClick = true
                    activity.refreshSession()
                } else {
                    ToastUtil.showCustom("关注失败")
                }
            }

            override fun onApiError(result: CommonResult<Boolean>) {
                super.onApiError(result)
                ToastUtil.showCustom("关注失败")
            }
        })
    }
}
