/*
 * Runs the home screen: it inflates the view binding, registers for EventBus events and taps, and
 * sets up the staggered goods grid, pull-to-refresh with load-more, and app bar collapse styling.
 * initData sizes the banner and fires a batch of presenter requests, and each answer comes back
 * through one of the process* or on* callbacks, which fill the banner, icon grid, price-compare
 * list, tab strip, goods grid, speech bubble and egg counts. The fields currentTab, currentTabType
 * and pageNum are shared by tab taps, refresh and load-more: processShopView replaces the goods
 * when pageNum is 1 and appends otherwise. Most taps first check login and start the login flow
 * when logged out. The chick's speech bubble is shown by animateUp and removed by a hind posted
 * five seconds later on MainHandler, whose pending work onHiddenChanged clears.
 */
package chicken.dandanjia.ui.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import buryingpoint.BuryingPointManager

import business.BusinessUser

import chicken.dandanjia.R
import chicken.dandanjia.banner.BannerViewHolder
import chicken.dandanjia.databinding.FragmentFirstBinding
import chicken.dandanjia.ui.main.home.common.AdapterHomeCommonBall
import chicken.dandanjia.ui.main.home.common.AdapterHomeEggShop
import chicken.dandanjia.ui.main.home.common.AdapterHomeShop

import city.CityChangeManager

import cn.pedant.SweetAlert.OnSweetClickListener
import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertType

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.home.BaseTabBean
import com.melnonex.api.pojo.home.HomeBubbleContext
import com.melnonex.api.pojo.merchant.EggShopGoodsBean
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.bumptech.glide.Glide
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.views.citypicker.model.City
import com.zennerix.module_community.AppBarStateChangeListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import constant.RouteConstant
import constant.SpecificConfig

import glide.ImageLoader

import h5.H5ConfigBean
import h5.H5Service

import jpush.login.JpushLogin

import location.LocationManage
import location.data.LocationBean
import location.data.ToggleCityBean

import mvp.FragmentMvpBase4Main

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.AdvertDTO
import pojo.Events
import pojo.ParityAdvert

import push.PushService

import tool.MainHandler
import tool.ToolCommon
import tool.ToolNavigator
import tool.ToolView

import user.data.UserBaseAccountInfoDTO

import vlayout.AdapterRecyclerBase

/**
 * 首页.
 */
class FirstFragment : FragmentMvpBase4Main<FirstFragmentPresenter>() {
    /**
     * Set in onCreateView; being lateinit, any access before that throws, so every view method
     * here assumes the view exists.
     */
    lateinit var binding: FragmentFirstBinding
    /**
     * Index of the selected tab in the tab strip; convert compares it with each row's
     * adapterPosition to choose the highlighted style.
     */
    var currentTab: Int = 0
    /**
     * Type code of the selected tab, sent with every goods query; 0 is used when the server
     * returns no tabs.
     */
    var currentTabType: Int = 0
    var eggShopAdapter: AdapterHomeEggShop? = null
    /**
     * Filled from the bubble response and chooses between isEatingContext and defaultRemind as the
     * bubble text.
     */
    var isEating = false
    var defaultRemind = "咕~好饿好饿，主人进入农场喂我点吃的吧"
    /**
     * Pool for the random line shown when the chick is tapped; onGetBubbleContext replaces it only
     * with a non-empty server list.
     */
    var remindArr = arrayOf("咕~好饿好饿，主人进入农场喂我点吃的吧", "主人邀请好友下载APP可以得鸡蛋哦")
    var isEatingContext: String? = "主人邀请好友下载APP可以得鸡蛋哦"
    var shopPageTitle = arrayOf("蛋蛋好物")
    var fragments: List<Fragment> = mutableListOf()
    /**
     * One-based page of goods; while it is 1 the next processShopView scrolls to the top and
     * replaces the list instead of appending.
     */
    var pageNum = 1
    override fun layoutId(): Int {
        return R.layout.fragment_first
    }

    override fun lazyLoad() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so this binding root, not the view returned by the super
        // call, becomes the fragment's view.
        binding = FragmentFirstBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so loginSuccess is only delivered while the
        // view and binding exist.
        EventBus.getDefault().register(this)
        // All five views route to clickView, which tells them apart by reference identity.
        registerClicks(
                binding.topLayout.ivMainChicken,
                binding.topLayout.ivEnterFarm,
                binding.topLayout.tvEggTicket,
                binding.topLayout.tvEggNum,
                binding.tvEggshopDetail
        )

