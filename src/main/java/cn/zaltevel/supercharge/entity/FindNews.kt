/*
 * Holds one news entry as an immutable value.
 */
package cn.zaltevel.supercharge.entity

/**
 * Because image is a List, equality compares the image entries element by element.
 */
data class FindNews(
    val addtime: String, //时间
    val category: String, //分类
    val id: Int,
    val image: List<String>, //图片
    val sees: Int,
    val title: String,
    val type: String,
    val link_url: String,
    val thumb:String,
    val description:String
)
