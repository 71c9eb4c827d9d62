package cn.zaltevel.station.api

import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.http.BaseEntity
import cn.zaltevel.station.entity.StationDetailsBean
import cn.zaltevel.station.entity.StationDetailsInfoBean
import cn.zaltevel.station.entity.TerminalInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @Description: 充电站业务接口
 */
@JvmSuppressWildcards
interface IStationApi {

    /**
     * 获取充电站列表
     */
    @FormUrlEncoded
    @POST("chargeList")
    suspend fun getStation(@FieldMap params: Map<String, Any>): BaseEntity<List<ChargeStation>>

    /**
     * 获取充电站基本信息
     */
    @FormUrlEncoded
    @POST("topDetail")
    suspend fun getStationInfo(@FieldMap params: Map<String, Any>): BaseEntity<StationDetailsBean>

    /**
     * 获取充电站（枪）列表信息
     */
    @FormUrlEncoded
    @POST("terminal")
    suspend fun getTerminalListInfo(@FieldMap params: Map<String, Any>): BaseEntity<List<TerminalInfo>>

    /**
     * 获取充电站详情
     */
    @FormUrlEncoded
    @POST("details")
    suspend fun getStationDetailsInfo(@FieldMap params: Map<String, Any>): BaseEntity<StationDetailsInfoBean>

    /**
     * 获取所有坐标在地图上展示
     */
    @FormUrlEncoded
    @POST("mapList")
    suspend fun getStationLocation(@FieldMap params: Map<String, Any>): BaseEntity<List<ChargeStation>>
}
