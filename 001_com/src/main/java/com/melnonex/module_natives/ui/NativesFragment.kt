/*
 * Shows a paged, filterable list of nearby users, plus a city chat-room banner, a profile-guide
 * header and floating note and ad buttons. initConfig reads channel options from the fragment
 * arguments. initData shows any cached list, then starts the chat-room, list, dictionary and
 * profile requests. initEvent wires the refresh, scroll, filter and click handlers. requestNatives
 * is the single path for list data: pull-to-refresh, pre-load on scroll, the filter dialog, tab
 * reload and location-driven refresh all set pageNum and recommendCategory before calling it.
 * EventBus is registered in initData and unregistered in onDestroy, so the @Subscribe handlers
 * only fire between those two calls.
 */
package com.melnonex.module_natives.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.FragmentSimpleBase

import business.BusinessUser

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.apiserver.CommonApi1Server
import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.apiserver.UserAccountApi9Server
import com.melnonex.api.pojo.DictBean
import com.melnonex.api.pojo.ImgroupBean
import com.melnonex.api.pojo.NativesBean
import com.melnonex.api.pojo.home.HomeColumnBean
import com.melnonex.framework.ext.dpToPixel
import com.melnonex.framework.ext.ToolViews
import com.melnonex.module_natives.R
import com.melnonex.module_natives.adapter.NativesAdapter
import com.melnonex.module_natives.util.ChangeRedHitUtil
import com.melnonex.module_natives.view.NativesFilterDialog
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ShareUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_mine.net.MineApiServer
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.bean.SHARE_MEDIA

import glide.ImageLoader

import h5.H5Service
import h5.OpenH5PageUtils

import kotlin.math.abs

import kotlinx.android.synthetic.main.fragment_natives.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import tool.ToolArea
import tool.ToolCommon
import tool.ToolNavigator
import tool.ToolStatusBar
import tool.ToolView

import user.UserManage
import user.data.UserInfo
import user.data.UserInfoGuide

import location.LocationEventBus
import location.LocationManage

import net.CommonHttpResponse
import net.NetManage

import views.CustomBindPhoneTipModal
import views.FloatAdView
import views.FloatCameraView
import views.columnexpansion.ExpandColumnImageViewLoader

/**
 * 同城页
 */
class NativesFragment : FragmentSimpleBase() {
    /**
     * Holds the list shown in rv_natives. It is filled from the cache in initData, replaced or
     * appended by requestNatives, and given a local item at the top by onCreateNoteSuccess.
     */
    private var adapter = NativesAdapter()

    //普通、筛选后、没有结果
    private var recommendCategory = "NORMAL"
    /**
     * One-based page index sent as "pageNum". Each refresh path resets it to 1, and each load-more
     * path increments it before calling requestNatives.
     */
    private var pageNum = 1
    private var homeColumnBean: HomeColumnBean? = null
    /**
     * Request parameters for the list. They persist between calls, so a chosen filter stays in
     * effect across later refreshes and page loads. The location, paging and category keys are
     * rewritten on every requestNatives call.
     */
    private var filterMap = HashMap<String, Any>()
    /**
     * Dictionary entries for the filter dialog, loaded by requestDict. An empty list makes the
     * filter button fetch the entries before the dialog can open.
     */
    private var dicts = ArrayList<DictBean>()
    /**
     * Created on first access, which happens in initEvent, so the fragment must already be
     * attached to an activity at that point.
     */
    private val dialog: NativesFilterDialog by lazy { NativesFilterDialog(activity!!) }
    /**
     * Last selection returned by the filter dialog. Its entries are copied into filterMap.
     */
    private var mapFilter: HashMap<String, Any>? = null
    /**
     * Set by the location-update event. It is consumed in updateViewData, which reloads the list
     * and chat room for the new city once and then clears it.
     */
    private var needRefresh = false
    /**
     * Taken from the "publishBtn" query parameter of the channel URL. A value of 1 enables the
     * floating note button even outside a container.
     */
    private var publishBtn = 0
    private var floatAdBtn = 0
    /**
     * Rotates several chat-room hint strings on tv_native_redbag_hint. It is created lazily in
     * changeRedHint and destroyed when a red package is shown or the fragment is destroyed.
     */
    var changeRedHitUtil: ChangeRedHitUtil? = null

