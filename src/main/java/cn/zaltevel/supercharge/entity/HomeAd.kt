/*
 * Immutable record of six non-null String fields, with value-based equals and copy.
 */
package cn.zaltevel.supercharge.entity

data class HomeAd (
    val f_title: String,
    val image: String,
    val link_url: String,
    val title: String,
    val thumb: String,
    val description: String
)
