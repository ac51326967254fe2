/*
 * Hosts the VIP H5 page in a Tencent X5 WebView inside a pull-to-refresh layout. initData shows
 * the loading bar, configures the WebView, fetches the active code for VIP users and loads the VIP
 * URL. The page-finished callback then re-enables network images, hides the loading bar and ends
 * any refresh. EventBus is registered in onStart and unregistered in onDestroy; its subscribers
 * reload the page, reload after a location change, or show the VIP guide dialog. Several paths
 * cast the activity to WSTMainActivity, so the fragment relies on that host.
 */
package chicken.dandanjia.ui.main.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import base.FragmentSimpleBase

import chicken.dandanjia.R
import chicken.dandanjia.databinding.FragmentVipBinding
import chicken.dandanjia.ui.main.WSTMainActivity

import com.melnonex.api.apiserver.VipApiServer
import com.melnonex.api.pojo.vip.VipDetailBean
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.NetUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import dialog.guide.Dialog4FirstGuideVipV39

import h5.MyWebChromeClient
import h5.MyWebViewClient
import h5.OpenH5PageUtils

import location.LocationEventBus

import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.Events

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tool.ToolView

import user.UserManage

/**
 * @className FragmentVip
 * @description VIP h5 页面
 **/
class FragmentVip : FragmentSimpleBase(), OnRefreshListener {

    /**
     * The binding delegate inflates the layout on first access, and onCreateView returns its root.
     */
    val binding: FragmentVipBinding by FragmentViewBinding(FragmentVipBinding::class.java, this)

