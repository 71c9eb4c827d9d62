/*
 * Presents a dialog built from the dialog_protocol layout that the user cannot cancel. The Builder
 * wires both the cancel and the confirm button to dismiss only. When the dialog attaches to its
 * window, it takes sixty percent of the screen width and wraps its content height.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.zaltevel.core.R

class ProtocolDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * 在显示到窗口的时候，设置其宽高
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window
        if (window != null) {
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 宽度取屏幕宽度的六成
            val dm = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(dm)
            // The multiplication happens before the integer division; a 1080-pixel-wide screen
            // gives 648.
            params.width = dm.widthPixels * 6 / 10
            window.attributes = params
        }
    }

    class Builder(val context: Context) {
        fun create(): ProtocolDialog {
            val dialog = ProtocolDialog(context,R.style.Dialog)
            val layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null)
            layout.findViewById<View>(R.id.alert_dialog_cancel_btn).setOnClickListener {
                dialog.dismiss()
            }
            layout.findViewById<View>(R.id.alert_dialog_confirm_btn).setOnClickListener {
                dialog.dismiss()

            }
            // The back key and taps outside cannot close it, so the two buttons are the only way
            // out.
            dialog.setCancelable(false)
            dialog.setContentView(layout)
            return dialog
        }
    }
}
