/*
 * Builds a bottom dialog that lists every ShareDialogEnum value with its icon and title in a
 * RecyclerView. The Builder keeps the caller's item listener. create() fills the adapter, makes
 * each item tap call that listener and then dismiss, and makes the cancel text dismiss. When the
 * dialog attaches to its window, it spans the full screen width, wraps its height and sits at the
 * bottom edge.
 */
package cn.zaltevel.core.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.zaltevel.core.R
import cn.zaltevel.core.databinding.ItemShareDialogBinding
import cn.zaltevel.core.enums.ShareDialogEnum
import cn.zaltevel.core.wrapper.SingleAdapter

class ShareDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * 在显示到窗口的时候，设置其宽高和位置
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window
        if (window != null) {
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full width, and with the gravity set below, it sits against the bottom of the
            // screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    class Builder(val context: Context) {
        private var itemClickListener: ((ShareDialogEnum) -> Unit)? = null
        /**
         * Returns the builder so calls can chain. The stored listener is read again at each tap,
         * not copied in create().
         */
        fun setItemClickListener(listener: (ShareDialogEnum) -> Unit) = apply {
            itemClickListener = listener
        }

        fun create(): ShareDialog {
            val dialog = ShareDialog(context, R.style.BottomDialog)
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
            val rvShare = view.findViewById<RecyclerView>(R.id.rv_share)
            val tvShareCancel = view.findViewById<TextView>(R.id.tv_share_cancel)

            val adapter = object : SingleAdapter<ShareDialogEnum, ItemShareDialogBinding>(
                R.layout.item_share_dialog
            ) {
                override fun bindData(binding: ItemShareDialogBinding, data: ShareDialogEnum) {
                    binding.ivShareIcon.setImageResource(data.icon)
                    binding.tvShareName.text = context.getString(data.title)
                }
            }
            // values() gives the constants in declaration order, which becomes the order shown.
            adapter.refresh(ShareDialogEnum.values().toList())
            adapter.setOnItemClickListener { position, data ->
                itemClickListener?.invoke(data)
                dialog.dismiss()
            }
            rvShare.adapter = adapter

            tvShareCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Unlike the protocol dialog, the back key and taps outside also close it.
            dialog.setCancelable(true)
            dialog.setContentView(view)
            return dialog
        }
    }
}
