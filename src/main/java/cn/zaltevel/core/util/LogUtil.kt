package cn.zaltevel.core.util

import android.util.Log

object LogUtil {
    /**
     * Messages below this android.util.Log priority are dropped, e.g. 6 (Log.ERROR) keeps errors
     * only.
     */
    private var logLevel = Log.VERBOSE

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun e(tag: String, msg: String?) {
        if (logLevel <= Log.ERROR) Log.e(tag, msg.toString())
    }

    fun i(tag: String, msg: String?) {
        if (logLevel <= Log.INFO) Log.i(tag, msg.toString())
    }
}
