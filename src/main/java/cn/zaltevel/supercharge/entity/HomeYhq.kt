/*
 * Here image and link_url are Lists, not the single Strings used elsewhere.
 */
package cn.zaltevel.supercharge.entity

data class HomeYhq (
    val f_title: String,
    val image: List<String>,
    val link_url: List<String>,
    val title: String
)
