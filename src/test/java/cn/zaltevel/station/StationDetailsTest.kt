/*
 * Tests of the details screen for station 2, opened through its ARouter route with a viewpoint at
 * station 1. They cover the header, the three tabs, the details and terminal pages, recreation,
 * navigation and scan-to-unlock. openDetails stores the ActivityController in screen so a test can
 * recreate the same screen later, so it must run before screen is used. Expected values come from
 * calling the same endpoints with the same arguments.
 */
package cn.zaltevel.station

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import cn.zaltevel.core.activity.DecoderActivity
import cn.zaltevel.station.activity.StationDetailsActivity
import cn.zaltevel.station.fragment.StationDetailsFragment
import cn.zaltevel.station.fragment.TerminalListFragment
import cn.zaltevel.test.AppTest
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen lets every terminal row be laid out, which matters because the test compares
 * childCount with the row count.
 */
@Config(qualifiers = "h1000dp") // room for all terminal rows
class StationDetailsTest : AppTest() {

    /**
     * Clears recorded navigation requests, so single() in the next test sees only its own request.
     */
    @After
    fun forget() = AmapNaviPage.requests.clear()

    /**
     * Set by openDetails; reading it earlier throws.
     */
    private lateinit var screen: ActivityController<StationDetailsActivity>

    /** Station 2 opened by its route as the station lists open it, seen from station 1, with its header loaded. */
    private fun openDetails(): StationDetailsActivity {
        // navigation() starts the screen through the route, and the test builds the activity from
        // the started intent, so it gets the extras the route set.
        ARouter.getInstance().build("/station/stationDetailsActivity")
            .withInt("id", 2).withDouble("lat", 31.2317).withDouble("lng", 121.4753).navigation()
        screen = Robolectric.buildActivity(StationDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val details = screen.get()
        // The header counts as loaded once the station name is non-empty.
        waitUntil { details.b.tvStationName.text.isNotEmpty() }
        return details
    }

    @Test
    fun detailsShowHeaderDetailsAndTerminalsTabs() {
        val details = openDetails()
        val b = details.b
        val top = call("topDetail", "id" to 2, "lat" to 31.2317, "lng" to 121.4753)["data"].asJsonObject
        fun top(key: String) = top[key].asString
        // The distance from station 1 to station 2 is 3.0km. Each charger line shows its free
        // count over its total, quick for the direct line and slow for the alternating line.
        assertEquals(listOf(top("name"), top("address"), "3.0km", "空闲 ${top("quick_num")}/${top("quick_charge")}", "空闲 ${top("slow_num")}/${top("slow_charge")}"),
            listOf(b.tvStationName, b.tvStationAddress, b.tvStationDistance, b.tvStationDirect, b.tvStationAlternating).map { it.text.toString() })
        assertEquals(top["explain"].asJsonArray.size(), b.rvStationSign.adapter!!.itemCount)
        // Glide keeps its request target in this view tag. The target's private model field, read
        // by reflection, is the URL being loaded, which must be the first image.
        val image = b.ivStationImg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertEquals(top["images"].asJsonArray[0].asString, image.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(image))
        // The terminal and comment tab titles carry their counts from the header call.
        assertEquals(listOf("详情", "终端(${top("charge_num")})", "评论(${top("comment_num")})"),
            (0..2).map { b.tlStationDetails.getTabAt(it)!!.text.toString() })

        val fragments = details.supportFragmentManager.fragments
        val info = fragments.filterIsInstance<StationDetailsFragment>().single()
        val business = call("details", "id" to 2)["data"].asJsonObject
        // The details page loads its data on its own, so the test waits for the price.
        waitUntil { info.b.tvStationPrice.text.isNotEmpty() }
        assertEquals(business["price"].asString, info.b.tvStationPrice.text.toString())
        assertEquals(business["business"].asJsonArray.size(), info.b.rvBusiness.adapter!!.itemCount)

        val terminals = fragments.filterIsInstance<TerminalListFragment>().single()
        b.tlStationDetails.getTabAt(1)!!.select()
        // Idling the looper lets the tab's fragment transaction run before the hidden states are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(true to false, info.isHidden to terminals.isHidden)
        val rows = call("terminal", "id" to 2)["data"].asJsonArray.map { it.asJsonObject }
        waitUntil { terminals.b.rvTerminalList.childCount == rows.size }
        rows.forEachIndexed { i, t ->
            val row = terminals.b.rvTerminalList.getChildAt(i)
            // electr "0" means 直流 (DC) and anything else 交流 (AC). type 0 means 空闲 (free) and
            // anything else 占用 (occupied).
            assertEquals(listOf(t["name"].asString, if (t["electr"].asString == "0") "直流" else "交流", if (t["type"].asInt == 0) "空闲" else "占用"),
                listOf(R.id.tv_terminal_no, R.id.tv_terminal_type, R.id.tv_terminal_status).map { row.findViewById<TextView>(it).text.toString() })
        }

        // a recreated screen has the three pages once, the details page shown
        screen.recreate()
        // The fragments are filtered by their page container. Exactly three must be there, with
        // only the first shown, so restoring did not add duplicates.
        assertEquals(listOf(false, true, true), screen.get().supportFragmentManager.fragments.filter { it.id == R.id.fl_station_page }.map { it.isHidden })
    }

    @Test
    fun navigateRoutesToTheStationAndAScannedTerminalIsUnlocked() {
        val details = openDetails()
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA)
        // The test expects the navigation request to end at station 2's name and coordinates.
        details.b.tvStationNav.performClick()
        val end = AmapNaviPage.requests.single().end
        assertEquals("静安寺充电站" to LatLng(31.2235, 121.4453), end.name to end.coordinate)

        details.b.tvScanBtn.performClick()
        // Scanning starts DecoderActivity for a result with request code 100.
        val scan = shadowOf(details).nextStartedActivityForResult
        assertEquals(DecoderActivity::class.java.name to 100, scan.intent.component?.className to scan.requestCode)
        val terminal = call("terminal", "id" to 2)["data"].asJsonArray[0].asJsonObject["name"].asString
        // Returns the first terminal's name as the scan result, and the screen then unlocks that
        // terminal and shows a toast.
        shadowOf(details).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", terminal))
        waitUntil { ShadowToast.getTextOfLatestToast() == "开锁成功" }
    }
}
