package chicken.dandanjia.ui.goods

import com.google.gson.Gson
import com.melnonex.api.await
import com.melnonex.api.pojo.AssociateSearch
import com.melnonex.api.server.getOkHttpClient
import com.melnonex.api.server.getUserAccountApi9
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.PresenterBase
import okhttp3.Request
import user.UserManage
import java.net.URLEncoder

/** Presenter of the goods search page: keyword suggestions and clearing the user's search history. */
class CommodityPresenter : PresenterBase<CommoditySearchActivity>() {

    fun requestAssociateSearch(text: String) {
        val url = "https://suggest.taobao.com/sug?code=utf-8&callback=?&q=${URLEncoder.encode(text, "UTF-8")}"
        launch {
            try {
                val body = withContext(Dispatchers.IO) {
                    getOkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.string()
                }
                view?.onAssociateSearchSuccess(Gson().fromJson(body, AssociateSearch::class.java))
            } catch (e: Exception) {
                view?.onAssociateSearchFailure()
            }
        }
    }

    fun deleteSearchHistory() {
        launch {
            try {
                getUserAccountApi9().deleteSearchHistory(UserManage.getInstance().userId).await()
                view?.deleteSearchHistorySuccess()
            } catch (e: Exception) {
                view?.showToast(e.message.toString())
            }
        }
    }
}
