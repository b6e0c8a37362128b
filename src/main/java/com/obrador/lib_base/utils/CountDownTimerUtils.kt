package com.obrador.lib_base.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on a "get code" TextView: disabled and relabelled each tick, its text restored at
 * the end.
 */
class CountDownTimerUtils(private val textView: TextView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    private val text = textView.text

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.text = "${millisUntilFinished / 1000}秒后重新获取"
    }

    override fun onFinish() {
        textView.text = text
        textView.isEnabled = true
    }
}
