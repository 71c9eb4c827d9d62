/*
 * Pages through the terminals of one station for a pull-to-refresh list and publishes each result
 * to listResult. A refresh resets the inherited page to 1 before the request is built, and
 * load-more sends the current page.
 */
package cn.zaltevel.station.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.constant.PAGE_SIZE
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.station.api.StationApi
import cn.zaltevel.station.entity.TerminalInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TerminalListViewModel : BaseViewModel(){
    val listResult = MutableLiveData<List<TerminalInfo>>()
    fun getTerminalList(smartRefreshLayout:SmartRefreshLayout, id:Int, isLoadMore:Boolean){
        page = if(isLoadMore) page else 1
        // Built once before the branch, so both paths send the same id, page and pageSize.
        var requestParam = RequestParam().addParam("id",id)
            .addParam("page",page)
            .addParam("pageSize",PAGE_SIZE)

        if (isLoadMore) {
            loadMore(
                smartRefreshLayout,
                { StationApi.get().api.getTerminalListInfo(requestParam.getParam()) },
                { listResult.setValue(it) }
            )
        }else{
            refresh(smartRefreshLayout,{ StationApi.get().api.getTerminalListInfo(requestParam.getParam()) },{ listResult.setValue(it) })
        }

    }
}
