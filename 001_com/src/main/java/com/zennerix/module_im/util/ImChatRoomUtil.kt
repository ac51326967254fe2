/*
 * Holds chat-room UI helpers: slide animations for a top panel, a toggle between lock and unlock
 * views, and a fire-and-forget request that records a chat-room operation. showOpenLayout and
 * hideOpenLayout both run inside openLayout.post. Each animates translationY over 300 ms between
 * zero and minus the panel's measured height, then calls end. submitChatroomOperate builds the
 * request from its arguments plus the current user's id and enqueues it, and neither callback acts
 * on the result or the failure.
 */
package com.zennerix.module_im.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.params.OperateParam
import com.zennerix.framework.data.pojo.CommonResult
import net.NetManage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import user.UserManage
import user.data.UserAuthCode

object ImChatRoomUtil {
    fun showOpenLayout(
        openLayout: LinearLayout,
        expandLayout: FrameLayout,
        end: () -> Unit = {}
    ) {
        // The body runs later on the view's message queue, after pending layout work, so
        // measuredHeight is read then rather than at call time.
        openLayout.post {
            openLayout.visibility = View.VISIBLE
            val sViewH = openLayout.measuredHeight
            // For a panel 120 px tall this slides from -120 to 0, bringing it down into place from
            // above.
            val animStart = ObjectAnimator.ofFloat(openLayout, "translationY", -sViewH * 1f, 0f)
            animStart.duration = 300
            animStart.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    end()
                }
            })
            animStart.start()
        }
    }

    fun hideOpenLayout(
        openLayout: LinearLayout,
        expandLayout: FrameLayout,
        end: () -> Unit = {}
    ) {
        openLayout.post {
            // expandLayout is shown as soon as the slide starts, while openLayout is hidden only
            // once it ends.
            expandLayout.visibility = View.VISIBLE
            val sViewH = openLayout.measuredHeight
            val animStart = ObjectAnimator.ofFloat(openLayout, "translationY", 0f, -sViewH * 1f)
            animStart.duration = 300
            animStart.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting GONE here rather than before start keeps the panel drawn while it
                    // slides away.
                    openLayout.visibility = View.GONE
                    end()
                }
            })
            animStart.start()
        }
    }

    /**
     * 显示锁麦状态
     */
    fun showLockLayout(isLock: Boolean, unLock: RelativeLayout, lock: LinearLayout) {
        // Exactly one of the two views is visible after either branch.
        if (isLock) {
            unLock.visibility = View.GONE
            lock.visibility = View.VISIBLE
        } else {
            unLock.visibility = View.VISIBLE
            lock.visibility = View.GONE
        }
    }

    /**
     * 提交聊天室操作信息
     */
    fun submitChatroomOperate(chatRoomId: String, operationType: Int, targetId: String) {
        val data =
            OperateParam(chatRoomId, operationType, targetId, UserManage.getInstance().userId)
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
            .submitChatRoomOperate(data)
            .enqueue(object : Callback<CommonResult<UserAuthCode>> {
                override fun onFailure(
                    call: Call<CommonResult<UserAuthCode>>,
                    t: Throwable
                ) {

                }

                override fun onResponse(
                    call: Call<CommonResult<UserAuthCode>>,
                    response: Response<CommonResult<UserAuthCode>>
                ) {
                }
            })
    }

}
