/*
 * Pairs two integer values, a name and an icon, as one item.
 */
package cn.zaltevel.supercharge.entity

data class MeProject(
    val name: Int,
    val icon: Int
)
