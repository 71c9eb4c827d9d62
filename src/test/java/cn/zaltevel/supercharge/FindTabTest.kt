/*
 * TabsTest gives the tab tests helpers for waiting frame by frame, pulling a refresh layout,
 * walking a view tree and fetching an endpoint's page of rows. FindTabTest uses them on the Find
 * tab's four pages, which are the activity, infor, trend and classroom endpoints by tab index. It
 * checks that rows and paging match those endpoints, that a promotion opens the web screen with
 * sharing, that refresh restarts paging, and that a class row plays its video and shares it.
 */
package cn.zaltevel.supercharge

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.zaltevel.supercharge.activity.MainActivity
import cn.zaltevel.supercharge.fragment.FindFragment
import cn.zaltevel.supercharge.fragment.FindTabFragment
import cn.zaltevel.test.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The tabs' tests: AppTest with what lists and pull-to-refresh need. */
abstract class TabsTest : AppTest() {

    /** waitUntil that also lets the clock run, so that layout passes and the refresh layout's animations happen. */
    fun waitFrames(condition: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); condition() }

    /** Pulls the list down (refresh) or up (load more) and waits until the layout has settled with its result. */
    fun pull(srl: SmartRefreshLayout, down: Boolean) {
        // autoRefresh and autoLoadMore return false when they cannot start. Asserting true makes a
        // refused pull fail here rather than wait for a result that never comes.
        assertTrue(if (down) srl.autoRefresh() else srl.autoLoadMore())
        waitFrames { srl.state == RefreshState.None }
    }

    /** This view and all views inside it, e.g. of a list row. */
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: listOf())

    fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Fetches page page (default 1) of path with ten rows a page.
     */
    fun rows(path: String, page: Int = 1) = call(path, "page" to page, "pageSize" to 10)["data"].asJsonArray.map { it.asJsonObject }
}

class FindTabTest : TabsTest() {

    private fun MainActivity.findPage(index: Int): FindTabFragment {
        // The Find tab and the page tab are clicked on every call, so a test can switch pages any
        // number of times.
        b.llFindTab.performClick()
        val find = fragment<FindFragment>()
        find.b.tlFindTab.getTabAt(index)!!.view.performClick()
        // Evaluated on each call, because the page fragment may not exist yet.
        val page = { find.childFragmentManager.findFragmentByTag("f$index") as FindTabFragment? }
        waitFrames { (page()?.b?.rvFind?.childCount ?: 0) > 0 }
        return page()!!
    }

    @Test
    fun promotionsComePageByPageAndOpenTheWebScreenWithSharing() {
        val page = launch().findPage(0)
        val list = page.b.rvFind
        assertEquals(rows("activity").size, list.adapter!!.itemCount)

        pull(page.b.srlFind, down = false)
        assertEquals(rows("activity").size + rows("activity", 2).size, list.adapter!!.itemCount)
        // After page 2, autoLoadMore must refuse to start.
        assertFalse("a short page ends loading", page.b.srlFind.autoLoadMore())

        list.getChildAt(0).performClick()
        val web = shadowOf(app).nextStartedActivity
        val first = rows("activity")[0]
        // The first row passes its link and title to the web screen.
        assertEquals(first["link_url"].asString, web.getStringExtra("url"))
        assertEquals(first["title"].asString, web.getStringExtra("title"))
        assertTrue(web.getBooleanExtra("canShare", false))
    }

    @Test
    fun eachPageListsItsEndpointAndNewsRowsTakeTheirLayoutFromType() {
        val main = launch()
        listOf("activity", "infor", "trend", "classroom").forEachIndexed { index, path ->
            val list = main.findPage(index).b.rvFind
            assertEquals(path, rows(path).size, list.adapter!!.itemCount)
            assertTrue(path, list.getChildAt(0).texts().contains(rows(path)[0]["title"].asString))
        }
        val news = main.findPage(1).b.rvFind
        for (i in 0 until news.childCount) {
            val images = news.getChildAt(i).all().filterIsInstance<ImageView>().size
            assertEquals(rows("infor")[i]["image"].asJsonArray.size(), images)   // type 1: text only, 2: one image, 3: three
        }
    }

    @Test
    fun refreshAfterTheLastPageStartsAgainFromPageOne() {
        val page = launch().findPage(2)
        // Loads page 2, then refreshes.
        pull(page.b.srlFind, down = false)
        pull(page.b.srlFind, down = true)
        assertEquals(rows("trend").size, page.b.rvFind.adapter!!.itemCount)

        pull(page.b.srlFind, down = false)
        // After the refresh, loading more must fetch page 2 again rather than a page past it.
        assertEquals("page 2 is asked again", rows("trend").size + rows("trend", 2).size, page.b.rvFind.adapter!!.itemCount)
    }

    @Test
    fun classRowPlaysItsVideoAndSharesItToWeChat() {
        val row = launch().findPage(3).b.rvFind.getChildAt(0)
        val video = row.findViewById<Jzvd>(R.id.js_find_video)
        video.startButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()   // the mobile-data warning
        ShadowLooper.idleMainLooper()
        // The video starts preparing with the row's video URL.
        assertEquals(Jzvd.STATE_PREPARING, video.state)
        assertEquals(rows("classroom")[0]["video"].asString, video.jzDataSource.currentUrl)

        row.findViewById<View>(R.id.tv_video_share).performClick()
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(cn.zaltevel.core.R.id.rv_share)
        // The share dialog lists two choices once laid out, and the first one sends the share
        // request.
        waitFrames { choices.childCount == 2 }
        choices.getChildAt(0).performClick()
        // The WeChat SDK is real: with no WeChat app on the device it refuses the request it was handed.
        waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") } }
    }
}
