package cn.zaltevel.core.http

/**
 * Every answer of the API server: code 1 is success, 1001 means the call needs a logged-in user,
 * other codes carry the reason in msg.
 */
data class BaseEntity<T>(
    val code: Int,
    val msg: String,
    val data: T
)
