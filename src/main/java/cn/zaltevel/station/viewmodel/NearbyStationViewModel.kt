/*
 * Fetches charging stations near a latitude and longitude through StationApi and publishes them to
 * LiveData the screen observes. getStation is paged and driven by a SmartRefreshLayout, while
 * getStationLocation makes a single unpaged request for the same kind of coordinate.
 */
package cn.zaltevel.station.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.constant.PAGE_SIZE
import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.station.api.StationApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NearbyStationViewModel : BaseViewModel(){
    val stationResult = MutableLiveData<List<ChargeStation>>()
    val stationLocationResult = MutableLiveData<List<ChargeStation>>()
    fun getStation(smartRefreshLayout: SmartRefreshLayout, isLoadMore:Boolean,lat:Double,lng:Double){
        // A fresh load restarts the inherited page counter at 1, while load-more sends it
        // unchanged; this method never advances page itself.
        page = if(isLoadMore) page else 1
        val requestParam = RequestParam().addParam("page",page)
            .addParam("pageSize",PAGE_SIZE)
            .addParam("lat",lat)
            .addParam("lng",lng)

        if (isLoadMore) {
            loadMore(smartRefreshLayout, { StationApi.get().api.getStation(requestParam.getParam()) }, {stationResult.setValue(it)})
        }else{
            refresh(smartRefreshLayout,{StationApi.get().api.getStation(requestParam.getParam()) },{stationResult.setValue(it)})
        }
    }
    fun getStationLocation(lat:Double,lng:Double){
        getListData({ StationApi.get().api.getStationLocation(
            RequestParam().addParam("lat",lat)
                .addParam("lng",lng).getParam()
        ) },{stationLocationResult.setValue(it)})
    }
}
