/*
 * Immutable banner record holding a colour value, an image and a link url, all as strings.
 */
package cn.zaltevel.core.entity

data class HomeBanner(
    val color_value: String,
    val image: String,
    val link_url: String,
)
