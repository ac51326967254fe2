/*
 * Shows a member level-up popup through a GlobalDialog built on demand, filling three text views
 * with the new level from UserWarmValueUpDTO. The built dialog is kept in one object-level field,
 * so a second showDialog replaces the reference and dismissDialog acts only on the latest one.
 * Back and outside touches cannot cancel it. It closes only through its view button or close icon,
 * and each of these also reports to the DialogClickListener.
 */
package dialog.mine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennerix.framework.R
import dialog.GlobalDialog
import pojo.UserWarmValueUpDTO
import tool.DialogClickListener
import tool.ToolNavigator
import utils.SingleClick

/**
 * @Description: 用户会员等级
 */
object DialogUserLevel {

    var dialog: GlobalDialog? = null

    fun showDialog(context: Context, userWarmValue: UserWarmValueUpDTO, listener: DialogClickListener) {
        dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_user_level)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack(object : GlobalDialog.DialogViewLayoutCallBack {
                override fun onViewLayout(dialog: GlobalDialog, view: View?) {
                    view?.apply {
                        val tvLevel = findViewById<TextView>(R.id.tv_level)
                        val tvTitleUpdate = findViewById<TextView>(R.id.tv_title_update)
                        val tvContent = findViewById<TextView>(R.id.tv_content)
                        val tvLookLevel = findViewById<TextView>(R.id.tv_look_level)
                        val ivClose = findViewById<ImageView>(R.id.iv_close)

                        // For level 3 these read Lv3, a congratulation on reaching Lv3, and a note
                        // that the Lv3 benefits are unlocked.
                        tvLevel.text = "Lv${userWarmValue.level}"
                        tvTitleUpdate.text = "恭喜您升级为Lv${userWarmValue.level}"
                        tvContent.text = "已为您解锁Lv${userWarmValue.level}专属权益"

                        // The view button navigates to jumpUrl, notifies onClickEnter, then
                        // dismisses. The close icon instead dismisses first and then calls
                        // onClickCancle.
                        tvLookLevel.setOnClickListener {
                            if (SingleClick.clickSingle()) {
                                ToolNavigator.goH5(context, userWarmValue.jumpUrl)
                                listener?.onClickEnter()
                                dismissDialog()
                            }
                        }

                        ivClose.setOnClickListener {
                            dismissDialog()
                            listener?.onClickCancle()
                        }
                    }
                }
            })
            .build(context, 0.8f, 0, Gravity.CENTER)
        dialog?.showProgress()
    }

    fun dismissDialog() {
        dialog?.dismissProgress()
    }
}
