package cn.zaltevel.core.util

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import java.util.Locale

object OtherUtil {
    private var lastClickTime = 0L

    fun hideSystemKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True when this click comes less than 500 ms after the previous one.
     */
    fun judgeTooQuick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val tooQuick = now - lastClickTime < 500
        lastClickTime = now
        return tooQuick
    }

    /**
     * A distance in metres as text: 850 gives "850m", 1234 gives "1.2km".
     */
    fun replaceDistance(distance: Int): String =
        if (distance < 1000) "${distance}m" else String.format(Locale.US, "%.1fkm", distance / 1000.0)

    /**
     * The text of an asset file, or "" when it can't be read.
     */
    fun getFromAssetFile(fileName: String, context: Context): String =
        runCatching { context.assets.open(fileName).bufferedReader().use { it.readText() } }.getOrDefault("")
}
