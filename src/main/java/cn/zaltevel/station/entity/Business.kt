package cn.zaltevel.station.entity

/**
 * @Description: 充电站营业相关
 */
data class Business(val key: String, val value: String)
