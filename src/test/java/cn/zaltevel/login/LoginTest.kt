/*
 * Robolectric tests of the login screen, driven by clicking its views. They cover a good login
 * that also closes the register screen it opened, a wrong password that keeps the screen open and
 * sets no token, and the order in which the login, register and reset screens alert empty fields.
 * Each test checks the toast, the alert text, whether a screen is finishing, or the application's
 * token.
 */
package cn.zaltevel.login

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.login.activity.ForgetPwdActivity
import cn.zaltevel.login.activity.LoginActivity
import cn.zaltevel.login.activity.RegisterActivity
import com.zaltevel.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : LoginFlowTest() {

    @Test
    fun userLogsInAndTheLoginScreensClose() {
        // The account is created before the screen opens, so the correct-password login below has
        // something to match.
        newUser("13900040021", "pass21")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.b.tvGoRegister.performClick()
        // The register screen is built from the intent the login screen started. The later
        // isFinishing check therefore looks at the screen that login opened itself.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // A country is chosen first because the screens check the country before the phone and
        // password.
        login.chooseCountry()
        login.b.etPhone.setText("13900040021")
        login.b.etPwd.setText("pass21")
        // The eye icon toggles: the first click shows the password as plain text, and the second
        // hides it again before login.
        login.b.ivPwdVisible.performClick()
        assertTrue(login.b.etPwd.transformationMethod is HideReturnsTransformationMethod)
        login.b.ivPwdVisible.performClick()
        assertTrue(login.b.etPwd.transformationMethod is PasswordTransformationMethod)
        login.b.tvLogin.performClick()

        // Login finishes the screen only after the click has been handled, so the test waits
        // instead of asserting at once.
        waitUntil { login.isFinishing }
        // A successful login also finishes the register screen opened earlier, not just the login
        // screen.
        assertTrue(register.isFinishing)
        assertLoggedIn("13900040021")
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndLogsNoOneIn() {
        newUser("13900040022", "pass22")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.chooseCountry()
        login.b.etPhone.setText("13900040022")
        login.b.etPwd.setText("wrong22")
        login.b.tvLogin.performClick()
        // settle runs before the toast is read, so the failed login's result has been handled.
        settle()

        // The toast is compared word for word with the message the login call returns.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // An empty token means nobody was logged in.
        assertEquals("", BaseApplication.instance.token)
    }

    /** Login, register and reset check country, phone (and password) in order and alert the first one empty or blank. */
    @Test
    fun firstEmptyFieldAlertsItsMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()

        assertAlerts(login, login.b.tvLogin, login.b.etPhone, login.b.etPwd)
        assertAlerts(register, register.b.tvNextStep, register.b.etPhone, register.b.etPwd)
        // The reset screen has no password field, so only the phone is passed and only the phone
        // alert is checked.
        assertAlerts(forget, forget.b.tvNextStepFp, forget.b.etPhone)
    }

    /**
     * First clicks next with nothing filled and expects the country alert, then chooses a country.
     * Next, each field in turn is made blank, the click is repeated and that field's alert is
     * expected.
     */
    private fun assertAlerts(screen: Activity, next: View, vararg fields: EditText) {
        next.performClick()
        assertEquals(app.getString(R.string.register_choose_country_dialog), alertText())
        screen.chooseCountry()
        // zip pairs fields with messages by position and stops at the shorter list. The fields
        // must therefore come in the order phone, then password.
        for ((field, alert) in fields.zip(listOf(R.string.register_input_phone_dialog, R.string.register_input_pwd_dialog))) {
            // Two spaces check that a blank field counts as empty.
            field.setText("  ")
            next.performClick()
            assertEquals(app.getString(alert), alertText())
            // A non-blank value lets the next click pass this field and reach the next one.
            field.setText("1")
        }
    }
}
