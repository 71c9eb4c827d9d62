/*
 * Pair of Int values, so name holds a number, not text; equality compares both.
 */
package cn.zaltevel.core.entity

data class ShareDialogBean(
    val icon: Int,
    val name: Int,
)
