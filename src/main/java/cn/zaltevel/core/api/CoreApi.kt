/*
 * Holds one shared Retrofit-backed ICoreApi client behind a singleton that is created lazily;
 * callers reach it through get().
 */
package cn.zaltevel.core.api

import cn.zaltevel.core.http.RetrofitManager

class CoreApi private constructor() {
    var api: ICoreApi = RetrofitManager.instance.getApi(ICoreApi::class.java)

    companion object {
        // Created lazily on first access
        private var instance: CoreApi? = null
            get() {
                // The getter builds the instance the first time it is read, so the non-null
                // assertion in get() cannot fail.
                if (field == null) {
                    field = CoreApi()
                }
                return field
            }

        fun get(): CoreApi {
            return instance!!
        }
    }
}
