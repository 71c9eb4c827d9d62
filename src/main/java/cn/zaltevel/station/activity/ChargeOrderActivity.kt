/*
 * Screen that only sets its layout and a status bar with dark icons over the vStatusBar view;
 * initView leaves the screen as the layout defines it.
 */
package cn.zaltevel.station.activity

import android.os.Bundle

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ActivityChargeOrderBinding

import com.gyf.immersionbar.ImmersionBar

class ChargeOrderActivity : BaseActivity<ActivityChargeOrderBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_charge_order
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
