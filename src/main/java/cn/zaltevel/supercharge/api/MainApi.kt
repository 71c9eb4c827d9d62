/*
 * Holds one lazily created MainApi whose api field is the Retrofit implementation of IMainApi,
 * reached through get().
 */
package cn.zaltevel.supercharge.api

import cn.zaltevel.core.http.RetrofitManager

class MainApi private constructor(){

    var api: IMainApi = RetrofitManager.getInstance().getApi(IMainApi::class.java)

    companion object {
        private var instance: MainApi? = null

        private fun setInstance(api: MainApi) {
            instance = api
        }

        private fun getInstance(): MainApi? {
            if (instance == null) {
                instance = MainApi()
            }
            return instance
        }

        // Never returns null, because getInstance creates the instance on the first call.
        fun get(): MainApi {
            return getInstance()!!
        }
    }

}
