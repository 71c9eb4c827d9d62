/*
 * Holds one user-authored entry as an immutable value that nests a Charging record.
 */
package cn.zaltevel.supercharge.entity

/**
 * Equality and hashCode include the nested Charging, compared by its own fields.
 */
data class CommunityNewHot(
    val addtime: Long,
    val avatar: String,
    val charging: Charging,
    val comments: Int, //评论数量
    val follows: Int,
    val id: Int,
    val image: String,
    val level: Float, //用户等级
    val nickname: String, //用户昵称
    val praise: String,
    val title: String,
    val user_id: Int,
    val scoring: Float
)
