/*
 * Sends a scanned code and checks for app updates. Each request goes to the base class's getData
 * as a lambda with a success callback, and the callback posts the unwrapped result to a LiveData
 * for observers.
 */
package cn.zaltevel.supercharge.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.supercharge.api.MainApi
import cn.zaltevel.supercharge.entity.UpdateBean

class MainViewModel : BaseViewModel(){

    val sendQRCodeResult = MutableLiveData<String>()
    val updateResult = MutableLiveData<UpdateBean>()

    fun sendQRCode(loadingView : ILoadingView , code : String){
        getData<String>({ MainApi.get().api.sendQRCode(RequestParam().addParam("device_no",code).param) },{
            sendQRCodeResult.value = it
        },loadingView)
    }

    fun checkUpdate(){
        // No loading view is passed, so this check runs without one.
        val param = RequestParam().addParam("system","android")
        getData<UpdateBean>({ MainApi.get().api.checkUpdate(param.param) },{
            updateResult.value = it
        })
    }
}
