/*
 * Immutable record in which every field is a non-null String except the Int id and sees.
 */
package cn.zaltevel.supercharge.entity

data class FindTrend (
    val addtime: String,
    val category: String,
    val id: Int,
    val image: String,
    val sees: Int,
    val title: String,
    val link_url: String,
    val thumb: String,
    val description: String
)
