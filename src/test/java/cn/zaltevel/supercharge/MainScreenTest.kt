/*
 * Checks MainActivity around the home tab: tab switching, a shortcut into the Find tab, the update
 * download through to install, and scanning a charger to unlock it. Robolectric shadows play the
 * device's part in each test. They grant permissions and features, create and bind DownloadService
 * by hand, move DownloadManager progress along, and return activity results to MainActivity, so
 * the order of steps in each test follows the order in which the app waits for these.
 */
package cn.zaltevel.supercharge

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.zaltevel.core.activity.DecoderActivity
import cn.zaltevel.core.service.DownloadService
import cn.zaltevel.core.view.DownloadDialog
import cn.zaltevel.core.view.UpdateDialog
import cn.zaltevel.supercharge.fragment.FindFragment
import cn.zaltevel.supercharge.fragment.HomeFragment
import cn.zaltevel.supercharge.fragment.MeFragment
import cn.zaltevel.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class MainScreenTest : AppTest() {

    /**
     * This resolves a color resource to the int that TextView.currentTextColor reports, so the two
     * can be compared directly.
     */
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    @Test
    fun tabsShowTheirPageAndMarkTheirButton() {
        val main = launch()
        main.b.llMeTab.performClick()
        // Fragments are shown and hidden through a transaction that is posted to the main thread,
        // so the looper must run before isHidden is checked.
        shadowOf(main.mainLooper).idle()

        assertFalse(main.fragment<MeFragment>().isHidden)
        assertTrue(main.fragment<HomeFragment>().isHidden)
        assertEquals(color(R.color.blue_45), main.b.tvMeName.currentTextColor)
        assertEquals(color(R.color.gray_8a), main.b.tvHomeName.currentTextColor)

        main.b.llHomeTab.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(main.fragment<MeFragment>().isHidden)
        assertEquals(color(R.color.gray_8a), main.b.tvMeName.currentTextColor)
    }

    @Test
    fun classShortcutOpensTheClassPageOfFind() {
        val main = launch()
        val home = main.fragment<HomeFragment>().b
        // Grid child 8 moves to the Find tab and opens its page 3.
        home.rvHomeProgram.getChildAt(8).performClick()
        shadowOf(main.mainLooper).idle()

        assertFalse(main.fragment<FindFragment>().isHidden)
        assertEquals(3, main.fragment<FindFragment>().b.vpFind.currentItem)
    }

    @Test
    fun newerVersionIsDownloadedThenInstalled() {
        // Granting storage beforehand lets the download start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = launch()
        val edition = call("edition")["data"].asJsonObject
        // The update offer only appears once the edition request has returned.
        waitUntil { ShadowDialog.getShownDialogs().any { it is UpdateDialog } }
        val update = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        assertEquals(edition["description"].asString, update.findViewById<TextView>(R.id.tv_update_content).text)
        update.findViewById<View>(R.id.tv_update_ensure).performClick()

        // The host's part: the app bound DownloadService, which hands its binder back.
        val bind = shadowOf(app).nextStartedService
        // The service is created with the intent the app used and onBind is called directly; the
        // looper then runs so the bind is recorded, and the binder goes to the single connection
        // the app holds.
        val binder = Robolectric.buildService(DownloadService::class.java, bind).create().get().onBind(bind)
        shadowOf(main.mainLooper).idle()
        shadowOf(app).boundServiceConnections.single().onServiceConnected(bind.component, binder)
        val dialog = ShadowDialog.getLatestDialog() as DownloadDialog
        assertEquals("V" + edition["number"].asString, dialog.findViewById<TextView>(R.id.dialog_version_tv).text)
        assertEquals(edition["size"].asString, dialog.findViewById<TextView>(R.id.dialog_size).text)

        val manager = app.getSystemService(DownloadManager::class.java)
        // The app enqueued one download, so the first row of the query is its id.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(edition["url"].asString, request.uri.toString())
        request.totalSize = 200
        request.bytesSoFar = 50
        request.status = DownloadManager.STATUS_RUNNING
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // 50 of 200 bytes gives 50 * 100 / 200 = 25 once 500 ms of posted work has let the dialog
        // read the new status.
        assertEquals(25, dialog.findViewById<ProgressBar>(R.id.dialog_progress).progress)

        request.status = DownloadManager.STATUS_SUCCESSFUL
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // On success the dialog closes and the app asks for permission to install unknown apps
        // before installing.
        assertFalse(dialog.isShowing)
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)

        // Returning RESULT_OK from that settings screen leads to a view intent with the APK MIME
        // type.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun scannedChargerIsUnlocked() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Both the camera permission and the camera feature are needed before the center button
        // opens the decoder.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val main = launch()
        main.b.ivCenter.performClick()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(DecoderActivity::class.java.name, scan.intent.component?.className)

        val decoder = Robolectric.buildActivity(DecoderActivity::class.java, scan.intent).setup().get()
        // Each tap toggles the torch tint: gray_f4 after the first tap and blue_45 after the
        // second.
        decoder.b.ivFlashlight.performClick()
        assertEquals(PorterDuffColorFilter(color(R.color.gray_f4), PorterDuff.Mode.SRC_ATOP), decoder.b.ivFlashlight.colorFilter)
        decoder.b.ivFlashlight.performClick()
        assertEquals(PorterDuffColorFilter(color(R.color.blue_45), PorterDuff.Mode.SRC_ATOP), decoder.b.ivFlashlight.colorFilter)

        // The camera is a device: the reader view hands over what it decoded, as after a frame.
        decoder.onQRCodeRead("ZT0101", arrayOf(PointF(0f, 0f), PointF(0f, 40f), PointF(40f, 40f)))
        // The decoder finishes within 1500 ms of reading a code.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertTrue(decoder.isFinishing)
        // The decoder's result intent is returned to MainActivity by hand, which then unlocks the
        // charger.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(decoder).resultIntent)
        waitUntil { ShadowToast.getTextOfLatestToast() == "开锁成功" }

        // An unknown device number, given through the same "result" extra, shows exactly the msg
        // the server gives for that device.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", "NO-SUCH"))
        waitUntil { ShadowToast.getTextOfLatestToast() == call("device", "device_no" to "NO-SUCH")["msg"].asString }
    }
}
