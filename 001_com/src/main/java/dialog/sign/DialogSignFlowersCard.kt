/*
 * Shows a cancelable sign-in reward card with the number of flowers earned, and reports close or
 * accept taps to a listener stored on the object. The dialog and listener live in object-level
 * fields. The latest showDialog replaces the kept dialog, and a listener set through
 * setDialogListener stays until it is replaced. Taps pass through SingleClick, dismiss the
 * laid-out dialog, then call onDismissDialog for the close icon or onCallBack for accepting.
 */
package dialog.sign

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennerix.framework.R
import dialog.GlobalDialog

object DialogSignFlowersCard {

    var listener: DialogListener? = null
    var dialog: GlobalDialog? = null

    fun showDialog(context: Context, flowers: Int) {
        dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_sign_flowers_card)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack(object : GlobalDialog.DialogViewLayoutCallBack {
                override fun onViewLayout(dialog: GlobalDialog, view: View?) {
                    view?.apply {
                        val ivClose = findViewById<ImageView>(R.id.iv_close)
                        val tvFlowersText = findViewById<TextView>(R.id.tv_flowers_text)
                        val tvFlowers = findViewById<TextView>(R.id.tv_flowers)
                        val tvAcceptGiftBag = findViewById<TextView>(R.id.tv_accept_gift_bag)
                        // For flowers = 5 the badge reads +5 and the caption states 5 flowers.
                        tvFlowers.text = "+$flowers"
                        tvFlowersText.text = "小红花${flowers}朵"
                        tvAcceptGiftBag.setOnClickListener {
                            dialog.dismiss()
                        }
                        ivClose.setOnClickListener {
                            if (utils.SingleClick.clickSingle()) {
                                dialog.dismissProgress()
                                listener?.onDismissDialog()
                            }
                        }

                        // This second listener on the accept button replaces the one set above. An
                        // accepting tap therefore goes through SingleClick, dismisses, and then
                        // calls onCallBack.
                        tvAcceptGiftBag.setOnClickListener {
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
            : DialogSignFlowersCard {
        this.listener = listener
        return this
    }

    /**
     * Empty default bodies let a listener override just one callback.
     */
    interface DialogListener {
        fun onCallBack() {}
        fun onDismissDialog() {}
    }
}
