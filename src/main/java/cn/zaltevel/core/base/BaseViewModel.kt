package cn.zaltevel.core.base

import androidx.lifecycle.ViewModel
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.constant.PAGE_SIZE
import cn.zaltevel.core.http.BaseEntity
import cn.zaltevel.core.http.HttpRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseViewModel : ViewModel() {

    /**
     * The next page to ask for; refresh and loadMore move it on after each page that arrives.
     */
    var page = 1

    fun <T> getData(block: suspend () -> BaseEntity<T>, success: (T) -> Unit, loadingView: ILoadingView?) =
        HttpRepository.call(this, loadingView) {
            HttpRepository.doRequest(block)?.let(success)
        }

    fun <T> getData(block: suspend () -> BaseEntity<T>, success: (T) -> Unit) = getData(block, success, null)

    fun <T> getListData(block: suspend () -> BaseEntity<List<T>>, success: (List<T>) -> Unit, loadingView: ILoadingView? = null) =
        HttpRepository.call(this, loadingView) {
            success(HttpRepository.doRequestList(block))
        }

    /**
     * Hands over the whole entity, so that callers can read its code and msg; failure runs when no
     * entity arrived. R, the data type as the caller reads it, may be named beside T.
     */
    fun <T, R : T> getBaseData(
        block: suspend () -> BaseEntity<T>,
        success: (BaseEntity<T>) -> Unit,
        loadingView: ILoadingView? = null,
        failure: (() -> Unit)? = null
    ) = HttpRepository.call(this, loadingView) {
        val result = HttpRepository.doRequestWithEntity(block)
        if (result != null) success(result) else failure?.invoke()
    }

    /**
     * Loads the first page in place of the list and ends the pull-to-refresh.
     */
    fun <T> refresh(srl: SmartRefreshLayout, block: suspend () -> BaseEntity<List<T>>, success: (List<T>) -> Unit) =
        HttpRepository.call(this) {
            var failed = false
            val list = HttpRepository.doRequestList(block) { failed = true }
            srl.finishRefresh(!failed)
            if (!failed) {
                page++
                srl.setNoMoreData(list.size < PAGE_SIZE)
            }
            success(list)
        }

    /**
     * Loads the next page to add to the list and ends the load-more, with no more data after a
     * short page.
     */
    fun <T> loadMore(srl: SmartRefreshLayout, block: suspend () -> BaseEntity<List<T>>, success: (List<T>) -> Unit) =
        HttpRepository.call(this) {
            var failed = false
            val list = HttpRepository.doRequestList(block) { failed = true }
            when {
                failed -> srl.finishLoadMore(false)
                list.size < PAGE_SIZE -> srl.finishLoadMoreWithNoMoreData()
                else -> srl.finishLoadMore()
            }
            if (!failed) page++
            success(list)
        }
}
