/*
 * Copies the "nickname" string extra from an EditNicknameActivity's launching intent into that
 * activity's nickname field when inject is called with it.
 */
package cn.zaltevel.supercharge.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditNicknameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditNicknameActivity
        // This is null when the intent has no such extra, which replaces the field's empty-string
        // default.
        substitute.nickname = substitute.intent.getStringExtra("nickname")
    }
}
