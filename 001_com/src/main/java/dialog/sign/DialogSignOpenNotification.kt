/*
 * Shows a centered, cancelable dialog with a cancel and an ok button, and reports which one was
 * tapped. Each showDialog builds and shows a new GlobalDialog and stores it for dismissDialog. A
 * tap dismisses the dialog and calls the listener stored in this object, so setDialogListener
 * should run before the user taps.
 */
package dialog.sign

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.zennerix.framework.R

import dialog.GlobalDialog

import utils.SingleClick

/**
 * 开启推送
 */
object DialogSignOpenNotification {
    /**
     * Holds only the latest dialog; calling showDialog again replaces the reference without
     * dismissing the earlier one.
     */
    var dialog: GlobalDialog? = null
    var listener: DialogListener? = null

    fun showDialog(context: Context) {
        val dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_sign_open_notification)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack() { dialog: GlobalDialog, view: View? ->
                view?.let {
                    val cancelTv = view.findViewById<TextView>(R.id.tv_cancel)
                    val okTv = view.findViewById<TextView>(R.id.tv_ok)

                    // A tap counts only when SingleClick.clickSingle() returns true; listener is
                    // read at tap time, so the last one set is used.
                    cancelTv.setOnClickListener {
                        if (SingleClick.clickSingle()) {
                            dialog.dismissProgress()
                            listener?.onDismissDialog()
                        }
                    }
                    okTv.setOnClickListener {
                        if (SingleClick.clickSingle()) {
                            dialog.dismissProgress()
                            listener?.onCallBack()
                        }
                    }
                }
            }
            .build(
                context,
                0.8f,
                0,
                Gravity.CENTER
            )
        this.dialog = dialog
        this.dialog?.showProgress()
    }

    fun dismissDialog() {
        this.dialog?.dismissProgress()
    }

    /**
     * Returns this object so calls can be chained.
     */
    fun setDialogListener(listener: DialogListener): DialogSignOpenNotification {
        this.listener = listener
        return this
    }

    interface DialogListener {
        fun onDismissDialog() {}
        fun onCallBack() {}
    }
}
