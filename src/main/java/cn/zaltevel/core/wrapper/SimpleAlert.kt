/*
 * Shows MyAlertDialog messages: alert builds one with isOnlyConfirm(true), and confirm runs
 * onConfirm from a button labelled with R.string.make_sure.
 */
package cn.zaltevel.core.wrapper

import android.content.Context
import cn.zaltevel.core.R
import cn.zaltevel.core.view.MyAlertDialog

object SimpleAlert {

    fun alert(context: Context, msg: String) {
        MyAlertDialog.Builder(context).setMessage(msg).isOnlyConfirm(true).create().show()
    }

    /**
     * outCancel says whether back or a tap outside may close it without confirming.
     */
    fun confirm(context: Context, msg: String, onConfirm: () -> Unit, outCancel: Boolean = true) {
        // A new dialog is built and shown on each call.
        MyAlertDialog.Builder(context)
            .setMessage(msg)
            .setConfirmBtn(context.getString(R.string.make_sure)) { onConfirm() }
            .setCanCancelAble(outCancel)
            .create()
            .show()
    }
}
