package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import chicken.dandanjia.R

/** "Going to Taobao" notice shown while the purchase link opens. */
object BuyDialog {
    var dialog: GlobalDialog? = null

    fun showDialog(context: Context) {
        dialog = GlobalDialog.Builder().dimAmount(0.4f).setLayout(R.layout.dialog_views_tips)
            .cancelable(true).canceledOnTouchOutside(false).setBgTransparent(true)
            .setDialogViewLayoutCallBack { _, view ->
                view.findViewById<TextView>(R.id.tv_tips_title)?.setText(R.string.views_buy_title)
                view.findViewById<TextView>(R.id.tv_tips_content)?.setText(R.string.views_buy_content)
                view.findViewById<View>(R.id.tv_tips_ok)?.visibility = View.GONE
                view.findViewById<View>(R.id.iv_tips_close)?.visibility = View.GONE
            }.build(context, 0.7f, 0, Gravity.CENTER)
        dialog?.showProgress()
    }

    fun dismissDialog() {
        dialog?.dismissProgress()
    }
}
