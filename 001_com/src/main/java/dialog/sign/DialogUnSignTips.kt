/*
 * Shows a centered dialog saying today's sign-in is not done and how many flowers it would give,
 * with confirm and cancel buttons. Each showDialog builds a new GlobalDialog, stores it and shows
 * it, and dismissDialog closes the stored one. A tap dismisses the dialog and calls the listener
 * kept in this object.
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
 * 未领取奖励提示
 */
object DialogUnSignTips {
    /**
     * This is replaced on every showDialog call, and an earlier dialog is not dismissed.
     */
    var dialog: GlobalDialog? = null
    var listener: DialogListener? = null

    fun showDialog(context: Context, flowers: Int) {
        val dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_un_sign)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack() { dialog: GlobalDialog, view: View? ->
                view?.let {
                    val determineTv = view.findViewById<TextView>(R.id.tv_determine)
                    val cancelTv = view.findViewById<TextView>(R.id.tv_cancel)
                    val flowersTv = view.findViewById<TextView>(R.id.tv_flowers)
                    val tipsTv = view.findViewById<TextView>(R.id.tv_tips)

                    // flowers goes into both texts unchecked; for flowers = 5 the badge reads +5
                    // and the tip names 5.
                    flowersTv.text = "+$flowers"
                    tipsTv.text = "今日还未签到\n签到可得${flowers}朵小红花~"

                    // Only these two buttons call the listener, and only when
                    // SingleClick.clickSingle() returns true; this code calls neither listener
                    // method for a back-press or an outside-touch cancel.
                    cancelTv.setOnClickListener {
                        if (SingleClick.clickSingle()) {
                            dialog.dismissProgress()
                            listener?.onDismissDialog()
                        }
                    }
                    determineTv.setOnClickListener {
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

    fun setDialogListener(listener: DialogListener): DialogUnSignTips {
        this.listener = listener
        return this
    }

    interface DialogListener {
        fun onDismissDialog() {}
        fun onCallBack() {}
    }
}
