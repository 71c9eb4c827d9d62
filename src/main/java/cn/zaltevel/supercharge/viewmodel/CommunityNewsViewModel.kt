/*
 * Holds the community post list for a screen. getNewHot builds a page request and hands it to the
 * base class's refresh or load-more helper, which drives the given SmartRefreshLayout. The
 * returned list is published through newHotResult.
 */
package cn.zaltevel.supercharge.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.constant.PAGE_SIZE
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.supercharge.api.MainApi
import cn.zaltevel.supercharge.entity.CommunityNewHot
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommunityNewsViewModel : BaseViewModel() {
    /**
     * Set to the page just returned. This class does not merge a load-more page with earlier
     * pages.
     */
    val newHotResult = MutableLiveData<List<CommunityNewHot>>()


    /**
     * Loads community posts; [from] "1" requests the newest list, anything else the hot list.
     */
    fun getNewHot(
        smartRefreshLayout: SmartRefreshLayout,
        isLoadMore: Boolean,
        from: String
    ) {
        // A refresh restarts at page 1, while a load more keeps the page number held by the base
        // class.
        page = if (isLoadMore) page else 1
        // Built once before branching, so both paths send the same page and PAGE_SIZE.
        var param = RequestParam()
            .addParam("page", page).addParam("pageSize", PAGE_SIZE)

        if (isLoadMore) {
            loadMore(smartRefreshLayout, {
                if (from == "1") {
                    MainApi.get().api.getCommunityNew(param.param)
                } else {
                    MainApi.get().api.getCommunityHot(param.param)
                }

            }, { newHotResult.value = it })
        } else {
            refresh(smartRefreshLayout, {
                if (from == "1") {
                    MainApi.get().api.getCommunityNew(param.param)
                } else {
                    MainApi.get().api.getCommunityHot(param.param)
                }
            }, { newHotResult.value = it })
        }
    }
}
