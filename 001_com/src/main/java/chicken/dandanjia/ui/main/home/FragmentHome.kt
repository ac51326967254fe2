/*
 * Builds the home screen as a row of column tabs over a ViewPager, with a title bar that shows the
 * city name, a sign-in entry and a notice count. lazyLoad or reloadData asks the presenter for the
 * column list. processColumnData turns each column that has a channelUrl into a page fragment,
 * picking the fragment type by URL pattern. It then rebuilds the adapter, binds the TabLayout and
 * lets initTabView put custom views on the tabs. The fragment stays registered on EventBus from
 * onStart to onDestroy, and its handlers reload columns on city change and update notice counts.
 * They also show guide dialogs and a one-time private-message bubble, which fragmentHidden keeps
 * off while the fragment is hidden.
 */
package chicken.dandanjia.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import base.FragmentSimpleBase

import basenew.DynamicConfigManage

import chicken.dandanjia.R
import chicken.dandanjia.databinding.FragmentHomeBinding
import chicken.dandanjia.ui.main.WSTMainActivity
import chicken.dandanjia.ui.main.home.column.ActivityHomeColumn
import chicken.dandanjia.ui.main.home.common.FragmentHomeCommon
import chicken.dandanjia.ui.main.home.dialog.Dialog4FirstGuideHome
import chicken.dandanjia.ui.main.home.h5.FragmentHomeH5
import chicken.dandanjia.ui.main.home.news.NewsPageFragment

import com.melnonex.api.pojo.home.HomeColumnBean
import com.melnonex.framework.ext.expandIf
import com.melnonex.module_natives.ui.NativesFragment
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.hi.dhl.binding.viewbind.FragmentViewBinding

import constant.AppConfig

import dialog.guide.DialogLocalDiscountGuide

import location.LocationEventBus
import location.LocationManage

import mvp.FragmentMvpBase4Main

import net.BaseApiServer
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events
import pojo.TodaySignBean

import tool.ToolArea
import tool.ToolImageLoader
import tool.ToolNavigator
import tool.ToolView

import utils.PrivateChatPop

/**
 * 首页主界面
 */
class FragmentHome : FragmentMvpBase4Main<PresenterHome>() {
    val binding: FragmentHomeBinding by FragmentViewBinding(FragmentHomeBinding::class.java, this)
    private var adapter: AdapterHomeViewPager? = null
    var currentFragment: FragmentSimpleBase? = null
    /**
     * Index of the page the user last had selected; processColumnData restores it after every load
     * except the first.
     */
    private var currentPosition = 0
    private var firstTimeCurrentPosition = 0  //第一次接口获取的默认选中栏目下标
    private var tabPos = 1  //本地优惠栏目所在的tab下标
    /**
     * These three lists are cleared and appended together in processColumnData, so index i names
     * the same column in each list and matches tab i and page i.
     */
    private val columnNameList = ArrayList<String>()  //栏目名称
    private val columnChannelIdList = ArrayList<Long>()  //栏目id
    private val columnFragmentList = ArrayList<FragmentSimpleBase>()  //栏目页面
    /**
     * Decides which index processColumnData selects: the server default while true, otherwise
     * currentPosition; reloadData sets it back to true.
     */
    private var firstTime = true

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun initData() {
        // requireView throws if the view does not exist yet, so this has to run after the view is
        // created.
        StatusBarUtil.setHeightAndPadding(activity, requireView().findViewById(R.id.v_status_bar))
    }

    override fun initView(view: View) {
        // fragmentHidden starts as true; clearing it here lets friendsNumPop show its bubble once
        // the view is set up.
        fragmentHidden = false
        activity?.let {
            PrivateChatPop.initPop(it)
        }
    }

    override fun initEvent() {
        ToolView.setOnClickListener(
            this@FragmentHome,
            binding.titleView.tvSign,
            binding.titleView.ivSign,
            binding.tvColumn,
            binding.tvButton,
            binding.titleView.flNoticeCenter
        )
        // Both listeners are property initializers, so they already exist when initEvent runs.
        binding.tlHome.addOnTabSelectedListener(addOnTabSelectedListener)

        binding.vpHome.addOnPageChangeListener(onPageChangeListener)
    }

