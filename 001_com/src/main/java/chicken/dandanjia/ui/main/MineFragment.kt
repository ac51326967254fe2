/*
 * Renders the user's "mine" page: the profile header with its counters, the account balances, the
 * business and agent panels, the invite summary, and a status bar that fades in as the page
 * scrolls. Almost every tapped view is routed to a native route or an H5 page. bindData asks
 * PresenterMine for user info, and public methods such as updateUserView, refreshAccountView,
 * updateMerchantInfo, showQRCodeDialog and processVipShare fill the views with results. EventBus
 * subscribers, registered in onStart, refresh the page on login, location change and notice
 * counts, and record logouts. Fields carry state between callbacks: isWXLogout is set by onLogout
 * and consumed in updateViewData, fragmentHidden gates the private-chat popup, and merchantJumpUrl
 * links updateMerchantInfo to the merchant button.
 */
package chicken.dandanjia.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import basenew.DynamicConfigManage

import business.BusinessUser

import chicken.dandanjia.R
import chicken.dandanjia.app.WSTApplication
import chicken.dandanjia.databinding.FragmentMineBinding
import chicken.dandanjia.ui.mine.PresenterMine
import chicken.dandanjia.ui.mine.adapter.AdapterMyAccountFunction
import chicken.dandanjia.utils.CustomDialogUtils

import city.CityChangeManager

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.LocationRelation
import com.melnonex.api.pojo.merchant.MerchantAccountBean
import com.melnonex.api.server.getRetrofit
import com.zennerix.framework.base.BindeWechatListener
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.NetUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.type.PermissionType
import com.zennerix.module_im.util.ImSecurityUtil
import com.zennerix.module_mine.net.MineApiServer
import com.zennerix.module_mine.pojo.CheckBindWeChatBean
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import constant.AppConfig
import constant.RouteConstant
import constant.SpecificConfig

import dialog.RemindDialog

import glide.ImageLoader

import h5.H5ConfigBean
import h5.H5Service
import h5.OpenH5PageUtils

import location.LocationEventBus
import location.LocationManage

import mvp.FragmentMvpBase4Main

import net.CommonHttpResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import tool.DialogClickListener
import tool.MainHandler
import tool.ProtocolDialogListener
import tool.ToolArea
import tool.ToolDialog
import tool.ToolNavigator
import tool.ToolStatusBar
import tool.ToolView

import user.UserManage
import user.data.EggAccountDTO
import user.data.EggAgentBusinessDTO
import user.data.EggAgentInfoDTO
import user.data.UserBaseInfo

import utils.InviteFriendsPosterSharePop
import utils.InvitePosterSharePop
import utils.PrivateChatPop
import utils.ScreenUtils
import utils.StringUtils
import utils.Utils

import views.CustomScrollView
import views.columnexpansion.ExpandColumnImageViewLoader

/**
 * Besides the MVP base hooks, the ProtocolDialogListener callback setOnAllowClickListener starts
 * the VIP activation flow.
 */
class MineFragment : FragmentMvpBase4Main<PresenterMine>(), ProtocolDialogListener {

    private var adapterFunction: AdapterMyAccountFunction? = null
    /**
     * Assigned in initView; updateViewData and processActivateVip read it, so calling either
     * before initView throws UninitializedPropertyAccessException.
     */
    lateinit var umShareApi: UMShareAPI

    //用于记录是否为微信登出
    var isWXLogout = false

    /**
     * Filled from protocolAddress in updateMerchantInfo; while it is null, the merchant button
     * only sends its tracking call.
     */
    private var merchantJumpUrl: String? = null
    /**
     * Copied from UserManage on each logged-in updateUserView and used to show or hide the VIP
     * logo next to the name.
     */
    private var isVip = false
    lateinit var flowerShopLocation: IntArray

    //用户信息
    private var userBaseInfo: UserBaseInfo? = null

