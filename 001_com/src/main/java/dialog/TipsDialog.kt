package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import chicken.dandanjia.R

/** Binds the shared tips layout: title, content, an OK button running onOk and a close button running onClose. */
internal fun showTipsDialog(context: Context, title: CharSequence, content: CharSequence, ok: CharSequence, onOk: () -> Unit, onClose: () -> Unit = {}): GlobalDialog {
    val dialog = GlobalDialog.Builder().dimAmount(0.4f).setLayout(R.layout.dialog_views_tips)
        .cancelable(true).canceledOnTouchOutside(true).setBgTransparent(true)
        .setDialogViewLayoutCallBack { d, view ->
            view.findViewById<TextView>(R.id.tv_tips_title)?.text = title
            view.findViewById<TextView>(R.id.tv_tips_content)?.text = content
            view.findViewById<TextView>(R.id.tv_tips_ok)?.apply {
                text = ok
                setOnClickListener { d.dismissProgress(); onOk() }
            }
            view.findViewById<View>(R.id.iv_tips_close)?.setOnClickListener { d.dismissProgress(); onClose() }
        }.build(context, 0.8f, 0, Gravity.CENTER)
    dialog.showProgress()
    return dialog
}