    override fun updateViewData(isVisibleToUser: Boolean) {
        super.updateViewData(isVisibleToUser)
        binding.titleView.tvAppName.text =
            LocationManage.getInstance().formatNameNew + "万事通"
    }

    override fun lazyLoad() {
        // The loading view is hidden again by processColumnData or processColumnError.
        ToolView.visible(binding.llHomeLoading)
        presenter.getColumnList()
    }

    override fun reloadData() {
        // Resetting both indices and firstTime makes the next processColumnData select the
        // server's default column instead of the user's last page.
        firstTimeCurrentPosition = 0
        currentPosition = 0
        firstTime = true
        presenter.getColumnList()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.titleView.tvAppName.text =
            LocationManage.getInstance().formatNameNew + "万事通"
        binding.titleView.tvNoticeNum.text = globalNoticeNumFormat
        ToolView.visibility2(binding.titleView.tvNoticeNum, globalNoticeNum > 0)
        // Asked on every resume. The two sign views get opposite flags from isEnableSignToday, so
        // ivSign and tvSign always reflect the same answer in opposite ways.
        NetManage.getInstance().getApiServer(BaseApiServer::class.java).todayIsSign()
            .enqueue(object : CommonCallBack<TodaySignBean>() {
                override fun onSuccess(data: TodaySignBean) {
                    if (binding.titleView.ivSign == null || binding.titleView.tvSign == null) {
                        return
                    }
                    val isSign: Boolean = data.isEnableSignToday
                    if (binding.titleView.ivSign != null) {
                        binding.titleView.ivSign.expandIf(!isSign)
                    }
                    if (binding.titleView.tvSign != null) {
                        binding.titleView.tvSign.expandIf(isSign)
                    }
                }
            })
    }

    override fun onDestroy() {
        // Unregistering only here pairs with the registration in onStart. Events are still
        // delivered while the fragment is stopped.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        val id: Int? = view?.id
        when (id) {
            binding.titleView.tvSign.id, binding.titleView.ivSign.id -> ToolNavigator.go("/signIn/signInPage")
            binding.tvColumn.id -> {
                // 跳转到栏目页进行互动
                val intent = Intent(activity, ActivityHomeColumn::class.java)
                intent.putStringArrayListExtra("key_home_to_column", columnNameList);
                // Request code 995 is matched in onActivityResult to read the column the user
                // picked.
                startActivityForResult(intent, 995)
            }
            binding.tvButton.id -> presenter.getColumnList()
            binding.titleView.flNoticeCenter.id -> ToolNavigator.go("/message/activity/center")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 995 && resultCode == Activity.RESULT_OK) {
            // The column screen returns a 1-based position, so 1 is subtracted. A missing extra or
            // null data yields 1 - 1 = 0, the first page.
            currentPosition = (data?.getIntExtra("key_home_column_back_position", 1) ?: 1) - 1
            binding.vpHome.currentItem = currentPosition
        }
    }

    fun processColumnData(list: List<HomeColumnBean>) {
        //        栏目数据获取
        ToolView.hideView(binding.llHomeLoading, binding.rlEmptyView)
        ToolView.showView(binding.llTab, binding.vpHome)

        // 重置viewpager
        adapter = null

        columnNameList.clear()
        columnFragmentList.clear()
        columnChannelIdList.clear()

        // Old page views are removed before the new adapter is attached.
        binding.vpHome.removeAllViews()

        for (index in list.indices) {
            val columnDataBean = list[index]
            // Columns without a URL get no name, id or page. Indices in the three lists can
            // therefore differ from indices in list, which is why initTabView filters the same
            // way.
            if (columnDataBean.channelUrl.isNullOrEmpty()) {
                continue
            }
            columnNameList.add(columnDataBean.channelName)
            columnChannelIdList.add(columnDataBean.channelId)
            //            跳转页面映射
            when {
                columnDataBean.channelUrl!!.contains("egg://news/newsList") -> columnFragmentList.add(
                    NewsPageFragment.getInstance(
                        columnDataBean
                    )
                )
                columnDataBean.channelUrl!!.contains("egg://local/localList") -> columnFragmentList.add(
                    NativesFragment.getInstance(
                        columnDataBean
                    )
                )
                columnDataBean.channelUrl!!.contains("http") || columnDataBean.channelUrl!!.contains("/web/webDetail") -> columnFragmentList.add(
                    FragmentHomeH5.getInstance(
                        columnDataBean,
                        binding.vpHome
                    )
                )
                else -> columnFragmentList.add(FragmentHomeCommon.getInstance(columnDataBean))
            }

            //            获取默认选中位置的下标
            if (columnDataBean.defaultChose == 1) {
                // This is an index into the filtered lists. If several columns have defaultChose
                // == 1 the last one wins, and if none does the earlier value stays.
                firstTimeCurrentPosition = columnFragmentList.size - 1
            }
        }
        binding.vpHome.setNoScroll(false)
//        viewpager重置
        adapter =
            AdapterHomeViewPager(childFragmentManager, columnFragmentList, columnNameList)
        binding.vpHome.adapter = adapter
        binding.tlHome.setupWithViewPager(binding.vpHome)
        initTabView(list)
        // Clamps the saved index when the new list is shorter; for example, a saved 5 with three
        // columns becomes 2.
        if (currentPosition >= columnNameList.size) {
            currentPosition = columnNameList.size - 1
        }
        binding.vpHome.currentItem = if (firstTime) firstTimeCurrentPosition else currentPosition
        // getOrNull gives null when no column was kept.
        currentFragment = columnFragmentList.getOrNull(binding.vpHome.currentItem)
        firstTime = false
    }

