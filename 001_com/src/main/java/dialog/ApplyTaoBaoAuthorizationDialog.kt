package dialog

import android.content.Context
import chicken.dandanjia.R

/** Asks for Taobao authorisation before buying or sharing; OK starts it. */
object ApplyTaoBaoAuthorizationDialog {
    var listener: DialogListener? = null

    fun showDialog(context: Context) {
        showTipsDialog(context, context.getString(R.string.views_taobao_auth_title), context.getString(R.string.views_taobao_auth_content),
            context.getString(R.string.views_taobao_auth_ok), { listener?.onCallBack() })
    }

    fun setDialogListener(listener: DialogListener): ApplyTaoBaoAuthorizationDialog {
        this.listener = listener
        return this
    }

    interface DialogListener {
        fun onCallBack()
    }
}
