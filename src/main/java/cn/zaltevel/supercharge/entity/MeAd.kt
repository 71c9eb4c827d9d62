/*
 * Minimal record holding just an image String and a link_url String.
 */
package cn.zaltevel.supercharge.entity

data class MeAd(
    val image: String,
    val link_url: String
)
