/*
 * Lazily builds a single StationApi whose api field is the Retrofit-generated IStationApi client,
 * reached through StationApi.get().
 */
package cn.zaltevel.station.api

import cn.zaltevel.core.http.RetrofitManager

/**
 * @Description: 充电站业务api服务
 */
class StationApi private constructor() {
    companion object {
        private var instance: StationApi? = null
            get() {
                if (field == null) {
                    field = StationApi()
                }
                return field
            }
            private set

        /**
         * The property getter fills the field before returning, so this assertion never throws.
         */
        fun get() = instance!!
    }

    var api: IStationApi = RetrofitManager.getInstance().getApi(IStationApi::class.java)
}
