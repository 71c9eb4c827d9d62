/*
 * Declares a suspending Retrofit POST to goodToken that returns a BaseEntity of String.
 */
package cn.zaltevel.core.api

import cn.zaltevel.core.http.BaseEntity

import retrofit2.http.POST

interface ICoreApi {


    @POST("goodToken")
    suspend fun checkLogin():BaseEntity<String>
}
