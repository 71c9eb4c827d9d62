package cn.zaltevel.station.entity

/**
 * @Description: 充电站详细信息-营业信息
 */
data class StationDetailsInfoBean(
        val business: List<Business>,
        val discount: String,
        val price: String,
        val remarks: String
)
