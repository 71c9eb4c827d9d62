/*
 * Screen that sends an SMS code and then either completes registration or resets a password; the
 * mode comes from the "from" extra, where "changepwd" selects reset and any other value selects
 * registration. The phone, country code, password and mode are injected from the Intent. initData
 * sends the first code. The code view's listener keeps verifyCode current. The confirm tap
 * validates the input and hands a RequestParam to ShortMessageViewModel, whose LiveData results
 * close the screens of the finished flow.
 */
package cn.zaltevel.login.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.constant.saveUserInfo
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.core.wrapper.ActivityManager
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.login.viewmodel.ShortMessageViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zaltevel.login.R
import com.zaltevel.login.databinding.ActivityShortMessageBinding

import org.greenrobot.eventbus.EventBus

class ShortMessageActivity : BaseActivity<ActivityShortMessageBinding>() {
    private lateinit var viewModel: ShortMessageViewModel
    /**
     * Current state of the password field, true when plain text; it changes only through the
     * return value of changePwdVisible.
     */
    private var pwdVisible = false

    /**
     * Replaced on every change reported by the code input view, so it always holds its whole
     * current content.
     */
    private var verifyCode = ""

    @JvmField
    var countryCode = ""

    @JvmField
    var phoneNo = ""

    @JvmField
    var pwd = ""

    @JvmField
    var from = ""
    override fun getContentView(): Int {
        return R.layout.activity_short_message
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both parts must be non-blank, e.g. "86" and "13800000000" give "86  13800000000" with
        // two spaces, otherwise the label is empty.
        b.tvPhoneNoSm.text =
            if (countryCode.trim().isNotEmpty() && phoneNo.trim()
                    .isNotEmpty()
            ) {
                "$countryCode  $phoneNo"
            } else ""

        b.tvTitle.text = getString(if (from == "changepwd") R.string.fp_title else R.string.register_title)


        b.tvRegister.text = getString(if (from == "changepwd") R.string.make_sure else R.string.register)

        // The password group is shown only in reset mode; registration sends the pwd received from
        // the Intent.
        b.groupForget.visibility = if (from != "changepwd") View.GONE else View.VISIBLE

        viewModel = ViewModelProvider(this).get(ShortMessageViewModel::class.java)
        // A true reset result closes both the forget-password screen and this one.
        viewModel.resetResult.observe(this) {
            if (it) {
                ActivityManager.finishActivities(
                    ForgetPwdActivity::class, ShortMessageActivity::class
                )
            }
        }

        viewModel.registerResult.observe(this) {
            // saveUserInfo receives the result before the null check; only a non-null result posts
            // LoginEvent and closes the login, register and SMS screens.
            saveUserInfo(this, it)
            if (it != null) {
                EventBus.getDefault().post(LoginEvent(true))
                ActivityManager.finishActivities(
                    LoginActivity::class, RegisterActivity::class, ShortMessageActivity::class
                )
            }
        }

        b.viMsg.setInputListener { code ->
            this.verifyCode = code.toString()
        }

        b.tvSendMsg.setOnClickListener(this)
    }

    override fun initData() {
        // Simulates a tap so a code is sent as soon as the screen loads.
        b.tvSendMsg.performClick()
    }

    override fun onStart() {
        super.onStart()
        // Lifecycle is forwarded to the send button, paired with onStop.
        b.tvSendMsg.onStart()
    }

    override fun onStop() {
        super.onStop()
        b.tvSendMsg.onStop()
    }

    /**
     * 改变明文密文
     */
    private fun changePwdVisible(editText: EditText, image: ImageView, visible: Boolean): Boolean {
        // The caret position is saved and restored because swapping the transformation method can
        // move the selection; the argument is the old state and the return value is the new one.
        val posCursor = editText.selectionEnd
        if (visible) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.setSelection(posCursor)
            image.setImageResource(R.drawable.ic_eye_close)
            return false
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.setSelection(posCursor)
            image.setImageResource(R.drawable.ic_eye_open)
            return true
        }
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
            R.id.tv_register -> {
                checkInput()
            }

            R.id.iv_pwd_visible -> {
                pwdVisible = changePwdVisible(b.etPwd, b.ivPwdVisible, pwdVisible)
            }

            R.id.tv_send_msg -> {
                sendMsg()
            }

            // SINGLE_TOP with CLEAR_TOP reuses an existing LoginActivity and removes the
            // activities above it instead of stacking a new one.
            R.id.tv_go_login -> {
                ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this)
            }
        }
    }

    /**
     * 检查数据合法性
     */
    private fun checkInput() {
        // This local shadows the pwd field and is read from the on-screen field.
        val pwd = b.etPwd.text.toString()

        // verifyCode follows every change of the code input, so anything but exactly four
        // characters is rejected.
        if (this.verifyCode.length != 4) {
            SimpleAlert.alert(this, getString(R.string.sm_verify_not_null))
            return
        }

        // An empty password blocks only reset mode; registration does not check the field.
        if (from == "changepwd" && pwd.isEmpty()) {
            SimpleAlert.alert(this, getString(R.string.register_input_pwd_dialog))
            return
        }

        if (from == "changepwd") {
            // The field is updated so resetPwd sends the typed value as "newpassword".
            this.pwd = pwd
            resetPwd()
        } else {
            doRegister()
        }
    }

    private fun doRegister() {
        // Registration sends the code under "code" and the password under "password", while reset
        // uses "captcha" and "newpassword".
        val param = RequestParam().addParam("mobile", phoneNo)
            .addParam("countryCode", countryCode)
            .addParam("password", pwd)
            .addParam("code", verifyCode)
        viewModel.doRegister(param, this)
    }

    /**
     * 修改密码
     */
    private fun resetPwd() {
        val param = RequestParam().addParam("mobile", phoneNo)
            .addParam("countryCode", countryCode)
            .addParam("newpassword", pwd)
            .addParam("captcha", verifyCode)
        viewModel.resetPwd(param, this)
    }

    /**
     * 发送短信验证码
     */
    private fun sendMsg() {
        // "event" carries the mode unchanged, e.g. "changepwd" in reset mode.
        val param = RequestParam().addParam("mobile", phoneNo)
            .addParam("countryCode", countryCode)
            .addParam("event", from)
        viewModel.sendMessage(param, this)
    }
}