    private fun initTabView(list: List<HomeColumnBean>) {
        val cnt = columnNameList.size
        // Same filter as processColumnData, so shownList[i] is the column behind columnNameList[i]
        // and tab i.
        val shownList = list.filter { !it.channelUrl.isNullOrEmpty() }
        for (i in 0 until cnt) {
            val tabView: View = layoutInflater.inflate(R.layout.item_tab_home, null)
            val mTvMenuTitle = tabView.findViewById<TextView>(R.id.tv_tab_title)
            val mIvMenuIcon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
            val iconUrl = shownList[i].channelIcon
            if (!TextUtils.isEmpty(iconUrl)) {
                mIvMenuIcon.visibility = View.VISIBLE
                ToolImageLoader.loadImgWithCorners(mIvMenuIcon, iconUrl)
            } else {
                mIvMenuIcon.visibility = View.GONE
            }
            mTvMenuTitle.text = columnNameList.get(i)
            // setupWithViewPager has already created one tab per adapter page, so tab i exists for
            // each i below cnt.
            binding.tlHome.getTabAt(i)?.customView = tabView
            // If no column has this name, tabPos keeps its previous value, initially 1.
            if (shownList[i].channelName == "本地优惠") {
                tabPos = i
            }
        }
    }

    fun processColumnError(errorMsg: String?) {
        try {
            ToolView.visible(binding.rlEmptyView)
            ToolView.hideView(binding.llTab, binding.vpHome, binding.llHomeLoading)
            binding.tvTitle.text = "页面加载好像出问题了，请点击下方重试"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The selected city changed (located, or picked in 我的 → 选择城市): its columns are loaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationUpdate(upDateLocation: LocationEventBus.UpDateLocation) {
        binding.titleView.tvAppName.text = LocationManage.getInstance().formatNameNew + "万事通"
        // reloadData resets the selection, so the new city's list opens on its default column.
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomePage(refreshHomePage: Events.refreshHomePage) {
        // Unlike reloadData, this keeps currentPosition and firstTime, so the user's page is
        // restored after the reload.
        lazyLoad()
    }

    /**
     * Being sticky, this also receives the last event posted before registration in onStart, so
     * the count appears on first show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshNoticeNum(refreshNoticeNum: Events.RefreshNoticeNum) {
        globalNoticeNum = refreshNoticeNum.noticeNum
        val privateNum = refreshNoticeNum.privateNum
        binding.titleView.tvNoticeNum.text = globalNoticeNumFormat
        ToolView.visibility2(binding.titleView.tvNoticeNum, globalNoticeNum > 0)
        friendsNumPop(privateNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshPrivatePopNum(refreshPrivateNum: Events.RefreshPrivatePopNum) {
        friendsNumPop(refreshPrivateNum.privateFriendsNum)
    }

    /*
     * 限定地区后第一次弹出私信气泡
     * */
    private fun friendsNumPop(friendsNum: Int) {
        // Shows the bubble at most once while AppConfig.privateChat is false. Each check below
        // returns early, and the flag is set before showing. The bubble is dismissed after 2 *
        // 1000 = 2000 ms.
        if (binding.titleView.tvNoticeCenter == null) {
            return
        }
        if (friendsNum <= 0) {
            return
        }
        if (AppConfig.privateChat) {
            return
        }
        if (!ToolArea.isInSpecArea()) {
            return
        }
        if (!DynamicConfigManage.showPrivateLetterPop()) {
            return
        }
        if (fragmentHidden) {
            return
        }
        AppConfig.privateChat = true
        PrivateChatPop.showPop(binding.titleView.tvNoticeCenter, friendsNum)
        binding.titleView.tvNoticeCenter.postDelayed({ PrivateChatPop.dismiss() }, 2 * 1000L)
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Kept so processColumnData can reopen this page after a refresh.
            currentPosition = position
            currentFragment = columnFragmentList[position]
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNonVipFirstLoginDialog(showDialog: Events.showFirstGuideHomeDialog) {
        // The cast requires the host to be WSTMainActivity, whose dialog helper holds the non-VIP
        // guide. That guide is dismissed so the two dialogs do not overlap.
        val wstMainActivity = activity as WSTMainActivity
        val nonVipGuideDialog = wstMainActivity.dialogHelper.nonVipGuideDialog
        if (nonVipGuideDialog != null && nonVipGuideDialog.isShowing) {
            nonVipGuideDialog.dismiss()
        }
        val tabBarLocation = IntArray(2)
        binding.llTab.getLocationOnScreen(tabBarLocation)

        // A y of 0 on screen means the tab bar has not been laid out yet.
        if (tabBarLocation[1] == 0) { //没有获取到  不进行新手引导
            return
        }
        Dialog4FirstGuideHome(activity!!, 0, tabBarLocation[1], false).show()
    }

    /**
     * Starts as true, is cleared in initView and then follows onHiddenChanged. friendsNumPop
     * checks it before showing anything.
     */
    private var fragmentHidden = true

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun localDiscountDialog(localDiscountGuide: Events.LocalDiscountDialog) {
        // Delayed 500 ms so the tabs are laid out and their screen positions are valid.
        binding.llTab.postDelayed({
            val tabLocation = IntArray(2)
            // If the tab at tabPos or its custom view is missing, tabLocation stays {0, 0} and the
            // dialog gets x = 0.
            val finalTabAt = binding.tlHome.getTabAt(tabPos)
            if (finalTabAt != null) {
                val customView: View? = finalTabAt.customView
                customView?.getLocationOnScreen(tabLocation)
            }
            val wstMainActivity = activity as WSTMainActivity
            val saveMoneyRightMargin = wstMainActivity.saveMoneyRightMargin
            val location = IntArray(2)
            binding.llTab.getLocationOnScreen(location)
            // saveMoneyRightMargin is read from the host activity, and 0 there also skips the
            // guide.
            if (saveMoneyRightMargin == 0 || location[1] == 0) { //没有获取到  不进行新手引导
                return@postDelayed
            }
            val guide = DialogLocalDiscountGuide(
                activity!!,
                location[1],
                tabLocation[0],
                saveMoneyRightMargin
            )
            if (!guide.isShowing) {
                guide.show()
            }
        }, 500L)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment dismisses any bubble and blocks new ones in friendsNumPop.
        fragmentHidden = hidden
        if (hidden) {
            PrivateChatPop.dismiss()
        }
    }


    private val addOnTabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Unselected tab titles return to 14 sp and the selected one grows to 17 sp. Both rely
            // on the custom view set in initTabView.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val text: TextView
                if (tab?.customView != null) {
                    text = tab.customView!!.findViewById(R.id.tv_tab_title)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text: TextView
                if (tab?.customView != null) {
                    text = tab.customView!!.findViewById(R.id.tv_tab_title)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                }
                tab?.getPosition()
                // Swiping between pages is turned back on after every tab selection.
                binding.vpHome.setNoScroll(false)
            }
        }

    /**
     * The TabLayout is bound to the ViewPager, so selecting this tab also moves the pager to the
     * column found in initTabView.
     */
    fun switchTab() {
        binding.tlHome.getTabAt(tabPos)?.select()
    }

}
