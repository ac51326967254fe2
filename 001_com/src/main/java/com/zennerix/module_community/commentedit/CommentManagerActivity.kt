/*
 * Shows a screen where the user edits a list of reply texts for one post and submits them in one
 * request. initView reads the post id from the intent, seeds four blank rows, puts a hint header
 * above them and wires the add and save buttons. ReplayAdapter writes each row's typed text back
 * into the adapter's data. The save button hands that data to postReplay, which drops blank rows
 * and sends the rest to batchAddReply. The screen closes only when the response code is 200.
 */
package com.zennerix.module_community.commentedit

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_community.R
import com.zennerix.module_news.net.NewsApiServer
import com.google.gson.Gson

import mvp.ActivityMvpBase

import net.CommonHttpResponse
import net.NetManage

import single_click.annotations.SingleClick

import user.UserManage

import utils.ScreenUtils

@Route(path = "/community/commentManage")
class CommentManagerActivity : ActivityMvpBase<CommentManagePresent>() {
    override var layoutId = R.layout.activity_comment_manage

    lateinit var postId: String
    lateinit var replays: MutableList<ReplyContent>
    lateinit var replayAdapter: ReplayAdapter

    override fun initView() {
        super.initView()
        StatusBarUtil.darkMode(this)
        //状态栏占位布局
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))

        // The "postId" extra is required; launching without it throws here.
        postId = intent.getStringExtra("postId")!!
        val content = ReplyContent("")
        // The four rows share one instance, but the row watcher replaces a list element rather
        // than mutating it, so an edit in one row never shows up in another.
        replays = mutableListOf(content, content, content, content)
        replayAdapter = ReplayAdapter()

        val tv_header = TextView(mActivity)
        tv_header.text = "点击下面输入框添加评论，点击右边 “-” 可以删除评论"
        tv_header.setTextColor(resources.getColor(R.color.color_black_222222))
        tv_header.textSize = 12f
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(55f))
        param.gravity = Gravity.CENTER
        tv_header.gravity = Gravity.CENTER_VERTICAL
        tv_header.layoutParams = param
        // The header takes adapter position 0, which is why ReplayAdapter maps rows to data index
        // adapterPosition - 1.
        replayAdapter.addHeaderView(tv_header)

        replayAdapter.setNewData(replays)
        findViewById<RecyclerView>(R.id.rv_comment_mannage_replay).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_comment_mannage_replay).adapter = replayAdapter

        //增加添加数据
        findViewById<TextView>(R.id.btn_comment_manage_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val content = ReplyContent("")
                content.content = ""
                replayAdapter.addData(content)
            }
        })

        //保存数据
        findViewById<TextView>(R.id.btn_comment_manage_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The adapter's data already holds the text typed so far, because the row watchers
                // write into it on every change.
                postReplay(replayAdapter.data)
            }
        })
    }

    @SingleClick(1000)
    fun postReplay(listData: MutableList<ReplyContent>) {
        // Texts were trimmed as they were typed, so rows ["hi", "", "  "] reach here as ["hi", "",
        // ""] and only "hi" is kept.
        val data = listData.filter {
            !TextUtils.isEmpty(it.content)
        }
        LogUtil.d("========================筛选后提交数据:${com.google.gson.Gson().toJson(data)}")
        if (data.isNullOrEmpty()) {
            ToastUtil.showToast("评论内容不可为空!")
            return
        }
        data.run {
            val map = HashMap<String, Any?>()
            map["forumId"] = postId
            // The filtered ReplyContent objects themselves form the reply list in the request
            // body.
            map["replyList"] = this
            map["userId"] = UserManage.getInstance().userId
            NetManage.getInstance().getApiServer(NewsApiServer::class.java).batchAddReply(map)
                    .enqueue(object : CommonHttpResponse<Void>() {
                        override fun onSuccessed(response: CommonResult<Void?>) {
                            // Any non-empty error message is shown, even when the code is 200.
                            if (!TextUtils.isEmpty(response.errorMsg)) ToastUtil.showToast(response.errorMsg)
                            if (response.code == 200) {
                                finish()
                            }
                        }
                    })
        }
    }


}
