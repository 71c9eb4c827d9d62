/*
 * Runs the first step of password recovery: picking a country and entering a phone number before
 * SMS verification. Tapping the country fields opens ChooseCountryActivity for a result, and
 * onActivityResult puts the returned name and code into the country views. The next-step button
 * checks that the code label and the phone field are not empty. It then opens ShortMessageActivity
 * with both values and a "changepwd" origin.
 */
package cn.zaltevel.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.wrapper.SimpleAlert
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zaltevel.login.R
import com.zaltevel.login.databinding.ActivityForgetPwdBinding

class ForgetPwdActivity : BaseActivity<ActivityForgetPwdBinding>() {
    /*忘记密码*/
    private val requestCode = 1//请求码
    /**
     * These are set only in onActivityResult, so initCountry must not run before a country result
     * has arrived.
     */
    private lateinit var countryName: String
    private lateinit var countryCode: String
    override fun getContentView(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    override fun onClick(p0: View?) {
        super.onClick(p0)
        when (p0?.id) {
            // Both the country text and its label open the picker.
            R.id.tv_county,
            R.id.tv_county_label -> ARouter.getInstance().build("/login/ChooseCountryActivity")
                .navigation(this, requestCode)
            R.id.tv_next_step_fp -> checkInput()
        }
    }

    private fun checkInput() {
        // The country code is read from the label that initCountry fills, not from the field. So
        // it is empty until a country has been chosen, and the dialog below asks for one.
        val countryCode = b.tvPhoneLabel.text.toString().trim()

        val phoneNo = b.etPhone.text.toString().trim()

        if (countryCode.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_choose_country_dialog))
            return
        }
        if (phoneNo.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_input_phone_dialog))
            return
        }
        openVerify(countryCode, phoneNo)
    }

    private fun openVerify(countryCode: String, phoneNo: String) {
        // The "from" value tells ShortMessageActivity that this is the change-password flow.
        ARouter.getInstance().build("/login/ShortMessageActivity")
            .withString("countryCode", countryCode)
            .withString("phoneNo", phoneNo)
            .withString("from", "changepwd")
            .navigation()
    }

    private fun initCountry() {
        b.tvCounty.text = if (TextUtils.isEmpty(countryName)) getString(R.string.unknown) else countryName
        b.tvPhoneLabel.text = if (TextUtils.isEmpty(countryCode)) "" else countryCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Results that are not OK, such as leaving the picker with Back, leave the current country
        // unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("name")!!
            countryCode = data.getStringExtra("code")!!
            initCountry()
        }
    }
}
