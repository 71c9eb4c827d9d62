/*
 * Binding starts a download that the binder then reports on. downloadFile passes the file name,
 * MIME type and URL as extras. onBind enqueues a DownloadManager request into the app's external
 * Downloads folder, keeps its id and returns a DownloadBinder. Registering a listener posts
 * checkProgress, which polls that id every 500 ms until success, failure or a missing row.
 * Unregistering or onDestroy removes the pending poll.
 */
package cn.zaltevel.core.service

import android.app.Activity
import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Binder
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * Downloads one file through Android's DownloadManager for the screen bound to it, and tells that
 * screen's listener of the start, the progress in percent, the end and a failure.
 */
class DownloadService : Service() {

    /**
     * Polling runs on the main thread, so each listener call from checkProgress does too.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: DownloadChangeListener? = null
    /**
     * Stays -1 until onBind stores the id that enqueue returns; checkProgress queries only this
     * id.
     */
    private var downloadId = -1L
    private var mimeType: String? = null

    private val manager: DownloadManager
        get() = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

    override fun onBind(intent: Intent): IBinder {
        val fileName = intent.getStringExtra(FILE_NAME)
        mimeType = intent.getStringExtra(MIME_TYPE)
        val request = DownloadManager.Request(Uri.parse(intent.getStringExtra(URL)))
            .setTitle(fileName)
            .setMimeType(mimeType)
            .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadId = manager.enqueue(request)
        return DownloadBinder()
    }

    override fun onDestroy() {
        handler.removeCallbacks(checkProgress)
        super.onDestroy()
    }

    /**
     * Reads the download's state every half second until it has ended.
     */
    private val checkProgress = object : Runnable {
        override fun run() {
            // use closes the cursor on every path, including the early return.
            manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                if (!cursor.moveToFirst()) {
                    // A missing row for the id counts as a failure, and nothing is reposted, so
                    // polling stops.
                    listener?.onDownloadFail()
                    return
                }
                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                // The bytes stay Long until the division: 2,500,000 of 10,000,000 gives
                // 250,000,000 / 10,000,000 = 25. A total of 0 or less sends no progress.
                if (total > 0) listener?.onProgressChange((done * 100 / total).toInt())
                // Only statuses other than successful and failed repost this runnable, so either
                // end stops the polling.
                when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        listener?.onDownloadFinish(Uri.parse(uri).path ?: "", downloadId, mimeType)
                    }
                    DownloadManager.STATUS_FAILED -> listener?.onDownloadFail()
                    else -> handler.postDelayed(this, 500)
                }
            }
        }
    }

    inner class DownloadBinder : Binder() {
        /**
         * Replaces any earlier listener, calls onDownloadStart at once and posts the first check.
         */
        fun registerDownloadListener(listener: DownloadChangeListener) {
            this@DownloadService.listener = listener
            listener.onDownloadStart()
            handler.post(checkProgress)
        }

        /**
         * Stops the reports and the polling; the enqueued download itself is not removed.
         */
        fun unRegisterListener() {
            listener = null
            handler.removeCallbacks(checkProgress)
        }
    }

    companion object {
        private const val FILE_NAME = "fileName"
        private const val MIME_TYPE = "mimeType"
        private const val URL = "url"

        /**
         * Binds activity to the service, which starts downloading url into the app's download
         * folder as fileName; connection receives the DownloadBinder.
         */
        fun downloadFile(activity: Activity, fileName: String, mimeType: String, url: String, connection: ServiceConnection) {
            val intent = Intent(activity, DownloadService::class.java)
                .putExtra(FILE_NAME, fileName)
                .putExtra(MIME_TYPE, mimeType)
                .putExtra(URL, url)
            activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }
}
