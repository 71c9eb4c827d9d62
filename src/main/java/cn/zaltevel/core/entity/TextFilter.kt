/*
 * Named filter that starts unselected; its generated equals and hashCode use only name and ignore
 * the inherited selected flag.
 */
package cn.zaltevel.core.entity

data class TextFilter(
    val name: String,
) : SelectedBean(false)
