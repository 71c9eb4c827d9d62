/*
 * Shows charging stations around the map's camera center, both as map markers and as a paged list
 * in a bottom sheet. Each finished camera move asks NearbyStationViewModel for marker locations
 * and for the first list page at the new center. The stationLocationResult observer redraws the
 * markers, and the stationResult observer appends or replaces list items depending on the shared
 * isLoadMore flag. Tapping a marker swaps the sheet and buttons for a single-station card, and
 * tapping the map slides that card away and restores them. The activity forwards its lifecycle
 * callbacks to the MapView.
 */
package cn.zaltevel.station.activity

import androidx.core.animation.doOnEnd
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.adapter.ChargeStationAdapter
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ActivityNearbyStationsBinding
import cn.zaltevel.station.viewmodel.NearbyStationViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.graphics.Color
import android.os.Bundle
import android.view.View

/**
 * 附近充电站
 */
class NearbyStationsActivity : BaseActivity<ActivityNearbyStationsBinding>() {

    /**
     * Set just before every getStation call and read later by the stationResult observer, so it
     * must be assigned before the request is made: true appends the page, false replaces the list.
     */
    private var isLoadMore: Boolean = false

    private lateinit var viewModel: NearbyStationViewModel
    private lateinit var map: AMap
    private lateinit var behavior: BottomSheetBehavior<View>
    private val locationStyle: MyLocationStyle = MyLocationStyle()
    /**
     * Holds one marker per station from the latest location result; the list is emptied each time
     * a new result arrives and on destroy.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Adapter for the single-station card, shared by initMarks, showOnStation and initOneStation.
     */
    private val oneAdapter = ChargeStationAdapter()
    /**
     * True from showOnStation until hideOneStation; the hide animation checks it when it ends.
     */
    var isOneShow: Boolean = false

