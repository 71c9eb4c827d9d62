/*
 * Holds one lazily created LoginApi whose ILoginApi proxy comes from RetrofitManager. Callers
 * reach the service through get().getApi(). setApi swaps the service in place, so every later
 * caller sees the replacement.
 */
package cn.zaltevel.login.api

import cn.zaltevel.core.http.RetrofitManager

class LoginApi private constructor() {

    private var api: ILoginApi = RetrofitManager.getInstance().getApi(ILoginApi::class.java)

    fun getApi(): ILoginApi {
        return api
    }

    fun setApi(api: ILoginApi) {
        this.api = api
    }

    companion object {
        private var instance: LoginApi? = null

        private fun setInstance(api: LoginApi) {
            Companion.instance = api
        }

        private fun getInstance(): LoginApi {
            if (null == instance) {
                setInstance(
                    LoginApi()
                )
            }
            // Non-null here because the branch above has just stored a new instance when none
            // existed.
            return instance!!
        }


        fun get(): LoginApi {
            return getInstance()
        }
    }
}
