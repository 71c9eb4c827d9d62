/*
 * Handles the message-sending, registration and password-reset requests. sendMessage and
 * doRegister go through BaseViewModel.getData, and doRegister publishes its UserInfo to
 * registerResult. resetPwd instead runs through HttpRepository, toasts any server message and maps
 * the response code onto resetResult.
 */
package cn.zaltevel.login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.entity.UserInfo
import cn.zaltevel.core.http.HttpRepository
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.login.api.LoginApi

class ShortMessageViewModel : BaseViewModel() {
    val resetResult = MutableLiveData<Boolean>()
    val registerResult = MutableLiveData<UserInfo>()

    fun sendMessage(requestParam: RequestParam, loadingView: ILoadingView) {
        getData({
            LoginApi.get().getApi().sendMessage(requestParam.getParam())
        }, {}, loadingView)
    }

    fun doRegister(requestParam: RequestParam, loadingView: ILoadingView) {
        getData({
            LoginApi.get().getApi().register(requestParam.getParam())
        }, {
            registerResult.value = it
        }, loadingView)
    }

    fun resetPwd(requestParam: RequestParam, loadingView: ILoadingView) {
        HttpRepository.call(this, loadingView) {
            val result = HttpRepository.doRequestWithEntity {
                LoginApi.get().getApi().resetPwd(requestParam.getParam())
            }
            // Any message the server returns is toasted, whatever the code.
            result?.msg?.let { BaseApplication.instance.showToast(it) }
            // Only code 1 posts true; a null result or any other code, such as 0, posts false.
            resetResult.value = result?.code == 1
        }
    }
}
