/*
 * Supplies the station search screen's layout; view setup and status bar setup are both empty, so
 * the screen shows only the inflated layout.
 */
package cn.zaltevel.station.activity

import android.os.Bundle
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ActivitySearchStationBinding

class SearchStationActivity : BaseActivity<ActivitySearchStationBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_search_station
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initImmersionBar() {
    }

}
