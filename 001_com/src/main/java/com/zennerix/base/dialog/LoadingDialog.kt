/*
 * Shows a loading dialog with an animated GIF over the activity from ActivityManager.peek(), and
 * closes it again. showDialog builds the dialog and shows it. The layout callback fills the image
 * and sets the tips text from the flag. dismissDialog closes the dialog and clears the shared
 * buyDialog field.
 */
package com.zennerix.base.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melnonex.framework.ext.ToolViews
import com.zennerix.framework.R
import com.zennerix.framework.utils.ActivityManager

import dialog.GlobalDialog

import glide.ImageLoader

/**
 * Holds at most one dialog: each showDialog call dismisses any earlier dialog still showing
 * before replacing buyDialog.
 */
object LoadingDialog {
    var buyDialog: GlobalDialog? = null

    fun showDialog(isTipsText: Boolean = false) {
        buyDialog?.run { dismissProgress() }

        buyDialog = GlobalDialog.Builder().dimAmount(.2f).setLayout(R.layout.dialog_loading).cancelable(true).canceledOnTouchOutside(true)
            .setBgTransparent(true).setDialogViewLayoutCallBack(object : GlobalDialog.DialogViewLayoutCallBack {
                override fun onViewLayout(globalDialog: GlobalDialog?, view: View?) {
                    view?.run {
                        val iv_loading = findViewById<ImageView>(R.id.iv_loading)
                        val tv_tips = findViewById<TextView>(R.id.tv_tips)
                        ImageLoader.loadGif(iv_loading,R.drawable.loading)
                        // isTipsText is captured from the enclosing showDialog call, so each
                        // dialog keeps the flag it was built with.
                        ToolViews.expandIf(tv_tips, isTipsText)
                    }
                }
            }).build(ActivityManager.peek(), 0.8f, 0, Gravity.CENTER)
        // Showing happens only after build returns, so the layout callback has its view ready.
        buyDialog?.showProgress()
    }

    /**
     * Does nothing if showDialog was never called; buyDialog is cleared afterwards.
     */
    fun dismissDialog() {
        buyDialog?.run { dismissProgress() }
        buyDialog = null
    }

}
