/*
 * Immutable record whose three prices are Strings, not numbers, so arithmetic needs parsing first.
 */
package cn.zaltevel.supercharge.entity

data class HomeGoods(
    val id: Int,
    val image: String,
    val market_price: String,
    val member_price: String,
    val name: String,
    val price: String,
    val remarks: String,
    val url: String
)
