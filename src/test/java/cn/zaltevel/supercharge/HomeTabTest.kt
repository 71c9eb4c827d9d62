/*
 * Checks the home tab of the launched app against what the test API server answers. Each test
 * calls launch() through home() and compares views with call() results for the same paths, so the
 * screen and the expected value come from one server. Each click is read back as the next activity
 * start that Robolectric queued, and nextScreen and nextWebUrl each take one start off that queue.
 * locateAt puts a place into the amap.* system properties and grants location, forgetLocation
 * clears them after every test, and waitUntil runs the main looper while requests finish.
 */
package cn.zaltevel.supercharge

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.constant.getSavedCity
import cn.zaltevel.core.view.MyAlertDialog
import cn.zaltevel.login.activity.LoginActivity
import cn.zaltevel.station.activity.NearbyStationsActivity
import cn.zaltevel.station.activity.StationDetailsActivity
import cn.zaltevel.supercharge.fragment.HomeFragment
import com.amap.api.navi.AmapNaviPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class HomeTabTest : TabsTest() {

    /**
     * Each call launches a new MainActivity, so a test that calls this twice works on the second
     * fragment from then on.
     */
    private fun home() = launch().fragment<HomeFragment>().b

    /**
     * nextStartedActivity removes the start it returns, so two calls read two different starts; it
     * gives null when nothing was started.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    private fun locateAt(city: String, cityCode: String) {
        // The chargeList calls below repeat this latitude and longitude, so the nearest stations
        // the server returns match the ones the app asked for.
        mapOf("amap.lat" to "31.2304", "amap.lng" to "121.4737", "amap.city" to city, "amap.cityCode" to cityCode)
            .forEach { (key, value) -> System.setProperty(key, value) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun forgetLocation() {
        // Clearing the keys after each test keeps a place from leaking into the next test, which
        // would otherwise get a location fix it never set up.
        listOf("amap.lat", "amap.lng", "amap.city", "amap.cityCode").forEach { System.clearProperty(it) }
    }

    @Test
    fun feedEntriesOpenTheirPagesAndTheBannerLoops() {
        val home = home()
        val banner = home.mbHomeBanner.findViewById<ViewPager2>(R.id.vp_pager)
        (banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertEquals(call("banner")["data"].asJsonArray[0].asJsonObject["link_url"].asString, nextWebUrl())
        // Advancing the main looper by 5000 ms runs the banner's timed page turns, after which it
        // must rest on item 2.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
        assertEquals(2, banner.currentItem)

        // The second coupon image maps to index 1 of the coupon link_url array, and the first
        // service image maps to index 0 of its array.
        home.ivYhq2.performClick()
        assertEquals(call("coupon")["data"].asJsonObject["link_url"].asJsonArray[1].asString, nextWebUrl())
        home.ivService1.performClick()
        assertEquals(call("service")["data"].asJsonObject["link_url"].asJsonArray[0].asString, nextWebUrl())
        home.rvHomeAd.getChildAt(1).performClick()
        // The ad opens a screen whose class is not checked, so the intent is read directly to see
        // both its url and its canShare extra.
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(call("page")["data"].asJsonArray[1].asJsonObject["link_url"].asString, ad.getStringExtra("url"))
        assertTrue(ad.getBooleanExtra("canShare", false))
    }

    @Test
    fun goodsGoThroughTheLoginCheck() {
        val home = home()
        val goods = home.rvHomeTopSell.getChildAt(0)

        // With no token the login screen opens at once, with no request.
        goods.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen())

        BaseApplication.instance.token = "no-such-token"
        goods.performClick()
        // A token the server does not know only fails after a request, so the test waits for the
        // start; peek leaves it queued for nextScreen.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, nextScreen())

        val login = call("login", "mobile" to "13800138000", "password" to "123456")
        val token = login["data"].asJsonObject["token"].asString
        BaseApplication.instance.token = token
        goods.performClick()
        // With a valid token the goods page opens after the sign request returns, so the started
        // page must carry the server's goodToken for that token as userSign.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(call("goods")["data"].asJsonArray[0].asJsonObject["url"].asString, page.getStringExtra("url"))
        assertEquals(call("goodToken", token = token)["data"].asString, page.getStringExtra("userSign"))
    }

    @Test
    fun locationLoadsNearestStationsAndSwitchesCity() {
        // A failed fix has no place: no stations are loaded for it and no city is offered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        var home = home()
        // Both counts are checked in one assertion: no stations and no city alert.
        assertEquals(0 to 0, home.rvHomeChargeStation.adapter!!.itemCount to ShadowDialog.getShownDialogs().count { it is MyAlertDialog })

        locateAt("上海市", "021")
        home = home()
        // Two rows are expected because the home list asks for page 1 with pageSize 2, as the call
        // on the next line does.
        waitUntil { home.rvHomeChargeStation.adapter!!.itemCount == 2 }
        val nearest = call("chargeList", "page" to 1, "pageSize" to 2, "lat" to 31.2304, "lng" to 121.4737)["data"].asJsonArray
        assertEquals(nearest[0].asJsonObject["name"].asString, home.rvHomeChargeStation.getChildAt(0).findViewById<TextView>(R.id.tv_station_name).text)
        // A city from the fix that differs from the saved one is offered through a MyAlertDialog;
        // confirming it sets the address and saves the code.
        assertEquals(app.getString(R.string.location_new_city, "上海市"), alertText())

        alert().findViewById<TextView>(R.id.alert_dialog_confirm_btn).performClick()
        assertEquals("上海市", home.tvHomeAddress.text)
        assertEquals("021", getSavedCity(app).code)

        home.rvHomeChargeStation.getChildAt(0).performClick()
        val details = shadowOf(app).nextStartedActivity
        // A station row opens its details with the station id and the fix's latitude as extras.
        assertEquals(StationDetailsActivity::class.java.name, details.component?.className)
        assertEquals(nearest[0].asJsonObject["id"].asInt, details.getIntExtra("id", 0))
        assertEquals(31.2304, details.getDoubleExtra("lat", 0.0), 1e-9)

        // The saved city shows at the next start, and the same city is not offered again.
        home = home()
        assertEquals("上海市", home.tvHomeAddress.text)
        waitUntil { home.rvHomeChargeStation.adapter!!.itemCount == 2 }
        // ShadowDialog keeps every dialog shown during this test, so the count is still 1: the
        // offer from the first place, with none added on this launch.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is MyAlertDialog })
    }

    @Test
    fun shortcutsAndTopBarDoWhatTheySay() {
        locateAt("上海市", "021")
        val home = home()
        waitUntil { home.rvHomeChargeStation.adapter!!.itemCount == 2 }
        // Shortcut index i taps child i of the program grid, with the rows laid out in the grid's
        // order.
        val shortcut = { i: Int -> home.rvHomeProgram.getChildAt(i).performClick() }

        shortcut(0)
        assertEquals(NearbyStationsActivity::class.java.name, nextScreen())
        // This test sets no token, so these four shortcuts only lead to login.
        for (i in listOf(1, 4, 5, 7)) {
            shortcut(i)
            assertEquals(LoginActivity::class.java.name, nextScreen())
        }
        shortcut(2)
        assertEquals("暂无最近充电记录", alertText())
        shortcut(3)
        // Shortcut 3 starts navigation, and the newest request AmapNaviPage recorded must end at
        // the nearest station.
        assertEquals(call("chargeList", "page" to 1, "pageSize" to 2, "lat" to 31.2304, "lng" to 121.4737)["data"].asJsonArray[0]
            .asJsonObject["name"].asString, AmapNaviPage.requests.last().end.name)
        shortcut(6)
        assertEquals("http://media.example/ads/4", nextWebUrl())
        // Shortcut 9 starts nothing. Index 8 switches tabs and is checked in MainScreenTest.
        shortcut(9)
        assertNull(shadowOf(app).nextStartedActivity)

        home.tvHomeSearch.performClick()
        assertEquals(app.getString(R.string.not_open), alertText())
        home.tvHomeService.performClick()
        assertEquals("400-000-0000", alertText())
        home.tvHomeMessage.performClick()
        assertEquals("暂无消息", alertText())
        // Pulling down refreshes the tab; nothing is checked after it.
        pull(home.srlHome, down = true)
    }
}
