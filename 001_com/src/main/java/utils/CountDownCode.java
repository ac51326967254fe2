package utils;

import android.os.CountDownTimer;

/** Countdown whose users do all their work in onTick. */
public abstract class CountDownCode extends CountDownTimer {
    public CountDownCode(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
    }
}
