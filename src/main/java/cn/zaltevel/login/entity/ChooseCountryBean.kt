/*
 * Immutable record for one country: its name, its codes and the pinyin forms of the name.
 */
package cn.zaltevel.login.entity

data class ChooseCountryBean(
    val nameFirstpinyin: String,

    val countryName    : String,

    val countryCode    : String,

    val namePinyin     : String,

    val ISOcountryCode : String
)
