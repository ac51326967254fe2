/*
 * Opens profile pages and sends collect requests for posts. openUserHomePage compares the target
 * id with the signed-in user's id to choose between two ARouter pages. Both collect entry points
 * send the same request and, on success, post a refresh event over EventBus.
 */
package com.zennerix.module_mine.net

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

import h5.MineService

import user.UserManage

@Route(path = "/arouterservice/MineService")
class MineServiceImpl : MineService {
    override fun init(context: Context) {
    }

    override fun openUserHomePage(targetId: String) {
        // Only other users' pages get the target id, passed as the "userId" string extra.
        if (targetId == UserManage.getInstance().userId) {
            ARouter.getInstance().build("/mine/userHomePage").navigation()
        } else {
            ARouter.getInstance().build("/mine/costomHomePage").withString("userId", targetId).navigation()
        }
    }

    override fun requestCollectPost(context: Context, postId: String, opItem: pojo.OpItem<*>, prompt: h5.H5Prompt) = collect(postId, true)

    override fun requestCollectCommon(context: Context, postId: String, opItem: pojo.OpItem<*>, prompt: h5.H5Prompt) = collect(postId, false)

    /** The collect action toggles the post's collected state on the server. */
    private fun collect(postId: String, collected: Boolean) {
        net.NetManage.getInstance().getApiServer(com.zennerix.module_community.CommunityApiServer::class.java).requestPostCollect(pojo.PostCollectParam(postId))
            .enqueue(object : net.CommonHttpResponse<Void>() {
                override fun onSuccessed(commonResult: com.zennerix.framework.data.pojo.CommonResult<Void?>) {
                    // Runs only on success. The flag is true from requestCollectPost and false
                    // from requestCollectCommon, and it never goes into the request itself.
                    org.greenrobot.eventbus.EventBus.getDefault().post(pojo.Events.refreshCollect(collected))
                }
            })
    }
}
