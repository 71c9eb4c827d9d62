/*
 * Hosts the main screen. Four tab fragments share one container and are shown or hidden as the
 * bottom tabs are clicked. The center button opens a camera scan, and its result is sent through
 * the view model. The view model's update result can lead to showUpdateDialog, and downloadApk
 * then starts DownloadService, whose binder reports start, progress, finish and failure back
 * through the DownloadChangeListener callbacks. On finish, the stored download id and path are
 * used by installApk, sometimes only after a detour through the unknown-sources settings screen
 * that returns through onActivityResult.
 */
package cn.zaltevel.supercharge.activity

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.event.GoClassEvent
import cn.zaltevel.core.service.DownloadChangeListener
import cn.zaltevel.core.service.DownloadService
import cn.zaltevel.core.util.isLatest
import cn.zaltevel.core.view.DownloadDialog
import cn.zaltevel.core.view.UpdateDialog
import cn.zaltevel.core.wrapper.ActivityManager
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ActivityMainBinding
import cn.zaltevel.supercharge.entity.UpdateBean
import cn.zaltevel.supercharge.fragment.CommunityFragment
import cn.zaltevel.supercharge.fragment.FindFragment
import cn.zaltevel.supercharge.fragment.HomeFragment
import cn.zaltevel.supercharge.fragment.MeFragment
import cn.zaltevel.supercharge.viewmodel.MainViewModel
import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Request code for the unknown-app-sources settings screen; onActivityResult calls installApk
 * again when that screen returns RESULT_OK.
 */
const val INSTALL_PERMISSION_CODE = 914

