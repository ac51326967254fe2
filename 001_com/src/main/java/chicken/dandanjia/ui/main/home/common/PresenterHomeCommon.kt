/*
 * Loads home-tab data for FragmentHomeCommon: one topic by channel ids, plus two advert lists for
 * the currently selected city. Each method enqueues an asynchronous Retrofit call and hands the
 * result to the view. The view is null-checked, so a result that arrives after the view detaches
 * is dropped. Only an IllegalStateException thrown while building or enqueueing a call is shown as
 * a toast; other exceptions are caught and ignored.
 */
package chicken.dandanjia.ui.main.home.common

import com.melnonex.api.server.retrofit
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_ad.net.AdApiServer
import com.zennerix.module_community.CommunityApiServer

import location.LocationManage

import mvp.PresenterBase

import net.CommonHttpResponse

import pojo.AdvertDTO
import pojo.TopicBean

class PresenterHomeCommon : PresenterBase<FragmentHomeCommon>() {
    private val api: CommunityApiServer = retrofit.create(CommunityApiServer::class.java)
    private val adApi: AdApiServer = retrofit.create(AdApiServer::class.java)

    /**
     * 获取频道
     * @param channelIds String
     */
    fun getTopicBean(channelIds: String?){
        // A null id returns at once, with no request and no callback to the view.
        if (channelIds == null){
            return
        }
        try {
            api.getTopicById(channelIds,"0").enqueue(object : CommonHttpResponse<TopicBean?>(){
                override fun onSuccessed(pojo: CommonResult<TopicBean?>?) {
                    if (pojo != null) {
                        // If the result is null, loadData is not called.
                        pojo.result?.let {
                            view?.loadData(it)
                        }
                    }
                }
            })
        }catch (e : Exception){

            // Exceptions other than IllegalStateException end up here and are ignored without any
            // message.
            when (e) {
                is IllegalStateException -> ToastUtil.toast(e.message)
            }


        }
    }

    /**
     * 获取顶部Banner广告
     * @param positionBizId String
     */
    fun getBannerAd(positionBizId: String?){
        try {
            // The second argument, "52" here and "53" in getBallAd, is the only difference between
            // the two advert requests.
            adApi.quareAdvertByIds(LocationManage.getInstance().selectCityCode,"52",positionBizId).enqueue(object : CommonHttpResponse<List<AdvertDTO>>(){
                override fun onSuccessed(pojo: CommonResult<List<AdvertDTO>>?) {
                    // A null result reaches processTopBannerAd as null.
                    view?.processTopBannerAd(pojo?.result)
                }
            })
        }catch (e : Exception){
            when (e) {
                is IllegalStateException -> ToastUtil.toast(e.message)

            }
        }
    }

    /**
     * 获取悬浮球广告
     * @param positionBizId String
     */
    fun getBallAd(positionBizId: String?){
        try {
            adApi.quareAdvertByIds(LocationManage.getInstance().selectCityCode,"53",positionBizId).enqueue(object : CommonHttpResponse<List<AdvertDTO>>(){
                override fun onSuccessed(pojo: CommonResult<List<AdvertDTO>>?) {
                    // As with the banner, a null result reaches processBallAd as null rather than
                    // being filtered out.
                    view?.processBallAd(pojo?.result)
                }
            })
        }catch (e : Exception){
            when (e) {
                is IllegalStateException -> ToastUtil.toast(e.message)

            }
        }
    }
}