    private var floatCameraView: FloatCameraView? = null
    private var floatAdView: FloatAdView? = null

    /**
     * Chat-room group from the last successful requestChatRoom. The collapsed chat-room icon uses
     * it to open the room.
     */
    private var bean: ImgroupBean? = null

    /**
     * Stops repeated scroll callbacks near the list end from requesting the same next page more
     * than once. It is cleared when a list request succeeds or finishes loading.
     */
    private var isLoadingMore: Boolean = false

    lateinit var ll_native_header: LinearLayout
    lateinit var tv_natives_header_name: TextView
    lateinit var iv_natives_headerImg: ImageView
    lateinit var tv_natives_header_right: TextView

    override fun layoutId(): Int {
        return R.layout.fragment_natives
    }

    lateinit var  iv_native_filter: TextView
    private var over20: Boolean = false

    override fun initConfig() {
        // The argument is put into the bundle by getInstance under the same key. A null result
        // means no channel config, so publishBtn stays 0 and no float ad is attached.
        homeColumnBean = arguments?.getSerializable("key_home_column") as HomeColumnBean?
        //从分栏banner带的参数中获取频道的配置信息
        homeColumnBean?.channelUrl?.let {
            // The channel URL is treated as a URI, and only its "publishBtn" query parameter is
            // read. For example, "...?publishBtn=1" sets publishBtn to 1. A missing value falls
            // back to 0, while a non-numeric value makes toInt throw.
            val uri = Uri.parse(it)
            for (name in uri.queryParameterNames) {
                if (name == "publishBtn") {
                    val value = uri.getQueryParameter(name)
                    publishBtn = value?.toInt() ?: 0
                }
            }
        }
    }
    lateinit var statusBar : View
    override fun initView(view: View) {
        super.initView(view)
        iv_native_filter = view.findViewById(R.id.iv_native_filter);
        statusBar= view.findViewById(R.id.v_status_bar_natives)

        StatusBarUtil.darkMode(activity)
        // The status-bar spacer view is set up here. showOrHideTopView later decides whether it is
        // visible.
        ToolStatusBar.initStatusBar(statusBar, activity!!)
        //设置头部
        tv_natives_header_name = view.findViewById(R.id.tv_natives_header_name)
        iv_natives_headerImg = view.findViewById(R.id.iv_natives_headerImg)
        tv_natives_header_right = view.findViewById(R.id.tv_natives_header_right)
        ll_native_header = view.findViewById(R.id.ll_native_header)
    }

