/*
 * Shows a location page with one pager tab for the post page, a notice-center badge, and a sign
 * button that opens an H5 page. EventBus subscribers are registered in onStart and unregistered in
 * onDestroy. A location update rebuilds the pager. Sticky events refresh the badge count, show a
 * brief private-chat popup, or open guide dialogs. The fragmentHidden flag is shared state:
 * initData sets it false, onHiddenChanged keeps it current, and friendsNumPop reads it to decide
 * whether the popup may appear.
 */
package chicken.dandanjia.ui.main.local

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import base.FragmentSimpleBase

import basenew.DynamicConfigManage

import chicken.dandanjia.R
import chicken.dandanjia.databinding.FragmentLocalBinding
import chicken.dandanjia.databinding.ViewStatusBarBinding
import chicken.dandanjia.ui.main.WSTMainActivity
import chicken.dandanjia.ui.main.local.dialog.Dialog4FirstGuideLocal

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.module_natives.ui.NativesFragment
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_community.fragment.PostPageIndexFragment
import com.google.android.material.tabs.TabLayout
import com.hi.dhl.binding.viewbind.FragmentViewBinding

import constant.AppConfig
import constant.SpecificConfig

import dialog.guide.Dialog4FirstGuidePost

import h5.H5Service

import location.LocationEventBus
import location.LocationManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import tool.ToolArea
import tool.ToolNavigator
import tool.ToolView

import utils.PrivateChatPop

/**
 * Exp:本地
 */
class FragmentLocal : FragmentSimpleBase() {

    /**
     * Starts as the first page in initFragment and then follows the pager's selected position.
     */
    var currentFragment: FragmentSimpleBase? = null
    private var nativesFragment: NativesFragment? = null
    private lateinit var postFragment: PostPageIndexFragment
    private val fragmentList = mutableListOf<FragmentSimpleBase>()
    private val tabNameList = mutableListOf<String>()

    /**
     * Stays true until the first location event arrives, and decides whether initFragment styles
     * tab 0 itself.
     */
    private var isFirstCreatePage = true
    /**
     * Starts true, so the private-chat popup cannot appear before initData runs.
     */
    private var fragmentHidden = true

    val binding: FragmentLocalBinding by FragmentViewBinding(FragmentLocalBinding::class.java, this)
    override fun layoutId() = R.layout.fragment_local

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored; the fragment's root is binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }


    override fun initView(view: View) {
        activity?.let {
            // Prepares the popup with the host activity so friendsNumPop can show it later. This
            // is skipped while the fragment is detached.
            PrivateChatPop.initPop(it)
        }
    }

    override fun initData() {
        // Marks the page as visible, which allows friendsNumPop to show its popup.
        fragmentHidden = false
        // Binds the status-bar view from the same root, so the fragment_local layout must contain
        // that view.
        val statusBarBind = ViewStatusBarBinding.bind(binding.root)
        StatusBarUtil.setHeightAndPadding(activity, statusBarBind.vStatusBar)
        statusBarBind.vStatusBar.setBackgroundColor(Color.WHITE)

        initFragment()
        ifShowPostTips()
    }

    /**
     * 是否展示小尾巴文章新用户弹窗
     */
    private fun ifShowPostTips() {
        if (AppConfig.postTipsPop) {
            activity as WSTMainActivity
        }
    }

