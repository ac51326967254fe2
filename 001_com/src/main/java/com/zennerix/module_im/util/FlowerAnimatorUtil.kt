/*
 * Shows a floating flower tip inside a host FrameLayout. It inflates a tip row, places it in the
 * lower part of the screen, and slides it up while fading it in. It then blinks a highlight image,
 * and finally slides the row higher while fading it out and removes it. attach must run before
 * show: show needs the context, and reading flowerTipsLayout before it is set throws. Each call to
 * show adds its own view with its own independent animation chain.
 */
package com.zennerix.module_im.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnonex.framework.ext.addListener
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.module_im.viewmodel.FlowerPanel
import com.example.module_im.R

//小红花提示动画
class FlowerAnimatorUtil {
    /**
     * While this is null, show does nothing at all.
     */
    var context: Context? = null
    lateinit var flowerTipsLayout: FrameLayout
    var preView:View? = null

    fun attach(context: Context?, flowerTipsLayout: FrameLayout) {
        this.flowerTipsLayout = flowerTipsLayout
        this.context = context
    }

    @JvmOverloads
    fun show(flowerPanel: FlowerPanel? = null) {
        context?.let {
            val view =  LayoutInflater.from(it).inflate(R.layout.item_flower_tips_animator,null)
            val tvContent = view.findViewById<TextView>(R.id.tv_message_content)
            val ivFlower = view.findViewById<ImageView>(R.id.flowRightIv)
            val ivFlowerWink = view.findViewById<ImageView>(R.id.flowWinkIv)
            // Without a panel the tip shows a default greeting and the first flower icon; with one
            // it shows the panel's count and icon.
            if (flowerPanel == null){
                tvContent.text = "Hi，送你小红花 ~"
                ivFlower.setImageResource(R.drawable.ic_flower_panel_one)
            }else{
                tvContent.text = "Hi，送你 ${flowerPanel.num} 朵小红花 ~"
                ivFlower.setImageResource(flowerPanel.icon)
            }
            // The row is a fixed 279×54 dp. Its top margin is the screen height minus 380 dp. For
            // example, a 2000 px screen at density 3 gives 2000 − 1140 = 860 px.
            view.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(it, 279f), DensityUtil.dp2px(it, 54f)).apply {
                topMargin =  DensityUtil.getScreenHeight(it) - DensityUtil.dp2px(it,380f)
                leftMargin = DensityUtil.dp2px(it,8f)
            }
            // The row starts fully transparent, so it is not seen at full opacity before the entry
            // fade begins.
            view.alpha = 0f
            flowerTipsLayout.addView(view)
            // The animation is deferred until after the view has been added to the layout.
            view.post {
                //初始出现动画
                AnimatorSet().apply {
                    val animatorTranslateY =
                        ObjectAnimator.ofFloat(view,"translationY",0f, -DensityUtil.dp2px(context,50f).toFloat())
                    val animatorAlpha =
                        ObjectAnimator.ofFloat(view,"alpha",0f, 1f)
                    playTogether(animatorTranslateY,animatorAlpha)
                    duration = 200
                    addListener {
                        onEnd{
                            //闪烁动画
                            view?.let {
                                    // The highlight's alpha runs 0, 1, 0, 1, 0 over 1000 ms, so it
                                    // blinks twice and ends hidden. Only then does the exit
                                    // animation start.
                                    ObjectAnimator.ofFloat(ivFlowerWink,"alpha",0f, 1f,0f, 1f,0f).apply {
                                    duration = 1000
                                    this.addListener {
                                        onEnd {
                                            view.goneAnimator()
                                        }
                                    }
                                }.start()
                            }
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Moves the row from −50 dp to −100 dp while fading it out. It depends on this instance's
     * flowerTipsLayout, so it is usable only here.
     */
    fun View.goneAnimator(){
        AnimatorSet().apply {
            val animatorTranslateY =
                ObjectAnimator.ofFloat(this@goneAnimator,"translationY",-DensityUtil.dp2px(this@goneAnimator.context,50f).toFloat(), -DensityUtil.dp2px(this@goneAnimator.context,100f).toFloat())
            val animatorAlpha =
                ObjectAnimator.ofFloat(this@goneAnimator,"alpha",1f, 0f)
            playTogether(animatorTranslateY,animatorAlpha)
            animatorAlpha.duration = 200
            // Removal is tied to the end of the fade-out, which detaches the row from
            // flowerTipsLayout.
            animatorAlpha.addListener {
                onEnd  {
                    flowerTipsLayout.removeView(this@goneAnimator)
                }
            }
        }.start()
    }

}
