/*
 * Tests of the nearby-stations screen, opened from Home's first shortcut with location granted.
 * They check that the list and the map markers match the chargeList call for a fixed location, and
 * cover marker clicks, the bottom sheet's states with the arrow icon and zoom, load-more and
 * refresh, and navigation with or without location permission. The location comes from the system
 * properties amap.lat and amap.lng, set before each test. After each test those properties are
 * cleared and AmapNaviPage.requests is emptied, so tests don't see each other's location or
 * navigation requests. near is a getter, so each read repeats the call and gives the expected
 * stations in order.
 */
package cn.zaltevel.station

import android.Manifest.permission.*
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.adapter.ChargeStationAdapter
import cn.zaltevel.core.util.OtherUtil
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.station.activity.NearbyStationsActivity
import cn.zaltevel.station.activity.StationDetailsActivity
import cn.zaltevel.station.viewmodel.NearbyStationViewModel
import cn.zaltevel.supercharge.fragment.HomeFragment
import cn.zaltevel.test.AppTest
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviPage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.*
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit

class NearbyStationsTest : AppTest() {

    /**
     * Per the comment, the fixed location sits at station 2, so that station's distance is zero.
     */
    private val me = LatLng(31.2235, 121.4453) // at station 2
    private val near get() = call("chargeList", "lat" to me.latitude, "lng" to me.longitude)["data"].asJsonArray.map { it.asJsonObject }

    @Before
    fun locate() {
        // Set before any screen is launched, so every test starts from the same location.
        System.setProperty("amap.lat", "${me.latitude}")
        System.setProperty("amap.lng", "${me.longitude}")
    }

    @After
    fun forget() {
        System.clearProperty("amap.lat")
        System.clearProperty("amap.lng")
        // Clears the navigation requests recorded during the test, so single() in the next test
        // counts only that test's own request.
        AmapNaviPage.requests.clear()
    }

