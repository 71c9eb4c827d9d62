/*
 * Shows a horizontally paged image carousel that wraps around endlessly and moves on by itself
 * every five seconds. When there are more than one of n items, the ViewPager2 adapter adds a copy
 * of the last item in front and a copy of the first item at the end, so it has n + 2 pages. When a
 * swipe comes to rest on either copy, the pager jumps without animation to the matching real page.
 * A main-looper Handler posts a delayed message that moves one page ahead and posts itself again;
 * dragging pauses it and going idle resumes it. Nothing shows until setData fills the list, which
 * also builds one indicator bar per item.
 */
package cn.zaltevel.core.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zaltevel.core.R
import cn.zaltevel.core.entity.HomeBanner
import cn.zaltevel.core.util.DensityUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 无限轮播
 */
class MyBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), LifecycleObserver {
    /**
     * The what-code of the auto-advance message; the same value is used to post it and to remove
     * it.
     */
    private val message = 1
    private lateinit var indicatorLayout: LinearLayout
    private lateinit var viewpager: ViewPager2

    /**
     * True while an advance message is scheduled.
     */
    private var isLoop = false
    private var onItemClickListener: ((HomeBanner) -> Unit)? = null
    private var onPageChangeListener: OnPageChangeListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startLoop() {
        // Returning early stops a second self-reposting message chain from starting, which would
        // double the paging speed.
        if (isLoop) return
        isLoop = true
        mHandler.sendEmptyMessageDelayed(message, 5000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopLoop() {
        isLoop = false
        // Drops any pending advance, so nothing fires until startLoop schedules it again.
        mHandler.removeMessages((message))
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                message -> {
                    showNext()
                    // Posting again after each step keeps the five-second cycle going until
                    // stopLoop removes the message.
                    sendEmptyMessageDelayed(message, 5000)
                }
            }
        }
    }

    /**
     * Holds only the real items; when there are two or more, pager positions are shifted by one
     * against this list.
     */
    internal val data = mutableListOf<HomeBanner>()

    private fun init() {
        // Inflated without attaching, then added by addView at the end of this method with
        // match-parent size.
        val view = LayoutInflater.from(context).inflate(R.layout.view_banner, this, false)
        viewpager = view.findViewById(R.id.vp_pager)
        indicatorLayout = view.findViewById(R.id.ll_point)
        viewpager.adapter = bannerAdapter
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A zero pixel offset means the page has fully settled, so the jump never cuts a
                // scroll in mid-animation. With 3 items, settling on 0 (the copy of the last item)
                // jumps to 3, and settling on 4 (the copy of the first) jumps to 1.
                if (positionOffsetPixels == 0) {
                    changeIndicator(position)
                    when (position) {
                        0 -> {
                            viewpager.setCurrentItem(data.size, false)
                        }
                        data.size + 1 -> {
                            viewpager.setCurrentItem(1, false)
                        }

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Pausing during a drag keeps the timer from moving the page under the
                        // user's finger; when the pager goes idle, startLoop begins a fresh
                        // five-second wait.
                        stopLoop()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        startLoop()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Passes the raw pager position, padding pages included; getDataAtPosition turns
                // it into the item.
                onPageChangeListener?.onPageSelected(position)
            }
        })
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun showNext() {
        val currentItem = viewpager.currentItem
        if (data.isNullOrEmpty()) return
        // On the trailing copy the settle callback is about to jump back to page 1, so no step is
        // taken here.
        if (currentItem == data.size + 1) {
            return
        }
        // Animated, unlike the wrap-around jumps, so the user sees a normal slide.
        viewpager.setCurrentItem(currentItem + 1)
    }

    /**
     * Builds one full-size ImageView per page and resolves each pager position to an item through
     * getCurData.
     */
    private val bannerAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = ImageView(context)
            view.layoutParams = RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(view) {
                val imageView: ImageView = view
            }
        }

        override fun getItemCount(): Int {
            // With zero or one item there is no padding and no wrapping; with 3 items the count is
            // 5.
            return if (data.size <= 1) data.size
            else data.size + 2
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            val curData = getCurData(position)
            (holder.itemView as ImageView).apply {
                setOnClickListener {
                    // The listener field is read at tap time, so a listener set after binding
                    // still takes effect.
                    onItemClickListener?.invoke(curData)
                }

                Glide
                    .with(holder.itemView)
                    .asBitmap()
                    .load(curData.image)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.bg_gray_e0_10_radius)
                            .error(R.drawable.bg_gray_e0_10_radius)
                    )
                    .into(this)
            }
        }

        // Turns a pager position into an item. With 3 items, 0 gives data[2], 4 gives data[0] and
        // 2 gives data[1]; with one item, positions equal list indexes.
        fun getCurData(position: Int): HomeBanner {
            return if (itemCount <= 1) {
                data[position]
            } else {
                when {
                    position == 0 -> data[data.size - 1]
                    position > data.size -> data[0]
                    else -> data[position - 1]
                }
            }
        }
    }

    fun setData(list: List<HomeBanner>) {
        data.clear()
        // Elements are copied into data, so later changes to the caller's list do not reach the
        // banner.
        if (list.isNullOrEmpty().not()) data.addAll(list)
        bannerAdapter.notifyDataSetChanged()
        initIndicator()
        if (data.size > 1) {
            // Starts on page 1, the first real item, instead of the leading copy of the last.
            viewpager.setCurrentItem(1, false)
            startLoop()
        }
    }

    private fun initIndicator() {
        indicatorLayout.removeAllViews()
        if (data.isNullOrEmpty()) return
        for (i in 0 until data.size) {
            // Only the first bar starts white, which matches the start on page 1.
            indicatorLayout.addView(getIndicatorView(i == 0))
        }
    }

    private fun getIndicatorView(isSelected: Boolean): View {
        return View(context).also {
            it.setBackgroundColor(
                if (isSelected) Color.WHITE else ContextCompat.getColor(
                    context,
                    R.color.gray_999
                )
            )
            // Each bar is 10 dp by 2 dp with 2 dp of space on each side.
            val layoutParams = LinearLayout.LayoutParams(DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 2f))
            layoutParams.marginStart = DensityUtil.dip2px(context, 2f)
            layoutParams.marginEnd = DensityUtil.dip2px(context, 2f)
            it.layoutParams = layoutParams
        }
    }

    private fun changeIndicator(position: Int) {
        // Uses the same mapping as getCurData; with 3 items, position 0 lights bar 2, position 4
        // lights bar 0 and position 2 lights bar 1.
        var normalPosition = when (position) {
            0 -> {
                data.size - 1
            }
            data.size + 1 -> {
                0
            }
            else -> {
                position - 1
            }
        }
        // Every bar is repainted, so exactly one is white after each settle.
        for (i in 0 until data.size) {
            indicatorLayout.getChildAt(i).setBackgroundColor(
                if (i == normalPosition) Color.WHITE else ContextCompat.getColor(
                    context,
                    R.color.gray_999
                )
            )
        }
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        // Replaces any earlier listener; only one is kept.
        onPageChangeListener = listener
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    fun setOnItemClickListener(listener: (HomeBanner) -> Unit) {
        onItemClickListener = listener
    }

    fun getDataAtPosition(position: Int): HomeBanner {
        return bannerAdapter.getCurData(position)
    }

    /**
     * Runs after all the property initializers above it, so bannerAdapter and mHandler exist when
     * init() uses them. Moving this block above them would pass the pager an adapter that has not
     * been created yet.
     */
    init {
        init()
    }
}
