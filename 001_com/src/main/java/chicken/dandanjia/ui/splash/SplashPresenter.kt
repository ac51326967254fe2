package chicken.dandanjia.ui.splash

import android.Manifest
import android.os.Build
import android.text.TextUtils

import business.BusinessUser

import chicken.dandanjia.R

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.melnonex.api.await
import com.melnonex.api.server.CommonApi1
import com.melnonex.api.server.LoginApi
import com.melnonex.api.server.UserAccountApi9
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.NotificationUtils
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.SystemUtil
import com.zennerix.framework.utils.ToastUtil
import com.github.dfqin.grantor.PermissionsUtil
import com.google.gson.Gson

import constant.AppConfig
import constant.SpecificConfig

import config.H5Config

import kotlinx.coroutines.async

import location.LocationManage

import mvp.PresenterBase

import pojo.AdvertDTO
import pojo.DynamicConfigBean
import pojo.login.EquipmentReportParam
import pojo.login.ReportBean
import pojo.login.SDKConfigBean

import user.UserManage

import utils.CommonMD5Utils
import utils.MacUtils

import views.emoji.singleline.SingleLineEmojiManager

import java.io.Serializable

class SplashPresenter : PresenterBase<SplashActivity>() {

    //设备上报
    fun deviceReport(hasPermission: Boolean) {
        // While auditStatus is true nothing is collected or sent, and the view is told the report
        // finished right away.
        if (SpecificConfig.auditStatus == true) {
            view?.deviceReportFinish()
            return
        }
        val context = ContextHolder.getContext()
        val pName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val androidId = SystemUtil.getAndroidId(view)?:""
        val UUID = SystemUtil.getUUID()
        val appName = context.resources.getString(R.string.app_name)
        val channel = UserManage.getInstance().channelName
        //有权限时才获取设备具体信息
        val imei = if (hasPermission) SystemUtil.getPhoneIMEI(view) ?: "" else ""
        val deviceSecret = SharedUtils.getInstance().getValue(AppConfig.KEY_DEVICE_SECRET, "").toString()
        val applications = if (hasPermission) SystemUtil.getApplications(
            context
        ) else ""
        val oaid = UserManage.getInstance().getOaid();
        val mac = if (hasPermission) MacUtils.getMac(context) else ""

        async {
            try {
                val equipmentReportParam =
                    EquipmentReportParam(
                        "",
                        androidId,
                        UUID,
                        applications,
                        appName,
                        channel,
                        0,
                        pName,
                        deviceSecret,
                        PermissionsUtil.hasPermission(context, Manifest.permission.READ_CONTACTS),
                        NotificationUtils.notificationIsOpen(context),
                        "",
                        imei,
                        "",
                        mac,
                        oaid,
                        Build.VERSION.SDK_INT.toString(),
                        Build.BRAND ?: "",
                        Build.MODEL ?: "",
                        1,
                        "egg",
                        pName
                    )

                //上面一些信息(cliTime,androidUuid)需要在上报前赋值
                equipmentReportParam.cliTime = 0
                equipmentReportParam.androidUuid = ""

                // cliTime and androidUuid are fixed to 0 and "" just before this, so a parameter
                // set that is otherwise unchanged always hashes to the same value and the
                // duplicate check can match.
                val json = Gson().toJson(equipmentReportParam)
                val md5 = CommonMD5Utils.standardMd5(json)
                //参数与上次上报相同时不再上报
                if (SharedUtils.getInstance().getValue(
                        AppConfig.EQUIPMENT_REPORT_PARAM,
                        ""
                    ) == md5
                ) {
                    view?.deviceReportFinish()
                    return@async
                }
                // The hash is stored before the request is sent, so if the request then throws,
                // the next launch with the same parameters skips the report.
                SharedUtils.getInstance().saveValue(AppConfig.EQUIPMENT_REPORT_PARAM, md5)

                val resultBaoResultBean = LoginApi.reportEquipmentInfo(equipmentReportParam)
                // The cast throws ClassCastException if result is null or another type; the catch
                // below still calls deviceReportFinish, so the splash flow continues either way.
                val reportBean = resultBaoResultBean.result as ReportBean
                // The returned equipmentId becomes the deviceSecret field of the next report,
                // which changes the hash and leads to one more report.
                SharedUtils.getInstance().saveValue(AppConfig.KEY_DEVICE_SECRET, reportBean.equipmentId)
                view?.deviceReportFinish()
            } catch (e: Exception) {
                // Only IllegalStateException messages are shown to the user; every failure path
                // still calls deviceReportFinish so the splash screen never waits forever.
                if (e is IllegalStateException)
                    ToastUtil.toast(e.message)
                view?.deviceReportFinish()
            }
        }
    }

    /**
     * 请求动态配置信息
     */
    fun requestDynamicConfig() {
        async {
            try {
                val globalConfig = CommonApi1.obtainConfig().await()
                val cacheManager = CacheManager.getInStance()
                // The raw result is cached even when it is null, so a cached entry under
                // "global_config" can hold null.
                cacheManager.put("global_config", globalConfig.result as Serializable?)

                if (globalConfig.result != null) {
                    val bean: DynamicConfigBean = globalConfig.result as DynamicConfigBean
                    var h5_server: String = bean.h5Server

                    // Only one trailing slash is removed, so "a//" becomes "a/".
                    if (h5_server.endsWith("/")) {
                        h5_server = h5_server.substring(0, h5_server.length -1 )
                    }

                    H5Config.getInstance().h5ConfigUrl = h5_server
                    if (!TextUtils.isEmpty(bean.commentEmoji)) {
                        //判断当前更新的emoji
                        val commentEmoji = SharedUtils.getInstance().getValue("comment-emoji", "").toString()
                        // Because of the ||, the emoji init runs whenever a stored value exists,
                        // even if it matches the new one; it runs on a plain thread so the
                        // coroutine is not blocked.
                        if (!TextUtils.isEmpty(commentEmoji) || commentEmoji != bean.commentEmoji) {
                            Thread(Runnable {
                                SingleLineEmojiManager.init(ContextHolder.getContext())
                            }).start()
                        }
                    }
                    // This runs even when commentEmoji is empty, which overwrites the stored value
                    // with the empty one.
                    SharedUtils.getInstance().saveValue("comment-emoji", bean.commentEmoji)
                }
            } catch (e: Exception) {
                if (e is IllegalStateException)
                    ToastUtil.toast(e.message)
                e.printStackTrace()
                // On any failure the H5 base falls back to this fixed address, which keeps its
                // trailing slash unlike the trimmed server value.
                H5Config.getInstance().h5ConfigUrl = "https://web.example/h5/"
            }
        }

    }

