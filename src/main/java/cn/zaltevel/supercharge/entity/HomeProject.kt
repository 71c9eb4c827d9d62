/*
 * Pairs a name String with an Int icon, and equality compares both fields.
 */
package cn.zaltevel.supercharge.entity

data class HomeProject(
    val name: String,
    val icon: Int
)
