/*
 * ARouter path strings for activities in the station, core, app and login groups. Each path has
 * the form /group/Name, and ARouter uses the first segment as the group. A path must match the
 * @Route value on its target activity exactly.
 */
package cn.zaltevel.core.constant

//充电站列表
const val ACTIVITY_STATION_NEARBY_STATION = "/station/NearbyStationActivity"

const val ACTIVITY_STATION_DETAILS = "/station/stationDetailsActivity"
//我的优惠券
const val ACTIVITY_STATION_MY_TICKET = "/station/MyTicketActivity"

//申请充电
const val ACTIVITY_STATION_APPLY_TERMINAL = "/station/ApplyTerminalActivity"

//订单列表
const val ACTIVITY_STATION_CHARGE_ORDER = "/station/ChargeOrderActivity"

const val ACTIVITY_CORE_DECODER = "/core/DecoderActivity"

//启动页
const val ACTIVITY_APP_SPLASH = "/app/SplashActivity"

//主页面
const val ACTIVITY_APP_MAIN = "/app/MainActivity"
//修改昵称
const val ACTIVITY_APP_EDIT_NICKNAME = "/app/EditNicknameActivity"
/**
 * All five login paths share the login group, so ARouter loads their routes together.
 */
const val ACTIVITY_LOGIN_LOGIN = "/login/LoginActivity"
const val ACTIVITY_LOGIN_REGISTER = "/login/RegisterActivity";
const val ACTIVITY_LOGIN_CHOOSE_COUNTRY = "/login/ChooseCountryActivity";
const val ACTIVITY_LOGIN_SHORT_MESSAGE = "/login/ShortMessageActivity";
const val ACTIVITY_LOGIN_FORGET_PWD = "/login/ForgetPwdActivity";


const val ACTIVITY_CORE_WEBVIEW = "/core/WebViewActivity"