    /** Home's station search shortcut, location granted, up to the loaded list and markers. */
    private fun openNearby(): NearbyStationsActivity {
        // Granting location before the click means the screen can locate without a permission
        // dialog.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        launch().fragment<HomeFragment>().b.rvHomeProgram.getChildAt(0).performClick()
        val nearby = Robolectric.buildActivity(NearbyStationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The list rows and the markers load separately, so the test waits for both.
        waitUntil { nearby.b.rvStationList.adapter!!.itemCount > 0 && nearby.b.mvMap.map.markers.isNotEmpty() }
        return nearby
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Only rows that have been laid out have a view holder. For other rows the cast fails, so
     * callers use the first rows only.
     */
    private fun NearbyStationsActivity.row(i: Int) =
        (b.rvStationList.findViewHolderForAdapterPosition(i) as ChargeStationAdapter.ChargeStationViewHolder).binding

    /**
     * ViewModelProvider on the activity returns the screen's own view model, so observers added
     * here see the screen's results.
     */
    private fun NearbyStationsActivity.results() = ViewModelProvider(this)[NearbyStationViewModel::class.java]

    @Test
    fun stationSearchShowsStationsOnMapAndListAndOpensDetails() {
        val nearby = openNearby()
        val b = nearby.b
        val map = b.mvMap.map
        val list = b.rvStationList.adapter as ChargeStationAdapter
        // The list must keep the call's order, compared by station id.
        assertEquals(near.map { it["id"].asInt }, list.getData().map { it.id })
        for (i in 0..1) {
            assertEquals(near[i]["name"].asString, nearby.row(i).tvStationName.text)
            assertEquals(near[i]["category"].asJsonArray.map { it.asString }, (nearby.row(i).rvStationSign.adapter as SingleAdapter<*, *>).getData())
        }

        var markerLoads = 0
        // observeForever delivers the current value at once if one is set, so the first load
        // counts as 1 and the reload after the camera moves counts as 2.
        nearby.results().stationLocationResult.observeForever { markerLoads++ }
        // Markers are titled by station id, so "5" is station 5's marker.
        val marker = map.markers.first { it.title == "5" }
        // clickMarker returns true when the screen handled the click.
        assertTrue(map.clickMarker(marker))
        // A marker click hides the bottom sheet and shows only that station in the on-station
        // list.
        assertEquals(View.GONE, b.clBottomSheet.visibility)
        assertEquals(5, (b.rvOnStation.adapter as ChargeStationAdapter).getItemData(0).id)
        // the camera settles on the marker: list and markers reload there, one marker a station
        waitUntil { markerLoads == 2 && list.getItemData(0).id == 5 }
        assertEquals(near.map { it["id"].asString }.sorted(), map.markers.map { it.title }.sorted())
        // Clicking the map brings the sheet back after its 300 ms animation.
        map.clickMap(marker.position)
        idle(300)
        assertEquals(View.VISIBLE, b.clBottomSheet.visibility)

        b.rvStationList.getChildAt(0).performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(StationDetailsActivity::class.java.name, details.component?.className)
        // The details intent carries the station id and the user's location, not the station's.
        assertEquals(Triple(5, me.latitude, me.longitude), Triple(details.getIntExtra("id", 0), details.getDoubleExtra("lat", 0.0), details.getDoubleExtra("lng", 0.0)))
    }

    @Test
    fun sheetStatesSetArrowAndZoomAndLocationButtonReturnsToMe() {
        val b = openNearby().b
        val map = b.mvMap.map
        val sheet = BottomSheetBehavior.from(b.clBottomSheet)
        // Reads the resource id that the arrow's drawable was created from.
        fun arrow() = shadowOf(b.ivStationArrow.drawable).createdFromResId

        // Each sheet state sets its own arrow and zoom: half expanded gives the ping arrow and
        // zoom 14.
        sheet.state = STATE_HALF_EXPANDED
        idle(1000)
        assertEquals(R.mipmap.ic_arrow_ping to 14f, arrow() to map.cameraPosition.zoom)
        // The camera is moved away first, so the location button has to bring both target and zoom
        // back.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.3, 121.5), 12f))
        b.fabLocation.performClick()
        assertEquals(me to 14f, map.cameraPosition.target to map.cameraPosition.zoom)
        sheet.state = STATE_EXPANDED
        idle(1000)
        assertEquals(R.mipmap.ic_arrow_top_down, arrow())
        sheet.state = STATE_COLLAPSED
        idle(1000)
        // Collapsed gives the up arrow and zoom 15.
        assertEquals(R.mipmap.ic_arrow_up to 15f, arrow() to map.cameraPosition.zoom)
        // the map is back in place whichever state the sheet collapses from
        sheet.state = STATE_EXPANDED
        idle(1000)
        sheet.state = STATE_COLLAPSED
        idle(1000)
        assertEquals(0f, b.mvMap.translationY)
    }

    @Test
    fun loadMoreAppendsAndRefreshReplacesTheList() {
        val nearby = openNearby()
        val b = nearby.b
        val rows = near.size
        var results = 0
        // Counts stationResult deliveries, including the current value delivered straight away.
        nearby.results().stationResult.observeForever { results++ }
        // the load-more listener (the first page was short, so the footer itself offers no more): the stand-in's
        // page 2 is empty, appended it leaves the rows
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(b.srlNearbyStation) as OnLoadMoreListener).onLoadMore(b.srlNearbyStation)
        // Two deliveries are the first page plus the load-more result.
        waitUntil { results == 2 }
        assertEquals(rows, b.rvStationList.adapter!!.itemCount)
        b.fabRefresh.performClick()
        waitUntil { results == 3 }
        // Refresh replaces the list rather than appending to it, so the count stays at the first
        // page's size.
        assertEquals(rows, b.rvStationList.adapter!!.itemCount)
    }

    @Test
    fun rowNavigationAsksLocationAndAlertsWhenRefused() {
        val nearby = openNearby()
        // Permission is denied only after the screen has opened, so the row's navigation button
        // has to ask for it.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        nearby.row(0).ivStationDh.performClick()
        val asked = shadowOf(nearby).lastRequestedPermission
        // Answers the recorded request with its own request code, denying both permissions.
        nearby.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        idle(100)
        assertEquals(nearby.getString(R.string.map_no_permission), alertText())
        // A refused permission starts no navigation.
        assertTrue(AmapNaviPage.requests.isEmpty())

        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        nearby.row(0).ivStationDh.performClick()
        // single() fails if the click recorded no request or more than one.
        val end = AmapNaviPage.requests.single().end
        assertEquals(near[0]["name"].asString to LatLng(near[0]["lat"].asDouble, near[0]["lng"].asDouble), end.name to end.coordinate)
    }

    @Test
    fun distanceTextIsMetresUnderOneKilometreElseKilometresToOneDecimal() {
        // 999 stays in metres, 1000 gives "1.0km", 2951 rounds to "3.0km" and 12345 gives
        // "12.3km".
        assertEquals(listOf("999m", "1.0km", "3.0km", "12.3km"), listOf(999, 1000, 2951, 12345).map { OtherUtil.replaceDistance(it) })
    }
}