    /**
     * View-binding delegate for this fragment; onCreateView returns its root, and every view
     * access below goes through it.
     */
    val binding by FragmentViewBinding(FragmentMineBinding::class.java, this)

    /**
     * Starts true, becomes false in initView, then follows onHiddenChanged; friendsNumPop shows
     * its popup only while this is false.
     */
    private var fragmentHidden = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; the binding root becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun initView(view: View) {
        fragmentHidden = false
        // Creates the share API that later checks whether WeChat is installed.
        umShareApi = UMShareAPI.get(WSTApplication.getApp())
        activity?.let { PrivateChatPop.initPop(it) }
    }

    /**
     * Runs on first setup and again from onLocationUpdate, so each call re-applies the status-bar
     * padding and requests fresh user data.
     */
    override fun initData() {
        //设置沉浸式
        try {
            ToolStatusBar.initStatusBar(binding.vStatusBar, requireActivity())
            // The header's top margin is set to the status-bar height so the header starts below
            // the translucent bar.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val layoutParams =
                    binding.layoutMineAccountUser.clMyAccountUser.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
                binding.layoutMineAccountUser.clMyAccountUser.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initAppInfo()
        bindData()
    }

    override fun initEvent() {
        // Registers this fragment as the click handler of every listed view; the taps all end in
        // clickView, which branches on the view id.
        ToolView.setOnClickListener(
            this,
            binding.layoutMineAccountUser.ivLevel,
            binding.layoutMineAccountUser.llMedal,
            binding.layoutMineAccountUser.ivMyAccountUser,
            binding.layoutMineAccountUser.clMyAccountUser,
            binding.layoutMineAccountUser.tvMyAccountSelectCity,
            binding.layoutMineAccountUser.llMyAccountAttention,
            binding.layoutMineAccountUser.llMyAccountFans,
            binding.layoutMineAccountUser.llMyAccountPost,
            binding.layoutMineAccountUser.clMyAccountVisitors,
            binding.layoutMineAccountUser.flNoticeCenter,
            binding.layoutMineAccountUser.tvGoMerchant,
            binding.layoutMineAccount.clFood,
            binding.layoutMineAccount.clTicket,
            binding.layoutMineAccount.clCard,
            binding.layoutMineAccount.clPackage,
            binding.layoutMineAccountBottom.tvComment,
            binding.layoutMineAccountBottom.tvFavorite,
            binding.layoutMineAccountBottom.tvShoppingCart,
            binding.layoutMineAccountBottom.tvOrder,
            binding.layoutMineAccountBottom.tvAddress,
            binding.layoutMineAccountBottom.tvSetting,
            binding.layoutMineAccountBottom.tvServer,
            binding.layoutMineAccountBottom.tvInvite,
            binding.layoutMineAgent.root,
            binding.layoutMineAgent.llBusinessApply,
            binding.layoutMineAgent.llLockDevice,
            binding.layoutMineBusiness.root,
            binding.layoutMineInvite.root,
            binding.layoutMineInvite.tvMyAccountInvite
        )

        binding.scrollView.setOnScrollListener(onScrollListener)
        // A long press on the avatar opens account management only when the stored auth code is
        // non-empty and grants VIRTUAL_MANAGE; otherwise it asks the presenter for the user's
        // authorization instead.
        binding.layoutMineAccountUser.ivMyAccountUser.setOnLongClickListener {
            if (UserManage.getInstance().combineAuthCode?.isNotEmpty() == true && ImSecurityUtil.hasPermission(
                    PermissionType.VIRTUAL_MANAGE, UserManage.getInstance().combineAuthCode
                )
            ) {
                ARouter.getInstance().build("/account/accountManage").navigation()
                // Returning true consumes the long press, so the view's normal click handling does
                // not run afterwards.
                return@setOnLongClickListener true
            }
            presenter.getUserAuth()
            return@setOnLongClickListener true
        }
    }

    /**
     * Maps the scroll offset to the status-bar colour: 0 or less is transparent, 1 to 99 is white
     * with growing alpha, and 100 or more is solid white.
     */
    private val onScrollListener = object : CustomScrollView.OnScrollListener {
        override fun onScroll(scrollY: Int, oldScrollY: Int) {
            if (scrollY <= 0) {
                binding.vStatusBar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.transparent
                    )
                )
            } else if (1 <= scrollY && 99 >= scrollY) {
                // Integer arithmetic: scrollY 50 gives 50*255/100 = 127, and scrollY 99 gives 252,
                // just under the opaque 255 used from 100 on.
                val alpha = (scrollY * 255 / 100)
                binding.vStatusBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            } else {
                binding.vStatusBar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
            }
        }
    }


    /**
     * Called when the page's visibility changes; it returns early without an activity, because the
     * WeChat install check needs one.
     */
    override fun updateViewData(isVisibleToUser: Boolean) {
        if (activity == null) return
        // Without a network this only shows a toast; the method still goes on.
        if (!NetUtil.isNetworkAvalible(WSTApplication.getContext())) {
            ToastUtil.showToast("网络出错")
        }
        // When this check opens the login screen, processWXLoginOut clears isWXLogout, so the
        // following block then falls through to bindData in the same call.
        if (isVisibleToUser && !BusinessUser.isLogin()) {
            if (umShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN) && isWXLogout) {
                processWXLoginOut()
            }
        }
        // A visible page either sends a user who logged out with WeChat installed to login or
        // reloads user data through bindData.
        if (isVisibleToUser) {
            if (!BusinessUser.isLogin() && umShareApi.isInstall(
                    activity, SHARE_MEDIA.WEIXIN
                ) && isWXLogout
            ) {
                processWXLoginOut()
            } else {
                bindData()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, and onStart runs on every return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.layoutMineAccountUser.tvNoticeNum.text = getGlobalNoticeNumFormat()
        ToolView.visibility2(binding.layoutMineAccountUser.tvNoticeNum, getGlobalNoticeNum() > 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("===============================FragmentMyAccount=onDestroy")
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view means the subscribers, which all touch binding or the
        // presenter, stop receiving events once the views are gone; onStart registers again.
        EventBus.getDefault().unregister(this)
        LogUtil.d("===============================FragmentMyAccount=onDestroyView")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Keeps fragmentHidden in step with the visibility of the host tab, and a hidden page also
        // closes any open private-chat popup.
        fragmentHidden = hidden
        if (hidden) {
            PrivateChatPop.dismiss()
        }
    }

    /**
     * Both this method and loginSuccess below subscribe to Events.LoginSuccess, so one login event
     * scrolls the page to the top and also asks the presenter for the user's base info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginSuccess(refreshMineWebView: Events.LoginSuccess) {
        binding.scrollView.scrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ResetWebView(refreshMineWebView: Events.RefreshMineWebView) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMyAccountPage(page: Events.refreshMyAccountPage) {
        bindData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invitationPublish(refresh: Events.InvitationPublish) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationUpdate(upDateLocation: LocationEventBus.UpDateLocation) {
        // Waits 2000 ms after a location update before rebuilding the page. The runnable holds
        // this fragment and skips initData if the view is gone by then.
        MainHandler.getInstance().postDelayed(object : Runnable {
            override fun run() {
                if (isAdded && view != null) initData()
            }
        }, 2000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logout: Events.onLogout) {
        isWXLogout = true
    }

    /**
     * Sticky, so on registration the last posted notice counts arrive at once, even when they were
     * posted before this fragment existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshNoticeNum(refreshNoticeNum: Events.RefreshNoticeNum) {
        // The global notice count drives both the badge text and its visibility, so a count of 0
        // hides the badge.
        setGlobalNoticeNum(refreshNoticeNum.noticeNum)
        val privateNum = refreshNoticeNum.privateNum
        binding.layoutMineAccountUser.tvNoticeNum.text = getGlobalNoticeNumFormat()
        ToolView.visibility2(binding.layoutMineAccountUser.tvNoticeNum, getGlobalNoticeNum() > 0)
        friendsNumPop(privateNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshPrivatePopNum(refreshPrivateNum: Events.RefreshPrivatePopNum) {
        friendsNumPop(refreshPrivateNum.privateFriendsNum)
    }


    /**
     * The popup shows only when the count is positive, it has not been shown yet
     * (AppConfig.privateChat is false), the user is in the specific area, dynamic config allows
     * it, and the page is not hidden.
     */
    private fun friendsNumPop(friendsNum: Int) {
        if (binding.layoutMineAccountUser.tvMsg != null && friendsNum > 0 && !AppConfig.privateChat && ToolArea.isInSpecArea() && DynamicConfigManage.showPrivateLetterPop() && !fragmentHidden) {
            // Setting AppConfig.privateChat to true before showing means later count events skip
            // the popup for as long as the flag stays true.
            AppConfig.privateChat = true
            PrivateChatPop.showPop(binding.layoutMineAccountUser.tvMsg, friendsNum)
            // The popup is dismissed on its own 2000 ms after it appears.
            binding.layoutMineAccountUser.tvMsg.postDelayed({
                PrivateChatPop.dismiss()
            }, 2000)
        }
    }


    /**
     * Most branches only navigate. Where present, each getBP call sends the pair of tracking ids
     * written for that view.
     */
    override fun clickView(view: View?) {
        super.clickView(view)
        when (view?.id) {
            //个人首页
            R.id.iv_my_account_user -> {
                ToolNavigator.go("/mine/userHomePage")

                getBP("1015", "1.40.100.104")

            }
            //个人等级
            R.id.iv_level -> {
                OpenH5PageUtils.jumpToMyLevelPage(mActivity, UserManage.getInstance().userId)

                getBP("1015", "1.40.100.102")
            }
            //勋章
            R.id.ll_medal -> {
                OpenH5PageUtils.jumpToMyMedalPage(mActivity)

                getBP("1015", "1.40.100.103")
            }
            //选择城市
            R.id.tv_my_account_select_city -> {
                processCitySelect()
            }
            //通知中心
            R.id.fl_notice_center -> {
                ToolNavigator.go("/message/activity/center")
            }

            //个人信息
            R.id.cl_my_account_user -> ToolNavigator.go("/mine/userHomePage")


            //去商户端
            R.id.tv_go_merchant -> {
                // Opens merchantJumpUrl, and reuses the same tracking id as the avatar click.
                merchantJumpUrl?.let {
                    ARouter.getInstance()
                        .navigation(H5Service::class.java)
                        .startH5(getContext(), it)
                }

                // This tracking id pair is the one sent on an avatar tap.
                getBP("1015", "1.40.100.104")
            }
            //关注
            R.id.ll_my_account_attention -> {
                OpenH5PageUtils.openfollowFans(activity, 0)

                getBP("1015", "1.40.100.105")
            }
            //粉丝
            R.id.ll_my_account_fans -> {
                OpenH5PageUtils.openfollowFans(activity, 1)

                getBP("1015", "1.40.100.106")

                // A tap on fans also calls presenter.updateMsg after opening the fans list.
                presenter.updateMsg()
            }
            //帖子
            R.id.ll_my_account_post -> {
                ToolNavigator.go("/mine/publish")

                getBP("1015", "1.40.100.108")

            }
            //最近访客
            R.id.cl_my_account_visitors -> {
                OpenH5PageUtils.openfollowVisitor(getContext())

                getBP("1015", "1.40.100.107")

            }
            //农场
            R.id.cl_food -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.toFarmUrl
                    )
            }
            //蛋券
            R.id.cl_ticket -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggTicketUrl
                    )
            }
            //卡
            R.id.cl_card -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggCardTicketUrl
                    )
            }
            //礼包
            R.id.cl_package -> {
                OpenH5PageUtils.jumpToWallet_PAGEPage(getContext())
            }
            //我的评论
            R.id.tv_comment -> {
                ToolNavigator.go("/mine/comments")
            }
            //我的收藏
            R.id.tv_favorite -> {
                ToolNavigator.go("/mine/collect")
            }
            //购物车
            R.id.tv_shoppingCart -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggShoppingCartUrl
                    )
            }
            //我的订单
            R.id.tv_order -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggOrderUrl
                    )
            }
            //收货地址
            R.id.tv_address -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggReceivingAddressUrl
                    )
            }
            //我要咨询
            R.id.tv_invite -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggConsultUrl
                    )
            }
            //我的代理
            R.id.layout_mine_agent -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggMyAgentUrl
                    )
            }

            //申请代理
            R.id.ll_business_apply -> {
                // Code 1 is the registration-invite QR code and code 2 the device-lock one;
                // showQRCodeDialog names its title from the same number.
                presenter.getQRCode(1)
            }
            //门店锁设备
            R.id.ll_lock_device -> {
                presenter.getQRCode(2)
            }

            //我的店铺
            R.id.layout_mine_business -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        SpecificConfig.eggAssociateAdminUrl
                    )
            }
            //联营推广
            R.id.layout_mine_invite -> {
                OpenH5PageUtils.jumpToInviteFriendsPage(getContext())

                getBP("1015", "1.40.100.109")

            }
            // Checks whether the user has bound WeChat before the invite poster: a bound user gets
            // the poster background through getPosterBg, anyone else gets the bind-for-reward
            // dialog.
            R.id.tv_my_account_invite -> {
                try {
                    // The try covers only building the service and queuing the call; the response
                    // callback runs later, outside this catch.
                    val api = getRetrofit().create(MineApiServer::class.java)
                    api.checkUserHasBindWx(UserManage.getInstance().userId)
                        .enqueue(object : CommonHttpResponse<CheckBindWeChatBean>() {
                            override fun onSuccessed(response: CommonResult<CheckBindWeChatBean>?) {
                                // A null response, a null result, or isBind false are all treated
                                // as not bound, so the reward dialog shows. If result is null, the
                                // amount text is left empty.
                                if (response == null || response.result == null || !response.result.isBind) {
                                    ToolDialog.showBindWXAwardDialog(
                                        requireContext(),
                                        response?.result?.foodsNum?.let { "${it}g" } ?: "",
                                        object : DialogClickListener {
                                            override fun onClickEnter() {
                                                toBindWechat()
                                            }

                                            override fun onClickCancle() {
                                            }
                                        })
                                } else {
                                    presenter.getPosterBg()
                                }
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.tv_setting -> {
                ToolNavigator.go("/setting/main")
            }
            R.id.tv_server -> {
                // The help page URL is the H5 base URL joined to a fixed help path.
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(
                        getContext(),
                        "${SpecificConfig.eggH5BaseUrl}/m_client/pagesB/user/help.html"
                    )
            }
        }
    }

    /**
     * 去绑定微信
     */
    fun toBindWechat() {
        (mActivity as WSTMainActivity).bindWeChat(object : BindeWechatListener {
            override fun onSuccess() {
                RemindDialog(requireContext(), object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {
                        ARouter.getInstance()
                            .navigation(H5Service::class.java)
                            .startH5(
                                getContext(),
                                SpecificConfig.toFarmUrl
                            )
                    }
                }).show()
            }

            override fun onFaile() {
                ToastUtil.toast("绑定微信才能邀请好友哦")
            }
        })
    }

    /**
     * Requests the user info from the presenter and the home dialogs for this page, passing the
     * page argument 2.
     */
    private fun bindData() {
        presenter.getUserInfo()
        MainDialogHelper().getHomeDialog(requireActivity(), 2)
    }


    /**
     * Opens the login screen with blockBack set, then clears isWXLogout so the same logout does
     * not trigger this again.
     */
    fun processWXLoginOut() {
        ARouter.getInstance().build("/login/LoginActivity").withBoolean("blockBack", true)
            .navigation()
        isWXLogout = false
    }


    /**
     * A null URL does nothing. Otherwise the H5 page opens with a right-hand button that leads to
     * the flower record route.
     */
    fun processJumpTpMall(url: String?) {
        if (url != null) {
            ARouter.getInstance()
                .navigation(H5Service::class.java)
                .startH5(
                    activity,
                    url,
                    H5ConfigBean.defaultConf()
                        .setRight("明细")
                        .setRightUrl("/mine/flowerRecord")
                )
        }
    }

    /**
     * 城市切换
     */
    private fun processCitySelect() {
        // Asks for the PERMISSIONS set. Once granted, disabled location services lead to a dialog
        // whose confirm opens the system location settings; otherwise the city list opens with the
        // location-change route. A denial does nothing.
        PermissionsUtil.requestPermission(
            requireActivity(),
            object : PermissionListener {
                override fun permissionGranted(permissions: Array<String>) {
                    if (!Utils.isMyAppLocationEnabled(activity)) {
                        CustomDialogUtils.showCheakLocationDialog(
                            activity
                        ) { _ ->
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }.show()
                    } else {
                        CityChangeManager.getCityList(
                            activity,
                            activity?.supportFragmentManager,
                            true,
                            RouteConstant.LOCATION_CHANGE_CITY
                        )
                    }
                }

                override fun permissionDenied(permissions: Array<String>) {
                }
            },
            PERMISSIONS,
            false,
            null
        )
    }

    /**
     * 处理vip激活
     */
    private fun processActivateVip() {
        // WeChat must be installed; the loading indicator shown here is closed in processVipShare
        // when the share message arrives.
        if (umShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            showLoading()
            presenter.getVipShareMsg()
        } else {
            ToastUtil.showToast("未安装微信，请安装后重试")
        }
    }

    /**
     * VIP激活微信分享
     */
    fun processVipShare(bean: LocationRelation?) {
        // Closes the loading started in processActivateVip. A null bean passes null text and image
        // to the share pop, while the VIP card URL comes from OpenH5PageUtils.
        dismissLoading()
        InvitePosterSharePop.initPop(
            requireActivity(),
            OpenH5PageUtils.getVipCardWXUrl(),
            bean?.content,
            bean?.contentDescription,
            bean?.imgUrl
        )
        InvitePosterSharePop.showSharePop(requireActivity())
    }

    /**
     * 更新商户信息
     */
    fun updateMerchantInfo(data: MerchantAccountBean?) {

        binding.layoutMineAccountUser.run {
            // The merchant button shows only for a logged-in user with merchant data; its label is
            // the data's content and its target is protocolAddress.
            if (data != null && BusinessUser.isLogin()) {
                ToolView.visible(tvGoMerchant)
                tvGoMerchant.text = data.content
                merchantJumpUrl = data.protocolAddress
            } else {
                ToolView.gone(tvGoMerchant)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccess: Events.LoginSuccess) {
        // Triggered by the same LoginSuccess event as the scroll-to-top handler above.
        presenter.querryUserBaseInfo()
    }

    /**
     * 更新用户个人基础数据
     */
    fun updateUserView(data: UserBaseInfo?) {
        // Both role panels are hidden first and come back only if this refresh finds the matching
        // role, so a role removed on the server disappears from the page.
        try {
            binding.layoutMineBusiness.root.visibility = View.GONE
            binding.layoutMineAgent.root.visibility = View.GONE
            // Logged-in data fills the header. With null data or no login, placeholders appear
            // instead: the default avatar, the login prompt, and zero counts.
            if (data != null && BusinessUser.isLogin()) {
                userBaseInfo = data
                isVip = UserManage.getInstance().isVip
                // The equity type is copied into UserManage whenever equityDTO is present, so
                // other code reading UserManage sees the newest value.
                data.equityDTO?.let { UserManage.getInstance().equityType = it.equityType }
                binding.layoutMineAccountUser.let { userView ->
                    //个人信息
                    ImageLoader.loadCircle(userView.ivMyAccountUser, data.headImg, R.drawable.icon_user_default)

                    userView.let {
                        it.llMyAccountName.setTvContent(data.nickname)
                        it.llMyAccountName.vipLogoShowOrHidden(isVip)
                        it.llMyAccountName.showBigVipLogo()
                    }
                    data.equityDTO?.let {
                        // A level of 0 or less leaves the level badge unchanged and not clickable.
                        if (it.level > 0) {
                            userView.llMyAccountName.showLevel(it.level)
                            userView.llMyAccountName.userId = UserManage.getInstance().userId
                            userView.llMyAccountName.setLevelClickAble(true)
                        }
                    }
                    ToolView.showView(userView.llMedal)
                    data.userMedalDTO?.let { userMedalDTO ->

                        userView.tvMedal.text = userMedalDTO.medalNum.let {
                            // A medal count of 0 shows the plain medal label; 3 shows "3枚".
                            if (it == 0) {
                                "勋章"
                            } else {
                                "${it}枚"
                            }
                        }

                    }

                    //关注
                    userView.tvMyAccountAttention.text =
                        StringUtils.formatNumNew(data.attentionNum)
                    //粉丝
                    userView.tvMyAccountFans.text = StringUtils.formatNumNew(data.fanNum)
                    //历史访客
                    userView.tvMyAccountVisitorsNum.text =
                        StringUtils.formatNumNew(data.allInterviewNum)
                    //当日访客
                    if (data.todayInterviewNum > 0) {
                        ToolView.visible(userView.tvMyAccountTodayNum)
                        if (data.todayInterviewNum > 99) {
                            userView.tvMyAccountTodayNum.text = "今日99+"
                        } else {
                            userView.tvMyAccountTodayNum.text = "今日${data.todayInterviewNum}"
                        }
                    } else {
                        ToolView.gone(userView.tvMyAccountTodayNum)
                    }
                    //帖子
                    userView.tvMyAccountPost.text = StringUtils.formatNumNew(data.forumNum)

                    // Role 1 fills the business panel, and roles 2, 3 and 4 fill the agent panel
                    // with that level. If the matching DTO is null, the !! throws, and the outer
                    // catch skips every later step, including the invite block and the city label.
                    if (data.eggUserRoleDTO != null && data.eggUserRoleDTO!!.roleTypeList != null) {
                        for (value in data.eggUserRoleDTO!!.roleTypeList!!) {
                            if (value == 1) {
                                refreshBussinessView(data.eggAgentBusinessDTO!!)
                            }
                            if (value == 2 || value == 3 || value == 4) {
                                refreshAgentView(data.eggAgentInfoDTO!!, value.toInt())
                            }
                        }
                    }

                    // The empty-team label is hidden first and shown again only when the invite
                    // head image list is empty; with images, the expand column loads each one with
                    // a default placeholder.
                    data.eggInviteDTO?.let {
                        binding.layoutMineInvite.run {
                            ToolView.hideView(this.tvMyAccountNoteam)
                            tvAccountTeamAllNum.text = "${it.inviteNum}人"
                            tvAccountTeamIndirectNum.text = "${it.inviteFoodsNum}g"
                            if (it.inviteHeadImgList.isNotEmpty()) {
                                this.ecvTopic?.load(it.inviteHeadImgList, ExpandColumnImageViewLoader { view, url ->
                                    ImageLoader.loadImgNormal(view, url, R.drawable.ic_default_expand_column)
                                })
                            } else {
                                ToolView.showView(this.tvMyAccountNoteam)
                            }
                        }
                    }


                }
            } else {
                binding.layoutMineAccountUser.let {
                    it.ivMyAccountUser.setImageResource(R.drawable.icon_user_default)
                    it.llMyAccountName.setTvContent(getString(R.string.login_or_register))
                    it.llMyAccountName.vipLogoShowOrHidden(false)
                    //关注
                    it.tvMyAccountAttention.text = "0"
                    //粉丝
                    it.tvMyAccountFans.text = "0"
                    //历史访客
                    it.tvMyAccountVisitorsNum.text = "0"
                    //当日访客
                    ToolView.hideView(
                        it.vMyAccountUnreadFlag,
                        it.tvMyAccountTodayNum,
                        it.tvGoMerchant
                    )
                }
            }
            // The city label is set in both login states, from LocationManage's short name, but
            // only if nothing above threw.
            binding.layoutMineAccountUser.tvMyAccountSelectCity.text =
                LocationManage.getInstance().simpleName


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills the three balance tiles (food, coupons, cards) straight from the account DTO, with no
     * formatting.
     */
    fun refreshAccountView(userAccount: EggAccountDTO) {
        binding.layoutMineAccount.apply {
            tvFood.text = userAccount.foodsNum.toString()
            tvTicket.text = userAccount.eggCouponNum.toString()
            tvCard.text = userAccount.cardNum.toString()
        }
    }


    /**
     * Shows the daily, weekly and monthly order counts.
     */
    fun refreshBussinessView(businessDto: EggAgentBusinessDTO) {
        binding.layoutMineBusiness.run {
            // Panels are made visible here; updateUserView hides them first on each refresh.
            root.visibility = View.VISIBLE
            tvBusinessDayOrder.text = businessDto.dayOrderNum.toString()
            tvBusinessWeekOrder.text = businessDto.weekOrderNum.toString()
            tvBusinessMonthOrder.text = businessDto.monthOrderNum.toString()
        }


    }

    /**
     * Levels 2, 3 and 4 map to community, county and city agent tags; any other level shows the
     * tag with whatever text it already had.
     */
    fun refreshAgentView(agentInfoDTO: EggAgentInfoDTO, level: Int) {

        binding.layoutMineAgent.run {
            root.visibility = View.VISIBLE
            tvAccountAgentAllNum.text = agentInfoDTO.cooperatorNum.toString()
            tvAccountAgentDeviceNum.text = agentInfoDTO.deviceNum.toString()
            tvMyAccountAgentTag.visibility = View.VISIBLE
            if (level == 2) {
                tvMyAccountAgentTag.text = "社区代理"
            } else if (level == 3) {
                tvMyAccountAgentTag.text = "区县代理"
            } else if (level == 4) {
                tvMyAccountAgentTag.text = "市代理"
            }
        }
    }

    private fun isActivityAlive(): Boolean {
        // True only while an activity is attached, the fragment is not detached, and the activity
        // is neither finishing nor destroyed.
        return activity != null && !isDetached && !requireActivity().isFinishing && !requireActivity().isDestroyed
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun layoutId(): Int = R.layout.fragment_mine

    override fun lazyLoad() {}

    override fun setOnAllowClickListener() {
        // The protocol dialog's allow callback leads straight into VIP activation, which then
        // requires WeChat to be installed.
        processActivateVip()
    }

    /**
     * 自定义邀请弹窗
     */
    fun showInviteDialog(list: List<String>?) {
        InviteFriendsPosterSharePop.initPop(requireActivity(), list)

    }

    /**
     * 自定义二维码弹窗
     */
    fun showQRCodeDialog(codeType: Int, url: String) {
        // codeType 1 gets the registration-invite title; every other value gets the
        // device-promotion title.
        var title = if (codeType == 1) {
            "联营人注册邀请"
        } else {
            "设备推广"
        }
        ToolDialog.showQRCodeRegisterDialog(requireActivity(), url, title)
    }

    private fun initAppInfo() {}

    /**
     * The permission set that processCitySelect requests before opening the city picker.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.KILL_BACKGROUND_PROCESSES,
    )


}
