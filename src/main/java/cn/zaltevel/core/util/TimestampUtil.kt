package cn.zaltevel.core.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

object TimestampUtil {

    /**
     * 时间戳转时间
     *
     * @param time the time
     * @return string
     */
    fun transToDateTimeString(time: Long): String {
        // This uses the default locale and time zone, so the text changes with device settings.
        return SimpleDateFormat.getDateTimeInstance().format(time)
    }

    fun transToDateString(time: Long): String {
        return SimpleDateFormat.getDateInstance().format(time)
    }

    /**
     * 时间转时间戳
     *
     * @param date the date
     * @return long
     */
    fun transToTimeStamp(date: String): Long {
        // This only parses text in the default date-time format, the one transToDateTimeString
        // produces.
        val result: Date? = SimpleDateFormat.getDateTimeInstance().parse(date, ParsePosition(0))
        // Unparseable text gives 0, not an exception.
        return result?.time ?: 0
    }

}
