/*
 * Holds one charging entry as an immutable value compared field by field.
 */
package cn.zaltevel.supercharge.entity

data class Charging (
    val id: Int, //id
    val image: String, //图片
    val name: String,  //名称
    val remarks: String
    )
