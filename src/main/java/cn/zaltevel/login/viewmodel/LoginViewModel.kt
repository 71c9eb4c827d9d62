/*
 * Sends the login fields through LoginApi inside BaseViewModel.getData and publishes the returned
 * UserInfo to loginResult for observers.
 */
package cn.zaltevel.login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.login.api.LoginApi

class LoginViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<UserInfo>()

    fun doLogin(requestParam: RequestParam, iLoadingView: ILoadingView) {
        getData({
            LoginApi.get().getApi().login(requestParam.getParam())
        }, {
            // LiveData.setValue must be called on the main thread.
            loginResult.value = it
        }, iLoadingView)
    }
}
