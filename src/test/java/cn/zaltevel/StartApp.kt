/*
 * Launches the main screen, takes the home fragment's binding and prints what it shows: the number
 * of banner points, the coupon and service texts, and each on-screen row of the ad and goods
 * lists. It asserts nothing, so it produces output rather than checks.
 */
package cn.zaltevel

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.fragment.HomeFragment
import cn.zaltevel.test.AppTest
import org.junit.Test

/**
 * The start command (see README): runs the app from its launcher screen against the API stand-in
 * and prints what the loaded home tab shows.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = launch()
        val home = main.fragment<HomeFragment>().b
        println("Screen: ${main.javaClass.name} (API stand-in at ${api.baseUrl()})")
        println("Banners: ${home.mbHomeBanner.findViewById<ViewGroup>(R.id.ll_point).childCount}")
        println("Coupons: ${home.tvHomeYhq.text} - ${home.tvHomeYhqContent.text}")
        println("Service: ${home.tvHomeBjService.text} - ${home.tvHomeBjServiceContent.text}")
        println("Ads:")
        rows(home.rvHomeAd, R.id.tv_home_ad_title, R.id.tv_home_ad_content)
        println("Goods:")
        rows(home.rvHomeTopSell, R.id.tv_goods_name, R.id.tv_goods_price)
    }

    /**
     * Prints one line per child currently attached to the RecyclerView, so only rows laid out on
     * screen appear. Each line joins the texts of the given ids with " | ".
     */
    private fun rows(list: RecyclerView, vararg texts: Int) {
        for (i in 0 until list.childCount) {
            println("  " + texts.joinToString(" | ") { list.getChildAt(i).findViewById<TextView>(it).text })
        }
    }
}
