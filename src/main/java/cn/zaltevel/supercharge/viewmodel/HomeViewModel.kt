/*
 * Fetches home-screen data through MainApi and CoreApi and publishes each response into its own
 * MutableLiveData for observers. Each getter hands the request, as a lambda, to a BaseViewModel
 * helper (getListData, getData or getBaseData), together with a callback that sets the matching
 * LiveData.
 */
package cn.zaltevel.supercharge.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.api.CoreApi
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.entity.CheckResultFrom
import cn.zaltevel.core.entity.HomeBanner
import cn.zaltevel.core.http.BaseEntity
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.supercharge.api.MainApi
import cn.zaltevel.supercharge.entity.HomeAd
import cn.zaltevel.supercharge.entity.HomeGoods
import cn.zaltevel.supercharge.entity.HomeYhq

class HomeViewModel: BaseViewModel() {
    val bannerResult= MutableLiveData<List<HomeBanner>>()
    /**
     * Of the list requests here, only this one passes a loading view to getListData.
     */
    fun getBanner(loadingView: ILoadingView) = getListData({ MainApi.get().api.getBanner() }, {
        bannerResult.value = it
    }, loadingView)
    val adResult= MutableLiveData<List<HomeAd>>()
    fun getAd() = getListData({ MainApi.get().api.getAd() }, {
        adResult.value = it
    })
    val yhqResult= MutableLiveData<HomeYhq>()
    fun getYhq() = getData({ MainApi.get().api.getYhq() }) {
        yhqResult.value = it
    }
    /**
     * The service response is typed as HomeYhq, like the coupon result above.
     */
    val serviceResult= MutableLiveData<HomeYhq>()
    fun getService() = getData({ MainApi.get().api.getService() }) {
        serviceResult.value = it
    }
    val stationResult= MutableLiveData<List<ChargeStation>>()
    fun getStation(lat: Double, lng: Double) {
        // Asks for page 1 with a page size of 2, so at most two stations near the given
        // coordinates are requested.
        val param = RequestParam().addParam("page", 1).addParam("pageSize", 2).addParam("lat", lat).addParam("lng", lng)
        getListData({ MainApi.get().api.getStation(param.param) }, {
            stationResult.value = it
        })
    }
    val goodsResult= MutableLiveData<List<HomeGoods>>()
    fun getGoods() = getListData({ MainApi.get().api.getHotSell() }, {
        goodsResult.value = it
    })
    val checkLoginResult=MutableLiveData<CheckResultFrom>()
    /**
     * The given url is copied into every CheckResultFrom this method emits.
     */
    fun checkLogin(url:String){
        getBaseData({ CoreApi.get().api.checkLogin() }, {
            // response code 1001 yields an empty result instead of the returned data
            checkLoginResult.value=CheckResultFrom(if (it.code==1001){"" }else{it.data},url)
        }, null, {
            // The fourth callback emits the same empty result that code 1001 produces.
            checkLoginResult.value=CheckResultFrom("",url)
        })
    }
}
