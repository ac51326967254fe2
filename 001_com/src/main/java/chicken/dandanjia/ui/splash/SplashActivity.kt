/*
 * Launch screen that either shows the privacy consent dialog or moves straight on. It then starts
 * third-party SDKs, preloads ads, asks for phone-state and location permissions and finally routes
 * to the main page. initConfig drives this flow: it may close a duplicate launcher instance, asks
 * the presenter for configuration, then calls getHomeDialog. getHomeDialog runs doLocationFun at
 * once when the stored show_private flag is set; otherwise the dialog's confirm button runs it.
 * The permission result starts a device report and leads to routeMainPage, either directly or
 * after the presenter's location attempt. forceGoMain and showPrivacyDialog let onResume jump to
 * the main page after the activity has been stopped.
 */
package chicken.dandanjia.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent

import chicken.dandanjia.R
import chicken.dandanjia.ui.main.dialog.PrivacyDialogs

import city.CityChangeManager

import com.alibaba.android.arouter.facade.annotation.Route

import com.adtalos.AdtalosSdk
import com.zennerix.BxmSdk
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.SharedUtils
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson
import com.teltavik.NovelSdk
import com.melvirex.GeTuiManager
import com.lanvadex.TopOnATInterstitial
import com.lanvadex.TopOnFeed
import com.lanvadex.TopOnSdk
import com.lanvadex.TopOnVideo
import com.lormetec.VoiceSdk

import jpush.login.JpushLogin

import location.LocationManage

import mvp.ActivityMvpBase

import pojo.DialogBean
import pojo.UserPrivacyAgreementBean

import tool.DialogClickListener
import tool.ToolCommon
import tool.ToolCurrentDay
import tool.ToolNavigator

import utils.AppUtils
import utils.UmengMange

/**
 * 闪屏页
 */
@Route(path = "/app/splash")
class SplashActivity : ActivityMvpBase<SplashPresenter>() {

    /**
     * Set in onStop. Once it is true, any later onResume routes to the main page unless the
     * consent dialog has been shown.
     */
    private var forceGoMain: Boolean = false
    private var showPrivacyDialog: Boolean = false
    private val helper by lazy { SplashHelper(this) }

    override var layoutId: Int = R.layout.activity_splash

    /**
     * 初始化配置 设备能使用的权限和本地显示隐私协议弹窗
     */
    override fun initConfig() {
        // When everyDayShow returns false, group_msg_list_switch is stored as false before
        // anything else runs.
        if (!ToolCurrentDay.everyDayShow()) {
            // 交友消息列表是否显示
            SharedUtils.getInstance().saveValue("group_msg_list_switch", false)
        }

        // Runs before super.initConfig, so a duplicate instance is already finishing. The
        // isFinishing check then skips the config requests, the dialog and the SDK work for it.
        avoidReinitialization()
        super.initConfig()
        if (isFinishing) {
            return
        }

        presenter.getSpecificConfig()
        presenter.getAdvertSDKConfig()

        //自定义处理
        helper.dealAction()
        presenter.adStrategy()

        getHomeDialog()
    }

