/*
 * Loads four paged lists (promotions, news, trends, classes) and publishes each through its own
 * LiveData. Every loader builds page and pageSize parameters from the inherited page property. It
 * then hands a request lambda and a result callback to the inherited refresh or loadMore, chosen
 * by isLoadMore. All four loaders read and reset that one page property, so it is shared rather
 * than kept per list.
 */
package cn.zaltevel.supercharge.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.zaltevel.core.base.BaseViewModel
import cn.zaltevel.core.constant.PAGE_SIZE
import cn.zaltevel.core.http.RequestParam
import cn.zaltevel.supercharge.api.MainApi
import cn.zaltevel.supercharge.entity.FindClass
import cn.zaltevel.supercharge.entity.FindNews
import cn.zaltevel.supercharge.entity.FindPromotion
import cn.zaltevel.supercharge.entity.FindTrend

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FindTabViewModel : BaseViewModel() {

    /**
     * Each field is overwritten with whatever list its callback receives, so observers see one
     * list per emission.
     */
    val promotionResult = MutableLiveData<List<FindPromotion>>()
    val newsResult = MutableLiveData<List<FindNews>>()
    val trendResult = MutableLiveData<List<FindTrend>>()
    val classResult = MutableLiveData<List<FindClass>>()


    fun getPromotion(smartRefreshLayout: SmartRefreshLayout, isLoadMore: Boolean) {
        // A refresh restarts at page 1, while a load-more keeps the current value as it stands, so
        // page 3 stays 3 here.
        page = if (isLoadMore) page else 1
        val param =
            RequestParam().addParam("page", page).addParam("pageSize", PAGE_SIZE)
        if (isLoadMore) {
            loadMore(
                smartRefreshLayout,
                {
                    MainApi.get().api.getPromotionList(param.param)
                },
                {
                    // Setting value directly is allowed only on the main thread, so this callback
                    // must run there.
                    promotionResult.value = it
                }
            )
        } else {
            refresh(smartRefreshLayout, {
                MainApi.get().api.getPromotionList(param.param)
            }, {
                promotionResult.value = it
            })
        }

    }


    /**
     * Same flow as getPromotion, using getNewsList and newsResult, and sharing the same page
     * property.
     */
    fun getNews(smartRefreshLayout: SmartRefreshLayout, isLoadMore: Boolean) {
        page = if (isLoadMore) page else 1
        val param =
            RequestParam().addParam("page", page).addParam("pageSize", PAGE_SIZE)
        if (isLoadMore) {
            loadMore(
                smartRefreshLayout,
                {
                    MainApi.get().api.getNewsList(param.param)
                },
                {
                    newsResult.value = it
                }
            )
        } else {
            refresh(smartRefreshLayout, {
                MainApi.get().api.getNewsList(param.param)
            }, {
                newsResult.value = it
            })
        }
    }


    /**
     * Same flow as getPromotion, using getTrendList and trendResult.
     */
    fun getTrend(smartRefreshLayout: SmartRefreshLayout, isLoadMore: Boolean) {
        page = if (isLoadMore) page else 1
        val param =
            RequestParam().addParam("page", page).addParam("pageSize", PAGE_SIZE)
        if (isLoadMore) {
            loadMore(
                smartRefreshLayout,
                {
                    MainApi.get().api.getTrendList(param.param)
                },
                {
                    trendResult.value = it
                }
            )
        } else {
            refresh(smartRefreshLayout, {
                MainApi.get().api.getTrendList(param.param)
            }, {
                trendResult.value = it
            })
        }
    }


    /**
     * Same flow as getPromotion, using getClassList and classResult.
     */
    fun getClass(smartRefreshLayout: SmartRefreshLayout, isLoadMore: Boolean) {
        page = if (isLoadMore) page else 1
        val param =
            RequestParam().addParam("page", page).addParam("pageSize", PAGE_SIZE)
        if (isLoadMore) {
            loadMore(
                smartRefreshLayout,
                {
                    MainApi.get().api.getClassList(param.param)
                },
                {
                    classResult.value = it
                }
            )
        } else {
            refresh(smartRefreshLayout, {
                MainApi.get().api.getClassList(param.param)
            }, {
                classResult.value = it
            })
        }
    }

}
