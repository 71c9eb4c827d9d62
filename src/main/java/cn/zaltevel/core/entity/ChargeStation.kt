/*
 * Immutable record of one charging station, with coordinates and separate quick and slow counts.
 */
package cn.zaltevel.core.entity

/**
 * Generated equals, hashCode and copy cover all fourteen constructor properties.
 */
data class ChargeStation(
    val addtime: Long,
    val category: List<String>,
    val distance: Int,
    val id: Int,
    val name: String,
    val price: String,
    val quick_charge: Int,
    val quick_num: Int,
    val remarks: String,
    val slow_charge: Int,
    val slow_num: Int,
    val lat: Double,
    val lng: Double,
    val area: String,
)
