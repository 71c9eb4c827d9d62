/*
 * Immutable city record with an Int id, a name and a code; equality compares all three.
 */
package cn.zaltevel.core.entity

data class CityInfo(
    val id: Int,
    val name: String,
    val code: String
)
