/*
 * Copies StationDetailsActivity's navigation arguments from its launching Intent into the
 * activity's public fields. inject casts the target to StationDetailsActivity, so any other target
 * object throws.
 */
package cn.zaltevel.station.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `StationDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StationDetailsActivity
        // Each field's current value is the default, so a missing extra leaves id at 0 and lat or
        // lng at 0.0.
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
        substitute.lat = substitute.intent.getDoubleExtra("lat", substitute.lat)
        substitute.lng = substitute.intent.getDoubleExtra("lng", substitute.lng)
    }
}
