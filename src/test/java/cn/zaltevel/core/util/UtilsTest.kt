package cn.zaltevel.core.util

import cn.zaltevel.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest : AppTest() {

    @Test
    fun dateTimeTextTurnsBackIntoItsTimestamp() {
        // The value is a whole number of seconds, so the round trip holds even if the text drops
        // milliseconds.
        val time = 1_700_000_123_000L
        assertEquals(time, TimestampUtil.transToTimeStamp(TimestampUtil.transToDateTimeString(time)))
        assertEquals(0L, TimestampUtil.transToTimeStamp("not a date"))
    }

    @Test
    fun onlyANewerServerVersionIsNotLatest() {
        // the app is 1.0.3
        assertEquals(
            listOf(true, true, true, false, false, false),
            listOf("", "1.0.3", "1.0.2", "1.0.10", "1.1", "1.0.3.1").map { isLatest(it) }
        )
    }
}
