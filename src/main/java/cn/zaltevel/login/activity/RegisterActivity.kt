/*
 * Collects a country code, phone number and password for registration, then hands them to the
 * short-message verification screen instead of calling the server here. Clicks are dispatched by
 * view id. The country is picked through ChooseCountryActivity for a result, and onActivityResult
 * fills the labels that checkInput reads. The password toggle and the country handling work the
 * same way as on the login screen.
 */
package cn.zaltevel.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.wrapper.SimpleAlert

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zaltevel.login.R
import com.zaltevel.login.databinding.ActivityRegisterBinding

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * Tracks whether the password is shown and is updated only from changePwdVisible's return
     * value. False means masked.
     */
    private var pwdVisible: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun getContentView(): Int {
        return R.layout.activity_register
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    /**
     * super.onClick runs first. Only the toggle, next-step and two country views are handled.
     */
    override fun onClick(p0: View?) {
        super.onClick(p0)
        when (p0?.id) {
            R.id.iv_pwd_visible -> {
                pwdVisible = changePwdVisible(b.etPwd, b.ivPwdVisible, pwdVisible)
            }
            R.id.tv_next_step -> {
                checkInput()
            }
            R.id.tv_county -> {
                // Both country views open the same picker with requestCode 1.
                ARouter.getInstance().build("/login/ChooseCountryActivity").navigation(this, requestCode)
            }
            R.id.tv_county_label -> {
                ARouter.getInstance().build("/login/ChooseCountryActivity").navigation(this, requestCode)
            }
            else -> {}
        }
    }

    /**
     * The cursor position is saved before the transformation switch and put back after it. The
     * method returns the new visibility, the opposite of the one passed in.
     */
    private fun changePwdVisible(editText: EditText, image: ImageView, visible: Boolean): Boolean {
        val index = editText.selectionEnd
        return if (visible) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.setSelection(index)
            image.setImageResource(R.drawable.ic_eye_close)
            false
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.setSelection(index)
            image.setImageResource(R.drawable.ic_eye_open)
            true
        }
    }

    /**
     * Falls back to the unknown string for an empty name and an empty label for an empty code.
     */
    private fun initCountry() {
        b.tvCounty.text = if (TextUtils.isEmpty(countryName)) getString(R.string.unknown) else countryName
        b.tvPhoneLabel.text = if (TextUtils.isEmpty(countryCode)) "" else countryCode
    }

    /**
     * Fields are trimmed and checked in the order country, phone, password. The first empty one
     * shows an alert and returns, so openVerify runs only when all three are filled.
     */
    private fun checkInput() {
        val countryCode = b.tvPhoneLabel.text.toString().trim()
        val phoneNo = b.etPhone.text.toString().trim()
        val pwd = b.etPwd.text.toString().trim()
        if (countryCode.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_choose_country_dialog))
            return
        }
        if (phoneNo.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_input_phone_dialog))
            return
        }
        if (pwd.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_input_pwd_dialog))
            return
        }
        openVerify(countryCode, phoneNo, pwd)
    }

    /**
     * Passes the three fields as string extras, with from set to an empty string.
     */
    private fun openVerify(countryCode: String, phoneNo: String, pwd: String) {
        ARouter.getInstance().build("/login/ShortMessageActivity")
            .withString("countryCode", countryCode)
            .withString("phoneNo", phoneNo)
            .withString("pwd", pwd)
            .withString("from", "")
            .navigation()
    }

    private lateinit var countryName: String
    private lateinit var countryCode: String
    private val requestCode = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replies without data are ignored before the request code is checked.
        if (data == null) return
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Both extras must be present for the !! assertions to hold.
            countryName = data.getStringExtra("name")!!
            countryCode = data.getStringExtra("code")!!
            initCountry()
        }
    }

}
