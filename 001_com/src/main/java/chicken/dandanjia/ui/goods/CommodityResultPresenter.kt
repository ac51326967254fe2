/*
 * Runs the requests behind the commodity search result screen and hands the outcomes to the
 * attached view. Search and guess-you-like calls go through the account API and are awaited inside
 * coroutines. A null or empty list is replaced by an empty CommodityList before the view is told.
 * Associate search builds a suggest URL, fetches it with get on the IO dispatcher and parses the
 * JSON with Gson. The view may be absent, so every callback uses a safe call.
 */
package chicken.dandanjia.ui.goods

import com.melnonex.api.await
import com.melnonex.api.pojo.AssociateSearch
import com.melnonex.api.server.getOkHttpClient
import com.melnonex.api.server.getUserAccountApi9
import com.melnonex.framework.ext.getDeviceId as deviceIdOf
import com.zennerix.base.dialog.LoadingDialog
import com.zennerix.framework.utils.ActivityManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.PresenterBase
import okhttp3.Request
import pojo.CommodityList
import user.UserManage
import java.net.URLEncoder

class CommodityResultPresenter : PresenterBase<CommoditySearchResultActivity>() {
    /**
     * 搜索商品接口
     * @param commodityName String        商品名称
     * @param couponFlag Int              是否过滤掉无优惠券的商品
     * @param pageNum Int                 分页查询中第几页
     * @param pageSize Int                分页查询中每页数量
     * @param priceLowerLimit String?     价格下限
     * @param priceUpperLimit String?     价格上限
     * @param sortType String             排序方式
     */
    fun requestSearchCommodityName(commodityName: String, couponFlag: Int, pageNum: Int, pageSize: Int,
                                   priceLowerLimit: String?, priceUpperLimit: String?, sortType: String) {
        // Only the first page shows the loading dialog; the success and failure paths both dismiss
        // it, so later pages just dismiss a dialog that is not showing.
        if (pageNum == 1) {
            LoadingDialog.showDialog(true)
        }
        launch {
            try {
                val call = getUserAccountApi9().searchCommodityName(
                    commodityName, UserManage.getInstance().userId, couponFlag, pageNum, pageSize, priceLowerLimit, priceUpperLimit, sortType
                )
                val result = call.await()
                val list = result.result.list
                // For a null or empty list the view gets a fresh CommodityList instead of the
                // server's result object.
                if (list.isNullOrEmpty())
                    view?.onSearchCommoditySuccess(CommodityList()) else view?.onSearchCommoditySuccess(result.result)

                LoadingDialog.dismissDialog()
            } catch (e: Exception) {
                LoadingDialog.dismissDialog()
                view?.showToast("搜索失败!\n${e.message}")
                view?.onSearchCommodityFailure()
            }
        }
    }

    /**
     * 猜你喜欢
     * @param pageNum Int   第几页
     * @param pageSize Int  每页有多少条数据
     */
    fun guessGoods(pageNum: Int, pageSize: Int) {
        val map = HashMap<String, String?>()
        // deviceNo is null when ActivityManager.peek() returns no activity, which is why the map
        // allows null values.
        map["deviceNo"] = ActivityManager.peek()?.deviceIdOf()
        map["deviceType"] = "IMEI"
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["userId"] = UserManage.getInstance().userId
        // The Deferred from async is never awaited, so exceptions are caught inside the block and
        // shown as a toast.
        async {
            try {
                val call = getUserAccountApi9().guessGoods(map)
                val result = call.await()
                val list = result.result.list
                if (list.isNullOrEmpty())
                    view?.onGuessGoodsListSuccess(CommodityList()) else view?.onGuessGoodsListSuccess(result.result)
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }

    fun requestAssociateSearch(text: String) {
        // The system property taobao.suggest.url can replace the base host. The query is
        // URL-encoded as UTF-8, so "a b" becomes "a+b".
        val url = "${System.getProperty("taobao.suggest.url", "https://suggest.taobao.com")}/sug?code=utf-8&callback=?&q=${URLEncoder.encode(text, "UTF-8")}"
        launch {
            try {
                val result = get(url)
                // A network error or a JSON parse error both end in onAssociateSearchFailure,
                // which passes on no message.
                val associateSearch = Gson().fromJson(result, AssociateSearch::class.java)
                view?.onAssociateSearchSuccess(associateSearch)
            } catch (e: Exception) {
                view?.onAssociateSearchFailure()
            }
        }
    }

    /**
     * OkHttp's blocking execute runs on the IO dispatcher, so callers on the main dispatcher are
     * not blocked.
     */
    suspend fun get(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        val response = getOkHttpClient().newCall(request).execute()
        if (!response.isSuccessful) {
            // The response is closed before throwing. Any unsuccessful status is reported as
            // ApiException code 400, whatever the real status was.
            response.close()
            throw com.melnonex.api.ApiException(
                400,
                "网络请求失败!"
            )
        }
        response.body()!!.string()
    }
}
