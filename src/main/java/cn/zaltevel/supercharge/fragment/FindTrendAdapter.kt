/*
 * Binds each FindTrend item to a row that shows its title, its add time and a center-cropped image
 * loaded by Glide.
 */
package cn.zaltevel.supercharge.fragment

import androidx.annotation.LayoutRes

import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemFindTrendBinding
import cn.zaltevel.supercharge.entity.FindTrend

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FindTrendAdapter(@LayoutRes layoutRes: Int) :
    SingleAdapter<FindTrend, ItemFindTrendBinding>(layoutRes) {
    override fun bindData(binding: ItemFindTrendBinding, data: FindTrend) {
        binding.tvMessageTitle.text = data.title
        binding.tvMessageTime.text = data.addtime
        // The request is tied to the image view, and the gray color fills it both while loading
        // and when the load fails.
        Glide.with(binding.ivMessageImg)
            .asBitmap()
            .load(data.image)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.gray_e0)
                    .error(R.color.gray_e0)
            )
            .into(binding.ivMessageImg)
    }

}
