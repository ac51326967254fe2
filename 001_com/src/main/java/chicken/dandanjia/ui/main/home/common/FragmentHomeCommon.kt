/*
 * Shows one home-page channel as a fragment: a sized ad banner, a horizontal row of "ball" ads,
 * and a two-page pager of post lists (newest and hot). initConfig reads a HomeColumnBean from the
 * arguments. initData parses that bean's channelUrl query parameters into banner, ball,
 * publish-button and topic values, then asks the presenter for banner ads, ball ads and the topic.
 * The presenter's results come back through processTopBannerAd, processBallAd and loadData.
 * EventBus subscribers switch pager pages, refresh after a publish, hide the camera bubble, and
 * expand or collapse the floating views.
 */
package chicken.dandanjia.ui.main.home.common

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import business.BusinessUser

import chicken.dandanjia.R
import chicken.dandanjia.app.WSTApplication
import chicken.dandanjia.banner.BannerViewHolder

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.home.HomeColumnBean
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.module_community.adapter.TopicFragmentPagerAdapter
import com.zennerix.module_community.fragment.PostPageFragment
import com.zennerix.module_community.publish.edit.ForumBeanProvide
import com.zennerix.module_community.view.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout

import h5.H5Service

import mvp.FragmentMvpBase4Main

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.AdvertDTO
import pojo.Events
import pojo.PublishRequestDTO
import pojo.TopicBean

import tool.ToolCommon
import tool.ToolView

import views.CustomBindPhoneTipModal
import views.FloatAdView
import views.FloatCameraView

import vlayout.AdapterRecyclerBase

class FragmentHomeCommon : FragmentMvpBase4Main<PresenterHomeCommon>() {
    private var postPageAdapter: TopicFragmentPagerAdapter? = null

    private val postPageFragmentList: MutableList<PostPageFragment> = ArrayList()


    private var floatAdView: FloatAdView? = null

    private var floatCameraView: FloatCameraView? = null

    /**
     * Null until initConfig reads the arguments; while it stays null, initData only sizes the
     * banner and requests nothing.
     */
    private var bean: HomeColumnBean? = null

    private var ballId: String? = null

    /**
     * Taken from the bannerId query parameter of the channel URL.
     */
    private var bannerId: String? = null

    /**
     * Raw, possibly comma-separated list from the channel URL; loadData copies it into the
     * TopicBean, and its first entry becomes topicId.
     */
    private var relatedTopicIds: String? = null

    /**
     * 1 turns on the floating camera button; a missing parameter leaves it 0.
     */
    private var publishBtn = 0

    /**
     * Stays null unless the channel URL has at least one query parameter, because it is only
     * assigned inside the parsing loop.
     */
    private var topicId: String? = null

    private lateinit var clHomeCommon: CoordinatorLayout

    private lateinit var cbHomeCommon: ConvenientBanner<*>

    private lateinit var rvHomeCommon: RecyclerView

    private lateinit var vLine: View

    private lateinit var tlHomeCommon: SlidingTabLayout

    private lateinit var vpHomeCommon: NoScrollViewPager

    private var adapterBall: AdapterHomeCommonBall? = null


