/*
 * Application entry point that publishes itself as a global instance, registers the activity
 * tracker, and sets up the WeChat SDK and ARouter. It then loads the saved token, uid and phone
 * into memory. Other code reads these three fields through instance, and saveUserInfo and logout
 * keep them in step with the UserInfo preferences file. It also keeps an in-memory map of
 * timestamps keyed by an int.
 */
package cn.zaltevel.core.base

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.util.SparseArray
import android.widget.Toast

import cn.zaltevel.core.constant.USER_INFO_FILENAME
import cn.zaltevel.core.constant.WX_APP_ID
import cn.zaltevel.core.util.LogUtil
import cn.zaltevel.core.util.SharePreferenceUtils
import cn.zaltevel.core.wrapper.ActivityManager

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that anything called later in onCreate can already reach
        // BaseApplication.instance.
        instance = this
        LogUtil.setLogLevel(Log.ERROR)
        registerActivityLifecycleCallbacks(ActivityManager)
        initWx()
        ARouter.init(this)
        initLoginInfo()
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }


    lateinit var wxApi: IWXAPI
    var token: String = ""
    var uid = ""
    var userPhone = ""
    /**
     * Reads the three login values stored under USER_INFO_FILENAME, each cast straight to String.
     */
    private fun initLoginInfo() {
        token = SharePreferenceUtils.getAttributeByKey(
            this,
            USER_INFO_FILENAME,
            "token",
            0
        ) as String
        uid = SharePreferenceUtils.getAttributeByKey(
            this,
            USER_INFO_FILENAME,
            "uid",
            0
        ) as String
        userPhone = SharePreferenceUtils.getAttributeByKey(
            this,
            USER_INFO_FILENAME,
            "phone",
            0
        ) as String
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }

    /**
     * Held only in memory, so every stored timestamp is lost when the process restarts.
     */
    private val timeArray = SparseArray<Long>()

    /**
     * Returns 0L for a key that was never set; for example, getTimer(1) before any setTimer(t, 1)
     * gives 0.
     */
    fun getTimer(use: Int): Long = timeArray.get(use) ?: 0L
    fun setTimer(timer: Long, use: Int) {
        timeArray.put(use, timer)
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    //微信回调广播
    private fun initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
        // wxReceiver is a property initializer, so it already exists by the time onCreate calls
        // initWx.
        registerReceiver(wxReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
    private val wxReceiver = object : BroadcastReceiver() {
        // Registers the app id again each time the refresh broadcast arrives.
        override fun onReceive(context: Context?, intent: Intent?) {
            wxApi.registerApp(WX_APP_ID)
        }

    }
}
