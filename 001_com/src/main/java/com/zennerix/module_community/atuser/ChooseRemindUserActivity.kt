package com.zennerix.module_community.atuser

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennerix.module_community.R

import kotlinx.android.synthetic.main.activity_choose_remind_user.*

import mvp.ActivityMvpBase

import org.greenrobot.eventbus.EventBus

import pojo.Events

import tool.loadCircle

/**
 * Picks followed users to @-mention in a comment: the user's follow list, searched by nickname and paged; the checked
 * users go back as "chooseUser" (a list of UserBase) to the comment dialog that opened it ("choosedSize": those
 * already mentioned).
 */
@Route(path = "/community/followedUser")
class ChooseRemindUserActivity : ActivityMvpBase<ChooseRemindUserActivityPresenter>() {
    override var layoutId: Int = R.layout.activity_choose_remind_user
    private var pageNum = 1
    private val chosen = ArrayList<FollowBean>()
    private val adapter = object : BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_user_choose, null) {
        override fun convert(helper: BaseViewHolder, item: FollowBean?) {
            helper.setText(R.id.tv_item_account_nickname, item?.nickname)
            helper.getView<CheckBox>(R.id.ck_user_select).isChecked = chosen.any { it.userId == item?.userId }
            helper.getView<ImageView>(R.id.iv_item_account_avatar).loadCircle(item?.headImg)
        }
    }

    override fun initView() {
        view_titlebar.setTitle("选择提醒的人")
        view_titlebar.setRightText("完成")
        rv_followed_user.layoutManager = LinearLayoutManager(this)
        rv_followed_user.adapter = adapter
        showChosenCount()
    }

    override fun initEvent() {
        view_titlebar.setBackClickListener { finish() }
        view_titlebar.setRightClickListener { done() }
        refreshLayout.setOnLoadMoreListener { presenter.querryFollowUserList(keyword(), ++pageNum) }
        cp_search_box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pageNum = 1
                presenter.querryFollowUserList(keyword(), pageNum)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.data[position]
            if (!chosen.removeAll { it.userId == user.userId }) chosen.add(user)
            adapter.notifyItemChanged(position)
            showChosenCount()
        }
    }

    override fun bindData() {
        presenter.querryFollowUserList(null, pageNum)
    }

    private fun keyword(): String? = cp_search_box.text?.toString()?.trim()?.ifEmpty { null }

    private fun showChosenCount() {
        tv_list_title.text = "我的关注 · 已选" + (intent.getIntExtra("choosedSize", 0) + chosen.size) + "人"
    }

    /** One page of the follow list; page 1 replaces the list. A short page ends paging. */
    fun updateListData(list: MutableList<FollowBean>?, pageNum: Int) {
        refreshLayout.finishLoadMore()
        if (pageNum == 1) adapter.setNewData(list) else if (list != null) adapter.addData(list)
        refreshLayout.setEnableLoadMore(list != null && list.size >= 20)
        tv_empty_list.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun done() {
        val result = Intent().putExtra("chooseUser", ArrayList(chosen))
        setResult(Activity.RESULT_OK, result)
        EventBus.getDefault().post(Events.SelectUser().apply { intent = result }) // the comment dialog listens for it
        finish()
    }
}
