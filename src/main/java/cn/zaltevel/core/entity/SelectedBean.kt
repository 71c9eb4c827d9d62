/*
 * Open class with a mutable selected flag that subclasses can extend; it is not a data class, so
 * equality is by reference.
 */
package cn.zaltevel.core.entity

open class SelectedBean(
    var selected: Boolean,
)
