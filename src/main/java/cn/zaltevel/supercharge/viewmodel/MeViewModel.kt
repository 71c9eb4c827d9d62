/*
 * Loads the user profile, uploads an avatar, signs in and checks login state. Most results go to
 * LiveData, while the avatar upload shows a toast and may post an EventBus LoginEvent. getUserInfo
 * keeps the whole BaseEntity through HttpRepository, and the other calls use the base getData or
 * getBaseData helpers.
 */
package cn.zaltevel.supercharge.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.api.CoreApi
import cn.zaltevel.core.entity.CheckResultFrom
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.http.BaseEntity
import cn.zaltevel.core.http.HttpRepository
import cn.zaltevel.supercharge.api.MainApi
import cn.zaltevel.supercharge.entity.MeInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * @des 我的
 */
class MeViewModel : BaseViewModel(){

    val userInfoResult = MutableLiveData<BaseEntity<MeInfo>>()
    val signResult = MutableLiveData<Boolean>()
    val checkLoginResult = MutableLiveData<CheckResultFrom>()

    fun getUserInfo(){
        HttpRepository.call(this) {
            val result = HttpRepository.doRequestWithEntity { MainApi.get().api.getUserInfo() }
            userInfoResult.value = result
        }
    }

    fun uploadAvatar(iLoadingView : ILoadingView , path : String){
        val file = File(path)
        // Builds a one-part form that carries the file as image/png under the field name file;
        // only that part goes to the API.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/png".toMediaType()))
        getBaseData<String, String>({ MainApi.get().api.uploadAvatar(builder.build().part(0)) },{
            BaseApplication.instance.showToast(it.msg)
            // The toast shows for any code, but only code 1 posts LoginEvent(true).
            if(it.code==1){
                EventBus.getDefault().post(LoginEvent(true))
            }
        },iLoadingView)
    }

    fun sign(iLoadingView : ILoadingView){
        getData<Int>({ MainApi.get().api.sign() },{
            // A returned 0 becomes true, and any other value, such as 1, becomes false.
            signResult.value = it==0
        },iLoadingView)
    }

    fun checkLogin(url : String){
        getBaseData<String, String>({ CoreApi.get().api.checkLogin() },{
            // Code 1001 yields empty data, and the failure callback also posts empty data, so
            // observers get the url back in both cases.
            checkLoginResult.value = CheckResultFrom(if(it.code==1001)"" else it.data,url)
        },null,{
            checkLoginResult.value = CheckResultFrom("",url)
        })
    }
}
