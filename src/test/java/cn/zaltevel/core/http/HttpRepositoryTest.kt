/*
 * Checks how BaseViewModel's request helpers turn server results and failures into callbacks and
 * toasts. A JDK HttpServer on a loopback port gives fixed answers, and at() points a Retrofit
 * ICoreApi at any base URL. get() runs getData and asserts that the loading dialog shows and then
 * closes. entity() runs getBaseData and checks that exactly one of success or failure fired. The
 * server stops after each test, and one test stops it early to force a connection failure.
 */
package cn.zaltevel.core.http

import cn.zaltevel.core.activity.WebViewActivity
import cn.zaltevel.core.api.CoreApi
import cn.zaltevel.core.api.ICoreApi
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.view.LoadingDialog
import cn.zaltevel.test.AppTest
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress

class HttpRepositoryTest : AppTest() {

    private val model = object : BaseViewModel() {}
    /**
     * Built lazily on the first request, and used as the host for the loading dialog.
     */
    private val screen by lazy { Robolectric.buildActivity(WebViewActivity::class.java).setup().get() }

    /** Throwaway answers: /refused/ a code-0 entity, /bad/ a body of another shape, /N/ HTTP status N. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The first path segment chooses the answer; for example, own + "500/" answers HTTP 500
        // with an empty body.
        createContext("/") { ex ->
            val (status, body) = when (val first = ex.requestURI.path.split("/")[1]) {
                "refused" -> 200 to """{"code":0,"msg":"已拒绝","data":null}"""
                "bad" -> 200 to "[]"
                else -> first.toInt() to ""
            }
            val bytes = body.toByteArray()
            // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.write(bytes)
            ex.close()
        }
        start()
    }
    /**
     * Port 0 at creation lets the system pick a free port, and own reads that port back.
     */
    private val own = "http://127.0.0.1:${server.address.port}/"

    private fun at(base: String) = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
        .build().create(ICoreApi::class.java)

    @After
    fun stop() = server.stop(0)

    /** Runs a request as the screens do, with the screen as loading view, and gives what reached success. */
    private fun <T> get(block: suspend () -> BaseEntity<T>): T? {
        var out: T? = null
        val job = model.getData(block, { out = it }, screen)
        // getData shows the LoadingDialog straight away, so it is the latest dialog right after
        // the call.
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(loading.isShowing)
        waitUntil { job.isCompleted }
        assertFalse(loading.isShowing)
        return out
    }

    private fun <T> entity(block: suspend () -> BaseEntity<T>): BaseEntity<T>? {
        var out: BaseEntity<T>? = null
        var failed = false
        val job = model.getBaseData<T, T>(block, { out = it }, screen) { failed = true }
        waitUntil { job.isCompleted }
        // The failure callback must fire exactly when success did not, so a null result and failed
        // = true always go together.
        assertEquals(out == null, failed)
        return out
    }

    @Test
    fun serverCodesReachTheCallerOrToastTheirMessage() {
        val core = CoreApi.get().api
        // Before a token is set, get() yields null and toasts the server's message, while entity()
        // still hands the caller the entity with code 1001.
        assertNull(get { core.checkLogin() })
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(1001, entity { core.checkLogin() }!!.code)
        // A code-0 body counts as failure: entity() gets null, and the body's msg is toasted.
        assertNull(entity { at(own + "refused/").checkLogin() })
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast())

        // Logs in directly on the server. Once that token is on BaseApplication, the same request
        // succeeds, and get() returns the data value that goodToken reports for the token.
        val token = call("login", "mobile" to "13800138000", "password" to "123456")["data"].asJsonObject["token"].asString
        BaseApplication.instance.token = token
        assertEquals(call("goodToken", token = token)["data"].asString, get { core.checkLogin() })
    }

    @Test
    fun connectionHttpAndParseFailuresToastTheirText() {
        val cases = listOf(
            api.baseUrl() + "gone/" to "网络连接失败:找不到服务器",
            own + "500/" to "网络连接失败:服务器异常",
            own + "403/" to "网络连接失败:网络异常",
            own + "bad/" to "数据错误：数据解析异常",
        )
        for ((base, text) in cases) {
            assertNull(get { at(base).checkLogin() })
            // The base URL is the assertion message, so a failing check names its case.
            assertEquals(base, text, ShadowToast.getTextOfLatestToast())
        }
        // With the server stopped, the next request cannot connect, which produces the generic
        // network text.
        server.stop(0)
        assertNull(get { at(own).checkLogin() })
        assertEquals("网络连接失败:请检查您的网络后重试", ShadowToast.getTextOfLatestToast())
    }
}