    override fun layoutId(): Int {
        return R.layout.fragment_home_common
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(containerView: View) {
        clHomeCommon = containerView.findViewById(R.id.cl_home_common)
        cbHomeCommon = containerView.findViewById(R.id.cb_home_common)
        rvHomeCommon = containerView.findViewById(R.id.rv_home_common)
        vLine = containerView.findViewById(R.id.v_line)
        tlHomeCommon = containerView.findViewById(R.id.tl_home_common)
        vpHomeCommon = containerView.findViewById(R.id.vp_home_common)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTable(changeTopicTab: Events.ChangeTopicTab) {
        // Page 0 holds the newest list and page 1 the hot list (see loadData), so this only flips
        // between those two pages.
        if (changeTopicTab.isHot) {
            if (vpHomeCommon.currentItem == 0) {
                vpHomeCommon.currentItem = 1
            }
        } else {
            if (vpHomeCommon.currentItem == 1) {
                vpHomeCommon.currentItem = 0
            }
        }
    }


    override fun initData() {

        //banner 高度按固定宽高比计算
        val screenWidth = DensityUtil.getScreenWidth(context)
        // Example: a 1080 px screen at density 3 gives 1080 - 96 = 984, and 984 × 0.32361516 ≈
        // 318.4, so the height becomes 318 px. The width itself is set to MATCH_PARENT, so
        // bannerWidth only feeds the height.
        val bannerWidth: Int = screenWidth - ToolCommon.dp2px(32F)
        val bannerHeight = bannerWidth * 0.32361516f
        // The cast requires the banner's parent to be a LinearLayout.
        val layoutParams = cbHomeCommon.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = bannerHeight.toInt()
        cbHomeCommon.layoutParams = layoutParams

        if (bean == null) {
            return
        }
        val link = bean!!.channelUrl

        if (link == null) {
            return
        }
        val uri = Uri.parse(link)
        val queryParams = uri.queryParameterNames

        // Example: "?bannerId=5&publishBtn=1&relatedTopicIds=12,34" gives bannerId "5", publishBtn
        // 1, relatedTopicIds "12,34" and topicId "12". Unknown keys are ignored.
        for (key in queryParams) {
            if (key != null) {
                when (key) {
                    "bannerId" -> {
                        bannerId = uri.getQueryParameter(key)
                    }
                    "ballId" -> {
                        ballId = uri.getQueryParameter(key)
                    }
                    "publishBtn" -> {
                        publishBtn = uri.getQueryParameter(key)?.toInt() ?: 0
                    }
                    "relatedTopicIds" -> {
                        relatedTopicIds = uri.getQueryParameter(key)
                    }


                }
            }
            // Recomputed after every key, so the last pass sees every parsed parameter, whatever
            // their order.
            topicId = processRelatedTopicIds()
        }

        // All three requests run only after the channel URL has been parsed, because getTopicBean
        // needs topicId.
        presenter.getBannerAd(bean?.channelId.toString())
        presenter.getBallAd(bean?.channelId.toString())
        presenter.getTopicBean(topicId)
        //浮动按钮
        initFloatBtn()
        initFloatAd()


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // After the first load, each time the page becomes visible again the topic is fetched
        // again, which rebuilds the post pages through loadData.
        if (isVisibleToUser && hasLoadData) {
            presenter.getTopicBean(topicId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //页面销毁清除数据
        ForumBeanProvide.getInstance().cleanForumBean()
    }

    private fun initFloatAd() {
        // The view is built once per fragment and needs the bean for its channel id; its click
        // listener does nothing.
        if (floatAdView == null) {
            if (bean != null) {
                floatAdView = FloatAdView(activity).attach(clHomeCommon, bean!!.channelId, true, object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {

                    }
                })
            }
        }
    }


    private fun initFloatBtn() {
        // The view is created once, but the bubble and show calls below run on every call to this
        // method.
        if (publishBtn == 1) {
            if (floatCameraView == null) {
                floatCameraView = FloatCameraView(activity).attach(clHomeCommon, true, object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {
                        //1.判断是否已经绑定手机号，没有绑定显示绑定手机号弹窗，绑定了可以进入帖子发布页面
                        val userInfo = BusinessUser.getUserInfo()
                        if (TextUtils.isEmpty(userInfo.phone)) {
                            // A user without a phone number is stopped here and never reaches the
                            // publish screen.
                            CustomBindPhoneTipModal.newInstance().show(activity!!.supportFragmentManager)
                            return
                        }
                        //相机按键点击隐藏提示气泡
                        floatCameraView?.hidebubble()
                        // Broadcasts HideNewsbubble on the default bus, alongside hiding this
                        // fragment's own bubble.
                        EventBus.getDefault().post(Events.HideNewsbubble())
                        //2.获取草稿，如果存在草稿，跳转携带草稿参数
                        val draftBean = CacheManager.getInStance().getAsObject("draft_key") as PublishRequestDTO?
                        if (draftBean != null) {
                            ARouter.getInstance().build("/community/invitation/edit")
                                    .withSerializable("intent_publish_bean", draftBean)
                                    .withBoolean("isfromNewsIndex", true)
                                    .navigation()
                        } else {
                            ARouter.getInstance().build("/community/invitation/edit")
                                    .withBoolean("isfromNewsIndex", true)
                                    .navigation()
                        }
                    }

                })
            }

            floatCameraView?.isShowBubble(true)
            floatCameraView?.show(clHomeCommon)
        }
    }


    fun processTopBannerAd(advertList: List<AdvertDTO>?) {
        // With no ads the banner is hidden and looping stops, so nothing keeps turning off screen.
        if (advertList == null || advertList.isEmpty()) {
            ToolView.gone(cbHomeCommon)
            cbHomeCommon.setCanLoop(false)
        } else {
            ToolView.visible(cbHomeCommon)
            // The banner auto-turns every 3000 ms, and its indicator is aligned to the right.
            cbHomeCommon.setPages(object : CBViewHolderCreator<Any> {
                override fun createHolder(): BannerViewHolder {
                    return BannerViewHolder(activity, advertList, cbHomeCommon, 1)
                }
            }, advertList)
                    .startTurning(3000)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // position indexes the same advertList given to the pages; an ad with
                            // an empty url does nothing on click.
                            val link = advertList[position].url
                            if (TextUtils.isEmpty(link)) {
                                return
                            } else {
                                ARouter.getInstance().navigation(H5Service::class.java).startH5(context, link)
                            }
                        }
                    })
            //设置轮播时候正常的控点
            setPageIndicator()
            // Looping is on only with two or more ads. With exactly one ad, the second indicator
            // drawable is the transparent point, so no visible dot shows.
            cbHomeCommon.setCanLoop(advertList.size > 1)
            //加载自定义的图标
            cbHomeCommon.setPageIndicator(intArrayOf(R.drawable.ic_point_white_4_4, if (advertList.size == 1) R.drawable.ic_point_trans_4_4 else R.drawable.ic_line_white_4_10))

        }
    }

    fun processBallAd(advertList: List<AdvertDTO>?) {
        // The divider vLine is shown and hidden together with the ball list.
        if (advertList == null || advertList.isEmpty()) {
            ToolView.gone(rvHomeCommon)
            ToolView.gone(vLine)
        } else {
            ToolView.visible(rvHomeCommon)
            ToolView.visible(vLine)
            rvHomeCommon.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter replaces the old one on each call, so repeated results never stack.
            adapterBall = AdapterHomeCommonBall(this, advertList)
            rvHomeCommon.adapter = adapterBall
            // Keeps the horizontal list out of the CoordinatorLayout's nested scrolling.
            rvHomeCommon.isNestedScrollingEnabled = false
            adapterBall?.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    ARouter.getInstance().navigation(H5Service::class.java).startH5(mActivity, advertList[position].url)
                }
            })
        }
    }


    fun loadData(bean: TopicBean) {
        //初始化列表数据
        postPageFragmentList.clear()
        // The topic id from the channel URL overrides the id in the fetched bean.
        bean.id = topicId!!.toLong()
        bean.relatedTopicIds = relatedTopicIds
        //最新
        var postPageFragment = PostPageFragment.getInstance(TYPE_NEW, 1, null, bean)
        // Each page's listener jumps the pager to page 0 when it reports totalPost == 2, and to
        // page 1 for any other value.
        postPageFragment.setOnDataSourceChangedListener { totalPost -> vpHomeCommon.currentItem = if (totalPost == 2) 0 else 1 }
        postPageFragmentList.add(postPageFragment)
        //最热
        postPageFragment = PostPageFragment.getInstance(TYPE_HOT, 1, null, bean)
        postPageFragment.setOnDataSourceChangedListener { totalPost -> vpHomeCommon.currentItem = if (totalPost == 2) 0 else 1 }
        postPageFragmentList.add(postPageFragment)


        vpHomeCommon.setNoScroll(false)

        //Fragment 尚未添加时不再初始化 ViewPager
        if (!isAdded) {
            return
        }

        // The cast holds because the list is created as an ArrayList.
        postPageAdapter = TopicFragmentPagerAdapter(childFragmentManager, postPageFragmentList as ArrayList<PostPageFragment>)
        vpHomeCommon.adapter = postPageAdapter
        vpHomeCommon.currentItem = 0
        // Tab titles are newest and hot, matching the page order above.
        tlHomeCommon.setViewPager(vpHomeCommon, arrayOf("最新", "热门"))
        //当前选中tab
        tlHomeCommon.currentTab = 0
        tlHomeCommon.setTextSelectColor(ContextCompat.getColor(context!!, R.color.color_ff6a36))
        tlHomeCommon.setTextUnselectColor(ContextCompat.getColor(context!!, R.color.color_black_222222))

    }

    /**
     * Examples: "12,34" gives "12", "12" gives "12", and null or "" gives "".
     */
    private fun processRelatedTopicIds(): String {
        if (relatedTopicIds == null || relatedTopicIds!!.isEmpty()) {
            return ""
        }
        return if (relatedTopicIds!!.contains(",")) {
            relatedTopicIds!!.split(",")[0]
        } else relatedTopicIds!!
    }


    /**
     * Uses reflection on the banner's private indicator layout to set a 15 dp bottom and 20 dp
     * right margin. It assumes that layout sits in a RelativeLayout. If the class or field lookup
     * fails, the error is printed and the default position stays.
     */
    private fun setPageIndicator() {
        try {
            val cls: Class<*> = Class.forName("com.bigkoo.convenientbanner.ConvenientBanner")
            val filed = cls.getDeclaredField("loPageTurningPoint")
            filed.isAccessible = true
            val mPointLayout: ViewGroup = filed.get(cbHomeCommon) as ViewGroup
            val mPointLayoutparam: RelativeLayout.LayoutParams = mPointLayout.layoutParams as RelativeLayout.LayoutParams
            mPointLayoutparam.bottomMargin = DensityUtil.dp2px(WSTApplication.getContext(), 15f)
            mPointLayoutparam.rightMargin = DensityUtil.dp2px(WSTApplication.getContext(), 20f)
            mPointLayout.layoutParams = mPointLayoutparam
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishSuccess(publish: Events.InvitationPublish?) {
        if (publish == null) {
            return
        }
        // After a publish, the newest page is shown and refreshed. If loadData never set an
        // adapter, postPageAdapter is null and nothing is refreshed.
        vpHomeCommon.setCurrentItem(0)
        val fragment = postPageAdapter?.getItem(vpHomeCommon.currentItem)
        if (fragment is PostPageFragment) {
            fragment.refreshData()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hidePostbubble(hidePostbubble: Events.HidePostbubble?) {
        if (floatCameraView != null) {
            floatCameraView!!.hidebubble()
        }
    }

    /**
     * 开启关闭全局统一广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFloatAd(eventFloat: Events.EventFloat) {
        // Sticky, so the most recent event is delivered at registration. Views that do not exist
        // yet are skipped, and this method does not resend the state to them when they are created
        // later.
        if (eventFloat.expend) {
            if (floatCameraView != null) {
                floatCameraView!!.expand()
            }
            if (floatAdView != null) {
                floatAdView!!.expand()
            }
        } else {
            if (floatCameraView != null) {
                floatCameraView!!.collapsing()
            }
            if (floatAdView != null) {
                floatAdView!!.collapsing()
            }
        }
    }

    companion object {

        /**
         * These values go to PostPageFragment as list types; they are not pager indexes, since
         * TYPE_NEW is page 0 and TYPE_HOT is page 1.
         */
        const val TYPE_HOT = 0
        const val TYPE_NEW = 2

        /**
         * Stores the bean under "key_home_column", the key initConfig reads back.
         */
        fun getInstance(bean: HomeColumnBean): FragmentHomeCommon {
            val instance = FragmentHomeCommon()
            val bundle = Bundle()
            bundle.putSerializable("key_home_column", bean)
            instance.arguments = bundle
            return instance
        }
    }


    override fun lazyLoad() {
    }


    override fun initConfig() {
        // The safe cast yields null when the argument is missing or of another type.
        bean = arguments?.getSerializable("key_home_column") as? HomeColumnBean
    }
}
