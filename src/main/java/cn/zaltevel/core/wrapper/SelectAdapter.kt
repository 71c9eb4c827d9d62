package cn.zaltevel.core.wrapper

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import cn.zaltevel.core.entity.SelectedBean

/**
 * A list whose rows are selected by a tap: with single, a tap selects that row alone, else it
 * toggles the row.
 */
abstract class SelectAdapter<T : SelectedBean, B : ViewDataBinding>(@LayoutRes layoutRes: Int, private val single: Boolean) :
    SingleAdapter<T, B>(layoutRes) {

    /**
     * The first selected row, or null when none is.
     */
    val selectedData: T?
        get() = getData().firstOrNull { it.selected }

    override fun onItemClick(position: Int, item: T) {
        if (single) getData().forEach { it.selected = it === item } else item.selected = !item.selected
        notifyDataSetChanged()
        super.onItemClick(position, item)
    }
}
