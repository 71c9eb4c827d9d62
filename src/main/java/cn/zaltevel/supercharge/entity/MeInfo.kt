package cn.zaltevel.supercharge.entity

/**
 * 用户个人信息
 */
data class MeInfo(
    val avatar: String,
    val cable: Int,
    val cables: Int,
    val id: Int,
    val is_authentication: Int,
    val is_plus: Int,
    val is_sign: Int,
    val level: Int,
    val money: String,
    val nickname: String,
    val score: Int,
    val username: String,
    val volumes: Int
)
