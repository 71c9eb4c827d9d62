/*
 * Shows one of four lists, chosen by the "from" argument, in a single RecyclerView with
 * pull-to-refresh and load-more. newInstance stores that argument and onCreate reads it. initView
 * then picks the adapter, gets the view model and observes its four result streams, and initData
 * requests the first page. Refresh and load-more set the shared isLoadMore flag before calling
 * getData, and each observer reads that flag to append to or replace its adapter's items.
 * FindClassAdapter calls getBitmap to load a share icon and pass it to shareWebPage.
 */
package cn.zaltevel.supercharge.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.zaltevel.core.activity.WebViewActivity
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.util.WxScene
import cn.zaltevel.core.util.shareWebPage
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.adapter.FindNewsAdapter
import cn.zaltevel.supercharge.databinding.FindTabFragmentBinding
import cn.zaltevel.supercharge.databinding.ItemFindPromotionBinding
import cn.zaltevel.supercharge.entity.FindPromotion
import cn.zaltevel.supercharge.viewmodel.FindTabViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FindTabFragment : BaseFragment<FindTabFragmentBinding>() {

    /**
     * Stays "1" (promotions) when the fragment has no arguments.
     */
    private var from: String = "1"
    private lateinit var viewModel: FindTabViewModel

    private val trendAdapter = FindTrendAdapter(R.layout.item_find_trend)
    private val newsAdapter = FindNewsAdapter()
    private val promotionAdapter = object :
        SingleAdapter<FindPromotion, ItemFindPromotionBinding>(R.layout.item_find_promotion) {
        override fun bindData(binding: ItemFindPromotionBinding, data: FindPromotion) {
            binding.tvPromotionTitle.text = data.title
            // Joins start and end with a hyphen, so a startdate of "A" and an enddate of "B" show
            // as "A-B".
            binding.tvPromotionTime.text = data.startdate + "-" + data.enddate
            // Center crop runs before the rounded corners, so the corners are cut on the cropped
            // bounds. The radius is 10 dp converted to pixels, and the same gray background serves
            // as both placeholder and error image.
            Glide.with(binding.ivPromotionImg)
                .asBitmap().load(data.image).apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(DensityUtil.dip2px(parent, 10F))
                        )
                    ).placeholder(R.drawable.bg_gray_e0_10_radius)
                        .error(R.drawable.bg_gray_e0_10_radius)
                ).into(binding.ivPromotionImg)
        }
    }
    private val classAdapter = FindClassAdapter(this, R.layout.item_find_video)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If "from" is missing, getString returns null and toString() turns it into the string
            // "null". initView maps that to the trend adapter, and getData maps it to no request.
            from = it.getString("from").toString()
        }
    }

    override fun getLayout(): Int {
        return R.layout.find_tab_fragment
    }

    override fun initView(view: View) {
        // getData calls viewModel, so it must not run before this assignment.
        viewModel = ViewModelProvider(this).get(FindTabViewModel::class.java)
        when (from) {
            "1" -> b.rvFind.adapter = promotionAdapter
            "2" -> b.rvFind.adapter = newsAdapter
            "3" -> b.rvFind.adapter = trendAdapter
            "4" -> b.rvFind.adapter = classAdapter
            else -> b.rvFind.adapter = trendAdapter
        }

        // Each observer reads isLoadMore when data arrives: true appends the page and false
        // replaces the list. getData only requests the stream that matches "from", so only that
        // adapter is driven.
        viewModel.promotionResult.observe(viewLifecycleOwner, Observer {
            if (isLoadMore) {
                promotionAdapter.addData(it)
            } else {
                promotionAdapter.refresh(it)
            }
        })
        viewModel.trendResult.observe(viewLifecycleOwner, Observer {
            if (isLoadMore) {
                trendAdapter.addData(it)
            } else {
                trendAdapter.refresh(it)
            }
        })
        viewModel.newsResult.observe(viewLifecycleOwner, Observer {
            if (isLoadMore) {
                newsAdapter.addData(it)
            } else {
                newsAdapter.refresh(it)
            }
        })
        viewModel.classResult.observe(viewLifecycleOwner, Observer {
            if (isLoadMore) {
                classAdapter.addData(it)
            } else {
                classAdapter.refresh(it)
            }
        })
        // The flag is set before getData so that the observer handling the reply knows whether to
        // append or replace. The refresh layout is passed to the view model with each request.
        b.srlFind.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isLoadMore = false
                getData(isLoadMore)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                getData(isLoadMore)
            }
        })
        // promotion
        promotionAdapter.setOnItemClickListener { _, data ->
            WebViewActivity.openWeb(data.link_url, data.title, data.description, data.thumb, true)
        }
        //news
        newsAdapter.setOnItemCLickListener { _, curData ->
            WebViewActivity.openWeb(
                curData.link_url,
                curData.title,
                curData.description,
                curData.thumb,
                true
            )
        }

        //trend

        trendAdapter.setOnItemClickListener { _, data ->
            WebViewActivity.openWeb(data.link_url, data.title, data.description, data.thumb, true)
        }
    }

    override fun initData() {
        super.initData()
        // The first load is a refresh. isLoadMore is still false here, so its result replaces the
        // list.
        getData(false)

    }

    /**
     * Written by the refresh listener and read by the observers, it holds the mode of the most
     * recent request.
     */
    private var isLoadMore = false

    private fun getData(loadMore: Boolean) {
        // No branch matches an unknown "from", so nothing is requested for it.
        when (from) {
            "1" -> {
                viewModel.getPromotion(b.srlFind, loadMore)
            }
            "2" -> {
                viewModel.getNews(b.srlFind, loadMore)
            }
            "3" -> {
                viewModel.getTrend(b.srlFind, loadMore)
            }
            "4" -> {
                viewModel.getClass(b.srlFind, loadMore)
            }
        }
    }

    override fun initImmersionBar() {
    }

    companion object {
        /**
         * The "from" value goes into the arguments bundle so that onCreate can read it back.
         */
        fun newInstance(from: String): FindTabFragment {
            val bundle = Bundle().apply {
                putString("from", from)
            }
            return FindTabFragment().apply {
                arguments = bundle
            }
        }
    }

    fun getBitmap(
        video: String,
        title: String,
        description: String,
        iconUrl: String,
        scene: WxScene
    ) {
        // Loads the icon at 100 by 100 pixels. The share happens only in onResourceReady, with
        // video as the page link, the given title and description, and the loaded bitmap.
        Glide.with(this)
            .asBitmap()
            .load(iconUrl)
            .apply(RequestOptions().error(R.mipmap.ic_launcher))
            .into(object : CustomTarget<Bitmap>(100, 100) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    shareWebPage(video, title, description, resource, scene)
                }

                // There is nothing to release here, because the bitmap is used only inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

}
