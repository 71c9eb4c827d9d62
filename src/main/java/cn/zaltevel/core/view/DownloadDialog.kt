/*
 * Builds a full-screen dialog that cannot be cancelled and shows a version string, a size string
 * and an optional progress bar. The Builder collects the texts and the visibility flag, and create
 * inflates the layout and fills it in. The Builder keeps the inflated progress bar so that
 * setProgress can update it after creation. The dialog also resizes its window to match the parent
 * once it is attached.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import cn.zaltevel.core.R

/**
 * 文件说明：下载对话框
 */
class DownloadDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(val context: Context) {

        private var version: String = ""

        private var fileSize: String = ""

        private var hasProgress: Boolean = false
        /**
         * Set only by create, so calling setProgress before create throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var progressBar: ProgressBar

        fun setSize(size: String): Builder {
            this.fileSize = size
            return this
        }

        fun setVersion(version: String): Builder {
            this.version = version
            return this
        }

        fun setProgressBarVisible(hasProgress: Boolean): Builder {
            this.hasProgress = hasProgress
            return this
        }

        /**
         * Animates the change on API 24 and later and sets the value directly on older releases;
         * it updates the bar from the most recent create call.
         */
        fun setProgress(progress: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else {
                progressBar.progress = progress
            }
        }

        fun create(): DownloadDialog {

            val dialog = DownloadDialog(context, R.style.Dialog)
            val view: View = LayoutInflater.from(context).inflate(R.layout.custom_download_dialog, null)
            val versionTV: TextView = view.findViewById(R.id.dialog_version_tv)
            val sizeTV: TextView = view.findViewById(R.id.dialog_size)
            progressBar = view.findViewById(R.id.dialog_progress)

            versionTV.text = version

            sizeTV.text = fileSize

            // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            progressBar.visibility = if (hasProgress) View.VISIBLE else View.GONE

            // Back presses do not close this dialog.
            dialog.setCancelable(false)
            dialog.setContentView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return dialog
        }


    }

    /**
     * Resizes the window to fill the screen in both directions, and is skipped when the dialog has
     * no window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val win: Window? = this.window
        if (win != null) {
            val params: WindowManager.LayoutParams = win.attributes
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = params
        }
    }
}
