/*
 * Signs a user in with country code, phone number and password. Each click is routed by view id to
 * a password visibility toggle, routed navigation, or input validation. Validation passes the
 * trimmed fields to LoginViewModel. The result comes back through the loginResult LiveData
 * observed in initView. Picking a country starts ChooseCountryActivity for a result, and
 * onActivityResult copies the chosen name and code into the views that checkInput later reads.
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

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.constant.saveUserInfo
import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.core.wrapper.ActivityManager
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.login.viewmodel.LoginViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zaltevel.login.R
import com.zaltevel.login.databinding.ActivityLoginBinding

import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Assigned in initView, so it must run before any click reaches doLogin.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the state returned by changePwdVisible, where false is the masked state.
     */
    private var pwdVisible: Boolean = false

    override fun getContentView(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The observer is bound to this activity's lifecycle. On a non-null UserInfo it posts
        // LoginEvent(true) and closes the whole sign-in flow.
        loginViewModel.loginResult.observe(this, Observer<UserInfo> { userInfo ->
            saveUserInfo(this, userInfo)
            if (userInfo != null) {
                EventBus.getDefault().post(LoginEvent(true))
                // This activity is in the list too, so a successful login also closes the login
                // screen itself.
                ActivityManager.finishActivities(LoginActivity::class, RegisterActivity::class, ShortMessageActivity::class)
            }
        })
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
     * super.onClick runs first, then the view id picks the action. Ids that match nothing fall
     * into the empty else branch.
     */
    override fun onClick(p0: View?) {
        super.onClick(p0)
        when (p0?.id) {
            R.id.iv_pwd_visible -> {
                pwdVisible = changePwdVisible(b.etPwd, b.ivPwdVisible, pwdVisible)
            }
            R.id.tv_go_register -> {
                ARouter.getInstance().build("/login/RegisterActivity").navigation()
            }
            R.id.tv_go_reset_pwd -> {
                ARouter.getInstance().build("/login/ForgetPwdActivity").navigation()
            }
            R.id.tv_county -> {
                // Started for a result with requestCode, so onActivityResult can tell this reply
                // apart from others.
                ARouter.getInstance().build("/login/ChooseCountryActivity").navigation(this, requestCode)
            }
            R.id.tv_county_label -> {
                ARouter.getInstance().build("/login/ChooseCountryActivity").navigation(this, requestCode)
            }
            R.id.tv_login -> {
                checkInput()
            }
            else -> {}
        }
    }

    private lateinit var countryName: String
    private lateinit var countryCode: String
    /**
     * The same request code is used by both country views.
     */
    private val requestCode = 1

    /**
     * The country code comes from tvPhoneLabel, which is filled only by initCountry. Checks run in
     * the order country, phone, password. The first empty field shows its alert and stops, so "  "
     * is treated as empty after trimming.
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
        doLogin(countryCode, phoneNo, pwd)
    }

    /**
     * The keys mobile, countryCode and password are what the request sends. The outcome arrives
     * through loginResult, not as a return value.
     */
    private fun doLogin(countryCode: String, phoneNo: String, pwd: String) {
        val param = RequestParam()
            .addParam("mobile", phoneNo)
            .addParam("countryCode", countryCode)
            .addParam("password", pwd)
        loginViewModel.doLogin(param, this)
    }


    /**
     * The selection end is captured before the transformation changes and restored after it, so
     * the cursor stays in place. For example, visible=true masks the text, shows the closed-eye
     * icon and returns false.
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

    private fun initCountry() {
        // An empty name shows the unknown string. An empty code clears the label, which makes
        // checkInput stop at the country alert.
        b.tvCounty.text = if (TextUtils.isEmpty(countryName)) getString(R.string.unknown) else countryName
        b.tvPhoneLabel.text = if (TextUtils.isEmpty(countryCode)) "" else countryCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no Intent are ignored, even if they carry RESULT_OK.
        if (data == null) return
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Both extras must be present, because !! throws if either is null.
            countryName = data.getStringExtra("name")!!
            countryCode = data.getStringExtra("code")!!
            initCountry()
        }
    }
}
