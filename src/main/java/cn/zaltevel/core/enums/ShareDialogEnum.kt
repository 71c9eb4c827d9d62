package cn.zaltevel.core.enums

import cn.zaltevel.core.R

/**
 * The share targets ShareDialog lists, with their icon and title resources.
 */
enum class ShareDialogEnum(val icon: Int, val title: Int) {
    WX(R.mipmap.ic_share_wx, R.string.share_wx),
    PYQ(R.mipmap.ic_share_pyq, R.string.share_pyq)
}
