/*
 * Tests of screens reached from the Me tab. They cover the terminal application form (type choice,
 * remark counter, submit and blank-field alerts) and the layouts of the charge order, ticket and
 * station search screens. openMe sets the application's token from a real login call before
 * launching, so the Me tab loads a user. tap then clicks a menu row, checks which activity was
 * started and builds that activity from the started intent, so the screen gets the same extras the
 * row passed.
 */
package cn.zaltevel.station

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.entity.TextFilter
import cn.zaltevel.core.wrapper.SelectAdapter
import cn.zaltevel.station.activity.*
import cn.zaltevel.supercharge.fragment.MeFragment
import cn.zaltevel.test.AppTest
import com.gyf.immersionbar.ImmersionBar
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ApplyTerminalTest : AppTest() {

    /** Logs the demo user in and opens the Me tab with the user loaded. */
    private fun openMe(): MeFragment {
        // The token is set before launch, so the main screen starts already logged in.
        BaseApplication.instance.token = call("login", "mobile" to "13800138000", "password" to "123456")["data"].asJsonObject["token"].asString
        val main = launch()
        val me = main.fragment<MeFragment>()
        main.findViewById<View>(cn.zaltevel.supercharge.R.id.ll_me_tab).performClick()
        // The nickname text changes from its placeholder string only once the user's data has been
        // shown.
        waitUntil { me.b.tvMeNickname.text.toString() != me.getString(cn.zaltevel.supercharge.R.string.me_nickname) }
        return me
    }

    /** Taps the Me menu row [row]: the screen it starts. */
    private fun <A : Activity> MeFragment.tap(row: Int, screen: Class<A>): A {
        // Rows are counted in laid-out order: in these tests 0 opens charge orders, 2 opens
        // tickets and 3 opens the application form.
        b.rvMe.getChildAt(row).performClick()
        val started = shadowOf(app).nextStartedActivity
        // If the row opens another screen, the test fails here with the class name it did start.
        assertEquals(screen.name, started.component?.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /**
     * Reads the selected type names from the adapter's data, which assumes every item is a
     * TextFilter.
     */
    private fun ApplyTerminalActivity.selected() = (b.rvApplyType.adapter as SelectAdapter<*, *>).getData().filter { it.selected }.map { (it as TextFilter).name }

    @Test
    fun applyTerminalFromMeMenuIsSubmitted() {
        val apply = openMe().tap(3, ApplyTerminalActivity::class.java)
        val b = apply.b
        // One type is preselected. Clicking the third row replaces it rather than adding to it, so
        // only one type is selected at a time.
        assertEquals(listOf("私桩共享"), apply.selected())
        b.rvApplyType.getChildAt(2).performClick()
        assertEquals(listOf("我要建站"), apply.selected())

        b.etLinkName.setText("张三")
        b.etLinkPhone.setText("13900000000")
        b.etAddress.setText("上海市静安区")
        b.etBz.setText("地下车库")
        // The counter shows the remark's length over 200: the four-character remark gives "4/200".
        assertEquals("4/200", b.tvInputCount.text.toString())
        b.tvSubmit.performClick()
        assertEquals("申请提交成功", alertText())
    }

    @Test
    fun applyAlertsABlankContactPhoneOrAddress() {
        val b = Robolectric.buildActivity(ApplyTerminalActivity::class.java).setup().get().b
        // Each field is paired with the alert it must raise.
        val fields = listOf(b.etLinkName to "联系人不能为空", b.etLinkPhone to "联系电话不能为空", b.etAddress to "建桩位置不能为空")
        for ((blank, alert) in fields) {
            // In each round only the tested field holds a single space and the others hold "1", so
            // exactly that field's alert must appear. `===` compares the views themselves.
            fields.forEach { (field, _) -> field.setText(if (field === blank) " " else "1") }
            b.tvSubmit.performClick()
            assertEquals(alert, alertText())
        }
    }

    @Test
    fun chargeOrdersTicketsAndSearchStationOpenWithTheirLayouts() {
        val me = openMe()
        val orders = me.tap(0, ChargeOrderActivity::class.java).b
        // The status bar placeholder must be as tall as the system status bar reported by
        // ImmersionBar.
        assertEquals(ImmersionBar.getStatusBarHeight(me.requireActivity()), orders.vStatusBar.layoutParams.height)
        // With no rows, each list screen shows its no-data image.
        assertTrue(orders.ivNoData.isShown)
        val tickets = me.tap(2, MyTicketActivity::class.java).b
        assertEquals(ImmersionBar.getStatusBarHeight(me.requireActivity()), tickets.vStatusBar.layoutParams.height)
        assertTrue(tickets.ivNoData.isShown)
        // The search screen is built directly, and its title is the root's first child.
        val search = Robolectric.buildActivity(SearchStationActivity::class.java).setup().get().b.root as ViewGroup
        assertEquals("搜索电站", (search.getChildAt(0) as TextView).text.toString())
    }
}
