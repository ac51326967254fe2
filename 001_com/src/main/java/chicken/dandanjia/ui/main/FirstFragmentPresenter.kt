/*
 * Fetches the home screen's data for a FirstFragment view and hands each result to a matching view
 * callback: ad slots, bubble text, account info, shop tabs and pages, city switching and remote
 * page config. Calls use one of two styles: coroutine blocks started with async on the presenter's
 * scope that await commonApi1, or Retrofit calls enqueued with CommonHttpResponse callbacks on
 * services built from the shared retrofit instance. Results reach the view only through view?., so
 * nothing is delivered once no view is attached. auditStatus and getHomeConfig also write global
 * SpecificConfig fields that other code can read later.
 */
package chicken.dandanjia.ui.main

import android.text.TextUtils

import com.melnonex.api.await
import com.melnonex.api.server.commonApi1
import com.melnonex.api.server.retrofit
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_ad.net.AdApiServer
import com.zennerix.module_community.CommunityApiServer
import com.zennerix.module_mine.net.MineApiServer

import constant.SpecificConfig

import kotlinx.coroutines.async

import location.LocationManage

import mvp.PresenterBase

import pojo.AdvertDTO
import pojo.ParityAdvert

import net.CommonHttpResponse

import retrofit2.await
import retrofit2.awaitResponse

import user.UserManage
import user.data.UserBaseAccountInfoDTO

class FirstFragmentPresenter : PresenterBase<FirstFragment>() {

    /**
     * The service proxies are built once per presenter and reused by every call below.
     */
    private val api: CommunityApiServer =
        retrofit.create(CommunityApiServer::class.java)
    private val adApi: AdApiServer =
        retrofit.create(AdApiServer::class.java)
    private val mineApiService = retrofit.create(MineApiServer::class.java)

    /**
     * Stores the server's audit flag in global SpecificConfig.auditStatus and does not notify the
     * view. Any exception, whether from the network or from parsing, sets the flag to false, so a
     * failed request leaves it at false rather than at its old value.
     */
    fun auditStatus() {
        async {
            try {
                SpecificConfig.auditStatus =
                    commonApi1.auditStatus().await().result
            } catch (e: Exception) {
                SpecificConfig.auditStatus = false
            }
        }
    }

