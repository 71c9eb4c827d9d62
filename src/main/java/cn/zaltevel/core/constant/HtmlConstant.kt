/*
 * Web page addresses. Each shop page appends a path to SHOP_BASE_URL, whose query ends in s=, so
 * the path becomes that parameter's value; for example, ORDER_URL ends in
 * ?s=/wap/order/myorderlist.
 */
package cn.zaltevel.core.constant

const val SHOP_BASE_URL = "http://shop.example/index.php?s="
const val ORDER_URL = SHOP_BASE_URL + "/wap/order/myorderlist"
const val COUPONS_URL = SHOP_BASE_URL + "/wap/member/memberCoupon"
const val COLLECTION_URL = SHOP_BASE_URL + "/wap/member/myCollection"
const val INTEGRAL_URL = SHOP_BASE_URL+ "/wap"
const val INVITE_FRIENDS ="http://api.example/ads/13"

const val PLUS_URL ="http://api.example/ads/4"
