/*
 * Base screen that inflates a data-binding layout, locks the screen to portrait, injects router
 * arguments, and sets up the status bar and a loading dialog before handing off to subclasses.
 * onCreate fixes the order: binding, ARouter injection, initImmersionBar, dialog creation, then
 * initView and initData. Because of that order, the subclass hooks can already use b, injected
 * fields and showLoading. isShow records whether the screen is between onStart and onStop. The
 * dialog is exposed through ILoadingView.
 */
package cn.zaltevel.core.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.util.OtherUtil
import cn.zaltevel.core.view.LoadingDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), ILoadingView,
    View.OnClickListener {
    abstract fun getContentView(): Int

    lateinit var b: T
    private var isShow = false
    private lateinit var loading: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // b is assigned first, so every later step in onCreate, including initView and initData,
        // can read it.
        b = DataBindingUtil.setContentView(this, getContentView())
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ARouter.getInstance().inject(this)
        initImmersionBar()
        // The dialog is created before initView so subclasses may call showLoading during setup;
        // onDestroy also needs it to be initialized.
        loading = LoadingDialog(this)
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {

    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
    }


    override fun onStart() {
        super.onStart()
        isShow = true
    }

    override fun onStop() {
        super.onStop()
        isShow = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only a dialog that is still showing, so the window does not outlive the
        // activity.
        if (loading.isShowing) {
            loading.dismiss()
        }
    }

    override fun showLoading() {
        loading.show()
    }

    override fun dismissLoading() {
        loading.dismiss()

    }

    /**
     * Hides the soft keyboard on each click, before the rapid-click check.
     */
    override fun onClick(v: View?) {
        OtherUtil.hideSystemKeyBoard(this)
        if (OtherUtil.judgeTooQuick())
            return
    }
    /**
     * The single View parameter matches the signature that a layout onClick attribute expects.
     */
    fun goBack(v:View){
        onBackPressed()
    }
}
