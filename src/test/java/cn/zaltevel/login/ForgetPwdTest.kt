/*
 * Covers resetting a password through the SMS screen. One test creates a user on the server,
 * enters the phone on the forgotten-password screen, types the code the server last issued and a
 * new password, then logs in with that password. The other opens the SMS screen in reset mode
 * directly and checks the alert each incomplete input gives.
 */
package cn.zaltevel.login

import android.content.Intent
import android.view.View
import cn.zaltevel.login.activity.ForgetPwdActivity
import cn.zaltevel.login.activity.ShortMessageActivity
import com.zaltevel.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class ForgetPwdTest : LoginFlowTest() {

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        newUser("13900040011", "old123")
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        forget.chooseCountry()
        forget.b.etPhone.setText("13900040011")
        forget.b.tvNextStepFp.performClick()

        val sms = openSmsScreen()
        // In reset mode the SMS screen reuses its register layout with the reset title, the
        // confirm text on the submit button and a visible password field.
        assertEquals(app.getString(R.string.fp_title), sms.b.tvTitle.text.toString())
        assertEquals(app.getString(R.string.make_sure), sms.b.tvRegister.text.toString())
        assertEquals(View.VISIBLE, sms.b.etPwd.visibility)
        // lastCode reads what the server sent for this number under the changepwd event, so the
        // typed code is the real one.
        sms.typeCode(api.lastCode("13900040011", "changepwd")!!)
        sms.b.etPwd.setText("new456")
        sms.b.tvRegister.performClick()

        waitUntil { sms.isFinishing }
        // Finishing the reset closes the forgotten-password screen as well as the SMS screen.
        assertTrue(forget.isFinishing)
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast())
        // The server answers code 1 for this login, which shows that the new password is now the
        // stored one.
        assertEquals(1, call("login", "mobile" to "13900040011", "password" to "new456")["code"].asInt)
    }

    /** The SMS screen alerts a code that is not 4 digits, then (reset mode) an empty new password, and a complete code with a digit deleted. */
    @Test
    fun shortCodeAndEmptyNewPasswordAlert() {
        val intent = Intent(app, ShortMessageActivity::class.java)
            .putExtra("countryCode", "+86").putExtra("phoneNo", "13900040012").putExtra("from", "changepwd")
        val sms = Robolectric.buildActivity(ShortMessageActivity::class.java, intent).setup().get()
        // The screen requests a code on opening, so its loading dialog is waited out before
        // typing.
        settle()

        sms.typeCode("123")
        sms.b.tvRegister.performClick()
        assertEquals(app.getString(R.string.sm_verify_not_null), alertText())

        sms.typeCode("1234")
        sms.b.tvRegister.performClick()
        // Four digits pass the code check, so the empty password field brings up the next alert.
        assertEquals(app.getString(R.string.register_input_pwd_dialog), alertText())

        sms.typeCode("123") // the complete code with its last digit deleted
        sms.b.tvRegister.performClick()
        assertEquals(app.getString(R.string.sm_verify_not_null), alertText())
    }
}
