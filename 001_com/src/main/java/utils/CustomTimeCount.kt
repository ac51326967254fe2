package utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.databinding.ObservableBoolean

/** Get-code countdown: "Ns后重新发送" with get-code disabled, then "重新获取" with it enabled again. */
class CustomTimeCount(millisInFuture: Long, countDownInterval: Long, private val label: TextView, private val isGetCode: ObservableBoolean) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        isGetCode.set(false)
        label.text = "${millisUntilFinished / 1000}s后重新发送"
    }

    override fun onFinish() {
        isGetCode.set(true)
        label.text = "重新获取"
    }
}
