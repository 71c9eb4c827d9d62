/*
 * Shows a list of FindNews items in a RecyclerView, choosing one of three row layouts for each
 * item from its type string. getItemViewType maps the type to a view type, onCreateViewHolder
 * inflates the matching layout and sets this adapter as its click listener, and onBindViewHolder
 * fills whichever generated binding the holder carries. Each bound row stores its position in its
 * tag, so onClick can find the item in data and pass it to the listener given to
 * setOnItemCLickListener. refresh replaces the content and addData appends to it, and both notify
 * the adapter of the change.
 */
package cn.zaltevel.supercharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemFindNewsNoImgBinding
import cn.zaltevel.supercharge.databinding.ItemFindNewsThreeImgBinding
import cn.zaltevel.supercharge.databinding.ItemFindTrendBinding
import cn.zaltevel.supercharge.entity.FindNews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FindNewsAdapter : RecyclerView.Adapter<FindNewsAdapter.FindNewsViewHolder<out ViewDataBinding>>(),
    View.OnClickListener {
    /**
     * Gets the clicked row view and its FindNews; while it is null, clicks do nothing.
     */
    private var onItemClickListener: ((View, FindNews) -> Unit )? = null

    //普通新闻
    private val viewTypeNoImg = 1

    //单图片
    private val viewTypeSingleImg = 2

    //三张图片
    private val viewTypeThreeImg = 3


    fun setOnItemCLickListener(onItemClickListener: (View, FindNews) -> Unit ) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Every callback reads this list, and only refresh and addData change it, so row positions and
     * tags stay in step with it after their notifications.
     */
    private val data: MutableList<FindNews> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FindNewsViewHolder<out ViewDataBinding> {
        if (viewType == viewTypeNoImg) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_find_news_no_img, parent, false)
            view.setOnClickListener(this)
            return FindNewsViewHolder<ViewDataBinding>(view)
        } else if (viewType == viewTypeSingleImg) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_find_trend, parent, false)
            view.setOnClickListener(this)
            return FindNewsViewHolder<ViewDataBinding>(view)
        } else if (viewType == viewTypeThreeImg) {
            val view=LayoutInflater.from(parent.context)
                .inflate(R.layout.item_find_news_three_img,parent,false)
            view.setOnClickListener(this)
            return FindNewsViewHolder<ViewDataBinding>(view)
        }else {
            // Reached for view type 0, which getItemViewType returns for any type other than "1",
            // "2" or "3"; such rows use the same layout as single-image rows.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_find_trend, parent, false)
            view.setOnClickListener(this)
            return FindNewsViewHolder<ViewDataBinding>(view)
        }
    }

    override fun onBindViewHolder(
        holder: FindNewsViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        // The root is the inflated view that has this adapter as its click listener, so onClick
        // reads this position back from its tag.
        holder.b.root.tag=position

        val news = data[position]
        // The branch follows the binding class generated for the inflated layout, so type "2" rows
        // and fallback rows both take the ItemFindTrendBinding branch.
        when (val b = holder.b) {
            is ItemFindNewsNoImgBinding -> {
                b.tvNewsTitle.text=news.title
                b.tvNewsTime.text=news.addtime
            }
            is ItemFindTrendBinding -> {
                b.tvMessageTitle.text=news.title
                b.tvMessageTime.text=news.addtime
                // Only the first entry of news.image is loaded, so these rows need at least one
                // entry; the view shows gray_e0 while loading and on failure.
                Glide.with(b.ivMessageImg)
                    .asBitmap()
                    .load(news.image[0])
                    .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_e0)
                        .error(R.color.gray_e0))
                    .into(b.ivMessageImg)
            }
            is ItemFindNewsThreeImgBinding -> {
                b.tvNewsTitle.text=news.title
                b.tvNewsTime.text=news.addtime
                // Three-image rows read news.image[0] to news.image[2], so they need at least
                // three entries.
                Glide.with(b.ivNewsImg1)
                    .asBitmap()
                    .load(news.image[0])
                    .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_e0)
                        .error(R.color.gray_e0))
                    .into(b.ivNewsImg1)

                Glide.with(b.ivNewsImg2)
                    .asBitmap()
                    .load(news.image[1])
                    .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_e0)
                        .error(R.color.gray_e0))
                    .into(b.ivNewsImg2)

                Glide.with(b.ivNewsImg3)
                    .asBitmap()
                    .load(news.image[2])
                    .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_e0)
                        .error(R.color.gray_e0))
                    .into(b.ivNewsImg3)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // For example, type "3" gives 3, and type "7" falls back to the default view type 0.
        return when (data[position].type) {
            "1" -> viewTypeNoImg
            "2" -> viewTypeSingleImg
            "3" -> viewTypeThreeImg
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun refresh(list: List<FindNews>) {
        data.clear()
        // An empty list still notifies, so the rows that were just cleared disappear from the
        // view.
        if (list.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<FindNews>) {
        // Taken before addAll so the notified range starts at the first new row: with 10 existing
        // items and 5 new ones, positions 10 to 14 are inserted.
        val positionStart: Int = data.size
        // An empty list adds nothing and sends no notification.
        if (list.isEmpty()) {
            return
        }
        data.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    class FindNewsViewHolder<T : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once for each holder, and the result is cast to T without a check;
         * onBindViewHolder works out the real binding class with type checks.
         */
        var b: T = DataBindingUtil.bind(itemView)!!

    }

    override fun onClick(v: View?) {
        v ?: return
        // The tag holds the position from the last bind, so it indexes data directly.
        val pos=v.tag as Int
        onItemClickListener?.invoke(v,data[pos])
    }

}
