/*
 * Converts dp to whole pixels, rounding: 3 dp at density 2.75 gives 8.25 + 0.5, so 8.
 */
package cn.zaltevel.core.util

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
