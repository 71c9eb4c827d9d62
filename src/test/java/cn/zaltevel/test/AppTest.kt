package cn.zaltevel.test

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zaltevel.core.R
import cn.zaltevel.core.activity.WebViewActivity
import cn.zaltevel.core.http.RetrofitManager
import cn.zaltevel.core.view.MyAlertDialog
import cn.zaltevel.supercharge.activity.MainActivity
import cn.zaltevel.supercharge.activity.SplashActivity
import cn.zaltevel.supercharge.fragment.HomeFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.api.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Base of the tests: the app runs in Robolectric and talks to the API stand-in, which is started
 * once and set as the app's server before any test runs the app.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs what the app has posted to the main thread until condition holds, as requests finish. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Starts the app from its launcher screen, as a user does, up to the loaded home tab. */
    fun launch(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val home = main.fragment<HomeFragment>()
        waitUntil { home.b.rvHomeTopSell.adapter!!.itemCount > 0 && home.b.tvHomeBjService.text.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    inline fun <reified F : Fragment> MainActivity.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** The alert or confirm dialog shown last; the update offer, whose answer comes at its own time, may follow it. */
    fun alert(): Dialog = ShadowDialog.getShownDialogs().last { it is MyAlertDialog }

    /** The text of the alert or confirm dialog shown last. */
    fun alertText(): String = alert().findViewById<TextView>(R.id.alert_dialog_content).text.toString()

    /** The url extra of the web screen opened last, or null when the next screen is another. */
    fun nextWebUrl(): String? = shadowOf(app).nextStartedActivity
        ?.takeIf { it.component?.className == WebViewActivity::class.java.name }?.getStringExtra("url")

    /** What the API stand-in answers to a call with these form fields, for comparing with screens. */
    fun call(path: String, vararg form: Pair<String, Any>, token: String = ""): JsonObject {
        val http = URL(api.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("token", token)
        http.outputStream.use { out -> out.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }.toByteArray()) }
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
    }

    companion object {
        val api: ApiServer = ApiServer.start(0).also {
            System.setProperty(RetrofitManager.BASE_URL_SETTING, it.baseUrl())
        }
    }
}
