/*
 * Fetches the home-page popup list for the selected city and page type, shows a dialog for the
 * first entry according to its numeric type, and tells the server when a popup is dismissed.
 * getHomeDialog and closeWindow form a loop: closeWindow posts the popup id and, on success, calls
 * getHomeDialog again, so queued popups appear one at a time. Each entry's ext field is JSON text
 * that Gson parses into a bean chosen by the entry's type. Parse and display errors are caught and
 * printed, which leaves no popup on screen and ends the loop.
 */
package chicken.dandanjia.ui.main

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import chicken.dandanjia.data.pojo.NewUserAwardBean
import chicken.dandanjia.net.ApiServer
import chicken.dandanjia.ui.main.dialog.PrivacyDialogs
import chicken.dandanjia.upgrade.UpGradeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.base.BindeWechatListener
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.ToastUtil
import com.google.gson.Gson
import constant.SpecificConfig
import dialog.RemindDialog
import dialog.mine.DialogMedal
import dialog.mine.DialogUserLevel
import h5.H5ConfigBean
import h5.H5Service
import java.util.HashMap
import location.LocationManage
import net.CommonHttpResponse
import net.NetManage
import pojo.DialogBean
import pojo.IndexDialogBean
import pojo.UserGrantMedalDTO
import pojo.UserPrivacyAgreementBean
import pojo.UserWarmValueUpDTO
import pojo.VersionBean
import tool.DialogClickListener
import tool.MainHandler
import tool.ToolDialog

class MainDialogHelper {
    var vipGuideDialog: AlertDialog? = null
    var nonVipGuideDialog: AlertDialog? = null

