/*
 * Immutable user record of eleven properties; generated equality and copy cover every one,
 * including token and expiry values.
 */
package cn.zaltevel.core.entity

data class UserInfo(
    val avatar: String,
    val createtime: Long,
    val expires_in: Int,
    val expiretime: Long,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val score: Int,
    val token: String,
    val user_id: Int,
    val username: String
)
