/*
 * Shared constants: the server base URL, preference file names, the WeChat app id, the page size,
 * the text length limit and int timer keys.
 */
package cn.zaltevel.core.constant

//服务器
const val HTTP_BASE_URL = "http://api.example/"


const val USER_INFO_FILENAME = "UserInfo"
const val WX_APP_ID = "YOUR_WX_APP_ID"

const val LOCATION_CITY = "CityInfo"

const val PAGE_SIZE = 10

const val TEXT_AREA_MAX_LENGTH = 200

const val TIME_REGISTER =1

const val TIME_FORGET_PWD =2
