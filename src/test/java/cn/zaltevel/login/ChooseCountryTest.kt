/*
 * Drives the country picker. One test opens it from the login screen's country label, touches the
 * side bar at a letter's height and checks that the list scrolled to that letter's group. It then
 * taps the row and feeds the picker's result back to login. The other test compares the list with
 * the bundled country.json asset and checks which rows show a group header. rows() reads the
 * adapter's data in display order.
 */
package cn.zaltevel.login

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.login.activity.ChooseCountryActivity
import cn.zaltevel.login.activity.LoginActivity
import cn.zaltevel.login.entity.ChooseCountryBean
import com.google.gson.Gson
import com.zaltevel.login.databinding.ItemChooseCountryBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChooseCountryTest : LoginFlowTest() {

    @Test
    fun sideBarLetterScrollsToItsGroupAndATapReturnsTheCountry() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.b.tvCountyLabel.performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        val picker = open(request.intent)

        val bar = picker.b.wsvSideBar
        // The slots have equal height, so the centre of zero-based slot k lies at (k + 0.5) / 27
        // of the bar; 12.5 aims between the slot's edges.
        val y = bar.height * 12.5f / 27   // "M", the 13th of A-Z and #
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        // Idling lets the scroll started by the touch finish before positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        val first = (picker.b.rvCountry.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("M", rows(picker)[first].nameFirstpinyin)
        // The row before is from L, which shows that the M group starts exactly at the first
        // visible position.
        assertEquals("L", rows(picker)[first - 1].nameFirstpinyin)

        picker.b.rvCountry.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        // The picker's result code and intent are handed to the login activity by hand, because
        // the two activities were built separately.
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(rows(picker)[first].countryName, login.b.tvCounty.text.toString())
        assertEquals(rows(picker)[first].countryCode, login.b.tvPhoneLabel.text.toString())
    }

    @Test
    fun countriesAreSortedByLetterWithTheHeaderOnlyOnAGroupsFirstRow() {
        val picker = open(null)
        val asset = Gson().fromJson(app.assets.open("country.json").reader(), Array<ChooseCountryBean>::class.java)
        // sortedBy is stable, so the expected order is by first letter, with countries of the same
        // letter kept in asset order.
        assertEquals(asset.sortedBy { it.nameFirstpinyin.take(1) }.map { it.countryName }, rows(picker).map { it.countryName })
        val letters = rows(picker).map { it.nameFirstpinyin }

        for (position in 0..6) {   // the rows on screen: groups A and B
            val holder = picker.b.rvCountry.findViewHolderForAdapterPosition(position) as SingleAdapter.SingleViewHolder<*>
            val row = holder.binding as ItemChooseCountryBinding
            // A header shows only where the letter differs from the previous row's, so row 0
            // always shows one.
            val first = position == 0 || letters[position - 1] != letters[position]
            assertEquals("row $position", if (first) View.VISIBLE else View.GONE, row.tvIndexItem.visibility)
            // Even a hidden header holds its group's letter.
            assertEquals(letters[position], row.tvIndexItem.text.toString())
        }
    }

    private fun open(intent: Intent?) =
        Robolectric.buildActivity(ChooseCountryActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Suppress("UNCHECKED_CAST")
    private fun rows(picker: ChooseCountryActivity) =
        (picker.b.rvCountry.adapter as SingleAdapter<ChooseCountryBean, *>).getData()
}
