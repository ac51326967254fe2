/*
 * Presenter for the sign-in screen: it loads banner ads, daily missions, sign-in status, sign-in
 * records and gift info, and sends sign-in, reminder, make-up sign-in and gift-claim requests. The
 * ad and mission requests use enqueue callbacks. The other requests run as coroutines through
 * async and await, and each catches any exception and shows its message as a toast through the
 * view. Results go to the attached ActivitySign through the nullable view, so nothing is updated
 * while no view is attached. Requests that change state finish by calling signInfo, which also
 * reloads the record list.
 */
package chicken.dandanjia.ui.mine

import com.melnonex.api.await
import com.melnonex.api.pojo.sign.GiftInfoBean
import com.melnonex.api.pojo.sign.ReceiveGiftParams
import com.melnonex.api.pojo.sign.RetroactiveParams
import com.melnonex.api.pojo.sign.SignHandleBean
import com.melnonex.api.pojo.sign.SignInfoBean
import com.melnonex.api.pojo.sign.SignRecordBean
import com.melnonex.api.pojo.sign.SignRemindParams
import com.melnonex.api.server.retrofit
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_ad.net.AdApiServer
import com.zennerix.module_mine.net.MineApiServer
import com.zennerix.module_mine.pojo.MissionBean
import kotlinx.coroutines.async
import location.LocationManage
import mvp.PresenterBase
import net.CommonHttpResponse
import pojo.AdvertDTO
import user.UserManage

class PresenterSign : PresenterBase<ActivitySign?>() {

    private val api = retrofit.create(MineApiServer::class.java)

    private val adApi = retrofit.create(
        AdApiServer::
        class.java
    )

    /**
     * Requests ads for the selected city code with a fixed position argument. The list reaches the
     * view only when both the response and its result are non-null, so a non-null empty list is
     * still passed on.
     */
    fun getBannerAd() {
        adApi.quareAdvert(
            LocationManage.getInstance().selectCityCode,
            "67"
        ).enqueue(object : CommonHttpResponse<List<AdvertDTO>>() {
            override fun onSuccessed(response: CommonResult<List<AdvertDTO>>?) {
                if (response != null && response.result != null) {
                    view?.updateBannerView(response.result as List<AdvertDTO>)
                }
            }
        })
    }

    fun getMissionTask() {
        // Only an IllegalStateException thrown while enqueuing is shown as a toast, and any other
        // exception is swallowed. Failures reported through the callback are left to
        // CommonCallBack.
        try {
            api
                    .quareListMission(LocationManage.getInstance().selectCityCode)
                    .enqueue(object : CommonCallBack<MissionBean>() {
                        override fun onSuccess(data: MissionBean?) {
                            if (data != null) {
                                view?.updateDailyTaskView(data)
                            }
                        }
                    })
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    /**
     * The record list is requested only after the info succeeds. If the info request throws, the
     * records are skipped and the error message is shown instead.
     */
    fun signInfo() {
        async {
            try {
                val response = api.signInfo().await()
                view?.updateSignInfo(response.result)
                signRecord()
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun signRemind(remindSwitch: Int) {
        // The area code and user id are read before the coroutine starts, so the request uses the
        // values current at call time. The view gets both the server result and the requested
        // switch value.
        val areaCode = LocationManage.getInstance().selectCityCode
        val userId = UserManage.getInstance().userId
        async {
            try {
                val response = api.signRemind(
                   SignRemindParams(areaCode, userId, remindSwitch)
                ).await()
                view?.updateSignSwitch(response.result, remindSwitch)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun retroactive() {
        val areaCode = LocationManage.getInstance().selectCityCode
        val userId = UserManage.getInstance().userId
        async {
            try {
                val response =
                    api.retroactive(
                       RetroactiveParams(areaCode, userId)
                    ).await()
                // The response body is never inspected, so any call that completes without
                // throwing counts as success. signInfo then reloads the info and the records.
                view?.showToast("昨日补签已成功")
                signInfo()
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun signHandle() {
        val areaCode = LocationManage.getInstance().selectCityCode
        val userId = UserManage.getInstance().userId
        async {
            try {
                // Sends the same area-code and user-id payload type that retroactive uses, and
                // passes the server result to the view.
                val response =
                    api.signHandle(
                       RetroactiveParams(areaCode, userId)
                    ).await()
                view?.signHandle(response.result)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun signRecord() {
        async {
            try {
                val response =
                    api.signRecord().await()
                // A null result makes this cast throw. The catch then reports that as a toast
                // instead of updating the list.
                view?.signRecordList(response.result as List<SignRecordBean>)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun giftInfo() {
        async {
            try {
                val response =
                    api.giftInfo().await()
                view?.giftInfo(response.result)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    /**
     * ReceiveGiftParams takes flowers before signGiftType, which is the reverse of this method's
     * parameter order. The response is discarded, and signInfo refreshes the screen after a
     * successful call.
     */
    fun receiveGift(signGiftType: Int, flowers: Int) {
        val areaCode = LocationManage.getInstance().selectCityCode
        val userId = UserManage.getInstance().userId
        async {
            try {
                val response =
                    api.receiveGift(
                       ReceiveGiftParams(areaCode, userId, flowers, signGiftType)
                    ).await()
                signInfo()
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