    override fun initData() {
        super.initData()
        // Registration must come before any location, reload or note-created event can reach this
        // fragment. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        requestChatRoom()
        requestNatives("1")
        requestDict(false)
        // The city name comes from LocationManage at this moment. updateViewData rewrites both
        // texts after a location change.
        view!!.tv_native_name.text = LocationManage.getInstance().simpleName + "人"
        view!!.tv_empty_hint.text = "暂时没有合适的" + LocationManage.getInstance().simpleName + "人推荐哦"


        //设置recyclerView
        view!!.rv_natives.apply {
            layoutManager = LinearLayoutManager(this@NativesFragment.context)
            adapter = this@NativesFragment.adapter
            val animator = DefaultItemAnimator()
            // Lengthens the add animation so newly loaded rows appear gradually.
            animator.addDuration = 2000//加载动效
            itemAnimator = animator
        }
        //先读缓存
        (CacheManager.getObject("native_list_" + UserManage.getInstance().userId) as NativesBean?)?.apply {
            adapter.replaceData(nativeInfoList)
        }
        // The note button appears only when the channel asks for it or the fragment sits inside a
        // container. It is created once and reused on later initData calls.
        if (publishBtn == 1 || mIsInContainer) {
            //初始化创建便利贴按钮
            if (floatCameraView == null) {
                floatCameraView = FloatCameraView(activity).attach(view!!.root_view,
                        true, object : OnViewClickListener() {
                    override fun onViewClick(v: View) {
                        val mInfo = BusinessUser.getUserInfo()
                        // Writing a note requires a bound phone number. Without one, a bind-phone
                        // prompt is shown and navigation is skipped.
                        if (TextUtils.isEmpty(
                                        mInfo.phone
                                )
                        ) {
                            CustomBindPhoneTipModal.newInstance().show(activity!!.supportFragmentManager)
                            return
                        }
                        floatCameraView?.hidebubble()
                        ARouter.getInstance().build("/native/tapeChatEdit").navigation()
                    }
                })
            }

            floatCameraView?.isShowNativeBubble(isShow = true)
            floatCameraView?.setFloatShow(R.drawable.ic_write_note_small, "写纸条")
            loadAreaAndHandleFloatView()
        }
        if (floatAdView == null) {
            // The ad view needs a channel id, so it stays null when the arguments carry no
            // HomeColumnBean or no channelId. The click listener does nothing.
            floatAdView = homeColumnBean?.channelId?.let {
                FloatAdView(activity).attach(view!!.root_view, it, true, object : OnViewClickListener() {
                    override fun onViewClick(v: View) {

                    }
                })

            }
        }
        requestUserInfoGuide()
    }

