/*
 * Fills each goods item from a HomeGoods: remarks, name and three price strings as text, and the
 * image through Glide with no extra options.
 */
package cn.zaltevel.supercharge.fragment

import android.graphics.Paint
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.databinding.ItemChargeGoodsBinding
import cn.zaltevel.supercharge.entity.HomeGoods
import com.bumptech.glide.Glide

class HomeGoodsAdapter(layout: Int) : SingleAdapter<HomeGoods, ItemChargeGoodsBinding>(layout) {
    override fun bindData(binding: ItemChargeGoodsBinding, data: HomeGoods) {
        binding.tvGoodsInvalidPrice.apply {
            // Strike-through is added to the view's other paint flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.tvGoodsSign.text = data.remarks
        binding.tvGoodsName.text = data.name
        // The struck-through view shows price, while the plain price view shows market_price.
        binding.tvGoodsInvalidPrice.text = data.price
        binding.tvGoodsPrice.text = data.market_price
        binding.tvGoodsVipPrice.text = data.member_price

        Glide.with(binding.ivGoodsImg).asBitmap().load(data.image).into(binding.ivGoodsImg)
    }

}