@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(), DownloadChangeListener {

    /**
     * Id of the selected tab view. It starts at home because initFragment leaves only the home
     * fragment visible, and changeTab compares against it to ignore repeated clicks.
     */
    private var currentTab = R.id.ll_home_tab

    private lateinit var homeFragment: HomeFragment

    private lateinit var findFragment: FindFragment

    private lateinit var communityFragment: CommunityFragment

    private lateinit var meFragment: MeFragment

    private lateinit var viewModel: MainViewModel

    /**
     * Built in downloadApk once storage permission is granted, but its dialog is only created in
     * onDownloadStart; progress updates go to this builder.
     */
    private var downloadDialogBuilder: DownloadDialog.Builder? = null

    private var downloadDialog: DownloadDialog? = null

    /**
     * Set once the download service binds, and kept so onDestroy can unregister this activity as
     * the listener.
     */
    private var downloadBinder: DownloadService.DownloadBinder? = null

    /**
     * Filled by onDownloadFinish and read by installApk to get the file's Uri from
     * DownloadManager.
     */
    private var downloadId: Long = 0

    private var serviceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName?) {}

        // The binder is cast to DownloadService.DownloadBinder, so the service bound by
        // DownloadService.downloadFile must return that type. Registering here is what routes the
        // download callbacks to this activity.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) {
                downloadBinder = service as DownloadService.DownloadBinder

                downloadBinder?.registerDownloadListener(this@MainActivity)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Registered so that openClass receives GoClassEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        viewModel.sendQRCodeResult.observe(this, {
            BaseApplication.instance.showToast("开锁成功")
        })

        viewModel.updateResult.observe(this, { bean ->
            if (bean != null && !isLatest(bean.number)) {
                showUpdateDialog(bean)
            }
        })

        initFragment()
    }

    /**
     * The answer to checkUpdate arrives through the updateResult observer that initView sets up.
     */
    override fun initData() {
        viewModel.checkUpdate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code, from either the scanner or the settings screen, is dropped here,
        // so neither branch below runs.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // 100 is the request code that openScan passes to the scanner, and its "result" extra
            // carries the scanned text.
            100 -> {
                data?.getStringExtra("result")?.let {
                    viewModel.sendQRCode(this, it)
                }
            }

            INSTALL_PERMISSION_CODE -> {
                installApk()
            }
        }

    }

    override fun onBackPressed() {

        // Lets the video player handle Back first, for example to leave full screen; the activity
        // handles Back only when the player declines it.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()

        // Stops every video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Null when the service never bound, which means no download was started.
        downloadBinder?.unRegisterListener()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openClass(event: GoClassEvent) {

        // Switches to the find tab through the same click path as a user tap, so icons and
        // fragments change together.
        b.llFindTab.performClick()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            // Each tab container's id doubles as the tab key used by changeTab, changeTabState and
            // changeFragment.
            R.id.ll_home_tab, R.id.ll_find_tab, R.id.ll_community_tab, R.id.ll_me_tab -> {
                changeTab(view.id)
            }

            R.id.iv_center -> {
                openScan()
            }
        }
    }

    private fun openScan() {
        // The scanner opens only after camera permission is granted; otherwise an alert is shown
        // instead.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    ARouter.getInstance().build("/core/DecoderActivity")
                        .navigation(this, 100)
                } else {
                    SimpleAlert.alert(this, "只有打开相机权限才能扫描二维码")
                }
            }
    }

    private fun initFragment() {

        // New instances are created on every initView, including after recreation, which is why
        // the old ones are removed below.
        homeFragment = HomeFragment.newInstance()
        findFragment = FindFragment.newInstance()
        communityFragment = CommunityFragment.newInstance()
        meFragment = MeFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()
        // Tabs restored with a recreated screen are dropped, so only the four below are shown.
        supportFragmentManager.fragments.filter { it.id == R.id.fl_main_content }.forEach { transaction.remove(it) }

        transaction.add(R.id.fl_main_content, homeFragment)
        transaction.add(R.id.fl_main_content, findFragment)
        transaction.add(R.id.fl_main_content, communityFragment)
        transaction.add(R.id.fl_main_content, meFragment)

        // Home stays visible as the starting tab, matching the initial value of currentTab.
        transaction.hide(findFragment)
        transaction.hide(communityFragment)
        transaction.hide(meFragment)

        transaction.commit()

    }

    /**
     * An id that matches no tab falls through the when, and an empty transaction is committed.
     */
    private fun changeFragment(tab: Int, isSelected: Boolean) {

        val transaction = supportFragmentManager.beginTransaction()

        when(tab){
            R.id.ll_home_tab -> {
                if (isSelected) transaction.show(this.homeFragment)
                else transaction.hide(this.homeFragment)
            }

            R.id.ll_find_tab -> {
                if (isSelected) transaction.show(this.findFragment)
                else transaction.hide(this.findFragment)
            }

            R.id.ll_community_tab -> {
                if (isSelected) transaction.show(this.communityFragment)
                else transaction.hide(this.communityFragment)
            }

            R.id.ll_me_tab -> {
                if (isSelected) transaction.show(this.meFragment)
                else transaction.hide(this.meFragment)
            }
        }

        transaction.commit()
    }

    private fun changeTab(tab: Int) {

        // Example: with home selected, tapping find marks find as selected and home as unselected.
        // It shows findFragment and hides homeFragment in two separate transactions, then stores
        // the find id as currentTab.
        if (currentTab == tab) return

        changeTabState(tab, true)

        changeTabState(currentTab, false)

        changeFragment(tab, true)

        changeFragment(currentTab, false)

        currentTab = tab
    }

    private fun changeTabState(tab: Int, isSelected: Boolean) {

        // Picks only the text color; the icon switches to its _fill variant when the tab is
        // selected.
        val selectedColor = if (isSelected) R.color.blue_45 else R.color.gray_8a

        when(tab){
            R.id.ll_home_tab -> {
                b.ivHomeIcon.setImageResource(if (isSelected) R.mipmap.icon_home_tab_fill else R.mipmap.icon_home_tab)
                b.tvHomeName.setTextColor(ContextCompat.getColor(this, selectedColor))
            }
            R.id.ll_find_tab -> {
                b.ivFindIcon.setImageResource(if (isSelected) R.mipmap.icon_find_tab_fill else R.mipmap.icon_find_tab)
                b.tvFindName.setTextColor(ContextCompat.getColor(this, selectedColor))
            }
            R.id.ll_community_tab -> {
                b.ivCommunityIcon.setImageResource(if (isSelected) R.mipmap.icon_community_tab_fill else R.mipmap.icon_community_tab)
                b.tvCommunityName.setTextColor(ContextCompat.getColor(this, selectedColor))
            }
            R.id.ll_me_tab -> {
                b.ivMeIcon.setImageResource(if (isSelected) R.mipmap.icon_me_tab_fill else R.mipmap.icon_me_tab)
                b.tvMeName.setTextColor(ContextCompat.getColor(this, selectedColor))
            }
        }
    }

    private fun showUpdateDialog(updateBean: UpdateBean) {

        val builder = UpdateDialog.Builder(this)

        builder.setMessage(updateBean.description)
            .setEnsureClickListener {
                // The cancel listener is empty, so declining simply closes the dialog.
                downloadApk(updateBean)
            }.setCancelCLickListener {

            }.create().show()

    }

    private fun downloadApk(updateBean: UpdateBean) {

        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The builder is prepared here, but its dialog is shown only when the service
                    // reports that the download has started.
                    downloadDialogBuilder = DownloadDialog.Builder(this)
                        .setProgressBarVisible(true)
                        .setSize(updateBean.size)
                        .setVersion("V" + updateBean.number)

                    // Passing serviceConnection here is what sets downloadBinder and registers
                    // this activity for callbacks.
                    DownloadService.downloadFile(this, "QuickCharge.apk", "application/vnd.android.package-archive", updateBean.url, serviceConnection)

                } else {
                    SimpleAlert.alert(this, getString(R.string.download_permission))
                }

            }

    }

    override fun onDownloadStart() {
        downloadDialog = downloadDialogBuilder?.create()

        downloadDialog?.show()
    }

    private var filePath = ""

    private var mimeType = ""

    /**
     * Both path and id are stored because installApk uses the id-based Uri on N and above and a
     * file Uri built from the path below that. Only the APK mime type leads to installation.
     */
    override fun onDownloadFinish(path: String, downloadId: Long, mimeType: String?) {
        downloadDialog?.dismiss()

        filePath = path

        this.downloadId = downloadId
        if (mimeType != null) {
            this.mimeType = mimeType

            if (mimeType == "application/vnd.android.package-archive") {
                checkAndroidO()
            }
        }

    }

    override fun onDownloadFail() {

        downloadDialog?.dismiss()
    }

    override fun onProgressChange(progress: Int) {
        // Progress is pushed to the builder that produced downloadDialog.
        downloadDialogBuilder?.setProgress(progress)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    /**
     * From O onward, installing requires the per-app unknown-sources permission. When it is
     * missing, the user is sent to settings and installApk runs later from onActivityResult.
     */
    private fun checkAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                installApk()
            } else {
                toInstallPermissionSettingIntent()
            }
        } else {
            installApk()
        }
    }

    private fun installApk() {

        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = manager.getUriForDownloadedFile(downloadId)

        val apkInstallIntent = Intent(Intent.ACTION_VIEW)

        apkInstallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // File Uris handed to other apps are rejected for apps targeting N and above, so those
        // versions use the DownloadManager Uri with a read grant. Older versions get a file Uri
        // built from filePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkInstallIntent.setDataAndType(downloadUri, "application/vnd.android.package-archive")
            apkInstallIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(apkInstallIntent)
        } else {
            apkInstallIntent.setDataAndType(Uri.parse("file://$filePath"), "application/vnd.android.package-archive")
            startActivity(apkInstallIntent)
        }

        // ActivityManager.exit is called right after the installer intent is started, without
        // waiting for the install.
        ActivityManager.exit()
    }

    private fun toInstallPermissionSettingIntent() {
        // The package: Uri opens the unknown-sources setting for this app only.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            packageURI
        )

        startActivityForResult(intent, INSTALL_PERMISSION_CODE)
    }

    override fun getContentView(): Int = R.layout.activity_main

}