        Glide.with(binding.topLayout.ivEnterFarm)
                .load("file:///android_asset/img_farm_enter.png")
                .into(binding.topLayout.ivEnterFarm)

        initHomeShopView()
    }

    private fun initHomeShopView() {
        // Created once per view; processShopView later swaps its data for page 1 or appends
        // further pages.
        eggShopAdapter = AdapterHomeEggShop()
        binding.rvHomeEggshop.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvHomeEggshop.adapter = eggShopAdapter
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh resets paging and re-runs every home request; each response handler calls
            // finishRefresh, so the spinner stops at the first answer.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                initData()
            }

            // Each load-more requests the next page for the current tab type. pageNum is reset
            // to 1 when the tab changes or the page is refreshed.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                presenter.querryShopData(pageNum, currentTabType)
            }
        })
        // Only the fully collapsed state paints the header white with a white gradient; expanded
        // and intermediate states share the transparent look.
        binding.appBarLayout2.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state === State.EXPANDED) {
                    StatusBarUtil.darkMode(requireActivity())
                    binding.llEggshops.setBackgroundColor(Color.TRANSPARENT)
                    binding.ivTabAlpha.setImageResource(R.drawable.bg_alpha)
                } else if (state === State.COLLAPSED) {
                    //折叠状态
                    StatusBarUtil.darkMode(requireActivity(), Color.WHITE, 1f)
                    binding.llEggshops.setBackgroundColor(Color.WHITE)
                    binding.ivTabAlpha.setImageResource(R.drawable.bg_white_alpha)
                } else { //中间状态
                    StatusBarUtil.darkMode(requireActivity())
                    binding.llEggshops.setBackgroundColor(Color.TRANSPARENT)
                    binding.ivTabAlpha.setImageResource(R.drawable.bg_alpha)
                }
            }

        })
    }

    /**
     * Resets the nested scroll view, the goods grid and the app bar offset; the app bar is touched
     * only when its behaviour is an AppBarLayout.Behavior with a non-zero offset.
     */
    fun scrollToTop() {
        binding.nestedScrollview.scrollTo(0, 0)
        binding.rvHomeEggshop.scrollToPosition(0)
        val layoutParams: CoordinatorLayout.LayoutParams = binding.appBarLayout2.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.topAndBottomOffset
            val topAndBottomOffset = behavior.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                // Zeroing the offset snaps the bar back at once, and setExpanded then records the
                // expanded state so later scrolling starts from there.
                behavior.topAndBottomOffset = 0
                binding.appBarLayout2.setExpanded(true, true)
            }
        }
    }

    /**
     * Delivered on the main thread because it touches views and the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccess: Events.LoginSuccess) {
        initData()
        // The push service is looked up through ARouter so the token and alias can be uploaded for
        // the user who just logged in.
        val pushService: PushService = ARouter.getInstance().navigation(PushService::class.java)
        pushService.token = pushService.token
        pushService.upLoadTokenAlias(context)

        // The server's city decision arrives in onSuccessSwitchCity.
        presenter.switchServerCity()
    }

    /**
     * switchType 0 opens the city picker, 1 applies the server's city silently, 2 asks first in a
     * dialog; any other value does nothing.
     */
    fun onSuccessSwitchCity(bean: ToggleCityBean) {
        when (bean.switchType) {
            0 -> showCityDialog()
            1 -> {
                val city = City()
                city.code = bean.areaInfo.code
                city.name = bean.areaInfo.name
                saveCity(city)
                CityChangeManager.setUpLocationData(city, false)
            }
            2 -> {
                // The dialog cannot be dismissed by back or outside taps; confirm applies the city
                // exactly as case 1 does, cancel only closes it.
                val sweetAlertDialog = SweetAlertDialog(activity, SweetAlertType.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("当前位置已经切换到${bean.areaInfo.name}")
                    .setConfirmText("切换")
                    .setCancelText("取消")
                    .setConfirmClickListener(object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                            val city = City()
                            city.code = bean.areaInfo.code
                            city.name = bean.areaInfo.name
                            saveCity(city)
                            CityChangeManager.setUpLocationData(city, false)
                            sweetAlertDialog.dismiss()
                        }
                    })
                    .setCancelClickListener(object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                            sweetAlertDialog.dismiss()
                        }
                    })
                sweetAlertDialog.setCancelable(false)
                sweetAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                sweetAlertDialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Showing a dialog on an activity that is finishing would have no window to attach
                // to, so it is skipped.
                if (!activity!!.isFinishing) {
                    sweetAlertDialog.show()
                }
            }
        }
    }


    fun showCityDialog() {
        // The picker is seeded with LocationManage's current latitude and longitude; its callback
        // gives the chosen city.
        CityChangeManager.getCityList(
            activity,
            childFragmentManager,
            false,
            RouteConstant.LOCATION_HOME_TOWN,
            LocationManage.getInstance().getaMapLat(),
            LocationManage.getInstance().getaMapLng()
        ) { data ->
            if (data == null) {
                // A null result leaves the stored city unchanged.
                return@getCityList
            }
            saveCity(data)
            CityChangeManager.setUpLocationData(data, false)
        }
    }

    /**
     * Copies code and name into a LocationBean, stores it through LocationManage, then refreshes
     * the community tab; the host activity must be WSTMainActivity or the cast throws
     * ClassCastException.
     */
    private fun saveCity(data: City) {
        val bean = LocationBean()
        bean.code = data.code

        bean.name = data.name
        LocationManage.getInstance().chooseCityOk(bean, false)
        (activity as WSTMainActivity).refreshCoummityTab()
    }

    override fun initData() {
        // Banner width is screen width minus 24dp; height is width times the fixed ratio, e.g. a
        // 1080px screen at density 3 gives 1080 − 72 = 1008px wide and 1008 × 0.2792 ≈ 281px tall.
        val width: Int = DensityUtil.getScreenWidth(context) - ToolCommon.dp2px(24f)
        val height = width * 0.2792022792022792f
        val bannerHomeCommon = binding.contentLayout.bannerHomeCommon
        val layoutParams =
            bannerHomeCommon.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height.toInt()
        binding.contentLayout.bannerHomeCommon.layoutParams = layoutParams
        // These requests run independently; each answer lands in its own callback, so the sections
        // fill in whatever order they return.
        presenter.auditStatus()
        presenter.getInvestmentAd("egg_homepage_top_investment")
        presenter.getBannerAd("egg_homepage_banner_advert")
        presenter.getBallAd("egg_homepage_icon_guide")
        presenter.getParityAdvert()
        presenter.querryShopTab()
        // Egg counts are only fetched when logged in, so tvEggTicket and tvEggNum keep their
        // previous text otherwise.
        if (BusinessUser.isLogin()) {
            presenter.getHomeBaseInfo()
        }
        presenter.getHomeConfig()
        presenter.getBubbleContext()
    }

    /**
     * When the tab becomes visible again, the bubble text is refetched and pending MainHandler
     * work, such as a queued hind, is dropped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        javaClass.canonicalName
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.getBubbleContext()
            MainHandler.getInstance().removeCallbacksAndMessages();//一次性移除所有记录
        }
    }

    override fun clickView(v: View) {
        super.clickView(v)
        // Every tap handled here needs login; when logged out the login flow starts and no branch
        // below runs.
        if (!BusinessUser.isLogin()) {
            JpushLogin.loginAuth(0)
            return
        }

        if (v === binding.topLayout.ivMainChicken) {
            // Math.random is in [0, 1), so the index stays below size; with two lines, 0.73 × 2 =
            // 1.46 truncates to 1.
            val x = (Math.random() * remindArr.size).toInt()
            binding.topLayout.tvEggRemind.text = remindArr.get(x)
            getBP("1015", "1.10.100.105")
            animateUp()
            // The bubble slides in now and is hidden five seconds later.
            MainHandler.getInstance().postDelayed({ this.hind() }, 5000)
        } else if (v === binding.topLayout.ivEnterFarm) {
            getBP("1015", "1.10.100.102")
            // The farm entry and the egg count both open the farm page with the ime(true) config;
            // the ticket and shop detail pages open without one.
            ARouter.getInstance().navigation(H5Service::class.java)
                .startH5(context, SpecificConfig.toFarmUrl, H5ConfigBean().ime(true))
        } else if (v === binding.topLayout.tvEggNum) {
            getBP("1015", "1.10.100.103")
            ARouter.getInstance().navigation(H5Service::class.java)
                .startH5(context, SpecificConfig.toFarmUrl, H5ConfigBean().ime(true))
        } else if (v === binding.topLayout.tvEggTicket) {
            getBP("1015", "1.10.100.104")
            ARouter.getInstance().navigation(H5Service::class.java).startH5(context, SpecificConfig.eggTicketUrl)
        } else if (v === binding.tvEggshopDetail) {
            ARouter.getInstance().navigation(H5Service::class.java).startH5(context, SpecificConfig.eggShopUrl)
        }
    }

    fun processTopBannerAd(advertList: List<AdvertDTO>?) {
        // Every call ends the refresh spinner, whether or not there are ads.
        binding.smartRefreshLayout.finishRefresh()
        val contentLayout = binding.contentLayout
        // With no ads the banner is hidden and its looping stopped.
        if (advertList.isNullOrEmpty()) {
            ToolView.gone(contentLayout.bannerHomeCommon)
            contentLayout.bannerHomeCommon.setCanLoop(false)
        } else {
            ToolView.visible(contentLayout.bannerHomeCommon)
            // Each page holder receives the whole ad list; pages flip every 3000 ms.
            contentLayout.bannerHomeCommon.setPages(object : CBViewHolderCreator<Any> {
                override fun createHolder(): BannerViewHolder {
                    return BannerViewHolder(
                        activity,
                        advertList,
                        contentLayout.bannerHomeCommon,
                        1
                    )
                }
            }, advertList
            ).startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        if (!BusinessUser.isLogin()) {
                            JpushLogin.loginAuth(0)
                            return
                        }
                        // The list is non-empty in this branch; an empty URL means neither
                        // navigation nor a tracking point happens.
                        val url = advertList!!.get(position).url
                        if (TextUtils.isEmpty(url)) return

                        ARouter.getInstance().navigation(H5Service::class.java).startH5(context, url)
                        val bp = BuryingPointManager.getInstance()
                        bp.basePoint.setE("3034")
                            .setEv("102")
                            .setCode("egg_homepage_banner_advert").pointHand()
                    }

                })
            // Looping and the indicator dots appear only with more than one ad, so a single ad
            // stays still.
            contentLayout.bannerHomeCommon.setCanLoop(advertList.size > 1)
            contentLayout.bannerHomeCommon.setPointViewVisible(advertList.size > 1)
            contentLayout.bannerHomeCommon.setPageIndicator(
                intArrayOf(
                    R.drawable.ic_point_gray_3_6
                    , R.drawable.ic_line_yellow_3_10
                )
            )
            setPageIndicator()
        }
    }

    /**
     * Uses reflection to reach ConvenientBanner's private loPageTurningPoint and give it a 3dp
     * bottom margin; a missing class or field is printed and the layout left as is.
     */
    private fun setPageIndicator() {
        try {
            val forName =
                Class.forName("com.bigkoo.convenientbanner.ConvenientBanner")
            val field = forName.getDeclaredField("loPageTurningPoint")
            field.isAccessible = true

            val viewGroup = field[binding.contentLayout.bannerHomeCommon] as ViewGroup
            val layoutParams =
                viewGroup.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = ToolCommon.dp2px(3f)
            viewGroup.layoutParams = layoutParams
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

    }


    fun processBallAd(advertList: List<AdvertDTO>?) {
        // A detached fragment returns before ending the refresh spinner or touching views.
        if (activity == null) return
        binding.smartRefreshLayout.finishRefresh()
        val contentLayout = binding.contentLayout
        if (advertList.isNullOrEmpty()) {
            ToolView.gone(contentLayout.rvHomeTools)
            ToolView.gone(contentLayout.llTools)
        } else {
            ToolView.visible(contentLayout.rvHomeTools)
            ToolView.visible(contentLayout.llTools)
            contentLayout.rvHomeTools.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            val size = advertList.size
            // Up to 4 ads fill one row with that many columns (3 ads → 3 columns); 5 to 8 use 4
            // columns, e.g. 6 ads give rows of 4 and 2; more than 8 use a two-row grid that
            // scrolls sideways, e.g. 10 ads make 5 columns.
            if (size <= 4) {
                contentLayout.rvHomeTools.layoutManager =
                    GridLayoutManager(activity, size)
            } else if (5 <= size && 8 >= size) {
                contentLayout.rvHomeTools.layoutManager =
                    GridLayoutManager(activity, 4)
            } else if (size > 8) {
                contentLayout.rvHomeTools.layoutManager =
                    GridLayoutManager(
                        activity,
                        2,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            }
            val ball = AdapterHomeCommonBall(this, advertList)
            contentLayout.rvHomeTools.adapter = ball
            // Nested scrolling is off so this list doesn't take scroll gestures from the outer
            // scroll view.
            contentLayout.rvHomeTools.isNestedScrollingEnabled = false
            ball.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (!BusinessUser.isLogin()) {
                        JpushLogin.loginAuth(0)
                        return
                    }
                    ARouter.getInstance().navigation(H5Service::class.java)
                        .startH5(mActivity, advertList[position].url)
                    val bp = BuryingPointManager.getInstance()
                    bp.basePoint.setE("3034").setEv("102")
                        .setCode("egg_homepage_icon_guide").pointHand()
                }

            })
        }
    }


    fun processShopAd(advertList: List<ParityAdvert>?) {
        if (activity == null) return
        binding.smartRefreshLayout.finishRefresh()
        val contentLayout = binding.contentLayout
        if (advertList.isNullOrEmpty()) {
            ToolView.gone(contentLayout.rvHomeShop)
            ToolView.gone(contentLayout.llShops)
        } else {
            ToolView.visible(contentLayout.rvHomeShop)
            ToolView.visible(contentLayout.llShops)
            // The decoration is added only once, so every item keeps a 6dp right offset across
            // reloads.
            if (contentLayout.rvHomeShop.itemDecorationCount == 0) contentLayout.rvHomeShop.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DensityUtil.dp2px(mActivity, 6f)
                }
            })
            // The items are copied into a mutable list before being handed to the adapter.
            val shop = AdapterHomeShop(this, advertList.toMutableList())
            contentLayout.rvHomeShop.adapter = shop
            contentLayout.rvHomeShop.isNestedScrollingEnabled = false
            shop.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (!BusinessUser.isLogin()) {
                        JpushLogin.loginAuth(0)
                        return
                    }
                    val bp = BuryingPointManager.getInstance()
                    // The tracking point is sent before the page opens.
                    bp.basePoint.setE("3034").setEv("102").setCode("egg_homepage_parity_advert").pointHand()
                    ARouter.getInstance().navigation(H5Service::class.java)
                        .startH5(mActivity, advertList[position].jumpUrl)
                }

            })

        }
    }

    /**
     * The tab text colours are resolved through resources.getColor, and this lint warning is
     * suppressed.
     */
    @SuppressLint("ResourceAsColor")
    fun processTabView(list: List<BaseTabBean>?) {
        // With no tabs the strip is hidden and goods are queried with type 0 at the current
        // pageNum.
        if (list.isNullOrEmpty()) {
            ToolView.hideView(binding.tvTabTitle)
            currentTab = 0
            currentTabType = 0
            presenter.querryShopData(pageNum, currentTabType)
        } else {
            // The first tab is selected by default. Both currentTab and currentTabType are reset
            // to the first tab.
            currentTab = 0
            currentTabType = list[0].type
            presenter.querryShopData(pageNum, currentTabType)
            val tabAdapter =
                object : BaseQuickAdapter<BaseTabBean, BaseViewHolder>(R.layout.item_tab_shop, list) {
                    override fun convert(helper: BaseViewHolder, item: BaseTabBean?) {
                        val textView = helper.getView<TextView>(R.id.tv_tab_title)
                        if (currentTab == helper.adapterPosition) {
                            textView.setTextColor(resources.getColor(R.color.white))
                            textView.setBackgroundResource(R.drawable.bg_red_r20)
                        } else {
                            textView.setTextColor(resources.getColor(R.color.c_7f7f7f))
                            textView.setBackgroundResource(R.drawable.bg_eaeaea_r20)
                        }
                        helper.setText(R.id.tv_tab_title, item?.typeName)
                    }

                }
            binding.tvTabTitle.adapter = tabAdapter
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                if (position != currentTab) {
                    currentTab = position
                    currentTabType = list[position].type
                    // pageNum is reset when the tab changes, so processShopView replaces the data
                    // rather than appending it.
                    pageNum = 1
                    presenter.querryShopData(pageNum, currentTabType)
                    tabAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun processShopView(goodsList: List<EggShopGoodsBean>) {
        // Ends the load-more spinner; page 1 then scrolls to the top and replaces the items, later
        // pages append.
        binding.smartRefreshLayout.finishLoadMore()
        if (pageNum == 1) binding.nestedScrollview.scrollTo(0, 0)
        if (pageNum == 1) {
            eggShopAdapter?.setNewData(goodsList as MutableList<EggShopGoodsBean?>?)
        } else {
            binding.smartRefreshLayout.finishLoadMore()
            eggShopAdapter?.addData(goodsList as MutableList<EggShopGoodsBean?>)
        }
        // Set again on every response; it reads adapter.data at tap time, so appended items
        // resolve to the right goods.
        eggShopAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                if (!BusinessUser.isLogin()) {
                    JpushLogin.loginAuth(0)
                    return
                }
                val data = adapter.data[position] as EggShopGoodsBean
                // Navigation needs a non-empty jumpUrl and an attached activity.
                if (!TextUtils.isEmpty(data.jumpUrl) && activity != null) {
                    ToolNavigator.goH5(activity, data.jumpUrl)
                }

            }

        }
    }

    /**
     * Makes the bubble visible, then slides it up from one own-height below while fading in over
     * 300 ms; fillAfter keeps the final position.
     */
    fun animateUp() {
        val llEggRemind = binding.topLayout.llEggRemind
        llEggRemind.visibility = View.VISIBLE

        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )

        val alphaAnimation = AlphaAnimation(0f, 1f)
        val set = AnimationSet(true)
        set.addAnimation(translate)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = 300
        set.fillAfter = true

        binding.topLayout.llEggRemind.startAnimation(set)
    }

    /**
     * Does nothing if the bubble is already gone; otherwise plays the reverse slide and fade and
     * marks it GONE.
     */
    fun hind() {
        val llEggRemind: LinearLayout? = binding.topLayout.llEggRemind
        if (llEggRemind == null) {
            return
        }
        if (llEggRemind.visibility == View.GONE) {
            return
        }
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val set = AnimationSet(true)
        set.addAnimation(translate)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.duration = 1
        set.fillAfter = true
        llEggRemind.startAnimation(set)
        // GONE is the state that hind and onGetBubbleContext check to decide whether to animate.
        llEggRemind.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in onViewCreated, so no events reach a fragment without a view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pager adapter whose page count is the title count, so fragments must have at least as many
     * entries as title or getItem throws IndexOutOfBoundsException.
     */
    class HomeShopAdapter(fm: FragmentManager?, var title: Array<String>, var fragments: List<Fragment>) :
            FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return title.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return title[position]
        }


    }

    fun onGetBubbleContext(it: HomeBubbleContext) {
        binding.smartRefreshLayout.finishRefresh()
        // An empty server list keeps the previous random-line pool.
        if (!it.bubbleContextList.isEmpty()) {
            remindArr = it.bubbleContextList.toTypedArray()
        }
        isEatingContext = it.isEatingContext.toString()
        isEating = it.isEating
        val topLayout = binding.topLayout

        // While eating, the eating text is shown and stays; otherwise the default text is shown
        // and hidden again after five seconds.
        if (isEating) {
            topLayout.tvEggRemind.text = isEatingContext
            val llEggRemind = topLayout.llEggRemind
            if (llEggRemind.visibility != View.VISIBLE) {
                animateUp()
            }
        } else {
            topLayout.tvEggRemind.text = defaultRemind
            val llEggRemind = topLayout.llEggRemind
            if (llEggRemind.visibility != View.VISIBLE) {
                animateUp()
            }
            if (llEggRemind.visibility == View.VISIBLE) {
                MainHandler.getInstance().postDelayed({ this.hind() }, 5000)
            }
        }
    }


    fun onGetBaseAccountInfo(it: UserBaseAccountInfoDTO) {
        binding.topLayout.tvEggTicket.text = "我的蛋票:${it.usableEggCouponNum}"
        // Counts above 1000 show as 999+: 1500 gives 999+, while 1000 is shown as is.
        binding.topLayout.tvEggNum.text = "我的鸡蛋:${if (it.usableEggNum > 1000) "999+" else it.usableEggNum}"
    }

    fun onGetSpecificConfig() {
        // Background image and section title come from SpecificConfig; an empty title falls back
        // to the built-in default.
        ImageLoader.loadImgNew(binding.topLayout.ivMainBg, SpecificConfig.homepageBackgroundUrl)
        binding.tvEggshopTitle.text = if (SpecificConfig.indexPageTitle.isNullOrEmpty()) "蛋蛋好物" else SpecificConfig.indexPageTitle
    }

    fun processInvestment(it: List<AdvertDTO>) {
        // Only the first ad is used; an empty list leaves tvEggTojoin as it was.
        if (it.isNotEmpty()) {
            val advertDTO = it[0]
            ToolView.visible(binding.topLayout.tvEggTojoin)
            binding.topLayout.tvEggTojoin.text = advertDTO.title
            binding.topLayout.tvEggTojoin.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!BusinessUser.isLogin()) {
                        JpushLogin.loginAuth(0)
                        return
                    }
                    ARouter.getInstance().navigation(H5Service::class.java).startH5(mActivity, advertDTO.url)
                }

            })
        }
    }
}
