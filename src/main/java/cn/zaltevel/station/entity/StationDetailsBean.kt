package cn.zaltevel.station.entity

/**
 * @Description: 充电站详情实体
 */
data class StationDetailsBean(
        val address: String,
        val charge_num: Int,
        val comment_num: Int,
        val description: String,
        val distance: Int,
        val explain: List<String>,
        val images: List<String>,
        val lat: Double,
        val lng: Double,
        val name: String,
        val quick_charge: Int,
        val quick_num: Int,
        val slow_charge: Int,
        val slow_num: Int
)
