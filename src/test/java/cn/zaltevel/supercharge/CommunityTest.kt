/*
 * Tests the community tab's newest and hottest pages, one per tab index. The first row must show
 * the first post's author, title, rating, time and linked station. Pulling up must append page 2,
 * and pulling down must reload page 1 alone.
 */
package cn.zaltevel.supercharge

import cn.zaltevel.supercharge.databinding.ItemCommunityNewsBinding
import cn.zaltevel.supercharge.fragment.CommunityFragment
import cn.zaltevel.supercharge.fragment.CommunityNewsFragment
import cn.zaltevel.core.wrapper.SingleAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class CommunityTest : TabsTest() {

    @Test
    fun newestAndHottestPostsShowAuthorRatingTimeAndStationPageByPage() {
        val main = launch()
        main.b.llCommunityTab.performClick()
        val community = main.fragment<CommunityFragment>()
        listOf("newest", "hottest").forEachIndexed { index, path ->
            community.b.tlCommunityTab.getTabAt(index)!!.view.performClick()
            // The page is looked up again on each call because it may not exist yet. f plus the
            // index is the tag FragmentStateAdapter gives the page at that position.
            val page = { community.childFragmentManager.findFragmentByTag("f$index") as CommunityNewsFragment? }
            waitFrames { (page()?.b?.rvCommunity?.childCount ?: 0) > 0 }
            val list = page()!!.b.rvCommunity
            val post = rows(path)[0]
            @Suppress("UNCHECKED_CAST")
            val row = (list.getChildViewHolder(list.getChildAt(0)) as SingleAdapter.SingleViewHolder<ItemCommunityNewsBinding>).binding
            assertEquals(post["nickname"].asString, row.tvItemCommunityName.text.toString())
            assertEquals(post["title"].asString, row.tvCommunityContent.text.toString())
            assertEquals(post["scoring"].asFloat, row.rbScore.rating)
            // addtime is in seconds, so it is multiplied by 1000 before formatting.
            assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(post["addtime"].asLong * 1000)), row.tvCommunityTime.text.toString())
            assertEquals(post["charging"].asJsonObject["name"].asString, row.tvLinkTitle.text.toString())

            pull(page()!!.b.srlCommunity, down = false)
            // The path is the failure message; the expected count is page 1 plus page 2.
            assertEquals(path, rows(path).size + rows(path, 2).size, list.adapter!!.itemCount)
            pull(page()!!.b.srlCommunity, down = true)
            // Refresh drops page 2 and leaves page 1's size.
            assertEquals(path, rows(path).size, list.adapter!!.itemCount)
        }
    }
}
