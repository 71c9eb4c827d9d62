/*
 * Robolectric tests of registration by SMS code. Filling the register screen leads to the SMS
 * screen, and entering the code there registers the user and logs them in. Two more tests open the
 * SMS screen directly through smsIntent: one checks the send button's countdown and the other a
 * wrong code.
 */
package cn.zaltevel.login

import android.content.Intent
import android.view.View
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.login.activity.RegisterActivity
import cn.zaltevel.login.activity.ShortMessageActivity
import com.zaltevel.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.SECONDS

class RegisterTest : LoginFlowTest() {

    @Test
    fun newUserRegistersWithTheSmsCode() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.chooseCountry()
        register.b.etPhone.setText("13900040001")
        register.b.etPwd.setText("abc123")
        register.b.tvNextStep.performClick()

        val sms = openSmsScreen()
        // The country code and the phone number are joined by two spaces.
        assertEquals("+86  13900040001", sms.b.tvPhoneNoSm.text.toString())
        assertEquals(View.GONE, sms.b.etPwd.visibility)
        // lastCode gives the code sent for that phone, and the `!!` fails the test if no code was
        // sent.
        sms.typeCode(api.lastCode("13900040001", "")!!)
        sms.b.tvRegister.performClick()

        waitUntil { sms.isFinishing }
        assertTrue(register.isFinishing)
        assertLoggedIn("13900040001")
        // Logging in again with the password from the first screen returns code 1, so the account
        // was stored with that password.
        assertEquals(1, call("login", "mobile" to "13900040001", "password" to "abc123")["code"].asInt)
    }

    @Test
    fun sendButtonCountsDownAndKeepsCountingWhileStopped() {
        val screen = Robolectric.buildActivity(ShortMessageActivity::class.java, smsIntent("13900040002")).setup()
        val send = screen.get().b.tvSendMsg
        settle()
        // Right after opening, the send button is disabled while it counts down.
        assertFalse(send.isEnabled)

        ShadowLooper.idleMainLooper(10, SECONDS)
        // The leading digits of the button text are the seconds left, and ten seconds in they must
        // lie between 45 and 50.
        val left = send.text.toString().takeWhile { it.isDigit() }.toInt()
        assertTrue(left in 45..50)
        // The screen is paused and stopped, and 20 seconds pass. After restart the text must read
        // exactly left - 20 (for example 48 becomes 28), so the countdown did not pause while
        // stopped.
        screen.pause().stop()
        ShadowLooper.idleMainLooper(20, SECONDS)
        screen.start()
        assertEquals(app.getString(R.string.sm_resend, left - 20), send.text.toString())

        // Thirty more seconds is more than the count left, which is at most 30, so the button must
        // be enabled again with the send label.
        ShadowLooper.idleMainLooper(30, SECONDS)
        assertTrue(send.isEnabled)
        assertEquals(app.getString(R.string.sm_send), send.text.toString())
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val sms = Robolectric.buildActivity(ShortMessageActivity::class.java, smsIntent("13900040003")).setup().get()
        settle()
        // Types a code sure to differ from the one sent: 2222 if the sent code is 1111, otherwise
        // 1111.
        sms.typeCode(if (api.lastCode("13900040003", "") == "1111") "2222" else "1111")
        sms.b.tvRegister.performClick()
        settle()

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(sms.isFinishing)
        assertEquals("", BaseApplication.instance.token)
    }

    /**
     * Builds the SMS screen's extras for a direct launch, with only the phone changing from test
     * to test.
     */
    private fun smsIntent(phone: String) = Intent(app, ShortMessageActivity::class.java)
        .putExtra("countryCode", "+86").putExtra("phoneNo", phone).putExtra("pwd", "abc123").putExtra("from", "")
}
