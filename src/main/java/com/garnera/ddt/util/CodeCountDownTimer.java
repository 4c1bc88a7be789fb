package com.garnera.ddt.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down of the "get verification code" button: disabled and showing the seconds left while
 * running, enabled again with "重新获取" when done.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView button;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