    override fun layoutId(): Int = R.layout.fragment_vip

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call still runs for its setup, but its returned view is discarded in favour of
        // binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun initData() {
        ToolView.visible(binding.pbGlobalLoading)
        StatusBarUtil.immersive(activity)
        //设置webView
        initWebViewSetting()
        // The request is asynchronous, so the page load below does not wait for it.
        requestVipActiveCode()
        //加载vip页面
        binding.webView.loadUrl(OpenH5PageUtils.getVipMainUrl())
    }

    override fun initEvent() {

        // Retry reloads whatever page the WebView currently holds and shows the loading bar until
        // onPageFinished hides it.
        binding.msvVip.setOnRetryClickListener {
            ToolView.visible(binding.pbGlobalLoading)
            binding.webView.reload()
        }

        // The check runs on every scroll change; at density 3 the threshold is 600px, so scrollY
        // 601 sets the tab state to true and 600 or less sets it to false.
        binding.webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > DensityUtil.dp2px(context, 200)) {
                (activity as WSTMainActivity).setChangeTabVip(true)
            } else {
                (activity as WSTMainActivity).setChangeTabVip(false)
            }
        }

        binding.smartRefreshLayout.setOnRefreshListener(this)

        // 设置下拉刷新监听
        binding.smartRefreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View?): Boolean {
                // Pull-to-refresh triggers only when the web content is at its top; otherwise the
                // drag scrolls the page.
                return binding.webView.webScrollY <= 0
            }

            override fun canLoadMore(content: View?): Boolean {
                // Load-more is never offered for this page.
                return false
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts again, and EventBus throws if the same
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering here rather than in onStop keeps the subscribers receiving events while
        // the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initWebViewSetting() {
        val mSettings: WebSettings = binding.webView.settings
        mSettings.apply {
            //不支持缩放
            setSupportZoom(false)
            this.useWideViewPort = false // 不缩放
            // 缩放至屏幕的大小
            this.loadWithOverviewMode = true
            //设置是否支持JavaScript
            javaScriptEnabled = true
            savePassword = false //防止弹保存密码
            domStorageEnabled = true
            this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            //页面加载时先不加载网络图片，加载完成后再放开
            blockNetworkImage = true
            // This is set after LOAD_CACHE_ELSE_NETWORK above, so LOAD_NO_CACHE is the mode that
            // applies.
            cacheMode = WebSettings.LOAD_NO_CACHE
            //自定义User-Agent，追加版本号和 EGG
            setUserAgent(userAgentString + "AppVersion/" + UserManage.getInstance().getVersionName() + " EGG")
            defaultTextEncodingName = "utf-8"

        }
        binding.webView.webViewClient = object : MyWebViewClient(mActivity) {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // UI work is skipped once the activity is gone or finishing; otherwise network
                // images, blocked since setup, are allowed from the first finished page on.
                if (mActivity != null && !mActivity!!.isFinishing) {
                    mSettings.blockNetworkImage = false
                    ToolView.gone(binding.pbGlobalLoading)
                    binding.smartRefreshLayout.finishRefresh()
                }

            }
        }
        var webChromeClient = MyWebChromeClient(binding.msvVip)
        binding.webView.webChromeClient = webChromeClient
    }

    private fun requestVipActiveCode() {
        // Only VIP users trigger the request; failures are ignored, and the stored code is left as
        // it was.
        if (UserManage.getInstance().isVip) {
            NetManage.getInstance().getApiServer(VipApiServer::class.java).getVipDetailNormal()
                .enqueue(object : Callback<CommonResult<VipDetailBean>> {
                    override fun onResponse(call: Call<CommonResult<VipDetailBean>>, response: Response<CommonResult<VipDetailBean>>) {
                        // 请求失败时没有返回内容
                        val result = response.body()?.getResult() ?: return
                        UserManage.getInstance().setActiveCode(result.activeCode)
                        // The remaining count is stored in UserManage as a string.
                        UserManage.getInstance().setActiveCodeRemainingTimes(result.leftOpenNum.toString())
                    }

                    override fun onFailure(call: Call<CommonResult<VipDetailBean>>, t: Throwable) {

                    }

                })
        }


    }

    /**
     * Since this sticky event is not removed here, a posted ReloadVipData is also delivered
     * whenever a new subscriber registers, such as a fresh instance of this fragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reLoadVipPage(reLoadData: Events.ReloadVipData) {
        // With no network a toast is posted, but the load below still runs.
        if (!NetUtil.isNetworkAvalible(context)) {// 无网络
            EventBus.getDefault().post(Events.RefreshToast(getString(R.string.net_unavailable)))
        }
        // msvVip is scrolled back to the top before the VIP URL loads again.
        binding.msvVip.scrollTo(0, 0)
        ToolView.visible(binding.pbGlobalLoading)
        binding.webView.loadUrl(OpenH5PageUtils.getVipMainUrl())
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshVipPage(page: Events.refreshVipPage) {
        if (!NetUtil.isNetworkAvalible(context)) {// 无网络
            EventBus.getDefault().post(Events.RefreshToast(getString(R.string.net_unavailable)))
        }
        ToolView.visible(binding.pbGlobalLoading)
        binding.webView.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationUpdate(upDateLocation: LocationEventBus.UpDateLocation) {
        ToolView.visible(binding.pbGlobalLoading)
        binding.webView.loadUrl(OpenH5PageUtils.getVipMainUrl())
        // Issued right after the URL load, asking the page itself to reload through JavaScript.
        binding.webView.loadUrl("javascript:window.location.reload(true)")
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showNonVipFirstLoginDialog(showDialog: Events.showFirstGuideVipV3_9Dialog) {
        // Removing the sticky event makes the guide show once per post instead of again at the
        // next registration.
        EventBus.getDefault().removeStickyEvent(showDialog)
        val vipGuideDialog = (activity as WSTMainActivity).dialogHelper.vipGuideDialog
        // Any guide dialog the host is already showing is dismissed first so two guides never
        // stack.
        if (vipGuideDialog != null && vipGuideDialog.isShowing) {
            vipGuideDialog.dismiss()
        }
        // The host's margin value becomes the new dialog's leftMargin.
        val saveMoneyRightMargin = (activity as WSTMainActivity).saveMoneyRightMargin
        Dialog4FirstGuideVipV39(activity!!, leftMargin = saveMoneyRightMargin).show()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh spinner stays up until onPageFinished calls finishRefresh.
        binding.webView.reload()
    }

}
