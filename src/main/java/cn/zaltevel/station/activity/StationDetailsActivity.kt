/*
 * Shows one charging station with its header, tag chips and three tabbed pages, plus buttons for
 * navigation and QR scanning. initView sets up two view models, the chips, the tabs and the pages.
 * initData then requests the station, and two observers on stationInfoResult fill the header,
 * chips and tab counts. Tabs show and hide three fragments that share one container. A scanned
 * code comes back through onActivityResult and is sent through MainViewModel.
 */
package cn.zaltevel.station.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.constant.openDaoHang
import cn.zaltevel.core.databinding.ItemTextBinding
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.util.OtherUtil
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ActivityStationDetailsBinding
import cn.zaltevel.station.fragment.StationDetailsFragment
import cn.zaltevel.station.fragment.TerminalListFragment
import cn.zaltevel.station.fragment.UserCommentFragment
import cn.zaltevel.station.viewmodel.StationDetailsViewModel
import cn.zaltevel.supercharge.viewmodel.MainViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX

class StationDetailsActivity : BaseActivity<ActivityStationDetailsBinding>() {

    /**
     * The injector fills this field from the "id" extra. initFragment and initData read it, so it
     * needs its value before they run.
     */
    @JvmField
    var id = 0

    @JvmField
    var lat = 0.0

    @JvmField
    var lng = 0.0

    /**
     * Assigned in initView; initData and onClick read it, so both rely on initView having run
     * first.
     */
    private lateinit var viewModel: StationDetailsViewModel

    private lateinit var mainViewModel: MainViewModel

    /**
     * Created in initFragment and used by changeTab; a tab event before initFragment would read an
     * uninitialized lateinit and throw.
     */
    private lateinit var stationDetailsFragment: StationDetailsFragment
    private lateinit var terminalListFragment: TerminalListFragment
    private lateinit var userCommentFragment: UserCommentFragment


    override fun getContentView(): Int {
        return R.layout.activity_station_details
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 初始化 LiveData
        viewModel = ViewModelProvider(this)[StationDetailsViewModel::class.java]
        viewModel.stationInfoResult.observe(this) {
            b.tvStationName.text = it.name
            b.tvStationAddress.text = it.address
            b.tvStationAddressDetails.text = it.description
            b.tvStationDistance.text = OtherUtil.replaceDistance(it.distance)
            // quick_num 3 and quick_charge 10 give "3/10", which is put into the station_free
            // format. The next assignment does the same for slow connectors.
            b.tvStationDirect.text =
                getString(cn.zaltevel.core.R.string.station_free).format("${it.quick_num}/${it.quick_charge}")
            b.tvStationAlternating.text =
                getString(cn.zaltevel.core.R.string.station_free).format("${it.slow_num}/${it.slow_charge}")
            // Only the first image is loaded; with an empty list no request is made. CenterCrop
            // runs before RoundedCorners(5), so the corners are cut on the cropped bitmap. The
            // default station image covers both loading and failure.
            if (it.images.isNotEmpty()) {
                Glide.with(b.ivStationImg).asBitmap().load(it.images[0])
                    .placeholder(R.mipmap.img_default_station)
                    .error(R.mipmap.img_default_station).transform(
                        CenterCrop(), RoundedCorners(5)
                    ).into(b.ivStationImg)
            }

        }


        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Every emission shows the unlock toast, whatever its value.
        mainViewModel.sendQRCodeResult.observe(this) {
            BaseApplication.instance.showToast("开锁成功")
        }

        // initStationSign observes stationInfoResult, so viewModel must already be assigned.
        // initTab's listener refers to the fragments that initFragment then creates.
        initStationSign()
        initTab()
        initFragment()
    }

    override fun initData() {
        // The result arrives through stationInfoResult, feeding the observers registered in
        // initView.
        viewModel.getStationInfo(id, lat, lng, this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The decoder hands the scanned code back under the request code openScan used.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("result")?.let {
                mainViewModel.sendQRCode(this, it)
            }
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
            R.id.tv_station_nav -> {
                // Before the first result arrives the value is null, and the tap does nothing.
                viewModel.stationInfoResult.value?.let {
                    // Both location permissions must be granted; if either is refused, an alert
                    // appears instead of navigation.
                    PermissionX.init(this).permissions(
                        mutableListOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ).request { allGranted, _, _ ->
                        if (allGranted) {
                            // Uses the station's coordinates from the result, not the lat and lng
                            // extras.
                            openDaoHang(
                                it.name, it.lat, it.lng, ""
                            )
                        } else {
                            SimpleAlert.alert(
                                this, getString(R.string.map_no_permission)
                            )
                        }
                    }
                }
            }
            R.id.tv_scan_btn -> {
                // 扫一扫
                openScan()
            }
            else -> {}
        }
    }



