/*
 * Loads two views of one charging station by id through StationApi, each into its own LiveData.
 * getStationInfo also sends the coordinates and hands a loading view to getData, while
 * getStationDetailsInfo sends only the id.
 */
package cn.zaltevel.station.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.station.api.StationApi
import cn.zaltevel.station.entity.StationDetailsBean
import cn.zaltevel.station.entity.StationDetailsInfoBean

class StationDetailsViewModel : BaseViewModel() {

    val stationInfoResult = MutableLiveData<StationDetailsBean>()
    val stationDetailsResult = MutableLiveData<StationDetailsInfoBean>()

    fun getStationInfo(id: Int, lat:Double, lng:Double, iLoadingView: ILoadingView) {
        getData({ StationApi.get().api.getStationInfo(
            RequestParam().addParam("id",id)
                .addParam("lat",lat)
                .addParam("lng",lng)
                .getParam()
        ) }, {stationInfoResult.setValue(it)}, iLoadingView)
    }
    /**
     * Uses the two-argument getData form, so no loading view is tied to this request.
     */
    fun getStationDetailsInfo(id: Int){
        getData({ StationApi.get().api.getStationDetailsInfo(
            RequestParam().addParam("id",id)
                .getParam())
        }, {stationDetailsResult.setValue(it) })
    }

}
