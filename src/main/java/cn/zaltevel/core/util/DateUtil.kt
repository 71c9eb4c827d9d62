/*
 * Formats epoch milliseconds with the given pattern in the default locale.
 */
package cn.zaltevel.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
