package dialog

import android.content.Context
import chicken.dandanjia.R

/** Confirms turning off the order-privacy switch. */
object OrderPrivacyTipsDialog {
    var listener: DialogListener? = null

    fun showDialog(context: Context) {
        showTipsDialog(context, context.getString(R.string.views_order_privacy_title), context.getString(R.string.views_order_privacy_content),
            context.getString(R.string.views_ok), { listener?.onCloseSwitchButton() }, { listener?.onDismissDialog() })
    }

    fun setDialogListener(listener: DialogListener) {
        this.listener = listener
    }

    interface DialogListener {
        fun onCloseSwitchButton()
        fun onDismissDialog()
    }
}