    override fun initEvent() {
        binding.ivSign.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                ARouter.getInstance().navigation(H5Service::class.java).startH5(
                    activity, SpecificConfig.toFarmUrl
                )
                getBP("1015", "1.20.100.105")
            }

        })

        //点击通知中心
        binding.flNoticeCenter.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                ToolNavigator.go("/message/activity/center")
            }

        })

        binding.vpLocal.addOnPageChangeListener(onPageChangeListener)
        binding.tlLocal.addOnTabSelectedListener(addOnTabSelectedListener)


    }


    private val onPageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position maps directly into fragmentList, because the adapter reads from
                // that same list.
                currentFragment = fragmentList[position]
            }
        }

    private val addOnTabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The selected tab gets a bold 22sp TextView label; onTabUnselected clears it
                    // so the tab falls back to its default look.
                    tab.customView = createTabCustomTv(tab.text)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView = null

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        }


    override fun onStart() {
        super.onStart()
        // onStart can run many times but unregistering happens only in onDestroy, so this guard
        // prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the badge on resume. A count of 0 hides the badge and 3 shows it.
        binding.tvNoticeNum.text = globalNoticeNumFormat
        ToolView.visibility2(binding.tvNoticeNum, globalNoticeNum > 0)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initFragment() {
        // Both lists are cleared first, so a rebuild after a location update replaces the single
        // tab instead of adding a second one.
        fragmentList.clear()
        tabNameList.clear()
        postFragment = PostPageIndexFragment.getInstance()

        nativesFragment = NativesFragment.getInstance()
        fragmentList.add(postFragment)
        // The tab title is the formatted location name followed by 圈, so a new location changes
        // the title on the next rebuild.
        tabNameList.add(LocationManage.getInstance().formatNameNew + "圈")
        //设置当前fragment
        currentFragment = fragmentList[0]

        binding.vpLocal.setNoScroll(false)
        // Uses childFragmentManager so pages follow this fragment's lifecycle, and throws if the
        // fragment is detached.
        binding.vpLocal.adapter = AdapterLocalViewPager(
            childFragmentManager, fragmentList, tabNameList
        )
        //添加指示器
        binding.tlLocal.setupWithViewPager(binding.vpLocal)
        // Only the first build styles tab 0 directly; rebuilds from onLocationUpdate skip this
        // step.
        if (isFirstCreatePage) {
            val tab = binding.tlLocal.getTabAt(0)
            if (tab != null) {
                tab.customView = createTabCustomTv(tab.text)
            }
        }
    }

    private fun createTabCustomTv(title: CharSequence?): TextView {
        val label = TextView(activity)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        // context!! throws if the fragment is no longer attached when the label is built.
        label.setTextColor(ContextCompat.getColor(context!!, R.color.c_333333))
        label.text = title
        val textPaint = label.paint
        textPaint.isFakeBoldText = true
        label.includeFontPadding = false
        label.setPadding(0, 0, 0, 0)
        return label
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationUpdate(upDateLocation: LocationEventBus.UpDateLocation?) {
        // Clears the flag before rebuilding, so this rebuild and later ones leave tab 0's label to
        // the tab listener.
        isFirstCreatePage = false
        initFragment()
    }

    /**
     * 更新消息数量
     * @param refreshNoticeNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshNoticeNum(refreshNoticeNum: Events.RefreshNoticeNum) {
        // Stores the shared count first, because the badge text and visibility are both derived
        // from it.
        globalNoticeNum = refreshNoticeNum.noticeNum
        val privateNum: Int = refreshNoticeNum.privateNum
        binding.tvNoticeNum.text = globalNoticeNumFormat
        ToolView.visibility2(binding.tvNoticeNum, globalNoticeNum > 0)
        friendsNumPop(privateNum)
    }

    /**
     * 监听私聊好友回复消息条数
     * @param refreshPrivateNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshPrivatePopNum(refreshPrivateNum: Events.RefreshPrivatePopNum) {
        val privateNum: Int = refreshPrivateNum.privateFriendsNum
        friendsNumPop(privateNum)
    }

    private fun friendsNumPop(friendsNum: Int) {
        // Every condition must hold. The count must be positive, the popup must not already be
        // flagged as shown, the area check and dynamic config must allow it, and the page must be
        // visible.
        if (binding.tvNoticeCenter != null && friendsNum > 0 && !AppConfig.privateChat && ToolArea.isInSpecArea()
            && DynamicConfigManage.showPrivateLetterPop() && !fragmentHidden
        ) {
            // The flag is set before showing, so later events skip the popup for as long as the
            // flag stays true.
            AppConfig.privateChat = true
            PrivateChatPop.showPop(binding.tvNoticeCenter, friendsNum)
            // The popup dismisses itself 2000 ms after it appears.
            binding.tvNoticeCenter.postDelayed({ PrivateChatPop.dismiss() }, 2000)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun showNonVipFirstLoginDialog(showDialog: Events.showFirstGuideLocalDialog) {
        // Removing the sticky event stops the dialog from reappearing when the subscriber
        // registers again.
        EventBus.getDefault().removeStickyEvent(showDialog)
        // This cast and activity!! throw if the host is missing or is not a WSTMainActivity.
        val localLeftMargin = (activity as WSTMainActivity).localLeftMargin
        val dialog = Dialog4FirstGuideLocal(activity!!, 0, localLeftMargin, false)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun showNonVipFirstPostTabDialog(showDialog: Events.showFirstGuidePostTabDialog) {
        EventBus.getDefault().removeStickyEvent(showDialog)
        // When the fragment is detached the event has already been removed, so this dialog is
        // dropped rather than shown later.
        activity?.let {
            val dialog = Dialog4FirstGuidePost(it)
            dialog.show()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        javaClass.canonicalName
        // Keeps the visibility flag current for friendsNumPop. Hiding also closes any open popup,
        // and showing the page again re-runs the post-tips check.
        fragmentHidden = hidden
        if (hidden) {
            PrivateChatPop.dismiss()
        } else {
            ifShowPostTips()
        }
    }
}
