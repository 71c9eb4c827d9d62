/*
 * Builds a message dialog with a confirm button and an optional cancel button. The Builder holds
 * the message, the button texts, the listeners and the flags, and takes its default labels from
 * string resources. create inflates the layout, applies these values and returns the dialog
 * without showing it. Either button runs its listener first, if one is set, and then dismisses the
 * dialog.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.zaltevel.core.R

class MyAlertDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(private val context: Context) {
        private var message = ""
        /**
         * Defaults are read from string resources when the Builder is made, so a Builder with no
         * setters still labels both buttons.
         */
        private var confirmText = context.resources.getString(R.string.make_sure)
        private var cancelText = context.resources.getString(R.string.cancel)
        private var canCancel = true
        private var onlyConfirm = false
        /**
         * Null listeners are allowed, and the button then only dismisses the dialog.
         */
        private var onConfirmListener: View.OnClickListener? = null
        private var onCancelListener: View.OnClickListener? = null

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setConfirmBtn(text: String, onConfirmClickListener: View.OnClickListener): Builder {
            confirmText = text
            onConfirmListener = onConfirmClickListener
            return this
        }

        fun setCancelBtn(text: String, onCancelClickListener: View.OnClickListener): Builder {
            cancelText = text
            onCancelListener = onCancelClickListener
            return this
        }

        fun setCanCancelAble(canCancel: Boolean): Builder {
            this.canCancel = canCancel
            return this
        }

        /**
         * True hides the cancel button and its divider in create.
         */
        fun isOnlyConfirm(onlyConfirm: Boolean): Builder {
            this.onlyConfirm = onlyConfirm
            return this
        }

        fun create(): MyAlertDialog {
            val dialog = MyAlertDialog(context, R.style.Dialog)
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_my, null)
            val cancelBtn: TextView = view.findViewById(R.id.alert_dialog_cancel_btn)
            val divider: View = view.findViewById(R.id.divider_view)
            val confirmBtn: TextView = view.findViewById(R.id.alert_dialog_confirm_btn)
            val contentTV: TextView = view.findViewById(R.id.alert_dialog_content)

            // The lone confirm button gets its own background, and with cancel and the divider set
            // to GONE no gap is left.
            if (onlyConfirm) {
                cancelBtn.visibility = View.GONE
                divider.visibility = View.GONE
                confirmBtn.setBackgroundResource(R.drawable.bg_custom_alert_dialog_button_only_confirm)
            }

            // The listener runs before dismiss, so it still sees the dialog open.
            cancelBtn.setOnClickListener {
                onCancelListener?.onClick(it)
                dialog.dismiss()
            }
            confirmBtn.setOnClickListener {
                onConfirmListener?.onClick(it)
                dialog.dismiss()
            }

            cancelBtn.text = cancelText
            confirmBtn.text = confirmText

            contentTV.text = message

            // False stops back presses from closing the dialog, while the buttons still dismiss
            // it.
            dialog.setCancelable(canCancel)
            dialog.setContentView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return dialog
        }
    }
}
