/*
 * Fetches goods detail data for CommodityActivity through userAccountApi9 and hands each result to
 * a view callback. Each request runs in an async block, awaits the call, casts the result to the
 * type it expects and reports any exception's message through the view. requestCheckBindTaobao
 * saves a relationId in UserManage that requestGoodLink later reads, so the bind check has to
 * succeed first for the link request to carry it. everyDayShow keeps its own once-a-day record in
 * UserManage as a stored timestamp.
 */
package chicken.dandanjia.ui.goods

import android.text.TextUtils
import com.melnonex.api.await
import com.melnonex.api.server.userAccountApi9
import com.melnonex.framework.ext.toast
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.TimeUtils
import kotlinx.coroutines.async
import mvp.PresenterBase
import pojo.CommodityList
import pojo.CouponsLinkBean
import pojo.GoodDetailBean
import pojo.GoodPicBean
import pojo.TaobaoBindBean
import user.UserManage

class GoodsDetailPresenter : PresenterBase<CommodityActivity>() {

    // 商品详情(要值有就返回，要么就给过滤掉)
    fun requestGoodsDetail(goodsId: String, jumpType: Int = 1, posion: Int = 0) {
        async {
            try {
                val commonResult = userAccountApi9.getGoodsDetail(goodsId, UserManage.getInstance().userId, jumpType, 0).await()
                // A null result shows the empty view and stops; the fourth API argument is always
                // 0 and jumpType defaults to 1.
                if (commonResult.getResult() == null) {
                    view?.emptyViewCallBack()
                    return@async
                }

                val goodDetailBean = commonResult.getResult() as GoodDetailBean
                val validStatus = goodDetailBean.getValidStatus()
                // Only a validStatus of exactly 0 hides the goods; a null status or any other
                // value forwards the bean with posion unchanged.
                if (validStatus != null && validStatus == 0) {
                    view?.emptyViewCallBack()
                } else {
                    view?.requestGoodDetail(commonResult.getResult() as GoodDetailBean, posion)
                }
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    // 商品详情图片
    fun requestGoodsDetailImage(goodsId: String) {
        async {
            try {
                val commonResult = userAccountApi9.getGoodsDetailPic(goodsId).await()
                view?.requestGoodDetailPic(commonResult.getResult() as List<GoodPicBean>)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    // 当前用户是否绑定淘宝账号
    fun requestCheckBindTaobao(url: String) {
        async {
            try {
                val commonResult = userAccountApi9.checkRelation(UserManage.getInstance().userId).await()
                // 保存relationId
                if ((commonResult.getResult() as TaobaoBindBean).isOk) {
                    UserManage.getInstance().relationId = (commonResult.getResult() as TaobaoBindBean).relationId
                }
                view?.requestCheckBindTaobaoSuccess((commonResult.getResult() as TaobaoBindBean).isOk, url)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    // 推荐商品
    fun requestGoodRecommend(goodsId: String) {
        async {
            try {
                val commonResult = userAccountApi9.getGoodsRecommend(goodsId, UserManage.getInstance().userId).await()
                view?.requestGoodRecommendSuccess(commonResult.getResult() as List<CommodityList.Commodity>)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    // 请求链接
    fun requestGoodLink(goods: GoodDetailBean) {
        async {
            try {
                // Reads the relationId saved by requestCheckBindTaobao; if no check has succeeded,
                // whatever UserManage already holds is sent as it is.
                val relationId = UserManage.getInstance().relationId
                val commonResult = userAccountApi9.getGoodsLink(goods.getGoodsId(), relationId, UserManage.getInstance().userId).await()
                view?.requestGoodLinkSuccess(goods, commonResult.getResult() as String)
            } catch (e: Exception) {
                // Errors here go through the framework toast extension on the view rather than the
                // view's showToast.
                view?.toast(e.message.toString())
            }
        }
    }

    // 获取淘口令
    fun couponsLink(goodsId: String, sourceFrom: String) {
        val map = HashMap<String, String>()
        map["goodsId"] = goodsId
        // sourceFrom is sent only when non-empty, so an empty string leaves the key out instead of
        // sending a blank value.
        if (!TextUtils.isEmpty(sourceFrom))
            map["sourceFrom"] = sourceFrom
        async {
            try {
                val commonResult = userAccountApi9.couponsLink(map).await()
                // Failures here show the message, like the other requests.
                view?.couponsLinkSuccess(commonResult.getResult() as CouponsLinkBean)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    // 每日一次分享每次打开商品
    fun everyDayShow(): Boolean {
        // Returns true when the stored timestamp falls on the same short date as now. A value
        // stored earlier today gives true, while an empty store compares "" with today's date and
        // gives false.
        val currentTimeMillis = System.currentTimeMillis()
        val olderTime = TimeUtils.getStrDateShort(currentTimeMillis)
        var localTime = UserManage.getInstance().goodsShareDialog
        val localTimeChange = if (TextUtils.isEmpty(localTime)) {
            ""
        } else {
            TimeUtils.getStrDateShort(localTime.toLong())
        }
        // The stored timestamp is replaced with now on every call, whatever the result, so the
        // next call compares against this call's time.
        localTime = currentTimeMillis.toString()
        UserManage.getInstance().goodsShareDialog = localTime
        return olderTime.equals(localTimeChange)
    }
}