    override fun getContentView(): Int = R.layout.activity_nearby_stations

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before initStation and initMarks, which observe this ViewModel's LiveData.
        viewModel = ViewModelProvider(this).get(NearbyStationViewModel::class.java)
        initStation()
        initFilter()
        initScroll()
        // The MapView receives onCreate before initMap reads its map.
        b.mvMap.onCreate(savedInstanceState)
        initMap()
        initMarks()
        initOneStation()
    }

    override fun initData() {

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, .2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        b.mvMap.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        b.mvMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        b.mvMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        b.mvMap.onDestroy()
        // Markers are destroyed as well as dropped, so none outlive the activity.
        markers.forEach { it.destroy() }
        markers.clear()
    }

    override fun onClick(p0: View?) {
        super.onClick(p0)
        when (p0?.id) {
            R.id.fab_refresh -> {
                // A manual refresh always restarts from the first page at the current camera
                // center, so the observer replaces the list.
                isLoadMore = false
                viewModel.getStation(
                    b.srlNearbyStation,
                    isLoadMore,
                    map.cameraPosition.target.latitude,
                    map.cameraPosition.target.longitude
                )
            }

            R.id.fab_location -> moveToLocation()
        }
    }

    private fun initMap() {
        map = b.mvMap.map

        locationStyle.myLocationType(1)
        locationStyle.strokeColor(Color.TRANSPARENT)
        locationStyle.radiusFillColor(Color.TRANSPARENT)
        map.myLocationStyle = locationStyle
        map.isMyLocationEnabled = true
        map.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            // Only the end of a camera move triggers requests, so dragging does not send one
            // request per frame.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                if (p0 != null) {
                    viewModel.getStationLocation(
                        p0.target.latitude,
                        p0.target.longitude,
                    )
                    // A new center invalidates the paged list, so it is fetched from the first
                    // page again.
                    isLoadMore = false
                    viewModel.getStation(
                        b.srlNearbyStation,
                        isLoadMore,
                        p0.target.latitude,
                        p0.target.longitude
                    )
                }
            }
        })
        // Marker titles hold the station id
        map.addOnMarkerClickListener {
            val id: Int = it.title.toInt()
            val value = viewModel.stationLocationResult.value
            // Returning false leaves the tap to the map's default handling when no station data is
            // loaded.
            if (value == null || value.isEmpty()) return@addOnMarkerClickListener false
            map.animateCamera(CameraUpdateFactory.newLatLng(it.position))
            // Every station whose id matches the marker title is passed to showOnStation.
            value.forEach { charger -> if (charger.id == id) showOnStation(charger) }
            true
        }
        // Any tap on empty map dismisses the single-station card.
        map.addOnMapClickListener { hideOneStation() }
        // Starts at zoom 15, the same zoom the collapsed sheet state uses.
        map.moveCamera(CameraUpdateFactory.zoomTo(15f))
    }

    private fun initStation() {
        val stationAdapter = ChargeStationAdapter()
        b.rvStationList.adapter = stationAdapter
        // Load-more requests use the current camera center, so paging continues from the same
        // point as the last refresh.
        b.srlNearbyStation.setOnLoadMoreListener {
            isLoadMore = true
            viewModel.getStation(
                b.srlNearbyStation,
                isLoadMore,
                map.cameraPosition.target.latitude,
                map.cameraPosition.target.longitude
            )
        }
        // Opens the detail route with the station id and the user's location; when no location fix
        // exists, 0.0 is sent for both coordinates.
        stationAdapter.setOnItemClickListener { _, it ->
            ARouter.getInstance()
                .build("/station/stationDetailsActivity")
                .withInt("id", it.id)
                .withDouble("lat", map.myLocation?.latitude ?: 0.0)
                .withDouble("lng", map.myLocation?.longitude ?: 0.0)
                .navigation()
        }
        viewModel.stationResult.observe(this) {
            // Example: after a camera move (isLoadMore false) a page of 10 replaces the list; a
            // following load-more page of 10 is appended, giving 20 items.
            if (isLoadMore) stationAdapter.addData(it) else stationAdapter.refresh(it)
        }
    }

    private fun initFilter() {

    }

    private fun initScroll() {
        behavior = BottomSheetBehavior.from(b.clBottomSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        b.ivStationArrow.setImageResource(R.mipmap.ic_arrow_top_down)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        b.ivStationArrow.setImageResource(R.mipmap.ic_arrow_up)
                        // Collapsing restores zoom 15 and moves the map back to its resting offset
                        // of 0.
                        map.animateCamera(CameraUpdateFactory.zoomTo(15f))
                        b.mvMap.animate().setDuration(300)
                            .translationY(0f)
                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        b.ivStationArrow.setImageResource(R.mipmap.ic_arrow_ping)
                        // At half height the map zooms out to 14 and shifts up 200 px to stay
                        // visible above the sheet.
                        map.animateCamera(CameraUpdateFactory.zoomTo(14f))
                        b.mvMap.animate().setDuration(300)
                            .translationY(-200f)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // With fit-to-contents off, the sheet can stop at STATE_HALF_EXPANDED, which the callback
        // above handles.
        behavior.isFitToContents = false
    }

    private fun initOneStation() {
        b.rvOnStation.adapter = oneAdapter
    }

    private fun moveToLocation() {
        val myLocation = map.myLocation

        // Without a location fix the button does nothing.
        if (myLocation != null) {
            val latLng = LatLng(myLocation.latitude, myLocation.longitude)
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) 15f else 14f
                )
            )
        }
    }

    private fun initMarks() {
        viewModel.stationLocationResult.observe(this) { list ->
            markers.forEach { it.remove() }
            markers.clear()
            // Only the first non-empty result seeds the card with its first station; later results
            // leave the card's content alone.
            if (list.isNotEmpty() && oneAdapter.itemCount == 0)
                oneAdapter.refresh(listOf(list[0]))
            list.forEach { charger ->
                val marker = map.addMarker(
                    MarkerOptions().position(LatLng(charger.lat, charger.lng))
                        .title(charger.id.toString())
                        .infoWindowEnable(false)
                )
                markers.add(marker)
            }
        }

    }

    private fun showOnStation(chargeStation: ChargeStation) {
        isOneShow = true
        oneAdapter.refresh(listOf(chargeStation))
        // The sheet and both buttons are hidden while the card is shown and restored only by
        // hideOneStation.
        b.clBottomSheet.visibility = View.GONE
        b.fabRefresh.visibility = View.GONE
        b.fabLocation.visibility = View.GONE
        // Moves the card to an absolute offset: a 300 px card with 10 dp converting to 30 px ends
        // at −330.
        b.rvOnStation.animate().setDuration(300)
            .translationY(-(b.rvOnStation.measuredHeight + DensityUtil.dip2px(this, 10f)).toFloat())
    }

    private fun hideOneStation() {
        isOneShow = false
        // Moves relative to the current offset by the same amount, so from −330 the card returns
        // to 0.
        b.rvOnStation.animate().setDuration(300)
            .translationYBy((b.rvOnStation.measuredHeight + DensityUtil.dip2px(this, 10f)).toFloat())
            .setUpdateListener { animator ->
                animator.doOnEnd {
                    // If a station was shown again during the animation, the sheet and buttons
                    // stay hidden.
                    if (!isOneShow) {
                        b.clBottomSheet.visibility = View.VISIBLE
                        b.fabRefresh.visibility = View.VISIBLE
                        b.fabLocation.visibility = View.VISIBLE
                    }
                }
            }

    }
}
