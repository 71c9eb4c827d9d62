package cn.zaltevel.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 区间指示器
 */
class IntervalIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
