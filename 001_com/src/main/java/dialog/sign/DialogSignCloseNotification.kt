/*
 * Shows a cancelable popup about turning off sign-in notifications and reports the user's choice
 * through a listener held on the object. setDialogListener stores that listener and returns the
 * object, so it can be chained before showDialog. Because the field persists, a listener set once
 * stays in effect for later shows until it is replaced. Each button dismisses the dialog and then
 * calls onDismissDialog for keep or onCallBack for close.
 */
package dialog.sign

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zennerix.framework.R
import dialog.GlobalDialog

/**
 * @Description:
 * 关闭签到通知
 */
object DialogSignCloseNotification {

    var listener: DialogListener? = null
    var dialog: GlobalDialog? = null

    fun showDialog(context: Context) {
        dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_sign_close_notification)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack(object : GlobalDialog.DialogViewLayoutCallBack {
                // Here dialog is the callback's parameter and shadows the object's field, so both
                // buttons dismiss the instance that was laid out.
                override fun onViewLayout(dialog: GlobalDialog, view: View?) {
                    view?.apply {
                        val tvClose = findViewById<TextView>(R.id.tv_close)

                        val tvKeep = findViewById<TextView>(R.id.tv_keep)
                        tvKeep.setOnClickListener {
                            if (utils.SingleClick.clickSingle()) {
                                dialog.dismissProgress()
                                listener?.onDismissDialog()
                            }
                        }

                        tvClose.setOnClickListener {
                            if (utils.SingleClick.clickSingle()) {
                                dialog.dismissProgress()
                                listener?.onCallBack()
                            }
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

    fun setDialogListener(listener: DialogListener)
            : DialogSignCloseNotification {
        this.listener = listener
        return this
    }

    /**
     * Both methods have empty default bodies, so a listener overrides only the one it needs.
     */
    interface DialogListener {
        fun onCallBack() {}
        fun onDismissDialog() {}
    }
}
