/*
 * Holds one promotion as an immutable value.
 */
package cn.zaltevel.supercharge.entity

/**
 * Start and end dates stay raw Strings; nothing here parses or orders them.
 */
data class FindPromotion(
    val enddate: String, //结束时间
    val id: Int,
    val image: String, //图片
    val link_url: String, //链接地址
    val startdate: String, //开始时间
    val title: String,
    val thumb:String,
    val description:String
)