    /**
     * 获取招商广告
     */
    fun getInvestmentAd(positionCode: String) {
        try {
            // enqueue returns at once and the response arrives later in onSuccessed. This try only
            // covers exceptions thrown while enqueuing. Of those, only an IllegalStateException
            // shows its message as a toast; any other exception is swallowed.
            adApi.quareAdvertNew(positionCode).enqueue(object :
                CommonHttpResponse<List<AdvertDTO>>() {
                override fun onSuccessed(response: CommonResult<List<AdvertDTO>>?) {
                    // A null result skips the view call.
                    val result = response?.result
                    // A null response and a null result are treated the same way: the view is not
                    // called, so the investment area keeps its previous content.
                    if (result != null) {
                        this@FirstFragmentPresenter.view?.let {
                            it.processInvestment(result)
                        }
                    }
                }
            }
            )
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    /**
     * 获取顶部轮播广告
     */
    fun getBannerAd(positionCode: String) {
        try {
            // Follows the same path as getInvestmentAd, using the same endpoint with a different
            // position code, but delivers the list to processTopBannerAd.
            adApi.quareAdvertNew(positionCode).enqueue(object :
                CommonHttpResponse<List<AdvertDTO>>() {
                override fun onSuccessed(response: CommonResult<List<AdvertDTO>>?) {
                    val result = response?.result
                    if (result != null) {
                        this@FirstFragmentPresenter.view?.let {
                            it.processTopBannerAd(result)
                        }
                    }
                }
            }
            )
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    /**
     * 获取气泡内容
     */
    fun getBubbleContext() {
        // The request is keyed by the area code LocationManage holds at call time. If that code is
        // not set yet, the server gets whatever value the singleton currently has.
        async {
            try {
                val result = commonApi1.getBubbleContext(
                    LocationManage.getInstance().aMapACode
                ).await()
                result.result?.let {
                    this@FirstFragmentPresenter.view?.onGetBubbleContext(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取浮窗广告
     */
    fun getBallAd(positionBizId: String) {
        try {
            adApi.quareAdvertNew(positionBizId).enqueue(object :
                CommonHttpResponse<List<AdvertDTO>>() {
                override fun onSuccessed(response: CommonResult<List<AdvertDTO>>?) {
                    // Unlike the other ad methods, this one passes the result even when it is
                    // null, so processBallAd must accept null.
                    this@FirstFragmentPresenter.view?.processBallAd(response?.result)
                }
            }
            )
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    fun getParityAdvert() {
        try {
            // This endpoint takes no position code. As with getBallAd, processShopAd can receive
            // null.
            adApi.getParityAdvert().enqueue(object :
                CommonHttpResponse<List<ParityAdvert>>() {
                override fun onSuccessed(response: CommonResult<List<ParityAdvert>>?) {
                    this@FirstFragmentPresenter.view?.processShopAd(response?.result)
                }
            }
            )
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    fun getHomeBaseInfo() {
        try {
            // The user id is read from UserManage when the request is enqueued, so a logout or
            // login that happens afterwards does not affect the request already in flight.
            mineApiService.getAccountBaseInfo(UserManage.getInstance().userId)
                .enqueue(object : CommonHttpResponse<UserBaseAccountInfoDTO?>() {
                    override fun onSuccessed(response: CommonResult<UserBaseAccountInfoDTO?>?) {
                        val result = response?.result
                        if (result != null) {
                            this@FirstFragmentPresenter.view?.onGetBaseAccountInfo(result)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getHomeConfig() {
        async {
            try {
                // awaitResponse does not throw on an HTTP error status, and body() is null in that
                // case. A server error therefore leaves every SpecificConfig field unchanged and
                // skips onGetSpecificConfig, without reaching the catch.
                val result = commonApi1.getSpecificConfigAll().awaitResponse().body()?.result
                if (result != null) {
                    // Every field is copied into global SpecificConfig before the view is
                    // notified, so onGetSpecificConfig and any later reader see the full new set
                    // of URLs.
                    SpecificConfig.homepageBackgroundUrl = result.homepageBackgroundUrl
                    SpecificConfig.indexPageTitle = result.indexPageTitle

                    SpecificConfig.outsidePostTop = result.outsidePostTop

                    SpecificConfig.toFarmUrl = result.toFarmUrl
                    SpecificConfig.eggTicketUrl = result.eggTicketUrl
                    SpecificConfig.eggCardTicketUrl = result.eggCardTicketUrl
                    SpecificConfig.eggAccountUrl = result.eggAccountUrl
                    SpecificConfig.eggWithdrawUrl = result.eggWithdrawUrl
                    SpecificConfig.eggRechargeUrl = result.eggRechargeUrl
                    SpecificConfig.eggShoppingCartUrl = result.eggShoppingCartUrl
                    SpecificConfig.eggOrderUrl = result.eggOrderUrl
                    SpecificConfig.eggReceivingAddressUrl = result.eggReceivingAddressUrl
                    SpecificConfig.eggConsultUrl = result.eggConsultUrl
                    SpecificConfig.eggAssociateApplyUrl = result.eggAssociateApplyUrl
                    SpecificConfig.eggMyAgentUrl = result.eggMyAgentUrl
                    SpecificConfig.eggLockingDeviceUrl = result.eggLockingDeviceUrl
                    SpecificConfig.eggAssociateAdminUrl = result.eggAssociateAdminUrl
                    SpecificConfig.eggPurchaseUrl = result.eggPurchaseUrl
                    SpecificConfig.eggShopUrl = result.eggShopUrl
                    SpecificConfig.eggH5BaseUrl = result.eggH5BaseUrl
                    SpecificConfig.scanCodeReceiveEggUrl = result.scanCodeReceiveEggUrl
                    SpecificConfig.scanCodePickUpUrl = result.scanCodePickUpUrl
                    SpecificConfig.parityShopUrl = result.parityShopUrl
                    SpecificConfig.writeOffLogUrl = result.writeOffLogUrl
                    SpecificConfig.privacyAgreementUrl = result.privacyAgreementUrl
                    SpecificConfig.userAgreementUrl = result.userAgreementUrl
                    SpecificConfig.aboutUsUrl = result.aboutUsUrl
                    SpecificConfig.equipmentListUrl = result.equipmentListUrl
                    SpecificConfig.newPeopleGuideUrl = result.newPeopleGuideUrl
                    SpecificConfig.toFriendsFarmUrl = result.toFriendsFarmUrl
                    SpecificConfig.toFarmUrl = result.toFarmUrl
                    SpecificConfig.inviteFriendsUrl = result.inviteFriendsUrl
                    this@FirstFragmentPresenter.view?.onGetSpecificConfig()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 切换服务城市
     */
    fun switchServerCity() {
        async {
            try {
                // Sends the current latitude, longitude, area code and selected city code from the
                // LocationManage singleton.
                val result = commonApi1.switchCity(
                    LocationManage.getInstance().aMapLat,
                    LocationManage.getInstance().aMapLng,
                    LocationManage.getInstance().aMapACode,
                    LocationManage.getInstance().selectCityCode
                ).await().result
                // A null result without an exception does nothing, and in that case the city
                // dialog is not shown.
                if (result != null) {
                    this@FirstFragmentPresenter.view?.onSuccessSwitchCity(result)
                }
            } catch (e: Exception) {
                // Any failure, whether network, parse or await, is routed here instead of being
                // printed.
                switchCityError()
            }
        }
    }

    /**
     * The city dialog is shown only when the user has no selected city code. TextUtils.isEmpty
     * treats both null and "" as empty. If a city is already chosen, the failure is silent.
     */
    private fun switchCityError() {
        if (TextUtils.isEmpty(
                LocationManage.getInstance().selectCityCode
            )
        ) {
            view?.showCityDialog()
        }
    }

    /**
     * 获取商城列表
     */
    fun querryShopData(pageNum: Int, type: Int) {
        async {
            try {
                // The page size is fixed at 15, while pageNum and type are passed through
                // unchanged. For example, pageNum 2 asks the server for the second group of 15
                // items of that type.
                val result =
                    commonApi1.getEggShop(pageNum, 15, type).await().result
                if (result != null) {
                    this@FirstFragmentPresenter.view?.processShopView(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取商城分类
     */
    fun querryShopTab(
    ) {
        async {
            try {
                // A successful call with a null result leaves the view untouched.
                commonApi1.getEggShopTab().await().result?.let {
                    this@FirstFragmentPresenter.view?.processTabView(it)
                }
            } catch (e: Exception) {
                // On any exception the view is told null, so processTabView must treat null as "no
                // tabs" and must not expect a list here.
                this@FirstFragmentPresenter.view?.processTabView(null)
                e.printStackTrace()
            }
        }

    }
}
