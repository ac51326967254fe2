/*
 * Shows one home-screen channel as a web page inside a pull-to-refresh layout, with an optional
 * floating publish button and a floating ad view over it. The channel bean arrives through the
 * fragment arguments; initConfig takes its URL and publishBtn query flag, and initView relies on
 * that flag already being set. initEvent wires the scroll, touch and refresh handling, and
 * initData configures the web view and loads the page. The page reports, through a script
 * interface, whether its banner may scroll sideways, and the touch listener combines that with the
 * swipe direction before passing a flag to the host pager.
 */
package chicken.dandanjia.ui.main.home.h5

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import business.BusinessUser
import chicken.dandanjia.R
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.home.HomeColumnBean
import com.melnonex.framework.ext.urlDecode
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.views.MultipleStatusView
import com.zennerix.module_community.view.NoScrollViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import h5.H5Utils
import h5.MyWebChromeClient
import h5.MyWebViewClient
import mvp.FragmentMvpBase4Main
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.PublishRequestDTO
import tool.ToolView
import user.UserManage
import views.CustomBindPhoneTipModal
import views.FloatAdView
import views.FloatCameraView

class FragmentHomeH5 : FragmentMvpBase4Main<PresenterHomeH5>(), OnRefreshListener {
    private lateinit var msvHomeH5: MultipleStatusView
    private lateinit var wvHomeH5: WebView
    private lateinit var pbGlobalLoading: ProgressBar
    /**
     * Holds the raw channel URL including its query; initData strips the in-app wrapper prefix and
     * decodes it before loading.
     */
    var url = ""
    private lateinit var viewpager: NoScrollViewPager
    private var bean: HomeColumnBean? = null
    /**
     * Written by the page through JsInterface and then narrowed by the touch listener; this value
     * is what gets passed to the pager.
     */
    var canHozScroll = false
    var h5BannerPos = ""
    private var floatCameraView: FloatCameraView? = null
    private var floatAdView: FloatAdView? = null
    private var publishBtn = 0

    /**
     * While true, the next onResume reloads the page once and clears the flag; since it is public,
     * setting it back to true forces another reload on a later resume.
     */
    var needRelod = true

