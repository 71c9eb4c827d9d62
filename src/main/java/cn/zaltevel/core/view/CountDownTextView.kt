package cn.zaltevel.core.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

import cn.zaltevel.core.R
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.constant.TIME_FORGET_PWD
import cn.zaltevel.core.constant.TIME_REGISTER

/**
 * The send-code button: a tap starts a 60 s countdown in which it can't be tapped again. The end
 * time is kept in BaseApplication's timer of the screen's flow (reset when its "from" extra is
 * "changepwd", else register), so the countdown goes on while the screen is stopped or reopened.
 */
class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { show() }

    private val timerUse: Int
        get() = if ((context as? Activity)?.intent?.getStringExtra("from") == "changepwd") TIME_FORGET_PWD else TIME_REGISTER

    private fun remaining() = BaseApplication.instance.getTimer(timerUse) - SystemClock.elapsedRealtime()

    override fun performClick(): Boolean {
        if (remaining() > 0) return false
        BaseApplication.instance.setTimer(SystemClock.elapsedRealtime() + COUNT_DOWN, timerUse)
        show()
        return super.performClick()
    }

    fun onStart() {
        show()
    }

    fun onStop() {
        handler.removeCallbacks(tick)
    }

    private fun show() {
        handler.removeCallbacks(tick)
        val left = remaining()
        isEnabled = left <= 0
        if (left > 0) {
            text = context.getString(R.string.sm_resend, ((left + 999) / 1000).toInt())
            handler.postDelayed(tick, (left - 1) % 1000 + 1)
        } else {
            text = context.getString(R.string.sm_send)
        }
    }

    companion object {
        private const val COUNT_DOWN = 60_000L
    }
}
