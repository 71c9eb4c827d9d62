/*
 * Shows a screen for editing a nickname, pre-filled from the injected nickname field, and passes a
 * non-blank result to EditNicknameViewModel. initView creates the view model and attaches two text
 * watchers before it sets the initial text. That order makes the save button's enabled state match
 * the pre-filled value. A click that reaches onClick with the save view's id runs doEdit. doEdit
 * rejects blank input with an alert before delegating.
 */
package cn.zaltevel.supercharge.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.util.LogUtil
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ActivityEditNicknameBinding
import cn.zaltevel.supercharge.viewmodel.EditNicknameViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gyf.immersionbar.ImmersionBar

class EditNicknameActivity : BaseActivity<ActivityEditNicknameBinding>() {

    override fun getContentView() = R.layout.activity_edit_nickname

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    /**
     * This can end up null if the launching intent lacked the "nickname" extra, so it is read only
     * through a null check.
     */
    @Autowired
    @JvmField
    var nickname: String? = ""

    private lateinit var viewModel: EditNicknameViewModel

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(EditNicknameViewModel::class.java)

        b.etNickname.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing one character at the end of "ab" logs start 2, before 0, count 1.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.e("text", s.toString())
                LogUtil.e("start", start.toString())
                LogUtil.e("before", before.toString())
                LogUtil.e("count", count.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        b.etNickname.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text still counts as non-empty here and enables the button, so
                // doEdit has to reject it separately.
                b.tvNicknameSave.setBackgroundResource(if (s.isNullOrEmpty()) R.drawable.bg_gray_e0_2_radius else R.drawable.bg_blue_2_radius)
                b.tvNicknameSave.isEnabled = !s.isNullOrEmpty()
            }
        })

        // Setting the text after both watchers are attached fires afterTextChanged, which enables
        // the button when the name is non-empty.
        nickname?.let {
            b.etNickname.setText(it)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_nickname_save -> {
                doEdit()
            }
        }
    }

    private fun doEdit() {
        val newNickname = "${b.etNickname.text}"
        // Catches names like "   " that pass the watcher's emptiness check.
        if (newNickname.isBlank()){
            SimpleAlert.alert(this, getString(R.string.nickname_empty))
            return
        }
        viewModel.doEdit(this, newNickname)
    }

}
