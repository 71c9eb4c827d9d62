/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each one is a POST suspend function
 * that returns a BaseEntity wrapping that endpoint's payload. Form-encoded methods send their
 * params map as form fields, uploadAvatar sends a single multipart part, and the rest send no
 * body. Paths are relative to the base URL of the Retrofit instance that builds the
 * implementation.
 */
package cn.zaltevel.supercharge.api

import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.entity.HomeBanner
import cn.zaltevel.core.http.BaseEntity
import cn.zaltevel.supercharge.entity.CommunityNewHot
import cn.zaltevel.supercharge.entity.FindClass
import cn.zaltevel.supercharge.entity.FindNews
import cn.zaltevel.supercharge.entity.FindPromotion
import cn.zaltevel.supercharge.entity.FindTrend
import cn.zaltevel.supercharge.entity.HomeAd
import cn.zaltevel.supercharge.entity.HomeGoods
import cn.zaltevel.supercharge.entity.HomeYhq
import cn.zaltevel.supercharge.entity.MeInfo
import cn.zaltevel.supercharge.entity.UpdateBean
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Makes Map<String, Any> appear to Java as Map<String, Object> rather than as a wildcard type,
 * which Retrofit's FieldMap parameters need.
 */
@JvmSuppressWildcards
interface IMainApi {
    /**
     * Takes no parameters and returns the list of home banners.
     */
    @POST("banner")
    suspend fun getBanner(): BaseEntity<List<HomeBanner>>

    /**
     * 电站
     */
    @FormUrlEncoded
    @POST("chargeList")
    suspend fun getStation(@FieldMap params: Map<String, Any>): BaseEntity<List<ChargeStation>>

    /**
     * 我的信息
     */
    @POST("user")
    suspend fun getUserInfo():BaseEntity<MeInfo>

    /**
     * 编辑个人资料
     */
    @FormUrlEncoded
    @POST("profile")
    suspend fun editUserInfo(@FieldMap params: Map<String,Any>):BaseEntity<Unit>

    /**
     * 上传头像图片
     */
    @Multipart
    @POST("upload")
    suspend fun uploadAvatar(@Part params: MultipartBody.Part): BaseEntity<String>

    /**
     * 检查更新
     */
    @FormUrlEncoded
    @POST("edition")
    suspend fun checkUpdate(@FieldMap params: Map<String,Any>):BaseEntity<UpdateBean>

    /**
     * 扫描充电设备之前调取接口的接口
     */
    @FormUrlEncoded
    @POST("device")
    suspend fun sendQRCode(@FieldMap params: Map<String,Any>):BaseEntity<String>

    /**
     * 广告图
     */
    @POST("page")
    suspend fun getAd(): BaseEntity<List<HomeAd>>

    /**
     * 在售商品
     */
    @POST("goods")
    suspend fun getHotSell(): BaseEntity<List<HomeGoods>>

    /**
     * 优惠券
     */
    @POST("coupon")
    suspend fun getYhq(): BaseEntity<HomeYhq>

    /**
     * 赠送优惠券
     */
    @POST("service")
    suspend fun getService(): BaseEntity<HomeYhq>

    /**
     * 签到
     */
    @POST("sign_in")
    suspend fun sign(): BaseEntity<Int>

    /**
     * 最新动态
     */
    @FormUrlEncoded
    @POST("trend")
    suspend fun getTrendList(@FieldMap params: Map<String,Any>): BaseEntity<List<FindTrend>>

    /**
     * 最新资讯
     */
    @FormUrlEncoded
    @POST("infor")
    suspend fun getNewsList(@FieldMap params: Map<String,Any>): BaseEntity<List<FindNews>>

    /**
     * 最新活动
     */
    @FormUrlEncoded
    @POST("activity")
    suspend fun getPromotionList(@FieldMap params: Map<String,Any>): BaseEntity<List<FindPromotion>>

    /**
     * 课堂
     */
    @FormUrlEncoded
    @POST("classroom")
    suspend fun getClassList(@FieldMap params: Map<String,Any>): BaseEntity<List<FindClass>>

    /**
     * 社区
     */
    @FormUrlEncoded
    @POST("newest")
    suspend fun getCommunityNew(@FieldMap params: Map<String,Any>): BaseEntity<List<CommunityNewHot>>

    /**
     * Takes the same form parameters as getCommunityNew and returns the same CommunityNewHot list,
     * but from the hottest endpoint instead of newest.
     */
    @FormUrlEncoded
    @POST("hottest")
    suspend fun getCommunityHot(@FieldMap params: Map<String,Any>): BaseEntity<List<CommunityNewHot>>
}
