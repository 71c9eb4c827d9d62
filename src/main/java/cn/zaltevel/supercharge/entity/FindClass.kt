/*
 * Holds one category item, with its image, video and follow data, as an immutable value.
 */
package cn.zaltevel.supercharge.entity

data class FindClass (
    val category: String, //分类
    val id: Int,
    val image: String, //图片
    val title: String, //标题
    val video: String, //视频
    val follows: Int,
    val is_follow: Int
)
