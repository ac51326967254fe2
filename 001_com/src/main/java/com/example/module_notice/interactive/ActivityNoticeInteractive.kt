package com.example.module_notice.interactive

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.ActivitySimpleBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_notice.R
import com.example.module_notice.databinding.ActivityNoticeInteractiveBinding
import com.zennerix.framework.utils.StatusBarUtil

/** 赞和评论: the interaction notices of the type in the extra selectedTab. */
@Route(path = "/message/commentLike")
class ActivityNoticeInteractive : ActivitySimpleBase() {
    override fun layoutId() = R.layout.activity_notice_interactive

    override fun initView() {
        val b = ActivityNoticeInteractiveBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, b.statusBar)
        b.ivBack.setOnClickListener { finish() }
        val type = intent.getStringExtra("selectedTab") ?: "LIKE_AND_COMMENT"
        b.tlNoticeInteractive.setViewPager(b.vpNoticeInteractive, arrayOf("赞和评论"), this, arrayListOf<Fragment>(FragmentNoticeInteractive.newInstance(type)))
    }
}
