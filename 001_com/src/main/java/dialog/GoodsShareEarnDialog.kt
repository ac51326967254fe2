package dialog

import android.content.Context
import chicken.dandanjia.R

/** Explains that sharing the product earns the commission; OK goes on to share. */
object GoodsShareEarnDialog {
    var listener: DialogListener? = null
    var dialog: GlobalDialog? = null

    fun showDialog(context: Context) {
        dialog = showTipsDialog(context, context.getString(R.string.views_share_earn_title), context.getString(R.string.views_share_earn_content),
            context.getString(R.string.views_share_earn_ok), { listener?.onCallBack() })
    }

    fun dismissDialog() {
        dialog?.dismissProgress()
    }

    fun setDialogListener(listener: DialogListener): GoodsShareEarnDialog {
        this.listener = listener
        return this
    }

    interface DialogListener {
        fun onCallBack()
    }
}
