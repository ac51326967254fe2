package chicken.dandanjia.ui.main.home.column

import com.melnonex.api.apiserver.HomeApiServer
import com.melnonex.api.pojo.home.HomeColumnBean
import com.melnonex.api.pojo.home.HomeColumnParams
import com.melnonex.api.server.getRetrofit
import kotlinx.coroutines.launch
import location.LocationManage
import mvp.PresenterBase
import user.UserManage

/** Loads the user's and all channels for the column page and saves the user's choice. */
class PresenterHomeColumn : PresenterBase<ActivityHomeColumn>() {
    private val api: HomeApiServer = getRetrofit().create(HomeApiServer::class.java)

    fun getAllUserChannel() {
        launch {
            try {
                api.getAllUserChannel(LocationManage.getInstance().selectCityCode, UserManage.getInstance().userId.toIntOrNull())
                    .result?.let { view?.processData(it) }
            } catch (e: Exception) {
                view?.dismissLoading()
                view?.showToast(e.message ?: "")
            }
        }
    }

    /** backType 1 returns [position] to the home page as the column to show. */
    fun updateUserChannel(list: ArrayList<HomeColumnBean>, backType: Int = 0, position: Int = 0) {
        launch {
            try {
                if (api.updateUserChannel(HomeColumnParams(list)).result == true) view?.processUpdateSuccess(backType, position)
            } catch (e: Exception) {
                view?.showToast(e.message ?: "")
            }
        }
    }
}
