/*
 * Checks how the app starts: the splash screen hands over to MainActivity only after its delay and
 * then finishes, and the home tab shows as many entries as each feed from the test API server
 * holds.
 */
package cn.zaltevel.supercharge

import android.view.ViewGroup
import cn.zaltevel.supercharge.activity.MainActivity
import cn.zaltevel.supercharge.activity.SplashActivity
import cn.zaltevel.supercharge.fragment.HomeFragment
import cn.zaltevel.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class LaunchTest : AppTest() {

    @Test
    fun splashOpensMainScreenAfterItsDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // At 1400 ms nothing has started yet, and 100 ms later MainActivity has, so the splash
        // delay lies above 1400 ms and at most 1500 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(app).peekNextStartedActivity())

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeTabShowsTheServersFeed() {
        val home = launch().fragment<HomeFragment>().b

        // ll_point holds one child per banner entry, so a count of 3 from the server gives 3
        // children.
        assertEquals(call("banner")["data"].asJsonArray.size(), (home.mbHomeBanner.findViewById<ViewGroup>(R.id.ll_point)).childCount)
        assertEquals(call("coupon")["data"].asJsonObject["title"].asString, home.tvHomeYhq.text.toString())
        assertEquals(call("service")["data"].asJsonObject["f_title"].asString, home.tvHomeBjServiceContent.text.toString())
        assertEquals(call("page")["data"].asJsonArray.size(), home.rvHomeAd.adapter!!.itemCount)
        assertEquals(call("goods")["data"].asJsonArray.size(), home.rvHomeTopSell.adapter!!.itemCount)
    }
}