    /**
     * 请求 out side 的 h5 地址
     */
    fun requestH5UrlOutSide() {
        async {
            try {
                val globalConfig = CommonApi1.obtainH5UrlOutSide("").await()
                var h5_server: String? = globalConfig.result
                if (h5_server!!.endsWith("/")) {
                    h5_server = h5_server.substring(0, h5_server.length -1 )
                }

                // An empty server string, including a lone "/" trimmed to empty, also gets the
                // fallback address.
                H5Config.getInstance().h5ConfigUrlOutSide = if (TextUtils.isEmpty(h5_server)) "https://web.example/h5/" else h5_server!!
            } catch (e: Exception) {
                if (e is IllegalStateException)
                    ToastUtil.toast(e.message)
                e.printStackTrace()
                H5Config.getInstance().h5ConfigUrlOutSide = "https://web.example/h5/"
            }
        }

    }

    /**
     * 保存邀请海报图片
     */
    fun requestVipUserSharePosterImg() {
        async {
            try {
                val resultBaoResultBean = UserAccountApi9.quareAdvert(LocationManage.getInstance().selectCityCode, "57").await()
                // Only the first advert in the list is used; a null or empty list leaves
                // invitePoster as it was.
                if (resultBaoResultBean.result != null && (resultBaoResultBean.result as List<Any>).isNotEmpty()) {
                    val advertDTO: AdvertDTO = (resultBaoResultBean.result as List<AdvertDTO>)[0]
                    UserManage.getInstance().invitePoster = advertDTO.imgUrl
                }
            } catch (e: Exception) {
                if (e is IllegalStateException)
                    ToastUtil.toast(e.message)
                e.printStackTrace()
            }
        }
    }

    // 定位的时候保存定位数据
    var aMapLocation: AMapLocation? = null

    /**
     * 开始定位
     */
    fun startLocation() {
        //隐私政策合规设置
        AMapLocationClient.updatePrivacyShow(ContextHolder.getContext(), true, true)
        // Both privacy calls must come before the client is built, otherwise the location SDK
        // refuses to start.
        AMapLocationClient.updatePrivacyAgree(ContextHolder.getContext(), true)

        //实例化定位对象
        val mLocationClient = AMapLocationClient(ContextHolder.getContext())
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //表示定位请求，即只进行一次定位
        mLocationOption.isOnceLocation = true
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true)
        // Mock locations are accepted, so a simulated position is saved and reported like a real
        // one.
        mLocationOption.isMockEnable = true
        //单次定位超时时间
        mLocationOption.httpTimeOut = 5000
        // The 5000 ms timeout caps the one-time request; when it runs out, the listener gets a
        // nonzero errorCode and locationFail is called.
        mLocationClient.setLocationOption(mLocationOption)

        //设置定位监听,只需定位一次
        mLocationClient.setLocationListener(com.amap.api.location.AMapLocationListener { location ->
            mLocationClient.stopLocation()
            // errorCode 0 means success; any other code, or a null location, counts as a failure.
            if (location != null && location.errorCode == 0) {
                LogUtil.d("=====定位结束:"+location.cityCode)
                LocationManage.getInstance().saveLocationData(location)
                aMapLocation = location
                // The location is saved locally every time, but it is reported to the server only
                // when a user is logged in.
                if (BusinessUser.isLogin()) {//如果登录的状态
                    LocationManage.getInstance().reportLocation(location)
                }
                view?.locationSuccess()
            }else{
                view?.locationFail()
            }
        })
        mLocationClient.startLocation()

    }


    /**
     *  获取广告策略配置
     */
    fun adStrategy() {
        async {
            try {
                val resultBaoResultBean = LoginApi.adStrategy("")
                val json = Gson().toJson(resultBaoResultBean.result)
                UserManage.getInstance().adPercentage = json
                LogUtil.i("adStrategy","==: $json")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取特定配置
     */
    fun getSpecificConfig() {
        async {
            try {
                val specificConfig = LoginApi.getSpecificConfig("toFriendsFarmUrl", "2.0.3")

                // If result is null, toString() gives the text "null", not an empty value.
                UserManage.getInstance().sendGrain = specificConfig.result.toString()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取广告SDK 配置
     */
    fun getAdvertSDKConfig() {
        async {
            try {
                val sdkConfig = LoginApi.getAdvertSDKConfig()
                if (sdkConfig.result != null) {
                    SharedUtils.getInstance().saveValue("ad_config", Gson().toJson(sdkConfig.result))
                    // With a result, the preload flag comes from the server config; with a null
                    // result or an error, preload defaults to true.
                    view?.onAdvertSDKConfig((sdkConfig.result as SDKConfigBean).intiVideoPreload)
                } else {
                    view?.onAdvertSDKConfig(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                view?.onAdvertSDKConfig(true)
            }
        }
    }

}
