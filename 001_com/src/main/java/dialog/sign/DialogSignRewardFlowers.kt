/*
 * Shows the sign-in reward dialog, filling in today's and tomorrow's flower counts from a
 * DialogSign and loading the gift box animation. For GIFT_DIALOG, a tap on a choice box sends a
 * reward request with that box's choice number. A successful reply fills the prize slots, marks
 * the selected one and switches the layout groups through expandIf. The close and video buttons
 * dismiss the dialog and report to the listener stored in this object, which is read only when
 * each callback fires.
 */
package dialog.sign

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melnonex.api.pojo.sign.SignVideoBean
import com.melnonex.framework.ext.expandIf
import com.zennerix.framework.R
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.pojo.CommonResult
import com.lihang.ShadowLayout

import dialog.GlobalDialog

import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

import tool.ToolImageLoader

import utils.SingleClick

/**
 * These are the dialogType values showDialog branches on; only GIFT_DIALOG wires the choice boxes.
 */
const val GIFT_DIALOG = "gift_dialog"
const val WATCH_VIDEO_DIALOG = "watch_video_dialog"

/**
 * 领取红花奖励
 */
object DialogSignRewardFlowers {
    /**
     * Only the latest dialog is kept; calling showDialog again replaces it without dismissing the
     * earlier one.
     */
    var dialog: GlobalDialog? = null
    var listener: DialogListener? = null

