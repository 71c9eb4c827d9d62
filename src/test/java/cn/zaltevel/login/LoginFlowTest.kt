package cn.zaltevel.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.view.LoadingDialog
import cn.zaltevel.login.activity.ShortMessageActivity
import cn.zaltevel.test.AppTest
import com.zaltevel.login.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the login module tests. */
abstract class LoginFlowTest : AppTest() {
    private val loginEvents = mutableListOf<LoginEvent>()

    @Subscribe
    fun onLogin(event: LoginEvent) {
        loginEvents += event
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    /** Taps the country field and answers the picker it opens with this country. */
    fun Activity.chooseCountry(name: String = "中国", code: String = "+86") {
        findViewById<View>(R.id.tv_county).performClick()
        val request = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("name", name).putExtra("code", code))
    }

    /** Opens the SMS screen the app asked for (a navigation without context) and lets its code request finish. */
    fun openSmsScreen(): ShortMessageActivity =
        Robolectric.buildActivity(ShortMessageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { settle() }

    /** Waits until the app's requests are answered (their loading dialog closes). */
    fun settle() = waitUntil { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }

    /** Registers a user straight on the server. */
    fun newUser(mobile: String, password: String) {
        call("send", "mobile" to mobile, "event" to "")
        call("register", "mobile" to mobile, "password" to password, "code" to api.lastCode(mobile, ""))
    }

    fun ShortMessageActivity.typeCode(code: String) = (b.viMsg.getChildAt(1) as EditText).setText(code)

    /** The server's user is saved in SharedPreferences and BaseApplication, and LoginEvent went out. */
    fun assertLoggedIn(mobile: String) {
        val saved = app.getSharedPreferences("UserInfo", 0)
        val token = BaseApplication.instance.token
        assertEquals(token, saved.getString("token", ""))
        assertEquals(mobile, saved.getString("phone", ""))
        assertEquals(mobile, BaseApplication.instance.userPhone)
        assertEquals(1, call("user", token = token)["code"].asInt)
        assertTrue(loginEvents.single().isLogin)
    }
}
