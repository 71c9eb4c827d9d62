/*
 * Keeps the rows in its own list and gives each row holder a binding of the one layout. Each bind
 * tags the row's root with its position and routes a tap to onItemClick, which subclasses may
 * override and which by default calls the listener. bindData then fills the binding. refresh
 * replaces all rows; addData appends them.
 */
package cn.zaltevel.core.wrapper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of one row layout. Each row's root view is tagged with its position before bindData runs.
 */
abstract class SingleAdapter<T, B : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    RecyclerView.Adapter<SingleAdapter.SingleViewHolder<B>>() {

    private val items = mutableListOf<T>()

    private var onItemClickListener: ((Int, T) -> Unit)? = null

    abstract fun bindData(binding: B, data: T)

    fun setOnItemClickListener(listener: (Int, T) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Returns the backing list itself, so later refresh or addData changes show through it.
     */
    fun getData(): List<T> = items

    fun refresh(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        // With 10 rows, adding 5 reports an insert of 5 rows at position 10.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    open fun onItemClick(position: Int, item: T) {
        onItemClickListener?.invoke(position, item)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SingleViewHolder<B>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))

    override fun onBindViewHolder(holder: SingleViewHolder<B>, position: Int) {
        val item = items[position]
        holder.binding.root.tag = position
        // The tap reports the position and item as of this bind.
        holder.binding.root.setOnClickListener { onItemClick(position, item) }
        bindData(holder.binding, item)
    }

    class SingleViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