    /**
     * Input for showDialog: flowers and tomorrowFlowers go straight into the texts, and dialogType
     * picks the branch below.
     */
    class DialogSign(var flowers: Int, var tomorrowFlowers: Int, var dialogType: String) {
    }
    fun showDialog(context: Context, signBean: DialogSign) {
        val dialog = GlobalDialog.Builder()
            .dimAmount(0.4f)
            .setLayout(R.layout.dialog_sign_reward_flowers)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .setBgTransparent(true)
            .setDialogViewLayoutCallBack() { dialog: GlobalDialog, view: View? ->
                view?.let {
                    val videoIv = view.findViewById<ImageView>(R.id.iv_video)
                    val flowersTv = view.findViewById<TextView>(R.id.tv_flowers)
                    val tomorrowFlowersTv = view.findViewById<TextView>(R.id.tv_tomorrow_flowers)
                    val extraFlowersTv = view.findViewById<TextView>(R.id.tv_extra_flowers)
                    val closeIv = view.findViewById<ImageView>(R.id.iv_close)
                    val selectedLayout = view.findViewById<LinearLayout>(R.id.ll_selected)
                    val giftBoxesLayout = view.findViewById<LinearLayout>(R.id.ll_gift_boxes)
                    val drawPrizeLayout = view.findViewById<LinearLayout>(R.id.ll_draw_prize_boxes)

                    flowersTv.text = "${signBean.flowers}朵小红花"
                    tomorrowFlowersTv.text = "连续签到得更多小红花，明天可得${signBean.tomorrowFlowers}朵"
                    // Every child of the gift box row gets the same GIF; loadGiftAnimation
                    // requires each child to be an ImageView.
                    loadGiftAnimation(giftBoxesLayout)

                    // A dialogType that matches neither constant enters no branch, so no box gets
                    // a click listener and expandIf is not called on videoIv or selectedLayout
                    // here.
                    when (signBean.dialogType) {
                        GIFT_DIALOG -> {
                            videoIv.expandIf(false)
                            selectedLayout.expandIf(true)
                            // Child index i maps to the reward choice i + 1, so the first box
                            // requests choice 1. Only the first tap on any box sends a request, until
                            // that request fails.
                            var rewardRequested = false
                            // rewardRequested belongs to this showDialog call, so each new dialog
                            // starts with it false; it stays true after a success, so later taps
                            // do nothing.
                            for (i in 0 until selectedLayout.childCount) {
                                selectedLayout.getChildAt(i).setOnClickListener {
                                    if (rewardRequested) return@setOnClickListener
                                    rewardRequested = true
                                    NetManage.getInstance().getApiServer(BaseApiServer::class.java).signAfterVideoReward(i + 1)
                                        .enqueue(object : CommonHttpResponse<List<SignVideoBean>>() {
                                            override fun onFailed(status: Status?, message: String?) {
                                                // A request that did not get through may be sent again.
                                                rewardRequested = false
                                                super.onFailed(status, message)
                                            }

                                            override fun onSuccessed(response: CommonResult<List<SignVideoBean>>?) {
                                                // The listener hears of the success before any slot
                                                // is filled.
                                                listener?.onDoubleFlowers()

                                                val result = response?.result
                                                // This i is the prize slot index and shadows the box
                                                // index used for the request. Each slot must be a
                                                // ShadowLayout whose first child is a FrameLayout
                                                // holding the multiple text and then the gold text,
                                                // or a cast throws.
                                                for (i in 0 until drawPrizeLayout.childCount) {
                                                    val shadowLayout = drawPrizeLayout.getChildAt(i) as ShadowLayout
                                                    val layout = shadowLayout.getChildAt(0) as FrameLayout
                                                    val multipleTv = layout.getChildAt(0) as TextView
                                                    val goldTv = layout.getChildAt(1) as TextView
                                                    // With a null result or one shorter than the slot
                                                    // count, the slot's bean is null.
                                                    val bean = result?.getOrNull(i)
                                                    // A null bean puts the word null into both texts;
                                                    // for example, with two beans and three slots, the
                                                    // third slot's texts contain null.
                                                    multipleTv.text = "x${bean?.multiple}倍"
                                                    goldTv.text = "${bean?.goldNum}朵"
                                                    // A slot whose bean or selected is null is treated
                                                    // as not selected.
                                                    if (bean?.selected == true) {
                                                        shadowLayout.setmShadowColor(Color.parseColor("#4DFF1A1A"))
                                                        layout.setBackgroundResource(R.drawable.bg_ff1a1a_stoke_corners_4)
                                                        // If several beans are selected, the last one's
                                                        // goldNum is what remains; if none is,
                                                        // extraFlowersTv keeps its layout text but is still
                                                        // passed to expandIf(true) below.
                                                        extraFlowersTv.text = "恭喜！额外获得${bean?.goldNum}朵小红花"
                                                    }
                                                }
                                                // These four calls run after every success, even
                                                // when result is null.
                                                extraFlowersTv.expandIf(true)
                                                drawPrizeLayout.expandIf(true)
                                                selectedLayout.expandIf(false)
                                                giftBoxesLayout.expandIf(false)
                                            }
                                        })
                                }
                            }
                        }
                        WATCH_VIDEO_DIALOG -> {

                        }
                    }
                    // Close and video taps both dismiss the dialog first and then call the
                    // listener, and only when SingleClick.clickSingle() returns true.
                    closeIv.setOnClickListener {
                        if (SingleClick.clickSingle()) {
                            dialog.dismissProgress()
                            listener?.onDismissDialog()
                        }
                    }
                    // This listener is set for every dialogType, even after GIFT_DIALOG has passed
                    // false to expandIf for videoIv.
                    videoIv.setOnClickListener {
                        if (SingleClick.clickSingle()) {
                            dialog.dismissProgress()
                            listener?.onWatch()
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

    /**
     * Each child is cast to ImageView, so any other child type in the gift box row throws
     * ClassCastException.
     */
    private fun loadGiftAnimation(giftBoxesLayout: LinearLayout) {
        for (i in 0 until giftBoxesLayout.childCount) {
            val view = giftBoxesLayout.getChildAt(i) as ImageView
            ToolImageLoader.loadResGif(
                view,
                R.drawable.ic_gift_box
            )
        }
    }

    fun dismissDialog() {
        this.dialog?.dismissProgress()
    }

    /**
     * Returns this object so the call can be chained with showDialog.
     */
    fun setDialogListener(listener: DialogListener): DialogSignRewardFlowers {
        this.listener = listener
        return this
    }

    interface DialogListener {
        fun onDismissDialog() {}
        fun onDoubleFlowers() {}
        fun onWatch() {}
    }
}
