package chicken.dandanjia.ui.common

import android.text.TextUtils
import kotlinx.coroutines.async
import mvp.PresenterBase
import user.UserManage

class TaoBaoH5Presenter : PresenterBase<TaoBaoActivity>() {

    //上传token
    fun requestTaobaoTokenUpload(token: String) {

        async {
            try {
                //暂无上传请求
            } catch (e: Exception) {
                // Reads the view once into a local, so the null check and the call use the same
                // reference.
                var view = view
                view?.requestTokenUploadFail()
            }
        }
    }

    //检查绑定状态 relationID相关
    fun requestCheckBindTaobaoRelation(url:String) {
        // The value after "relationId=" (11 characters) up to the next "&" is taken, so
        // "a=1&relationId=42&b=2" gives "42". A URL without the parameter gives an empty id.
        val relationIdIndex = url.indexOf("relationId=")
        var relationId = if (relationIdIndex < 0) "" else url.substring(relationIdIndex + 11).substringBefore("&")

        val userManger = UserManage.getInstance();
        // The id is stored even when empty. Success is reported only for a non-empty id.
        userManger.setRelationId(relationId)
        if(!TextUtils.isEmpty(relationId)){
            var view = view
            view?.requestTokenUploadSuccess()
        }



    }

    //检查绑定状态
    fun requestCheckBindTaobao(url:String) {
        async {
            try {
                //暂无检查请求
            } catch (e: Exception) {
                var view = view
                view?.showToast(e.message.toString())
            }
        }
    }

}
