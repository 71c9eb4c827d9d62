/*
 * Holds an update's description, number, size and url, all as strings.
 */
package cn.zaltevel.supercharge.entity

data class UpdateBean(val description: String, val number: String, val size: String, val url: String)