    companion object {
        fun getInstance(bean: HomeColumnBean, vpHome: NoScrollViewPager): FragmentHomeH5 {
            val fragmentHomeH5 = FragmentHomeH5()
            // The pager is stored on the instance rather than in the bundle, so a fragment
            // recreated from its arguments alone lacks it, which is why the touch listener checks
            // isInitialized.
            fragmentHomeH5.viewpager = vpHome
            val bundle = Bundle()
            bundle.putSerializable("key_home_column", bean)
            fragmentHomeH5.arguments = bundle
            return fragmentHomeH5
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_h5
    }

    override fun initConfig() {
        bean = arguments?.getSerializable("key_home_column") as? HomeColumnBean
        bean?.channelUrl?.let {
            val uri: Uri = Uri.parse(it)
            uri.queryParameterNames.forEach { paramName ->
                when (paramName) {
                    "publishBtn" -> {
                        // The elvis operator only covers a missing value; an empty or non-numeric
                        // value such as "publishBtn=yes" makes toInt throw instead of giving 0.
                        val btn = uri.getQueryParameter(paramName)?.toInt() ?: 0
                        publishBtn = btn
                    }

                }
            }
            url = it
        }
    }

    override fun initView(view: View) {
        msvHomeH5 = view.findViewById(R.id.msv_home_h5)
        wvHomeH5 = view.findViewById(R.id.wv_home_h5)
        pbGlobalLoading = view.findViewById(R.id.pb_global_loading)

        if (publishBtn == 1) {
            if (floatCameraView == null) {
                // A user without a phone number is asked to bind one; otherwise the bubble is
                // hidden and the editor opens, with the cached draft if there is one.
                floatCameraView = FloatCameraView(activity).attach(wvHomeH5, true, object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {
                        var userInfo = BusinessUser.getUserInfo()
                        if (TextUtils.isEmpty(userInfo.phone)) {
                            CustomBindPhoneTipModal.newInstance().show(activity!!.supportFragmentManager)
                        } else {
                            floatCameraView?.hidebubble()
                            EventBus.getDefault().post(Events.HideNewsbubble())
                            val draftBean: PublishRequestDTO? =
                                CacheManager.getInStance().getAsObject("draft_key") as PublishRequestDTO?
                            if (draftBean != null) {
                                ARouter.getInstance().build("/community/invitation/edit")
                                    .withSerializable("intent_publish_bean", draftBean)
                                    .withBoolean("isfromNewsIndex", true).navigation()
                            } else {
                                ARouter.getInstance().build("/community/invitation/edit")
                                    .withBoolean("isfromNewsIndex", true).navigation()
                            }
                        }
                    }
                })
            }
            floatCameraView?.isShowBubble(true)
            floatCameraView?.show(wvHomeH5)
        }
        // The ad view is attached whenever the bean is present, whatever the publishBtn value.
        if (floatAdView == null) {
            bean?.let {
                var channelId = bean!!.channelId
                floatAdView = FloatAdView(activity).attach(wvHomeH5, channelId, true, object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {

                    }
                })
            }
        }
    }

    override fun initEvent() {
        // Any downward scroll collapses both floating views, and they expand again only once the
        // page is back at the top (y of 0).
        wvHomeH5.setOnScrollChangeListener { view, x, y, oldx, oldy ->
            if (y > 0) {
                floatAdView?.collapsing()
                floatCameraView?.collapsing()
            } else {
                floatAdView?.expand()
                floatCameraView?.expand()
            }
        }
        //左右滑动
        var lastX = 0
        wvHomeH5.setOnTouchListener(View.OnTouchListener { view, event ->
            val x = event.x.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastX = x
                MotionEvent.ACTION_MOVE -> {
                    // A positive offset means the finger has moved right since ACTION_DOWN.
                    val offset = x - lastX
                    // Example: on the "first" banner with canHozScroll true, a swipe to the right
                    // (offset > 0) sets it to false, and a swipe to the left keeps it true. Once
                    // false, it stays false until the page calls canHozScrollPage again; tags
                    // other than "first" and "last" leave it unchanged.
                    when (h5BannerPos) {
                        "first" -> {
                            if (canHozScroll) {
                                canHozScroll = !(offset > 0)
                            } else {
                                canHozScroll = false
                            }
                        }
                        "last" -> {
                            if (canHozScroll) {
                                canHozScroll = !(offset < 0)
                            } else {
                                canHozScroll = false
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(h5BannerPos) && ::viewpager.isInitialized) viewpager.setNoScroll(canHozScroll)
                }
            }
            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // handles taps.
            false
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setScrollBoundaryDecider(object : ScrollBoundaryDecider {

                override fun canRefresh(content: View): Boolean {
                    // Pull-to-refresh can start only when the page is scrolled to its top;
                    // otherwise the drag scrolls the page.
                    return wvHomeH5.webScrollY <= 0
                }

                override fun canLoadMore(content: View): Boolean {
                    return false
                }
            })
    }

    override fun initData() {
        ToolView.visible(pbGlobalLoading)
        initWebViewSetting()
        url = url.replace("egg://web/webDetail?url=", "")
        val decodedUrl = url.urlDecode("UTF-8")

        wvHomeH5.loadUrl(H5Utils.checkReplaceUrl(decodedUrl))
        wvHomeH5.loadUrl("javascript:window.location.reload(true)");
    }

    private fun initWebViewSetting() {
        val setting = wvHomeH5.settings
        //设置webview推荐使用的窗口
        setting.useWideViewPort = false
        //设置webview加载的页面的模式
        setting.loadWithOverviewMode = true
        //设置是否开启定位
        setting.setGeolocationEnabled(true)
        setting.javaScriptEnabled = true
        setting.setSavePassword(false)
        //使用 localStorage 则必须打开
        setting.domStorageEnabled = true
        //设置编码格式
        setting.defaultTextEncodingName = "utf-8"
        // With caching disabled, every load, reload and refresh fetches the page from the network.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        // Images stay blocked until onPageFinished clears this flag, so the text renders first.
        setting.blockNetworkImage = true // 把图片加载放在最后来加载渲染
        setting.setDomStorageEnabled(true) // 开启 DOM storage API 功能
        //设置支持缩放
        setting.setSupportZoom(false);

        // The suffix is appended with no separator, so "AppVersion/" follows the existing agent
        // string directly.
        setting.setUserAgent(setting.userAgentString + "AppVersion/" + UserManage.getInstance().versionName + " EGG");
        val client: MyWebViewClient = object : MyWebViewClient(mActivity) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Skips the view updates when the host activity is gone or finishing.
                if (mActivity != null && !mActivity!!.isFinishing) {
                    setting.blockNetworkImage = false//解决图片不显示
                    if (pbGlobalLoading != null) {
                        ToolView.gone(pbGlobalLoading)
                    }
                    // The view is null if the page finishes after the fragment view is destroyed.
                    if (this@FragmentHomeH5.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) != null) {
                        this@FragmentHomeH5.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                    }
                }
            }
        }
        wvHomeH5.setWebViewClient(client)
        val myWebChromeClient = MyWebChromeClient(msvHomeH5)
        //进度条
        wvHomeH5.setWebChromeClient(myWebChromeClient)
        // Exposes JsInterface to page scripts as window.melnonex.
        wvHomeH5.addJavascriptInterface(JsInterface(), "melnonex")
        wvHomeH5.requestFocus()
    }

    override fun lazyLoad() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh spinner is stopped by finishRefresh in onPageFinished, not here.
        wvHomeH5.reload();
    }

    override fun onResume() {
        super.onResume()
        if (needRelod) {
            needRelod = false
            // On the first resume this reloads the page that initData has just requested.
            wvHomeH5.reload();
        }
    }

    //h5使用js获取原生的变量和返回值
    inner class JsInterface {
        /**
         * Only stores the two values; they take effect on the next ACTION_MOVE that the touch
         * listener handles.
         */
        @JavascriptInterface
        fun canHozScrollPage(can: Boolean, bannerPosTag: String) {
            canHozScroll = can
            h5BannerPos = bannerPosTag
        }
    }
}
