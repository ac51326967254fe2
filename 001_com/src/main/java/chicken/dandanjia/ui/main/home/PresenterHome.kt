package chicken.dandanjia.ui.main.home

import com.melnonex.api.apiserver.HomeApiServer
import com.melnonex.api.server.getRetrofit

import kotlinx.coroutines.launch

import location.LocationManage

import mvp.PresenterBase

import user.UserManage

class PresenterHome :PresenterBase<FragmentHome>(){
    private val api:HomeApiServer = getRetrofit().create(HomeApiServer::class.java)

    fun getColumnList() {
        view?.showLoading()
        launch {
            try {
                // userId is a String; a signed-out user's empty id is sent as no id.
                val response = api.getUserChannel(LocationManage.getInstance().selectCityCode,UserManage.getInstance().userId.toIntOrNull())
                // The loading indicator is dismissed whether or not a result is present.
                view?.dismissLoading()
                response.result?.let {
                    view?.processColumnData(it)
                } ?: view?.processColumnError(null)
            } catch (e: Exception) {
                view?.dismissLoading()
                view?.processColumnError(e.message)
            }

        }
    }
}
