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
        // Viewing your own id opens the own-profile page with no argument; any other id opens the
        // other-user page carrying that id.
        if (targetId == UserManage.getInstance().userId) {
            ARouter.getInstance().build("/mine/userHomePage").navigation()
        } else {
            ARouter.getInstance().build("/mine/costomHomePage").withString("userId", targetId).navigation()
        }
    }
}
