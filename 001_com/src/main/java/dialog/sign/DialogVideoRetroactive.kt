/*
 * Shows a centred sign-in make-up dialog that offers watching a video. The built dialog is kept in
 * a shared field, and the user's choice goes to one shared listener. Call setDialogListener before
 * the user taps, because the click handlers read the listener field only when clicked. Each button
 * first dismisses the dialog and then calls the listener.
 */
package dialog.sign

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennerix.framework.R
import dialog.GlobalDialog
import utils.SingleClick

// 看视频 请补签
object DialogVideoRetroactive {

    /**
     * Holds only the most recent dialog; calling showDialog again replaces it, so dismissDialog
     * affects only the newest one.
     */
    var dialog: GlobalDialog? = null
    var listener: DialogListener? = null

    fun setDialogListener(listener: DialogListener): DialogVideoRetroactive {
        this.listener = listener
        return this
    }

    /**
     * day defaults to 0 and is concatenated into the text as-is, so a null day prints as "null".
     */
    fun showDialog(context: Context, day: Int? = 0) {
        dialog = GlobalDialog.Builder()
            .dimAmount(0.4f) //设置对话框背景透明度
            .setLayout(R.layout.dialog_video_retroactive)
            .cancelable(true) // 设置是否可以按返回键取消
            .canceledOnTouchOutside(true) //设置点击灰色区域是否取消对话框
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack(object : GlobalDialog.DialogViewLayoutCallBack {
                override fun onViewLayout(globalDialog: GlobalDialog, view: View?) {
                    if (view != null) {
                        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                        val tvLookVideo = view.findViewById<TextView>(R.id.tv_look_video)
                        val tvSignDay = view.findViewById<TextView>(R.id.tv_sign_day)
                        tvSignDay.text = "补签后最高连续签到天数将恢复为" + day + "天"
                        ivClose.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // SingleClick.clickSingle gates repeated taps; only when it
                                // returns true does the dialog close and the listener fire.
                                if (SingleClick.clickSingle()) {
                                    globalDialog.dismissProgress()
                                    listener?.onDismissDialog()
                                }
                            }
                        })
                        tvLookVideo.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                if (SingleClick.clickSingle()) {
                                    globalDialog.dismissProgress()
                                    listener?.onCallBack()
                                }
                            }
                        })
                    }
                }
            })
            .build(context, 0.8f, 0, Gravity.CENTER)
        dialog?.showProgress()
    }

    fun dismissDialog() {
        dialog?.dismissProgress()
    }

    /**
     * Both methods have empty default bodies, so implementers override only the ones they need.
     */
    interface DialogListener {

        //查看视频
        fun onCallBack() {}

        //取消
        fun onDismissDialog() {}
    }
}
