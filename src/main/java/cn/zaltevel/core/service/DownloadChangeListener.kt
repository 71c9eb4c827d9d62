package cn.zaltevel.core.service

/**
 * What a screen hears of a download that DownloadService runs for it.
 */
interface DownloadChangeListener {
    fun onDownloadStart()

    fun onDownloadFinish(path: String, downloadId: Long, mimeType: String?)

    fun onDownloadFail()

    fun onProgressChange(progress: Int)
}