    /**
     * 初始化站点标签
     */
    private fun initStationSign() {

        // Each chip is an 8sp label with 5dp horizontal and 1dp vertical padding, converted to
        // pixels on every bind.
        val adapter = object : SingleAdapter<String, ItemTextBinding>(R.layout.item_text) {
            override fun bindData(binding: ItemTextBinding, data: String) {
                binding.tvSelected.text = data
                binding.tvSelected.textSize = 8f
                binding.tvSelected.setPadding(
                    DensityUtil.dip2px(this@StationDetailsActivity, 5f),
                    DensityUtil.dip2px(this@StationDetailsActivity, 1f),
                    DensityUtil.dip2px(this@StationDetailsActivity, 5f),
                    DensityUtil.dip2px(this@StationDetailsActivity, 1f)
                )
                binding.tvSelected.setBackgroundResource(cn.zaltevel.core.R.drawable.bg_gray_e0_1_radius)
            }
        }

        // This second observer also rewrites the counts in tabs 1 and 2; a missing tab makes
        // getTabAt return null, and the update is skipped.
        viewModel.stationInfoResult.observe(this) {
            adapter.refresh(it.explain)
            b.tlStationDetails.getTabAt(1)?.let { tab ->
                tab.text = getString(R.string.terminal_list).format(it.charge_num)
            }
            b.tlStationDetails.getTabAt(2)?.let { tab ->
                tab.text = getString(R.string.common_list).format(it.comment_num)
            }
        }

        b.rvStationSign.adapter = adapter

    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Tags 0, 1 and 2 are the keys changeTab maps to the details, terminal and comment pages.
        // Both count tabs start at 0 until a result rewrites them.
        b.tlStationDetails.addTab(
            b.tlStationDetails.newTab().setText(getString(R.string.station_details)).setTag(0)
        )

        b.tlStationDetails.addTab(
            b.tlStationDetails.newTab()
                .setText(getString(R.string.terminal_list).format(0)).setTag(1)
        )

        b.tlStationDetails.addTab(
            b.tlStationDetails.newTab().setText(getString(R.string.common_list).format(0)).setTag(
                2
            )
        )

        // The listener is attached after the tabs, so TabLayout's automatic selection of the first
        // added tab never calls changeTab before the fragments exist.
        b.tlStationDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moving from tab 0 to tab 2 fires onTabUnselected(0), which hides the details
                // page, and onTabSelected(2), which shows the comments page, each as its own
                // transaction.
                changeTab(tab?.tag as Int, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTab(tab?.tag as Int, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }


    /**
     * 初始化 Fragment
     */
    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Pages restored with a recreated screen are dropped, so only the three below are shown.
        supportFragmentManager.fragments.filter { it.id == R.id.fl_station_page }.forEach { transaction.remove(it) }
        stationDetailsFragment = StationDetailsFragment.newInstance(id)
        terminalListFragment = TerminalListFragment.newInstance(id)
        userCommentFragment = UserCommentFragment.newInstance(id)
        // All three pages are added, and the last two are hidden, so only the details page shows,
        // matching the first selected tab.
        transaction.add(R.id.fl_station_page, stationDetailsFragment)
        transaction.add(R.id.fl_station_page, terminalListFragment)
        transaction.add(R.id.fl_station_page, userCommentFragment)
        transaction.hide(terminalListFragment)
        transaction.hide(userCommentFragment)
        transaction.commit()
    }

    /**
     * 改变 tab 页面
     */
    private fun changeTab(position: Int, select: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // A position outside 0 to 2 commits an empty transaction.
        when (position) {
            0 ->
                if (select) {
                    transaction.show(stationDetailsFragment)
                } else {
                    transaction.hide(stationDetailsFragment)
                }
            1 ->
                if (select) {
                    transaction.show(terminalListFragment)
                } else {
                    transaction.hide(terminalListFragment)
                }
            2 ->
                if (select) {
                    transaction.show(userCommentFragment)
                } else {
                    transaction.hide(userCommentFragment)
                }
            else -> {}
        }
        transaction.commit()
    }

    /**
     * 扫一扫
     */
    private fun openScan() {
        // If camera permission is granted, the decoder opens for a result under request code 100.
        // If it is refused, an alert says scanning needs the camera.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {
                ARouter.getInstance().build("/core/DecoderActivity")
                    .navigation(this, 100)
            } else {
                SimpleAlert.alert(
                    this, "只有打开相机权限才能扫描二维码"
                )
            }
        }
    }

}
