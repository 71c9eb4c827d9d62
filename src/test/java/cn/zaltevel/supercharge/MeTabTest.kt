/*
 * Checks the Me tab against the test API server. signUp registers a new user with the code the
 * server keeps and saves the user as logged in, and meTab waits until MeViewModel's userInfoResult
 * holds an answer, so header views are read only after a load. The server starts once for all
 * tests, so each test signs up its own mobile number to keep sign-ins, avatars and nicknames
 * apart.
 */
package cn.zaltevel.supercharge

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.constant.saveUserInfo
import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.supercharge.activity.EditNicknameActivity
import cn.zaltevel.supercharge.fragment.MeFragment
import cn.zaltevel.supercharge.viewmodel.MeViewModel
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class MeTabTest : TabsTest() {

    /** A new user on the stand-in, logged in as the app keeps it; returns the token. */
    private fun signUp(mobile: String): String {
        // The send call must come first so the server has a code; the empty event here matches the
        // one passed to lastCode.
        call("send", "mobile" to mobile, "event" to "")
        val user = call("register", "mobile" to mobile, "password" to "123456", "code" to api.lastCode(mobile, "")!!)["data"]
        saveUserInfo(app, Gson().fromJson(user, UserInfo::class.java))
        return BaseApplication.instance.token
    }

    /** Launches the app and opens the Me tab once its header has loaded. */
    private fun meTab(): MeFragment {
        val me = launch().apply { b.llMeTab.performClick() }.fragment<MeFragment>()
        // Any answer counts here, a refusal too, as the 1001 test relies on.
        waitUntil { user(me).value != null }
        return me
    }

    /**
     * ViewModelProvider on the fragment returns the same MeViewModel instance the fragment uses,
     * so this sees its live data.
     */
    private fun user(me: MeFragment) = ViewModelProvider(me).get(MeViewModel::class.java).userInfoResult

    /**
     * Unlike in HomeTabTest, this returns the whole intent so extras can be read; each call
     * removes one start.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity

    @Test
    fun headerShowsTheUserAndPullToRefreshReloadsIt() {
        saveUserInfo(app, Gson().fromJson(call("login", "mobile" to "13800138000", "password" to "123456")["data"], UserInfo::class.java))
        val token = BaseApplication.instance.token
        val me = meTab()
        val user = call("user", token = token)["data"].asJsonObject
        // For this login the server has money "35.50" and volumes "3", and the header shows these
        // strings unchanged.
        assertEquals(listOf("35.50", "3"), listOf("money", "volumes").map { user[it].asString })
        assertEquals(listOf("nickname", "score", "money", "volumes").map { user[it].asString },
            listOf(me.b.tvMeNickname, me.b.tvMeJf, me.b.tvMeBalance, me.b.tvMeKq).map { it.text.toString() })

        call("profile", "nickname" to "Driver", token = token)
        // After the nickname changes on the server, a pull-down must load the header again to show
        // it.
        pull(me.b.srlHome, down = true)
        assertEquals("Driver", me.b.tvMeNickname.text.toString())
    }

    @Test
    fun aTokenTheServerRefusesCountsAsLoggedOut() {
        BaseApplication.instance.token = "unknown"
        val me = meTab()
        // 1001 is the code the server gives for the unknown token, and the header then keeps the
        // default nickname.
        assertEquals(1001, user(me).value!!.code)
        assertEquals(app.getString(R.string.me_nickname), me.b.tvMeNickname.text.toString())
        me.b.ivMeAvatar.performClick()
        assertEquals("cn.zaltevel.login.activity.LoginActivity", nextScreen().component!!.className)
    }

    @Test
    fun signInSucceedsOnceThenShowsAlreadySigned() {
        signUp("13900060002")
        val me = meTab()
        me.b.ivSignIn.performClick()
        // Waiting for the score as well as the panel, a new user reads 5 after one sign-in.
        waitUntil { me.b.clSignResult.visibility == View.VISIBLE && me.b.tvMeJf.text == "5" }
        assertEquals(View.VISIBLE, me.b.ivSignSuccess.visibility)
        me.b.clSignResult.performClick()
        assertEquals(View.GONE, me.b.clSignResult.visibility)

        // A second sign-in on the same day shows the already-signed image in place of the success
        // one.
        me.b.ivSignIn.performClick()
        waitUntil { me.b.clSignResult.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, me.b.ivHasSign.visibility)
        assertEquals(View.GONE, me.b.ivSignSuccess.visibility)
    }

    @Test
    fun avatarChosenInTheAlbumIsUploadedAndShown() {
        val token = signUp("13900060003")
        val me = meTab()
        me.b.ivMeAvatar.performClick()
        // This picks the album entry by its text among all the views of the chooser dialog.
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is TextView && it.text == "相册" }.performClick()
        assertTrue(shadowOf(me.activity).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))

        // The picker screen can't run here: the test hands its choice to the listener the app gave PictureSelector.
        val image = File.createTempFile("avatar", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = image.path }))
        waitUntil { ShadowToast.getTextOfLatestToast() == "上传成功" }
        val avatar = call("user", token = token)["data"].asJsonObject["avatar"].asString
        // The avatar URL the server now gives for the user serves back the same bytes that were
        // uploaded.
        assertArrayEquals(image.readBytes(), URL(avatar).readBytes())
        waitUntil { user(me).value!!.data.avatar == avatar }
    }

    @Test
    fun nicknameIsEditedAndTheHeaderReloads() {
        signUp("13900060004")
        val me = meTab()
        me.b.tvMeNickname.performClick()
        val edit = Robolectric.buildActivity(EditNicknameActivity::class.java, nextScreen()).setup().get().b
        // The default nickname ends with the last four digits of the mobile, so 13900060004 gives
        // 0004.
        assertEquals("用户0004", edit.etNickname.text.toString())

        edit.etNickname.setText("")
        assertFalse(edit.tvNicknameSave.isEnabled)
        // Blank input still enables save, and the empty check happens on the click, which shows
        // the alert.
        edit.etNickname.setText("  ")
        edit.tvNicknameSave.performClick()
        assertEquals(app.getString(R.string.nickname_empty), alertText())

        edit.etNickname.setText("新昵称")
        edit.tvNicknameSave.performClick()
        waitUntil { me.b.tvMeNickname.text == "新昵称" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun menuEntriesInviteFriendsAndLogout() {
        val token = signUp("13900060005")
        val me = meTab()
        // Rows are found by their first text, not by position, so a change in menu order does not
        // break the taps.
        val entries = (0 until me.b.rvMe.childCount).associateBy { me.b.rvMe.getChildAt(it).texts()[0] }
        fun tap(entry: Int) = me.b.rvMe.getChildAt(entries.getValue(app.getString(entry))).performClick()

        mapOf(R.string.me_charge to "ChargeOrderActivity", R.string.me_ticket to "MyTicketActivity", R.string.me_share to "ApplyTerminalActivity").forEach { (entry, screen) ->
            tap(entry)
            assertTrue(screen, nextScreen().component!!.className.endsWith(screen))
        }
        tap(R.string.me_sy)
        assertEquals("您还没有共享私桩", alertText())
        tap(R.string.me_service)
        assertEquals("400-000-0000", alertText())
        tap(R.string.me_sc)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The mall entry goes through the sign request like the home goods, so userSign is the
        // goodToken of this user.
        assertEquals(call("goodToken", token = token)["data"].asString, nextScreen().getStringExtra("userSign"))
        me.b.ivInviteFriends.performClick()
        // Invite carries the user's id as userSign.
        assertEquals(call("user", token = token)["data"].asJsonObject["id"].asString, nextScreen().getStringExtra("userSign"))

        tap(R.string.logout)
        assertEquals("退出成功", alertText())
        // Logging out empties the token, so the charge entry then leads to login.
        assertEquals("", BaseApplication.instance.token)
        waitUntil { me.b.tvMeNickname.text == app.getString(R.string.me_nickname) }
        tap(R.string.me_charge)
        assertTrue(nextScreen().component!!.className.endsWith("LoginActivity"))
    }
}
