/*
 * Drives the home screen. initView assigns HomeViewModel, observes its LiveData results, attaches
 * adapters and listeners, and asks for location permission; initData then starts the view model
 * requests whose results fill the banner, ad, coupon, service and goods sections. When permission
 * is granted, a single AMap fix is kept in location, used to load nearby stations, and compared
 * with the saved city so the user can switch. Entries that need an account go through checkLogin,
 * which sends guests to the login route and otherwise lets the view model answer through
 * checkLoginResult. Scrolling fades in the top bar and recolors its text, icons and status bar
 * font.
 */
package cn.zaltevel.supercharge.fragment

import android.Manifest
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.activity.WebViewActivity
import cn.zaltevel.core.adapter.ChargeStationAdapter
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.constant.checkLocationSame
import cn.zaltevel.core.constant.getSavedCity
import cn.zaltevel.core.constant.openDaoHang
import cn.zaltevel.core.constant.saveCity
import cn.zaltevel.core.constant.showNotOpen
import cn.zaltevel.core.event.GoClassEvent
import cn.zaltevel.core.util.LogUtil
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.HomeFragmentBinding
import cn.zaltevel.supercharge.entity.HomeProject
import cn.zaltevel.supercharge.viewmodel.HomeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment<HomeFragmentBinding>() {

    /**
     * Assigned at the start of initView; initData and every click handler read it, so none of them
     * may run before initView.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Stays null unless both location permissions were granted, so every stop call goes through a
     * safe call.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Latest successful fix, null until analysisLocation runs; station detail then gets 0.0 for
     * both coordinates.
     */
    private var location: AMapLocation? = null

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Answers viewModel.checkLogin: a blank uid opens the login route, otherwise the returned
        // url opens in the web view with that uid.
        viewModel.checkLoginResult.observe(this) {
            if (it.uid.isBlank()) {
                ARouter.getInstance().build("/login/LoginActivity").navigation()
            } else {
                WebViewActivity.openWeb(it.url, uid = it.uid)
            }
        }

        initStatusHeight()

        initCity()

        /**
         * 定位权限初始化
         */
        PermissionX.init(this)
            .permissions(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Both coarse and fine location must be granted; on any denial nothing
                    // happens, so stations are never requested and location stays null.
                    initLocation()
                }
            }

        initBanner()

        initProgram()

        initStation()

        initAd()

        initYhq()

        initService()

        initGoods()

        initScroll()

        initListener()
    }

    private fun initListener() {
        // All four go to onClick, which dispatches on the view id; tvHomeAddress has no branch
        // there, so only super.onClick handles its tap.
        b.tvHomeAddress.setOnClickListener(this)
        b.tvHomeSearch.setOnClickListener(this)
        b.tvHomeService.setOnClickListener(this)
        b.tvHomeMessage.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the addObserver in initBanner, so the banner stops following this fragment's
        // lifecycle.
        lifecycle.removeObserver(b.mbHomeBanner)

        // Stops a fix still pending, then drops the reference.
        locationClient?.stopLocation()
        locationClient = null
    }

    override fun initData() {
        // Stations are not requested here; they are loaded only after a location fix, in
        // analysisLocation.
        viewModel.getBanner(parent)
        viewModel.getAd()
        viewModel.getYhq()
        viewModel.getService()
        viewModel.getGoods()
    }

    override fun initImmersionBar() {
        // Sets the starting bar style; initScroll re-inits it with a dark font once scrollY
        // reaches 100.
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true, 0.2f).statusBarView(b.vStatusBar2).init()
    }

    /**
     * 沉浸式状态栏高度尝试
     */
    private fun initStatusHeight() {
        val params = b.vStatusBar.layoutParams
        // The spacer takes the status bar's height, so the content below it starts under the bar.
        params.height = ImmersionBar.getStatusBarHeight(this)
        b.vStatusBar.layoutParams = params
    }

    /**
     * 初始化已设置的城市
     */
    private fun initCity() {
        val city = getSavedCity(parent)

        // A blank saved name falls back to the unknown-address string.
        b.tvHomeAddress.text = if (city.name.isBlank()) getString(R.string.home_address_unKnown) else city.name
    }

    /**
     * 起动地图定位
     */
    private fun initLocation() {
        val client = AMapLocationClient(parent.applicationContext)
        // Kept so analysisLocation and onDestroy can stop the client; the listener ignores fixes
        // whose errorCode is not 0.
        locationClient = client
        //设置定位回调监听
        client.setLocationListener { location ->
            // A failed fix (errorCode other than 0) has no coordinates or city, so it is not used.
            if (location.errorCode == 0) analysisLocation(location)
        }

        //初始化定位参数
        val option = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置为单次定位
        option.isOnceLocation = true
        //设置定位参数
        client.locationOption = option
        //启动定位
        client.startLocation()
    }

    private fun initBanner() {
        // onDestroy removes this observer again.
        lifecycle.addObserver(b.mbHomeBanner)

        viewModel.bannerResult.observe(this) {
            b.mbHomeBanner.setData(it)
        }

        b.mbHomeBanner.setOnItemClickListener {
            WebViewActivity.openWeb(it.link_url)
        }
    }

    private fun initProgram() {
        // The click handler chooses an action by each entry's icon id, not by position or name, so
        // two entries must not share an icon.
        val data = listOf(
            HomeProject("电站搜索", R.mipmap.icon_home_program_search),
            HomeProject("我的收藏", R.mipmap.icon_home_program_sc),
            HomeProject("最近充电", R.mipmap.icon_home_program_nearby),
            HomeProject("一键导航", R.mipmap.icon_home_program_dh),
            HomeProject("我的卡券", R.mipmap.icon_home_program_yh),
            HomeProject("我的订单", R.mipmap.icon_home_program_order),
            HomeProject("示例会员", R.mipmap.icon_home_program_vip),
            HomeProject("示例商城", R.mipmap.icon_home_program_jf),
            HomeProject("示例课堂", R.mipmap.icon_home_program_class),
            HomeProject("更多", R.mipmap.icon_home_program_more),
        )

        HomeProgramAdapter(R.layout.item_home_program).run {
            setOnItemClickListener { position, curData ->
                when (curData.icon) {
                    R.mipmap.icon_home_program_search -> {
                        // Permission is asked again on every tap; only a full grant opens the
                        // nearby list, otherwise an alert explains why.
                        PermissionX.init(this@HomeFragment)
                            .permissions(mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    ARouter.getInstance().build("/station/NearbyStationActivity").navigation()
                                } else {
                                    SimpleAlert.alert(parent, getString(R.string.map_no_permission))
                                }
                            }
                    }
                    R.mipmap.icon_home_program_sc -> {
                        // Mall pages go through checkLogin: guests are sent to login, logged-in
                        // users get a URL from the view model.
                        checkLogin("http://mall.example/index.php?s=/wap/member/myCollection")
                    }
                    R.mipmap.icon_home_program_nearby -> {
                        SimpleAlert.alert(parent, "暂无最近充电记录")
                    }
                    R.mipmap.icon_home_program_dh -> {
                        // Uses the stations last loaded; before any location fix the value is null
                        // and the alert below shows.
                        val list = viewModel.stationResult.value

                        if (list.isNullOrEmpty()) {
                            SimpleAlert.alert(parent, getString(R.string.home_no_station))
                            return@setOnItemClickListener
                        }

                        // Only the first station of the last loaded list is the navigation target.
                        val station = list[0]

                        PermissionX.init(this@HomeFragment)
                            .permissions(mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    openDaoHang(station.name, station.lat, station.lng, "")
                                } else {
                                    SimpleAlert.alert(parent, getString(R.string.map_no_permission))
                                }

                            }
                    }
                    R.mipmap.icon_home_program_yh -> {
                        checkLogin("http://mall.example/index.php?s=/wap/member/memberCoupon")
                    }
                    R.mipmap.icon_home_program_order -> {
                        checkLogin("http://mall.example/index.php?s=/wap/order/myorderlist")
                    }
                    R.mipmap.icon_home_program_vip -> {
                        // Opens directly without a login check, passing the entry's name as the
                        // second argument.
                        WebViewActivity.openWeb("http://media.example/ads/4", curData.name)
                    }
                    R.mipmap.icon_home_program_jf -> {
                        checkLogin("http://mall.example/index.php?s=/wap")
                    }
                    R.mipmap.icon_home_program_class -> {
                        // Posted on the default EventBus; subscribers to GoClassEvent handle it,
                        // and this fragment does nothing more.
                        EventBus.getDefault().post(GoClassEvent())
                    }
                    R.mipmap.icon_home_program_more -> {

                    }
                    else -> {
                        // Any icon not matched above shows the not-open notice; every entry in the
                        // list above has its own branch.
                        showNotOpen(parent)
                    }
                }
            }

            // The list is filled before the adapter is attached to the RecyclerView.
            refresh(data)

            b.rvHomeProgram.adapter = this
        }
    }

    private fun initStation() {
        ChargeStationAdapter().run {
            setOnItemClickListener { _, _ ->
                showNotOpen(parent)
            }
            b.rvHomeChargeStation.adapter = this

            // Opens station detail with the station id and the last fix; without a fix both
            // coordinates are 0.0.
            setOnItemClickListener { _, data ->
                ARouter.getInstance().build("/station/stationDetailsActivity")
                    .withInt("id", data.id)
                    .withDouble("lat", location?.latitude ?: 0.0)
                    .withDouble("lng", location?.longitude ?: 0.0)
                    .navigation()
            }

            // Each stationResult value replaces the list; values arrive only after
            // analysisLocation calls getStation.
            viewModel.stationResult.observe(this@HomeFragment) {
                refresh(it)
            }
        }

    }

    private fun initAd() {
        HomeAdAdapter(R.layout.item_home_ad).run {
            setOnItemClickListener { _, data ->
                WebViewActivity.openWeb(data.link_url, data.title, data.description, data.thumb, true)
            }

            // Reads serviceResult at tap time; while it is null the tap does nothing. Index 0 goes
            // with the first service image and 1 with the second.
            b.ivService1.setOnClickListener {
                viewModel.serviceResult.value?.run {
                    ARouter.getInstance().build("/core/WebViewActivity")
                        .withString("url", this.link_url[0]).navigation()
                }

            }

            b.ivService2.setOnClickListener {
                viewModel.serviceResult.value?.run {
                    ARouter.getInstance().build("/core/WebViewActivity")
                        .withString("url", this.link_url[1]).navigation()
                }
            }

            b.rvHomeAd.adapter = this

            viewModel.adResult.observe(this@HomeFragment) {
                refresh(it)
            }
        }
    }

    private fun initYhq() {
        // Each result sets the heading texts and loads at most three images; indices past 2 match
        // no branch and are ignored, and each view keeps its own placeholder.
        viewModel.yhqResult.observe(this) {
            b.tvHomeYhq.text = it.title
            b.tvHomeYhqContent.text = it.f_title


            for (i in it.image.indices) {
                when (i) {
                    0 -> Glide.with(b.ivYhq1).asBitmap()
                        .load(it.image[i])
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.img_buy_coupons_first)
                                .error(R.mipmap.img_buy_coupons_first)

                        )
                        .into(b.ivYhq1)
                    1 -> Glide.with(b.ivYhq2).asBitmap()
                        .load(it.image[i])
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.img_buy_coupons_seond)
                                .error(R.mipmap.img_buy_coupons_seond)

                        )
                        .into(b.ivYhq2)
                    2 -> Glide.with(b.ivYhq3).asBitmap()
                        .load(it.image[i])
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.img_buy_coupons_third)
                                .error(R.mipmap.img_buy_coupons_third)

                        )
                        .into(b.ivYhq3)
                }
            }

            // The listeners are set again on every emission and capture that result, so a tap
            // opens the link at the same index from the latest coupon data.
            b.ivYhq1.setOnClickListener { _ ->
                WebViewActivity.openWeb(it.link_url[0])
            }
            b.ivYhq2.setOnClickListener { _ ->
                WebViewActivity.openWeb(it.link_url[1])
            }
            b.ivYhq3.setOnClickListener { _ ->
                WebViewActivity.openWeb(it.link_url[2])
            }
        }
    }

    private fun initService() {
        // Only the first two images are used, in ivService1 and ivService2, whose click handlers
        // are set in initAd.
        viewModel.serviceResult.observe(this) {
            b.tvHomeBjService.text = it.title
            b.tvHomeBjServiceContent.text = it.f_title

            for (i in it.image.indices) {
                when (i) {
                    0 -> Glide.with(b.ivService1).asBitmap()
                        .load(it.image[i])
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.bg_gray_e0_10_radius)
                                .error(R.drawable.bg_gray_e0_10_radius)
                        )
                        .into(b.ivService1)
                    1 -> Glide.with(b.ivService2).asBitmap()
                        .load(it.image[i])
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.bg_gray_e0_10_radius)
                                .error(R.drawable.bg_gray_e0_10_radius)
                        )
                        .into(b.ivService2)
                }
            }
        }

    }

    private fun initGoods() {
        HomeGoodsAdapter(R.layout.item_charge_goods).run {
            // Tapping a goods item passes its url to checkLogin, so guests are sent to login
            // first.
            setOnItemClickListener { _, data ->
                checkLogin(data.url)
            }

            b.rvHomeTopSell.adapter = this
            viewModel.goodsResult.observe(this@HomeFragment) {
                refresh(it)
            }
        }
    }

    private fun initScroll() {
        b.nsvScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 255) {
                // Below 255 the bar's alpha equals scrollY, e.g. scrollY 120 gives white at alpha
                // 120 of 255; from 255 on it stays fully opaque white.
                b.clTopBar.setBackgroundColor(Color.argb(scrollY, 255, 255, 255))
            } else {
                b.clTopBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }
            /**
             * 顶部栏文字与图标颜色随滚动变化
             */
            b.tvHomeAddress.setTextColor(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.text_black))
            // Drawables get the same tint as the text, switching at scrollY 100: 99 stays white,
            // 100 turns to the theme color; null drawable slots are skipped.
            b.tvHomeAddress.compoundDrawables.forEach {
                it?.setTint(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.text_black))
            }

            b.tvHomeMessage.setTextColor(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.gray_8a))
            b.tvHomeMessage.compoundDrawables.forEach {
                it?.setTint(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.gray_8a))
            }

            b.tvHomeService.setTextColor(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.gray_8a))
            b.tvHomeService.compoundDrawables.forEach {
                it?.setTint(if (scrollY < 100) Color.WHITE else ContextCompat.getColor(parent, R.color.gray_8a))
            }

            // The status bar font turns dark at the same threshold of 100 as the icons, so it
            // stays readable on the whitening bar.
            ImmersionBar.with(this).statusBarDarkFont(scrollY >= 100).init()
        }

        /**
         * 刷新
         */
        b.srlHome.setOnMultiListener(object : OnMultiListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh ends at once and reloads no data.
                b.srlHome.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // The top bar hides while the header is pulled past 50, e.g. offset 51 hides it
                // and 50 keeps it visible, so the bar does not cover the header.
                b.clTopBar.visibility = if (offset > 50) View.INVISIBLE else View.VISIBLE
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.tv_home_search -> {
                showNotOpen(parent)
            }
            R.id.tv_home_service -> SimpleAlert.alert(parent, "400-000-0000")


            R.id.tv_home_message -> SimpleAlert.alert(parent, "暂无消息")
        }
    }

    /**
     * 地图定位的回调
     */
    private fun analysisLocation(location: AMapLocation) {
        // Stored first, so station detail navigation uses these coordinates.
        this.location = location

        viewModel.getStation(location.latitude, location.longitude)

        // Stops the client once a fix has been used; onDestroy stops it again while it is still
        // set.
        locationClient?.stopLocation()

        LogUtil.e("city", location.city)
        LogUtil.e("cityCode", location.cityCode)

        // If the fixed city code matches the saved one, no prompt appears; otherwise the user is
        // asked to switch.
        if (checkLocationSame(parent, location.cityCode)) return

        val alertStr = String.format(getString(R.string.location_new_city), location.city)

        // Only the confirm action calls changeCity; if it is not confirmed, the saved city stays.
        SimpleAlert.confirm(parent, alertStr, {
            changeCity(location.city, location.cityCode)
        }, outCancel = false)
    }

    /**
     * 切换城市
     */
    private fun changeCity(name: String, code: String) {
        b.tvHomeAddress.text = name
        // The label and the saved city change together, so initCity shows this name next time.
        saveCity(parent, name, code)
    }

    fun checkLogin(url: String) {
        // A blank token routes to login without calling the view model; otherwise
        // viewModel.checkLogin answers through the checkLoginResult observer set up in initView.
        if (BaseApplication.instance.token.isBlank()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        } else {
            viewModel.checkLogin(url)
        }
    }

    override fun getLayout(): Int = R.layout.home_fragment

    companion object {
        fun newInstance() = HomeFragment()

    }
}