    /**
     * The request is asynchronous, and the activity is captured by the callbacks and used after
     * the response arrives. The third argument is the negation of the stored "show_private" flag,
     * so a device with no stored value sends true.
     */
    fun getHomeDialog(activity: Activity, pageType: Int) {
        NetManage.getInstance().getApiServer(ApiServer::class.java).homeWindow(
            LocationManage.getInstance().selectCityCode,
            LocationManage.getInstance().selectCityName,
            !(SharedUtils.getInstance().getValue("show_private", false) as Boolean),
            pageType.toString()
        ).enqueue(object : CommonHttpResponse<List<DialogBean>>() {
            override fun onSuccessed(bean: CommonResult<List<DialogBean>>?) {
                LogUtil.d("homeDialogType:$bean")
                val dialogBeans = bean?.result
                if (dialogBeans is List<*>) {
                    val size = dialogBeans?.size
                    // Only index 0 is shown, and the other entries wait for closeWindow to fetch
                    // again. A null or empty list shows nothing.
                    if (size != null && size > 0) {
                        if (activity == null) {
                            return
                        }
                        val dialogBean = dialogBeans[0]
                        // ext is the JSON payload for this entry's type, and id is what
                        // closeWindow reports back as popUpId.
                        val type = dialogBean.ext
                        val dialogId = dialogBean.id
                        // Types 1 to 5 each parse ext into their own bean, and any other type
                        // shows nothing and never calls closeWindow.
                        when (dialogBean.type) {
                            1 -> {
                                //首页领取新人红包
                                try {
                                    val newUserAward = Gson().fromJson(type, NewUserAwardBean::class.java)
                                    // bindWx picks between the plain award dialog and one that
                                    // requires a WeChat binding first. The amount gets a "g"
                                    // suffix, so foods 50 is shown as "50g".
                                    if (newUserAward.bindWx) {
                                        ToolDialog.showAwardDialog(activity, "${newUserAward.foods}g", "${newUserAward.jumpUrl}", object: DialogClickListener {
                                            override fun onClickEnter() {
                                                closeWindow(dialogId, activity, pageType)
                                            }

                                            override fun onClickCancle() {
                                                closeWindow(dialogId, activity, pageType)
                                            }
                                        })
                                    } else {
                                        ToolDialog.showAwardDialogNoBind(activity, "${newUserAward.foods}g", "${newUserAward.jumpUrl}", object :
                                            DialogClickListener {
                                            // Enter requires the activity to be a WSTMainActivity.
                                            // The cast runs later inside this click callback, so
                                            // the surrounding try does not catch a cast failure.
                                            // This path never calls closeWindow, so no next popup
                                            // is fetched from here.
                                            override fun onClickEnter() {
                                                (activity as WSTMainActivity).bindWeChat(object :
                                                    BindeWechatListener {
                                                    override fun onSuccess() {
                                                        // After a successful binding, a reminder dialog
                                                        // opens, and its click loads
                                                        // SpecificConfig.toFarmUrl in the H5 service that
                                                        // ARouter looks up, using the default H5 config.
                                                        RemindDialog(activity,
                                                            object : OnViewClickListener() {
                                                                override fun onViewClick(view: View) {
                                                                    val toFarmUrl = SpecificConfig.toFarmUrl
                                                                    ARouter.getInstance().navigation(
                                                                        H5Service::class.java)
                                                                        .startH5(activity, toFarmUrl, H5ConfigBean.defaultConf())
                                                                }
                                                            }).show()
                                                    }

                                                    override fun onFaile() {
                                                        // When binding fails, only a toast is shown, and the
                                                        // popup is left open on the server side.
                                                        ToastUtil.toast("绑定微信才能领取奖励哦")
                                                    }
                                                })
                                            }

                                            override fun onClickCancle() {
                                                closeWindow(dialogId, activity, pageType)
                                            }
                                        })
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            2 -> {
                                //app版本升级
                                try {
                                    val versionBean = Gson().fromJson(type, VersionBean::class.java) as VersionBean
                                    // Neither upgrade callback calls closeWindow, so the popup
                                    // loop stops after this dialog.
                                    showAppUpGradeDialog(activity, versionBean)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            3 -> {
                                //隐私协议弹窗
                                try {
                                    val privacyBean = Gson().fromJson(type, UserPrivacyAgreementBean::class.java)
                                    // The privacy dialog gets null as its third argument, and
                                    // nothing here calls closeWindow afterwards.
                                    PrivacyDialogs().showPrivacyDialog(activity, privacyBean, null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            4 -> {
                                try {
                                    val medalDTO = Gson().fromJson(type, UserGrantMedalDTO::class.java)
                                    // The safe call skips the dialog when Gson yields null, for
                                    // example for a null ext. DialogMedal is given dialogId and
                                    // pageType directly instead of a listener.
                                    medalDTO?.run {
                                        val dialogMedal = DialogMedal(activity, this, dialogId, pageType)
                                        dialogMedal.show()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            5 -> {
                                try {
                                    val upDTO = Gson().fromJson(type, UserWarmValueUpDTO::class.java)
                                    upDTO?.run {
                                        // Both buttons call closeWindow, so either choice reports
                                        // the popup and moves on to the next one.
                                        DialogUserLevel.showDialog(activity, this, object : DialogClickListener {
                                            override fun onClickEnter() {
                                                closeWindow(dialogId, activity, pageType)
                                            }

                                            override fun onClickCancle() {
                                                closeWindow(dialogId, activity, pageType)
                                            }
                                        })
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the id as a string map, so id 12 becomes {"popUpId": "12"}. Only a successful response
     * fetches again, and a failed call ends the loop. Each new fetch starts from a network
     * callback rather than a nested call, so the chain adds no stack depth. It ends when the
     * server returns an empty list.
     */
    fun closeWindow(dialogId: Int, activity: Activity, pageType: Int) {
        val params = HashMap<String, String>()
        params.put("popUpId", dialogId.toString())
        NetManage.getInstance().getApiServer(ApiServer::class.java)
            .closeWindow(params)
            .enqueue(object : CommonHttpResponse<Boolean?>() {
                override fun onSuccessed(bean: CommonResult<Boolean?>?) {
                    LogUtil.d("homeDialogType:$bean")
                    // This uses the same activity and pageType as the first request, so follow-up
                    // popups target the same page.
                    getHomeDialog(activity, pageType)
                }
            })
    }

    fun showAppUpGradeDialog(activity: Activity, versionInfo: VersionBean) {
        // false is passed as the third argument. Both listener methods are empty, so dismissing or
        // skipping the upgrade dialog triggers nothing further.
        UpGradeManager.getInstance().showUpgradeDialog(activity, versionInfo, false, object :
            UpGradeManager.onUpgradeChooseListener {
            override fun onShowDissMiss() {
            }

            override fun onNoNeedShow() {
            }

        })
    }

    /**
     * The tip screen is shown through ARouter rather than as a dialog, and the reminder text is
     * passed under key_tips_desc.
     */
    fun showNativesTipDialog(activity: WSTMainActivity, dialogBean: IndexDialogBean) {
        // The post runs 3000 ms later on the main handler, and the activity is still referenced at
        // that point even if the user has left it.
        MainHandler.getInstance().postDelayed({
            ARouter.getInstance().build("/app/native_tipd")
                .withString("key_tips_desc", dialogBean.noteRemind).navigation()
            // Passing 0, 0 removes the enter and exit animations of the transition to the tip
            // screen.
            activity.overridePendingTransition(0, 0)
        }, 3000)
    }

}
