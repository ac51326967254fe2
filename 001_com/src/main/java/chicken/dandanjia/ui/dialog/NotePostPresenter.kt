/*
 * Loads what the note-post screen needs for the currently selected city code. publishEntryList
 * fetches the entry data in a coroutine and hands it to the view with no topics. getForumHotTopic
 * takes an already loaded PublishEntryBean and returns it to the view together with the city's hot
 * topics.
 */
package chicken.dandanjia.ui.dialog

import com.melnonex.api.await
import com.melnonex.api.apiserver.UserAccountApi9Server
import com.melnonex.api.pojo.publish.PublishEntryBean
import com.melnonex.api.server.userAccountApi9
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ToastUtil
import kotlinx.coroutines.async
import location.LocationManage
import mvp.PresenterBase
import net.CommonHttpResponse
import net.NetManage
import pojo.TopicBean

class NotePostPresenter : PresenterBase<ActivityNotePost>() {


    //获取页面数据
    fun publishEntryList() {

        async {
            try {
                val result = userAccountApi9.publishEntry(LocationManage.getInstance().selectCityCode).await()

                // A result of another type throws here and ends up in the catch below.
                view?.onSuccess(result.result as PublishEntryBean, null)
            } catch (e: Exception) {
                ToastUtil.toast(e.message)
            }
        }
    }
    fun getForumHotTopic(publishEntryBean: PublishEntryBean) {
        NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java).getForumHotTopic(LocationManage.getInstance().selectCityCode).enqueue(object :CommonHttpResponse<List<TopicBean>>(){
            override fun onSuccessed(response: CommonResult<List<TopicBean>>) {
                // With no topic list, the view receives nothing, not even the entry bean.
                if (response.result == null) return
                this@NotePostPresenter.view?.onSuccess(publishEntryBean, response.result)
            }
        })

    }




}
