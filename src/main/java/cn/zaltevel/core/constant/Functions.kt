/*
 * Top-level helpers that keep the login fields in step between BaseApplication and the UserInfo
 * preferences file, and that read single values back. They also save and read the chosen city,
 * show a not-open alert and start AMap driving navigation. saveUserInfo and logout write to memory
 * and to storage together. BaseApplication.instance must therefore be set before either of them
 * runs.
 */
package cn.zaltevel.core.constant

import android.content.Context

import cn.zaltevel.core.R
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.entity.CityInfo
import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.core.util.SharePreferenceUtils
import cn.zaltevel.core.wrapper.SimpleAlert

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType

import java.util.HashMap

fun saveUserInfo(context: Context, userInfo: UserInfo?){
    // A null userInfo leaves both memory and storage unchanged.
    if(userInfo==null){
        return
    }

    // The stored map may carry a null token or phone, whereas the fields below fall back with ?:.
    // uid is stringified, so user_id 42 is stored as "42".
    val maps = HashMap<String,String?>().apply {
        put("token",userInfo.token)
        put("uid",userInfo.user_id.toString())
        put("phone",userInfo.username)
    }
    BaseApplication.instance.token = userInfo.token?:""
    BaseApplication.instance.uid=userInfo.user_id.toString()
    BaseApplication.instance.userPhone=userInfo.username?:""
    SharePreferenceUtils.saveOrUpdateAttributes(context,USER_INFO_FILENAME,maps)
}

/**
 * Clears the login by overwriting the three keys instead of removing them, in memory and on disk
 * alike.
 */
fun logout(context: Context){
    val maps = HashMap<String,String?>().apply {
        put("token","")
        put("uid","")
        put("phone","")
    }
    BaseApplication.instance.token = ""
    BaseApplication.instance.uid=""
    BaseApplication.instance.userPhone=""
    SharePreferenceUtils.saveOrUpdateAttributes(context,USER_INFO_FILENAME,maps)
}

fun getTokenFromSp(context:Context):String{
    return SharePreferenceUtils.getAttributeByKey(context, USER_INFO_FILENAME, "token", 0 ) as String
}

fun getUidFromSp(context:Context):String{
    return SharePreferenceUtils.getAttributeByKey(context, USER_INFO_FILENAME, "uid", 0 ) as String
}

fun getPhoneFromSp(context:Context):String{
    return SharePreferenceUtils.getAttributeByKey(context, USER_INFO_FILENAME, "phone", 0 ) as String
}

fun showNotOpen(context: Context){
    val txt = context.getString(R.string.not_open)
    SimpleAlert.alert(context,txt)
}

fun openDaoHang(title:String,lat:Double,lng:Double,poiId:String?){
    val poi = Poi(title, LatLng(lat,lng), poiId)
    // The first two arguments are null and poi is passed as the end point, so the route page opens
    // in driving mode toward that destination.
    val amapNaviParams =  AmapNaviParams (null, null,  poi,  AmapNaviType.DRIVER,  AmapPageType.ROUTE)
    // Uses the application context, so callers need no Activity.
    AmapNaviPage.getInstance().showRouteActivity(BaseApplication.instance, amapNaviParams, null)
}

fun saveCity(context:Context,city: String,cityCode: String){
    val args = mapOf("city" to city,"cityCode" to cityCode)
    SharePreferenceUtils.saveOrUpdateAttributes(context, LOCATION_CITY, args)
}

fun getSavedCity(context: Context): CityInfo{
    val city = SharePreferenceUtils.getAttributeByKey(context, LOCATION_CITY, "city", 0) as String
    val cityCode = SharePreferenceUtils.getAttributeByKey(context, LOCATION_CITY, "cityCode", 0) as String
    return CityInfo(0, city, cityCode)

}

/**
 * 检查区号和保存的区号是否一致
 */
fun checkLocationSame(context: Context,cityCode:String):Boolean{
    // A blank saved code always gives false, even when cityCode is also blank; otherwise the
    // result is plain equality, so "0755" against "0755" gives true.
    val savedCity = getSavedCity(context)
    return if(savedCity.code.isBlank()){
        false
    }else{
        savedCity.code == cityCode
    }
}
