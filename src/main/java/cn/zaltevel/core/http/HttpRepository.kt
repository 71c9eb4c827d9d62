/*
 * Runs network calls on the IO dispatcher and checks the server's result code before handing data
 * back. The doRequest variants wrap the call in runCatching; a code other than success becomes an
 * HttpErrorException, and every failure goes to analysisException, which logs it and shows a
 * toast. call launches such work in a ViewModel's scope with an optional loading view around it.
 */
package cn.zaltevel.core.http

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.ableco.common.interfaces.ILoadingView
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.util.LogUtil
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

/**
 * 描述　: 协程请求网络，自带错误返回
 */
object HttpRepository {

    /**
     * Returns data only when code is 1; for example, code 0 with msg "x" throws
     * HttpErrorException("x"), which shows a toast, runs failure, and yields null.
     */
    suspend fun <T> doRequest(
        block: suspend () -> BaseEntity<T>,
        failure: (() -> Unit)? = null
    ): T? =
        runCatching {
            // Any exception from block is caught here rather than propagated; cancellation is
            // thrown on again further down, so the cancelled coroutine stops.
            withContext(Dispatchers.IO) { block() }
        }.mapCatching {
            analysisResult(it)
        }.onFailure {
            analysisException(it)
            failure?.invoke()
        }.getOrNull()

    /**
     * Also treats code 1001 as success and returns the whole entity, so callers can read code and
     * msg; it has no failure callback.
     */
    suspend fun <T> doRequestWithEntity(
        block: suspend () -> BaseEntity<T>
    ): BaseEntity<T>? {
        return runCatching {
            withContext(Dispatchers.IO) { block() }
        }.mapCatching {
            analysisResultWithEntity(it)
        }.onFailure {
            analysisException(it)
        }.getOrNull()
    }

    /**
     * Same flow as doRequest, but a failure yields an empty list instead of null, so callers can
     * iterate without a null check.
     */
    suspend fun <T> doRequestList(
        block: suspend () -> BaseEntity<List<T>>,
        failure: (() -> Unit)? = null
    ): List<T> =
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.mapCatching {
            analysisResult(it)
        }.onFailure {
            analysisException(it)
            failure?.invoke()
        }.getOrDefault(listOf())

    /**
     * The loading view is shown before block runs and dismissed in finally, so it closes even when
     * block throws or the job is cancelled.
     */
    fun call(
        viewModel: ViewModel,
        loadingView: ILoadingView? = null,
        block: suspend () -> Unit
    ): Job = viewModel.viewModelScope.launch {
        loadingView?.showLoading()
        try {
            block()
        } finally {
            loadingView?.dismissLoading()
        }
    }

    /**
     * 异常处理
     */
    private fun analysisException(t: Throwable) {
        // Branches are matched in order: ConnectException must come before IOException because it
        // is a subclass and would otherwise land in the silent IOException branch.
        when (t) {
            is ConnectException -> {
                LogUtil.e("ConnectException", t.message)
                BaseApplication.instance.showToast("网络连接失败:请检查您的网络后重试")
            }
            is HttpException -> {
                // 404 and 500 get specific toasts; any other HTTP status gets a generic one.
                when(t.code()){
                    404 -> {
                        LogUtil.e("HttpException404", t.message)
                        BaseApplication.instance.showToast("网络连接失败:找不到服务器")
                    } 500 -> {
                    LogUtil.e("HttpException500", t.message)
                    BaseApplication.instance.showToast("网络连接失败:服务器异常")
                }
                    else -> {
                        LogUtil.e("HttpException500", t.message)
                        BaseApplication.instance.showToast("网络连接失败:网络异常")
                    }
                }
            }
            is IOException -> {
                // Other IOExceptions are only printed; the user sees no toast.
                t.printStackTrace()
            }
            is HttpErrorException -> {
                LogUtil.e("HttpErrorException", t.message)
                // The message here is the server's msg passed in by the result checks.
                BaseApplication.instance.showToast(t.message.toString())
            }
            is JSONException -> {
                LogUtil.e("JSONException", t.message)
                BaseApplication.instance.showToast("数据错误：数据解析异常")
            }

            is JsonSyntaxException -> {
                LogUtil.e("JsonSyntaxException", t.message)
                BaseApplication.instance.showToast("数据错误：数据解析异常")
            }

            is CancellationException -> {
                LogUtil.e("CancelException", t.message)
                // Rethrowing from onFailure skips the failure callback and getOrNull, so the
                // caller receives the cancellation instead of null.
                throw t
            }

            else -> {
                LogUtil.e("UnknownException", t.message)
                BaseApplication.instance.showToast("未知错误：未知原因的错误")
            }
        }
    }

    /**
     * 请求结果预处理，判断请求成功/失败
     */
    private fun <T> analysisResult(data: BaseEntity<T>): T {
        //两种请求结果
        return when (data.code) {
            //请求成功
            1 -> data.data
            //请求不成功
            else -> throw HttpErrorException(data.msg)
        }
    }

    /**
     * 请求结果预处理，判断请求成功/失败,请求结果返回整个BaseEntity
     * @param data 请求结果
     * @return BaseEntity<T>
     */
    private fun <T> analysisResultWithEntity(data: BaseEntity<T>): BaseEntity<T> {
        //两种请求结果
        return when (data.code) {
            //请求成功
            1, 1001 -> data
            //请求不成功
            else -> throw HttpErrorException(data.msg)
        }
    }

}