    override fun initEvent() {
        super.initEvent()
        view!!.iv_back.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                activity?.finish()
            }
        })

        iv_native_filter.setOnClickListener(object: OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // Opens the dialog immediately when the dictionary is already loaded. Otherwise it
                // requests the dictionary and lets requestDict open the dialog when the reply
                // arrives.
                if (dicts.isNotEmpty()) {
                    dialog.show()
                } else {
                    requestDict(true)
                }
            }

        })

        view!!.tv_filter_again.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // The "filter again" button on the empty-filter view reuses the filter button's
                // logic.
                iv_native_filter.performClick()
            }
        })


        view!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //请求下一页
                pageNum++
                requestNatives("2")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("NativesFragment", "onRefresh")
                // A pull-to-refresh reloads the chat room, the first page of the list with
                // actionType "1", and the profile header.
                requestChatRoom()
                pageNum = 1
                requestNatives("1")
                requestUserInfoGuide()
            }
        })

        // The dictionary is handed over each time the dialog shows, so a later requestDict result
        // is picked up the next time it opens.
        dialog.setOnShowListener { dialog.setDict(dicts) }
        dialog.setOnItemClick {
            // A filter choice restarts from page 1 in "FILTER" mode. filterMap is cleared before
            // copying, so keys from an earlier filter do not survive.
            pageNum = 1
            mapFilter = it
            filterMap.clear()
            recommendCategory = "FILTER"
            mapFilter?.let {
                for ((key, value) in it) {
                    filterMap[key] = value
                }
            }
            requestNatives("1")
        }
        view!!.appbar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (view!!.fl_native_chatroom.visibility == View.VISIBLE) {
                // verticalOffset is negative as the app bar collapses, so abs gives the scrolled
                // distance. Past 110 dp the collapsed chat-room icon appears, but only while the
                // chat-room banner itself is visible.
                if (abs(verticalOffset) > 110.dpToPixel(activity!!)) {
                    ToolViews.expandIf(view!!.iv_native_chatroom, true)
                } else {
                    ToolViews.expandIf(view!!.iv_native_chatroom, false)
                }
            } else {
                ToolViews.expandIf(view!!.iv_native_chatroom, false)
            }
        })
        view!!.iv_native_chatroom.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // The icon does nothing until requestChatRoom has stored a group.
                if (bean != null) {
                    ARouter.getInstance().build("/im/imChatRoom")
                            .withString("chatRoomId", bean!!.chatRoomId)
                            .withInt("chatRoomNum", bean!!.intervalNumber)
                            .withBoolean("createIfNotExist", true)
                            .navigation()
                }
            }
        })

        view!!.iv_sign.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                OpenH5PageUtils.openSign(activity)
            }
        })
        view!!.rv_natives.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动到倒数第4个向上加载一页
                if (recyclerView.layoutManager != null && recyclerView.layoutManager is LinearLayoutManager ) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    if (manager.findLastVisibleItemPosition() >= manager.itemCount - 4) {
                        if(dy > 0){
                            // isLoadingMore stops repeated scroll events from bumping pageNum more
                            // than once per page. It is cleared when the request from
                            // requestNatives completes.
                            if(isLoadingMore){
                                LogUtil.d("NativesFragment","已经预加载了")
                            }else{
                                LogUtil.d("NativesFragment","pageNum++="+pageNum)
                                pageNum++
                                requestNatives("2")
                            }
                            isLoadingMore = true
                        }

                    }
                }
                // Every scroll is also forwarded to scrollListener so the floating buttons can
                // collapse or expand.
                scrollListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
        // Sharing a row's note shows ll_loading when the share starts and hides it when the share
        // succeeds or returns.
        adapter.setShareAction {
            ARouter.getInstance().navigation(H5Service::class.java)
                    .noteToPrivateChat(activity, it.dynamic.note, it.userId.toString(), it.nickName, it.headImg, object : ShareUtils.ShareSuccessCallback {
                        override fun onShareSuccess(shareMedia: SHARE_MEDIA?) {
                            ToolViews.expandIf(view!!.ll_loading, false)
                        }

                        override fun onShareReturn(shareMedia: SHARE_MEDIA?, type: Int) {
                            ToolViews.expandIf(view!!.ll_loading, false)
                        }

                        override fun onStart(shareMedia: SHARE_MEDIA?) {
                            ToolViews.expandIf(view!!.ll_loading, true)
                        }
                    })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    override fun onResume() {
        super.onResume()
        // Hides any loading overlay left visible by a share that was interrupted when the user
        // left the screen.
        ToolView.gone(view!!.ll_loading)
        showOrHideTopView()
    }

    override fun onDestroy() {
        super.onDestroy()
        changeRedHitUtil?.destory()
        view?.iv_native_redbag?.setImageDrawable(null)
        EventBus.getDefault().unregister(this)
    }

    private fun showOrHideTopView() {
        // In the special area, the top bar, back button and status-bar spacer show only inside a
        // container. Elsewhere, the spacer always shows and the back button is hidden.
        if (ToolArea.isInSpecArea()) {
            ToolView.visibility(view!!.fl_natives_top, mIsInContainer)
            ToolView.visibility(view!!.iv_back, mIsInContainer)
            ToolView.visibility(statusBar, mIsInContainer)
        } else {
            ToolView.visible(statusBar)
            ToolView.gone(view!!.iv_back)

        }
    }


    /**
     * Collapses the float camera and ad views on downward scroll and expands them on upward
     * scroll. This happens inside a container, or in the special area when standalone; otherwise
     * the views are left alone.
     */
    internal var scrollListener: RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //tab 中
            if (mIsInContainer) {
                if (dy > 0) {
                    floatCameraView?.collapsing()
                    floatAdView?.collapsing()
                } else {
                    floatCameraView?.expand()
                    floatAdView?.expand()
                }
            } else {
                if (ToolArea.isInSpecArea()) {
                    if (dy > 0) {
                        floatCameraView?.collapsing()
                        floatAdView?.collapsing()
                    } else {
                        floatCameraView?.expand()
                        floatAdView?.expand()
                    }
                }
            }
        }
    }


    fun requestChatRoom() {
        // Fetches the chat-room group for the selected city code. A null result hides the banner.
        // A non-null result stores bean, shows the banner and fills in its content.
        NetManage.getInstance().getApiServer(ImApi7Server::class.java)
                .groupDetail(LocationManage.getInstance().getSelectCityCode())
                .enqueue(object : CommonHttpResponse<ImgroupBean>(this) {
                    override fun onSuccessed(response: CommonResult<ImgroupBean>?) {
                        if(null != response){
                            response?.apply {
                                if(null == result){
                                    if(null != view!!.fl_native_chatroom){
                                        ToolViews.expandIf(view!!.fl_native_chatroom, false)
                                    }

                                }else{
                                    bean= result
                                    if(null != view!!.fl_native_chatroom){
                                        ToolViews.expandIf(view!!.fl_native_chatroom, true)
                                    }
                                    // With a red package, the animated image replaces the join
                                    // layout, and any running hint rotation is destroyed so it
                                    // cannot overwrite the red-package text.
                                    if (result.isHasRedPackage) {
                                        ImageLoader.loadLocalGifImg(view!!.iv_native_redbag, R.drawable.ic_native_redbag)
                                        view!!.joinChatRoomLayout?.visibility = View.GONE
                                        view!!.iv_native_redbag?.visibility = View.VISIBLE
                                        view!!.tv_native_redbag_hint?.text = "红包来啦~"
                                        changeRedHitUtil?.destory()
                                    } else {
                                        view!!.joinChatRoomLayout?.visibility = View.VISIBLE
                                        view!!.iv_native_redbag?.visibility = View.GONE
                                        // The hint depends on how many copyWriter strings arrive:
                                        // none gives a fixed default text, one is shown as it is,
                                        // and two or more are rotated through changeRedHint.
                                        if (response.result.copyWriter == null || response.result.copyWriter.size == 0) {
                                            view!!.tv_native_redbag_hint?.text = "看看\u2f24家都在聊\uf9fd么"
                                        }  else if (response.result.copyWriter.size == 1) {
                                            view!!.tv_native_redbag_hint?.text = response.result.copyWriter[0]
                                        } else {
                                            changeRedHint(response.result.copyWriter)
                                        }
                                    }
                                    view!!.tv_native_chat_hint?.apply {
                                        // The displayed count is the sum of the two numbers. For
                                        // example, joinNum 30 and intervalNumber 70 give
                                        // "100位同城好友群聊中".
                                        text = (result.joinNum + result.intervalNumber).toString() + "位同城好友群聊中"
                                    }
                                    view!!.view_columexpansion?.load(response.result.joinUserList, object : ExpandColumnImageViewLoader {
                                        override fun load(view: ImageView, imageUrl: String) {
                                            // Images load asynchronously through this callback, so
                                            // it skips loading once the activity is gone or
                                            // finishing.
                                            if (activity == null) {
                                                return
                                            }
                                            if (activity!!.isFinishing) {
                                                return
                                            }
                                            ImageLoader.loadImgNormal(view, imageUrl, R.drawable.ic_default_expand_column)
                                        }

                                    })

                                    // The banner click uses this response's room. The collapsed
                                    // icon reads the same room through bean.
                                    view!!.fl_native_chatroom?.setOnClickListener(object : OnViewClickListener() {
                                        override fun onViewClick(v: View?) {
                                            ARouter.getInstance().build("/im/imChatRoom")
                                                    .withString("chatRoomId", response.result.chatRoomId)
                                                    .withInt("chatRoomNum", response.result.intervalNumber)
                                                    .withBoolean("createIfNotExist", true)
                                                    .navigation()

                                        }
                                    })
                                }



                            }
                        }


                    }

                })

    }

    fun changeRedHint(datas: List<String>?) {
        // Creates the rotator once, bound to the hint TextView, and reuses it on later calls. A
        // null list starts nothing.
        if (changeRedHitUtil == null) {
            changeRedHitUtil = ChangeRedHitUtil(view!!.tv_native_redbag_hint)
        }
        datas?.let {
            changeRedHitUtil?.start(it)
        }
    }

    /**
     * ACTION_TYPE 分页请求方式 1:下拉刷新 2:上拉加载
     */
    fun requestNatives(actionType: String) {
        // An "OTHER" result means a filter gave no matches. A fresh first-page request then asks
        // again in "FILTER" mode, while load-more keeps "OTHER".
        if (recommendCategory == "OTHER" && actionType == "1") {
            recommendCategory = "FILTER"
        }
        // Location and paging values are written on every call, so they reflect the current
        // position and page even when the filter keys are unchanged.
        filterMap["lat"] = LocationManage.getInstance().aMapLat
        filterMap["lon"] = LocationManage.getInstance().aMapLng
        filterMap["currentAreaCode"] = LocationManage.getInstance().aMapACode
        filterMap["pageNum"] = pageNum
        filterMap["recommendCategory"] = recommendCategory
        filterMap["actionType"] = actionType
        NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java)
                .nativeList(UserManage.getInstance().userId, filterMap)
                .enqueue(object : CommonHttpResponse<NativesBean>(this) {
                    override fun onSuccessed(response: CommonResult<NativesBean>?) {
                        response?.apply {
                            if (this.result != null) {
                                // Every successful reply with a result overwrites the cache,
                                // including later pages, so the cache holds the most recently
                                // loaded page.
                                CacheManager.putObject("native_list_" + UserManage.getInstance().userId, result)
                                val view_empty_filter = view!!.view_empty_filter
                                if (view_empty_filter != null)
                                    // The empty-filter view shows only when the server reports
                                    // "OTHER". The server's category then becomes the local one
                                    // for the next request.
                                    ToolViews.expandIf(view_empty_filter, "OTHER" == this.result.recommendCategory)
                                recommendCategory = result.recommendCategory
                                // Page 1 replaces the list, and any later page appends to it. For
                                // example, after two load-mores, pageNum 3 adds its rows below the
                                // existing ones.
                                if (pageNum == 1) {
                                    //下拉刷新
                                    adapter?.replaceData(response.result.nativeInfoList)
                                } else {
                                    adapter?.addData(response.result.nativeInfoList)
                                }
                            }
                        }
                        isLoadingMore = false
                    }

                    // Ends both the refresh and load-more indicators and clears the pre-load
                    // guard.
                    override fun onLoadingFinish() {
                        LogUtil.d("NativesFragment","onLoadingFinish=====")
                        isLoadingMore = false
                        view!!.refreshLayout?.finishRefresh()
                        view!!.refreshLayout?.finishLoadMore()
                    }

                })
    }

    fun insertNew(position: Int = 0) {
        // Inserts an empty placeholder row at position, shifting later rows down by one.
        adapter.data.add(position, NativesBean.NativeInfoListBean())
        //region notify
        adapter.notifyItemInserted(position)
        view!!.rv_natives.scrollToPosition(position)
        // Rebinds every row from position to the end so their positions are refreshed after the
        // shift. For example, inserting at 0 into 10 rows rebinds 11 rows.
        adapter.notifyItemRangeChanged(position, adapter.data.size - position)
        //endregion
    }

    /**
     * 提取码表
     */
    fun requestDict(show: Boolean) {
        NetManage.getInstance().getApiServer(CommonApi1Server::class.java)
                .dictLoad("JOB", "2")
                .enqueue(object : CommonHttpResponse<List<DictBean>>(this) {
                    override fun onSuccessed(response: CommonResult<List<DictBean>>?) {
                        response?.apply {
                            if (this.result != null) {
                                // Results replace the contents of dicts. When show is true, the filter
                                // dialog opens once the data has arrived.
                                dicts.clear()
                                dicts.addAll(this.result)
                                if (show) {
                                    dialog.show()
                                }
                            }
                        }
                    }

                })
    }

    override fun updateViewData(isVisibleToUser: Boolean) {
        super.updateViewData(isVisibleToUser)
        // Standalone in the special area, visibility changes do not trigger a reload.
        if (ToolArea.isInSpecArea() && !mIsInContainer) return
        // Reloads only after a location change. The texts are updated for the new city, the list
        // restarts at page 1, and the flag is cleared so later visibility changes do nothing until
        // the next location event.
        if (needRefresh) {
            view!!.rv_natives.scrollToPosition(0)
            //重新请求数据
            pageNum = 1
            view!!.tv_native_name.text = LocationManage.getInstance().simpleName + "人"
            view!!.tv_empty_hint.text = "暂时没有合适的" + LocationManage.getInstance().simpleName + "人推荐哦"
            LogUtil.d("NativesFragment", "updateViewData")
            requestNatives("1")
            requestChatRoom()
            needRefresh = false
            requestUserInfoGuide()
        }
    }

    private fun loadAreaAndHandleFloatView() {
        //tab 中
        if (mIsInContainer) {
            floatCameraView?.show(view!!.root_view)
        } else {
            // 单独界面
            if (ToolArea.isInSpecArea()) {
                floatCameraView?.show(view!!.root_view)
            } else {
                // 移出界面
                floatCameraView?.hide()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(upDateLocation: LocationEventBus.UpDateLocation) {
        // Defers the list reload to updateViewData, but updates the note button's visibility right
        // away for the new area.
        needRefresh = true
        loadAreaAndHandleFloatView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabReload(reLoadData: Events.ReLoadNativeData) {
        LogUtil.d("NativesFragment", "onMainTabReload")
        // The event can arrive when the view is gone. autoRefresh triggers the onRefresh listener
        // set in initEvent, which reloads page 1.
        if (view == null) return
        view!!.rv_natives.scrollToPosition(0)
        if (adapter != null) {
            view!!.refreshLayout.autoRefresh()
        }

    }

    private fun getBackTab(): String {
        // Picks which tab of the main activity to return to after a note is created outside a
        // container.
        if (ToolArea.isInSpecArea()) {
            return "home"
        }
        return "native"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateNoteSuccess(data: Events.CreateNoticeSuccess) {
        // Standalone, the app first navigates to the main activity on the tab chosen by
        // getBackTab. The rest of this method still runs on this fragment.
        if (!mIsInContainer) {
            ARouter.getInstance().build("/app/WSTMainActivity")
                    .withString("tabName", getBackTab())
                    .navigation()
        }
        view?.rv_natives?.scrollToPosition(0)
        // Builds a local row from the current user's data so the new note appears at the top
        // without a network round trip. The next refresh replaces it with server data.
        val nativeInfoListBean = NativesBean.NativeInfoListBean()
        nativeInfoListBean.distance = "1km内"
        val user = UserManage.getInstance()
        val userInfo = user.userInfo
        nativeInfoListBean.hobbyList = userInfo.userTagList
        nativeInfoListBean.headImg = user.userHeadImg
        nativeInfoListBean.sex = userInfo.sex
        nativeInfoListBean.nickName = user.userNickName
        nativeInfoListBean.industry = userInfo.industry
        nativeInfoListBean.userId = user.userId.toLong()
        nativeInfoListBean.generation = userInfo.generation
        nativeInfoListBean.recommendType = 1
        nativeInfoListBean.setPersonalProfile(userInfo.personalProfile)
        val dynamicBean = NativesBean.NativeInfoListBean.DynamicBean()
        dynamicBean.note = data.note
        dynamicBean.type = "note"
        nativeInfoListBean.dynamic = dynamicBean
        adapter.addData(0, nativeInfoListBean)
        // Starts sharing the new note, with the same loading-overlay handling as row shares.
        ARouter.getInstance().navigation(H5Service::class.java)
                .shareNote(activity, data.note, object : ShareUtils.ShareSuccessCallback {
                    override fun onShareSuccess(shareMedia: SHARE_MEDIA?) {
                        ToolViews.expandIf(view!!.ll_loading, false)
                    }

                    override fun onShareReturn(shareMedia: SHARE_MEDIA?, type: Int) {
                        ToolViews.expandIf(view!!.ll_loading, false)
                    }

                    override fun onStart(shareMedia: SHARE_MEDIA?) {
                        ToolViews.expandIf(view!!.ll_loading, true)
                    }
                })
    }


    /**
     * 请求资料引导信息
     */
    private fun requestUserInfoGuide() {
        // The first step of a two-request chain: the guide reply triggers requestUserInfo, and
        // both results together fill the header.
        NetManage.getInstance().getApiServer(MineApiServer::class.java).getPersonalInfoGuide("v1", UserManage.getInstance().userId).enqueue(object : CommonHttpResponse<UserInfoGuide>(this) {

            override fun onSuccessed(response: CommonResult<UserInfoGuide>) {
                response.result?.apply {
                    requestUserInfo(this)
                }
            }
        })
    }


    /**
     * 刷新用户资料
     */
    private fun requestUserInfo(userInfoGuide: UserInfoGuide) {
        NetManage.getInstance().getApiServer(MineApiServer::class.java).getPersonalInfo(UserManage.getInstance().userId).enqueue(object : CommonHttpResponse<UserInfo>(this) {

            override fun onSuccessed(response: CommonResult<UserInfo>) {
                response.result?.apply {
                    showHeaderGuidView(userInfoGuide, this)
                }
            }

        })
    }


    /**
     * In the incomplete-profile mode, the header shows the completion percentage and opens the
     * personal center. Otherwise it shows the visitor count, visible only when above 0.
     */
    private fun showHeaderGuidView(userInfoGuide: UserInfoGuide, userInfo: UserInfo) {
        if (tv_natives_header_name == null) {
            return
        }
        tv_natives_header_name.text = userInfo.nickname

        ImageLoader.loadCircle(iv_natives_headerImg, userInfo.getHeadImg(), R.drawable.icon_user_default)
        if (!userInfoGuide.perfect) {
            tv_natives_header_right.visibility = View.VISIBLE
            tv_natives_header_right.text = "资料完成度" + userInfo.infoCompletePercent + "%"
            ll_native_header.setOnClickListener {
                ARouter.getInstance().build("/mine/personalCenter").navigation();
            }
        } else {
            tv_natives_header_right.text = "有" + userInfoGuide.currInterviewNum + "人看了你"
            tv_natives_header_right.visibility = if (userInfoGuide.currInterviewNum > 0) View.VISIBLE else View.INVISIBLE
            ll_native_header.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The first click while the visitor hint is visible opens the visitor page and
                    // hides the hint. After that, clicks go to the user home page.
                    if (tv_natives_header_right.visibility == View.INVISIBLE) {
                        ToolNavigator.go("/mine/userHomePage")
                    } else {
                        OpenH5PageUtils.openfollowVisitor(context)
                        tv_natives_header_right.visibility = View.INVISIBLE
                    }

                }
            })
        }

        // The tip bubble is added only when the guide asks for it.
        if (userInfoGuide.tips) {
            addTipsView()
        }
    }

    private fun addTipsView() {
        // 添加提示
        val tipsView = TextView(mActivity)
        tipsView.text = "完善个人资料让更多人认识你"
        tipsView.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_tips_red_right))
        tipsView.setTextColor(Color.WHITE)
        tipsView.textSize = 12f

        val params: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Inside a container the tip sits lower: 115 dp versus 45 dp from the top, and 32 dp from
        // the right edge.
        var topMargin = if (mIsInContainer) 115f else 45f
        params.topMargin = ToolCommon.dp2px(topMargin)
        params.rightMargin = ToolCommon.dp2px(32f)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        tipsView.layoutParams = params
        view!!.rl_container.addView(tipsView)

        // Removes the tip after 3000 ms. The null check covers the view being gone by then.
        view!!.rl_container.postDelayed({
            if (view?.rl_container != null)
                view!!.rl_container.removeView(tipsView)
        }, 3 * 1000)
    }

    companion object {
        /**
         * The bean goes into the arguments for initConfig to read. isInContainer sets
         * mIsInContainer, which decides visibility of the floating buttons, top bar and tip
         * position throughout.
         */
        fun getInstance(bean: HomeColumnBean? = null, isInContainer: Boolean = false): NativesFragment {
            val bundle = Bundle().apply {
                putSerializable("key_home_column", bean)
            }
            return NativesFragment().apply {
                arguments = bundle
                mIsInContainer = isInContainer
            }
        }
    }
}