    /**
     * 避免重复初始化
     */
    private fun avoidReinitialization() {
        if (isTaskRoot || intent == null) {
            return
        }
        val action = intent.action
        // Finishes only when this activity is not the task root and was started with ACTION_MAIN
        // plus the LAUNCHER category. An example is a launcher tap on an app whose task already
        // holds other activities.
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER) || Intent.ACTION_MAIN != action) {
            return
        }
        finish()
    }


    /**
     * 预加载TopOn广告
     */
    private fun preLoadTopOnAd() {
        //加载插屏广告
        TopOnATInterstitial.load(this,TopOnSdk.getTopInterId())

        //加载流量广告
        val width: Int = ToolCommon.getScreenWidth(ContextHolder.getContext()) - ToolCommon.dp2px(32f)
        // The feed width is the screen width minus 32dp in pixels. On a 1080-px screen where 32dp
        // comes to 96px, 984 is passed to configNativeAd, with 0 as its second argument.
        TopOnFeed.load(TopOnSdk.getTopFeedId())
        TopOnFeed.configNativeAd(width, 0)
        // 请求广告，可以根据需要，是否在预加载时调用该API
        TopOnFeed.requestAd()
    }

    /**
     * 初始化视图 设置全屏
     */
    override fun initView() {
        setFullscreen()
    }

    /**
     * 绑定数据 预加载城市列表
     */
    override fun bindData() {
        CityChangeManager.preloadCityList()
    }

    /**
     * 位置和隐私弹窗初始化
     *
     *    及极光登录，个推推送，初始化umeng 语聊，小说，Bxm，Adtalos
     */
    @SuppressLint("MissingPermission")
    fun doLocationFun() {
        // On the first confirm click the flag is still false, because the click handler saves it
        // only after this call, so this SDK block runs. When getHomeDialog calls this with the
        // flag already saved, the block is skipped. Ad preloading and the permission request below
        // run in both cases.
        val showPrivate = SharedUtils.getInstance().getValue("show_private", false) as Boolean
        if (!showPrivate) {
            JpushLogin.init()
            (GeTuiManager()).initPush(application,null)
            initUmeng()
            VoiceSdk.init()
            NovelSdk.init()
            BxmSdk.init()
            AdtalosSdk.init()
        }
        preLoadTopOnAd()
        requestLocationPermission()
    }

    /**
     * 当前活动停止时，标记恢复后强制跳转主页
     */
    override fun onStop() {
        super.onStop()
        forceGoMain = true
    }

    /**
     * 当前活动恢复时，如果不需要显示隐私弹窗 就跳转主页面
     */
    override fun onResume() {
        super.onResume()
        // Example: after any onStop followed by onResume with showPrivacyDialog still false,
        // routeMainPage runs here. This happens wherever the permission or location flow has got
        // to.
        if (forceGoMain && !showPrivacyDialog) {
            routeMainPage();
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //屏蔽回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 设备上报完成后 请求动态配置和H5链接，会员海报图
     */
    fun deviceReportFinish() {
        presenter.requestDynamicConfig()
        presenter.requestH5UrlOutSide()
        presenter.requestVipUserSharePosterImg()
    }

    private fun requestLocationPermission() {
        //请求定位权限
        PermissionsUtil.requestPermission(this, object : PermissionListener {
            override fun permissionGranted(permission: Array<String>) {
                // On a grant with no cached latitude, the presenter is asked to locate first. With
                // a cached latitude, the main page opens at once.
                if (TextUtils.isEmpty(LocationManage.getInstance().getaMapLat())) {
                    presenter.startLocation()
                } else {
                    loadSplashAd()
                }
                // The device report is sent on both outcomes and carries whether the permissions
                // were granted.
                presenter.deviceReport(true)
            }

            override fun permissionDenied(permission: Array<String>) {
                loadSplashAd()
                presenter.deviceReport(false)
            }
        }, locationPermissions, false, null)
    }

    private val locationPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * locationFail and locationSuccess both end in loadSplashAd, so the result of locating does
     * not change the next page.
     */
    fun locationFail() {
        loadSplashAd()
    }


    fun routeMainPage(){
        ToolNavigator.go("/app/WSTMainActivity")
    }

    /**
     * Passes straight to routeMainPage with nothing loaded in between.
     */
    private fun loadSplashAd() {
        routeMainPage();
    }

    fun locationSuccess() {
        loadSplashAd()
    }


    fun getHomeDialog() {
        val showPrivate = SharedUtils.getInstance().getValue("show_private", false) as Boolean
        if (showPrivate) {
            doLocationFun()
            return
        }
        // The dialog definition is built in code. Its ext field is itself a JSON string. The text
        // in ext holds two %s placeholders, which match the two entries in its replace list, each
        // with a name and a jumpUrl.
        val response = "   {\n" +
                "      \"name\": \"隐私弹窗\",\n" +
                "      \"type\": 3,\n" +
                "      \"ext\": \"{\\\"text\\\":\\\"温馨提示\\\\n欢迎来到蛋蛋佳！\\\\n请充分阅读并理解《用户服务协议》和《隐私协议》，点击“同意”按钮代表您已同意协议及以下约定为了给您提供优质的服务体验，蛋蛋佳将向您申请一下权限1.为给您提供发布服务，我们可能会申请手机存储权限2.为了基于您所在位置向您推荐距离您最近的设备，我们可能会申请您的位置权限3.我们会努力采取各种安全技术保护您的个人信息4.未经您的同意，我们不会从第三方处获取、共享或向其提供您的信息5.阅读协议过程中，如果您不同意相关协议或其中任何条款约定，请您立即停止登录程序。\\\\n您可以阅读完整版 %s 和 %s\\\",\\\"replace\\\":[{\\\"name\\\":\\\"用户协议\\\",\\\"jumpUrl\\\":\\\"https://web.sample-app.example/h5/inner/m_client/pages/article/details.html?id\\u003d5\\u0026hide_title\\u003d1\\u0026chnl\\u003dapp\\\"},{\\\"name\\\":\\\"隐私协议\\\",\\\"jumpUrl\\\":\\\"https://web.sample-app.example/h5/inner/m_client/pages/article/details.html?id\\u003d6\\u0026hide_title\\u003d1\\u0026chnl\\u003dapp\\\"}]}\",\n" +
                "      \"id\": 3\n" +
                "    }\n"
        val gson = Gson()
        // This first parse is outside the try. Only a failure in the nested ext parse or in
        // showing the dialog falls back to running doLocationFun without consent.
        val dialogBean = gson.fromJson(response, DialogBean::class.java)
        val jsonStr = dialogBean.ext
        try {
            val privacyAgreementBean = gson.fromJson(jsonStr, UserPrivacyAgreementBean::class.java)
            PrivacyDialogs().showPrivacyDialog(this@SplashActivity, privacyAgreementBean, object : DialogClickListener {
                override fun onClickEnter() {
                    doLocationFun()
                    SharedUtils.getInstance().saveValue("show_private", true)
                }
                override fun onClickCancle() {

                }
            })
            // Set once the dialog is shown, which stops onResume from routing to the main page.
            // Nothing in this class sets it back to false.
            showPrivacyDialog =true
        } catch (e: Exception) {
            doLocationFun()
            e.printStackTrace()
        }
    }

    private fun initUmeng() {
        UmengMange.initUmeng(this, AppUtils.getChannel(this), false, false)
    }

    fun onAdvertSDKConfig(isPreLoad: Boolean?) {
        // A null or false isPreLoad skips the rewarded-video preload.
        if (isPreLoad == true) {
            TopOnVideo.load(this, TopOnSdk.getTopRewardId())
        }
    }
}
