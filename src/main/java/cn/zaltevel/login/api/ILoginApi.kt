/*
 * Declares the Retrofit service for the login module. Each suspending call posts its map as
 * form-encoded fields to a relative path and returns the server's BaseEntity wrapper.
 */
package cn.zaltevel.login.api

import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.core.http.BaseEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keeps Map<String, Any?> free of Java wildcards in the generated signatures, which Retrofit
 * rejects in parameter types.
 */
@JvmSuppressWildcards
interface ILoginApi {

    @FormUrlEncoded
    @POST("send")
    suspend fun sendMessage(@FieldMap params: Map<String, Any?>): BaseEntity<String>

    @FormUrlEncoded
    @POST("register")
    suspend fun register(@FieldMap params: Map<String, Any?>): BaseEntity<UserInfo>

    @FormUrlEncoded
    @POST("reset")
    suspend fun resetPwd(@FieldMap params: Map<String, Any?>): BaseEntity<String>

    @FormUrlEncoded
    @POST("login")
    suspend fun login(@FieldMap params: Map<String, Any?>): BaseEntity<UserInfo>
}
