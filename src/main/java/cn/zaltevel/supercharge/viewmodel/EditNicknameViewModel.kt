/*
 * Sends a new nickname to the server and reports the outcome.
 */
package cn.zaltevel.supercharge.viewmodel

import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.supercharge.api.MainApi
import org.greenrobot.eventbus.EventBus

class EditNicknameViewModel : BaseViewModel() {

    fun doEdit(iLoadingView: ILoadingView, nickname: String) {
        getBaseData({
            MainApi.get().api.editUserInfo(RequestParam().addParam("nickname", nickname).param)
        }, {
            // The server message is toasted whatever the response code.
            BaseApplication.instance.showToast(it.msg)
            // Only code 1 counts as success; it posts LoginEvent(true) so subscribers are
            // notified.
            if (it.code == 1) EventBus.getDefault().post(LoginEvent(true))
        }, iLoadingView)
    }
}
