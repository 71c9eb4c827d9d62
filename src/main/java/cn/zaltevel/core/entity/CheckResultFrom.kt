/*
 * Immutable pair of a uid string and a url string; equality compares both.
 */
package cn.zaltevel.core.entity

data class CheckResultFrom(
    val uid: String,
    val url: String,
)
