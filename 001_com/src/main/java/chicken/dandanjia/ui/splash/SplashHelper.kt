/*
 * Reads the intent that launched SplashActivity and records how the app was started in shared
 * AppConfig fields. It sets START_FROM to a source label and RID to a resource id, and writes a
 * deep link string to constant.AppConfig, a separate object from the imported AppConfig.
 * dealAction falls back to NORMAL with an empty RID when there is no intent, or when the intent is
 * not ACTION_VIEW with data. Otherwise it sorts the data string by substring markers.
 * hasLocationPermission is an independent check for the coarse location permission.
 */
package chicken.dandanjia.ui.splash

import android.Manifest
import android.content.Intent
import android.net.Uri

import chicken.dandanjia.app.AppConfig

import com.zennerix.framework.utils.LogUtil
import com.github.dfqin.grantor.PermissionsUtil

class SplashHelper(private val activity: SplashActivity) {

    fun dealAction() {
        val intent = activity.intent
        if (intent == null) {
            AppConfig.START_FROM = "NORMAL"
            AppConfig.RID = ""
            return
        }
        val action = intent.action
        val data = intent.dataString
        val from = intent.getStringExtra("from")
        val rid = intent.getStringExtra("rid")

        // The extras are stored first. They survive only for a VIEW intent with data that no later
        // branch overwrites; the enjoysixdan branch, for example, keeps them.
        AppConfig.START_FROM = from
        AppConfig.RID = rid

        if (Intent.ACTION_VIEW != action || null == data) {
            AppConfig.START_FROM = "NORMAL"
            AppConfig.RID = ""
            return
        }

        LogUtil.d("splashRoute", "data======>$data")
        // Links with this prefix only store the whole data string as the deep link, and only when
        // it carries url=.
        if (data.toString().startsWith("enjoysixdan")) {
            if (data.contains("url=")) {
                constant.AppConfig.deepLink = data.toString()
            }
        } else {
            if (data.contains("url=")) {
                AppConfig.START_FROM = "WECHAT"
                AppConfig.RID = ""
            } else if (data.contains("main.app")) {
                AppConfig.START_FROM = "SMS"
                AppConfig.RID = ""
            } else if (data.contains("impush=")) {
                AppConfig.START_FROM = "PUSH"
                AppConfig.RID = ""
                // 7 is the length of impush=, so the deep link is everything after its first
                // occurrence.
                val deepLink = data!!.substring(data.indexOf("impush=") + 7)
                constant.AppConfig.deepLink = deepLink
            }
            // This runs after the marker checks, so a url= link replaces any deep link taken from
            // impush=.
            if (data.contains("url=")) {
                val deepLink = data!!.substring(data.indexOf("url=") + 4)
                constant.AppConfig.deepLink = deepLink
                val uri = Uri.parse(Uri.decode(deepLink))
                if (uri != null) {
                    val queryNameSet = uri.queryParameterNames
                    if (queryNameSet.contains("postId")) {
                        AppConfig.RID = uri.getQueryParameter("postId")
                    }

                    if (queryNameSet.contains("newsId")) {
                        AppConfig.RID = uri.getQueryParameter("newsId")
                    }
                    if (queryNameSet.contains("forumId")) {
                        AppConfig.RID = uri.getQueryParameter("forumId")
                    }
                    if (queryNameSet.contains("topicId")) {
                        AppConfig.RID = uri.getQueryParameter("topicId")
                    }

                    // The id key is checked last, so it wins over the four named keys. For
                    // example, a decoded query postId=5&id=9 gives RID 9. When none of the five
                    // keys is present, the value of the first query parameter is used.
                    if (queryNameSet.contains("id")) {
                        AppConfig.RID = uri.getQueryParameter("id")
                    } else if (queryNameSet.isNotEmpty() && listOf("postId", "newsId", "forumId", "topicId").none { queryNameSet.contains(it) }) {
                        AppConfig.RID = uri.getQueryParameter(queryNameSet.iterator().next())
                    }
                }
            }
        }

    }

    fun hasLocationPermission(): Boolean {
        return PermissionsUtil.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

}
