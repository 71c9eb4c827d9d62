/*
 * Binds each HomeAd to an item view: title and f_title fill two text views, and the image is
 * loaded through Glide as a bitmap, then center-cropped and rounded, with a gray rounded drawable
 * standing in until it loads.
 */
package cn.zaltevel.supercharge.fragment

import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemHomeAdBinding
import cn.zaltevel.supercharge.entity.HomeAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeAdAdapter(layout: Int) : SingleAdapter<HomeAd, ItemHomeAdBinding>(layout) {
    override fun bindData(binding: ItemHomeAdBinding, data: HomeAd) {
        binding.tvHomeAdTitle.text = data.title
        binding.tvHomeAdContent.text = data.f_title

        // RoundedCorners takes its radius in pixels, so the 10 is passed through dip2px with the
        // image view's context first.
        val size = DensityUtil.dip2px(binding.ivHomeAdImg.context, 10f)

        // MultiTransformation applies CenterCrop before RoundedCorners, so the corners are cut
        // from the already cropped bitmap; the same drawable shows while loading and on error.
        Glide.with(binding.ivHomeAdImg).asBitmap()
            .load(data.image)
            .apply(
                RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(size)))
                    .placeholder(R.drawable.bg_gray_e0_10_radius)
                    .error(R.drawable.bg_gray_e0_10_radius)
            )
            .into(binding.ivHomeAdImg)
    }
}
