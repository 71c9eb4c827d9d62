/*
 * Exercises three custom views inside a bare AppCompatActivity: MyBanner's padded, looping pager
 * and its point indicator, VerifyInput's digit boxes and completion callback, and
 * BottomLinearDialog's item order and dismissal. Children are read directly by id or index, so the
 * tests depend on each layout's child structure.
 */
package cn.zaltevel.core.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import cn.zaltevel.core.R
import cn.zaltevel.core.entity.HomeBanner
import cn.zaltevel.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class CoreViewsTest : AppTest() {

    private val screen by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun bannerMapsPaddedPagesAndLoopsBackToTheFirst() {
        val banner = MyBanner(screen).also { screen.setContentView(it) }
        val items = (1..3).map { HomeBanner("#000000", "", "http://app.example/banner/$it") }
        banner.setData(items)
        val pager = banner.findViewById<ViewPager2>(R.id.vp_pager)
        val points = banner.findViewById<LinearLayout>(R.id.ll_point)
        // Returns the indexes of points whose ColorDrawable background is white.
        fun lit() = (0 until points.childCount).filter { (points.getChildAt(it).background as ColorDrawable).color == Color.WHITE }

        // Three items become five pages: a copy of the last item in front and a copy of the first
        // at the end, so the real items are pages 1 to 3.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(listOf(items[2], items[0], items[1], items[2], items[0]), (0..4).map { banner.getDataAtPosition(it) })
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(0), lit())

        // Advancing the main looper 5 seconds fires one auto-scroll, moving from page 1 to 2 and
        // lighting point 1.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(1), lit())

        // From page 3, the last real item, one scroll period later the pager rests on page 1, not
        // on the padding copy.
        pager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(0), lit())

        // A single item gets no padding: one page and one point.
        banner.setData(items.take(1))
        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(1, points.childCount)
    }

    @Test
    fun verifyInputFillsItsBoxesAndReportsTheWholeCode() {
        val input = VerifyInput(screen)
        val codes = mutableListOf<String>()
        input.setOnInputOverListener { codes += it }
        val field = input.getChildAt(1) as EditText
        fun boxes() = input.getChildAt(0) as LinearLayout
        fun shown() = (0 until boxes().childCount).map { (boxes().getChildAt(it) as TextView).text.toString() }

        // Text shorter than the length fills the boxes from the left and does not fire the
        // callback.
        field.setText("12")
        assertEquals(listOf("1", "2", "", ""), shown())
        assertEquals(listOf<String>(), codes)
        // Longer input is cut to the default length of 4, and the callback fires once with those
        // four digits.
        field.setText("123456")
        assertEquals(listOf("1", "2", "3", "4"), shown())
        assertEquals(listOf("1234"), codes)

        // After setVerifyLength(6) there are six boxes, and seven typed digits report the first
        // six.
        input.setVerifyLength(6)
        field.setText("1234567")
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), shown())
        assertEquals(listOf("1234", "123456"), codes)
    }

    @Test
    fun bottomDialogListsItemsInOrderWithDividersBetween() {
        val tapped = mutableListOf<String>()
        val dialog = BottomLinearDialog.Builder(screen)
            .addItem("拍照") { tapped += "拍照" }.addItem("相册") { tapped += "相册" }.addItem("保存") { tapped += "保存" }
            .create()
        dialog.show()
        val rows = dialog.findViewById<LinearLayout>(R.id.ll_dialog_content_layout)
        val texts = (0 until rows.childCount).map { (rows.getChildAt(it) as? TextView)?.text?.toString() }

        // Dividers are children that are not TextViews, read here as null, and they sit only
        // between items, so three items give five children.
        assertEquals(listOf("拍照", null, "相册", null, "保存"), texts)
        // Child 2 is the second item; clicking it runs only that item's action and dismisses the
        // dialog.
        rows.getChildAt(2).performClick()
        assertEquals(listOf("相册"), tapped)
        assertFalse(dialog.isShowing)
    }
}
