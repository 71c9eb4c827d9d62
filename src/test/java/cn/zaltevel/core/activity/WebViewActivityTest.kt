/*
 * Checks WebViewActivity through Robolectric. openWeb queues a start intent, and open() builds the
 * activity from it, so openWeb must come first. One test drives the WebView's chrome client and
 * download listener by hand and checks the loaded URL, title, progress bar and viewer intent. The
 * other registers a package with WeChat's name and signature, then follows both share-dialog items
 * until the SDK's outgoing intent appears.
 */
package cn.zaltevel.core.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import cn.zaltevel.core.R
import cn.zaltevel.test.AppTest
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class WebViewActivityTest : AppTest() {

    private fun open(): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    @Test
    fun loadsThePageWithTheUserSignShowsItsTitleAndProgressAndOpensDownloads() {
        WebViewActivity.openWeb("http://app.example/member", uid = "u9")
        val b = open().b
        val web = shadowOf(b.wvWeb)

        // The uid is appended as a query parameter: with "?" for a bare URL as here, and with "&"
        // when the URL already has a query, as the share test shows.
        assertEquals("http://app.example/member?uid=u9", web.lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, b.wvWeb.settings.mixedContentMode)
        assertEquals(View.INVISIBLE, b.ivShare.visibility)
        web.webChromeClient.onReceivedTitle(b.wvWeb, "Member")
        web.webChromeClient.onProgressChanged(b.wvWeb, 40)
        assertEquals("Member", b.tvWebTitle.text.toString())
        // onProgressChanged(40) gives progress 4000, so the bar's scale is 100 times the WebView's
        // 0 to 100 progress.
        assertEquals(4000, b.pbWeb.progress)
        assertEquals(View.VISIBLE, b.pbWeb.visibility)
        web.webChromeClient.onProgressChanged(b.wvWeb, 100)
        // At 100 the bar is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, b.pbWeb.visibility)

        // The download is passed on as an ACTION_VIEW intent carrying the file URL.
        web.downloadListener.onDownloadStart("http://app.example/files/guide.pdf", "", "", "application/pdf", 0)
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://app.example/files/guide.pdf", viewer.action to viewer.dataString)
    }

    /** The WeChat SDK is the real one; the device has a WeChat app (its package and signature), so the request goes out. */
    @Test
    fun sharesThePageToWeChatChatsAndMoments() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_SIGNATURE))
        })
        val thumb = File(app.cacheDir, "thumb.png")
        // A real PNG is written because the sent intent must carry non-empty thumbnail bytes read
        // from this path.
        thumb.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The arguments are URL, title, description, thumbnail path, a flag and uid. With true,
        // ivShare is visible, where the first test's call left it invisible.
        WebViewActivity.openWeb("http://app.example/news/1?from=app", "News", "About it", thumb.path, true, "u9")
        val screen = open()
        assertEquals("http://app.example/news/1?from=app&uid=u9", shadowOf(screen.b.wvWeb).lastLoadedUrl)
        assertEquals(View.VISIBLE, screen.b.ivShare.visibility)

        // Item 0 of the share list maps to the chat scene and item 1 to the moments scene. Each
        // pass opens a fresh dialog from the share button.
        for ((item, scene) in listOf(0 to SendMessageToWX.Req.WXSceneSession, 1 to SendMessageToWX.Req.WXSceneTimeline)) {
            screen.b.ivShare.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The list rows may not be laid out at once, so both must exist before one is clicked.
            waitUntil { dialog.findViewById<RecyclerView>(R.id.rv_share).childCount == 2 }
            dialog.findViewById<RecyclerView>(R.id.rv_share).getChildAt(item).performClick()
            assertFalse(dialog.isShowing)
            // The send does not finish within the click, so the started activity is awaited before
            // its extras are read.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val sent = shadowOf(app).nextStartedActivity
            assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.component!!.className)
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
            // The shared URL is the page URL without the uid that was appended for loading.
            assertEquals("http://app.example/news/1?from=app", sent.getStringExtra("_wxwebpageobject_webpageUrl"))
            assertEquals("News", sent.getStringExtra("_wxobject_title"))
            assertEquals("About it", sent.getStringExtra("_wxobject_description"))
            assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata")!!.isNotEmpty())
        }
    }

    /**
     * Signature(String) reads the constant as hex text, so it must stay exactly those hex digits.
     */
    companion object {
        /** WeChat's signing certificate, the one the SDK checks the WeChat app against. */
        const val WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
