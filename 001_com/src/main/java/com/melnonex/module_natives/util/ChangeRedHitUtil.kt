/*
 * Cycles a TextView through a list of hint strings. A repeating timer posts each tick to the main
 * thread, which fades the current string out over 200 ms and then fades the next one in over 300
 * ms. Call start to load the strings and destory to stop the timer.
 */
package com.melnonex.module_natives.util

import android.animation.ObjectAnimator
import android.widget.TextView
import com.melnonex.framework.ext.addListener
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeRedHitUtil(val changeTv: TextView) {
    private var countDownTime: Timer? = null
    var preAnimator: ObjectAnimator? = null
    var postAnimator: ObjectAnimator? = null
    var datas: MutableList<String> = ArrayList()
    var currentShowPosition = 0


    fun start(strs: List<String>) {
        datas.clear()
        datas.addAll(strs)
        currentShowPosition = 0

        // If the timer is already running, start only replaces the strings and resets the index,
        // and the same timer keeps going.
        if (countDownTime == null) {
            run {
                // Switches to the next hint every 3.5 seconds on the main thread
                countDownTime = timer(period = 3500) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // With three strings, the pairs shown are 0→1 and then 1→2. The index then
                        // reaches 2 and resets to 0, so 0→1 comes next.
                        if (currentShowPosition == datas.size - 1) {
                            currentShowPosition = 0
                        }
                        changeHintTv(datas[currentShowPosition], datas[currentShowPosition + 1])
                        currentShowPosition++
                    }
                }
            }
        }

    }

    fun changeHintTv(pre: String, post: String) {
        changeTv.text = pre
        preAnimator = ObjectAnimator.ofFloat(changeTv, "alpha", 1f, 0f)
        preAnimator?.duration = 200
        // The next string is set only after the fade-out ends, so the text changes while the view
        // is invisible.
        preAnimator?.addListener {
            onEnd {
                changeTv.text = post
                postAnimator = ObjectAnimator.ofFloat(changeTv, "alpha", 0f, 1f)
                postAnimator?.duration = 300
                postAnimator?.start()
            }
        }
        preAnimator?.start()
    }

    fun destory() {
        // Clearing the field lets a later start call create a new timer.
        countDownTime?.cancel()
        countDownTime = null
    }


}
