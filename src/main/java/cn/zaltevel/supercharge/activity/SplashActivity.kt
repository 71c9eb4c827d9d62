/*
 * Shows the splash layout for 1500 ms, then routes to MainActivity with a fade and finishes, so
 * Back does not return to the splash.
 */
package cn.zaltevel.supercharge.activity

import android.os.Bundle
import android.os.Handler

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ActivitySplashBinding

import com.alibaba.android.arouter.launcher.ARouter

class SplashActivity: BaseActivity<ActivitySplashBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        // The delayed task runs on the looper of the thread that creates this Handler, which is
        // the main thread here.
        Handler().postDelayed({

            ARouter.getInstance().build("/app/MainActivity").withTransition(android.R.anim.fade_in, android.R.anim.fade_out).navigation(this)

            finish()

        }, 1500L)
    }

    override fun getContentView(): Int = R.layout.activity_splash
}
