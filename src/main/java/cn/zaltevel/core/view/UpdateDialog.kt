/*
 * Builder collects a message and two optional tap actions. create() inflates the update layout
 * into a new UpdateDialog, sets the message text and wires each button to dismiss the dialog and
 * then run its action.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.zaltevel.core.R

/**
 * Offers a new version with its description; either button closes it.
 */
class UpdateDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        /**
         * Stays empty unless setMessage is called before create.
         */
        private var message = ""
        private var ensureClickListener: (() -> Unit)? = null
        private var cancelClickListener: (() -> Unit)? = null

        fun setMessage(message: String) = apply { this.message = message }

        fun setEnsureClickListener(listener: () -> Unit) = apply { ensureClickListener = listener }

        fun setCancelCLickListener(listener: () -> Unit) = apply { cancelClickListener = listener }

        fun create(): UpdateDialog {
            val dialog = UpdateDialog(context, R.style.Dialog)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
            view.findViewById<TextView>(R.id.tv_update_content).text = message
            // Dismisses before the action runs; with no action set, the tap only closes the
            // dialog.
            view.findViewById<View>(R.id.tv_update_ensure).setOnClickListener {
                dialog.dismiss()
                ensureClickListener?.invoke()
            }
            view.findViewById<View>(R.id.tv_update_cancel).setOnClickListener {
                dialog.dismiss()
                cancelClickListener?.invoke()
            }
            // Back and outside taps don't close it, so only the two buttons do.
            dialog.setCancelable(false)
            dialog.setContentView(view)
            return dialog
        }
    }
}
