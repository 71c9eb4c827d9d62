/*
 * Binds each FindClass item to a video row. The player gets the video and title, and Glide loads
 * the poster bitmap into the player's poster view. The category, follow count and follow icon fill
 * the labels. Sharing goes back through the owning FindTabFragment, whose getBitmap loads the
 * image and passes it to the chosen scene. The adapter therefore needs that fragment both as
 * Glide's lifecycle owner and as the source of the dialog's parent.
 */
package cn.zaltevel.supercharge.fragment

import androidx.annotation.LayoutRes

import cn.zaltevel.core.enums.ShareDialogEnum
import cn.zaltevel.core.util.ToPyq
import cn.zaltevel.core.util.ToWx
import cn.zaltevel.core.view.ShareDialog
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemFindVideoBinding
import cn.zaltevel.supercharge.entity.FindClass

import com.bumptech.glide.Glide

class FindClassAdapter(private val fragment: FindTabFragment, @LayoutRes layoutRes: Int) :
    SingleAdapter<FindClass, ItemFindVideoBinding>(
        layoutRes
    ) {
    override fun bindData(binding: ItemFindVideoBinding, data: FindClass) {
        binding.jsFindVideo.setUp(data.video, data.title)
        // Glide is tied to the fragment rather than to the row, so the poster request follows the
        // fragment's lifecycle.
        Glide.with(fragment)
            .asBitmap()
            .load(data.image)
            .into(binding.jsFindVideo.posterImageView)
        binding.tvVideoTitle.text = data.category
        binding.tvVideoShare.setOnClickListener {
            ShareDialog.Builder(fragment.parent)
                .setItemClickListener {
                    // Only WX and PYQ start a share, and any other dialog choice does nothing.
                    // Both pass category as the description and image as the icon URL.
                    when (it) {
                        ShareDialogEnum.WX -> {
                            fragment.getBitmap(
                                data.video,
                                data.title,
                                data.category,
                                data.image,
                                ToWx
                            )
                        }
                        ShareDialogEnum.PYQ -> {
                            fragment.getBitmap(
                                data.video,
                                data.title,
                                data.category,
                                data.image,
                                ToPyq
                            )
                        }
                        else -> {
                        }
                    }
                }.create().show()
        }
        binding.tvVideoFavor.text = "${data.follows}"
        binding.tvVideoFavor.setCompoundDrawablesWithIntrinsicBounds(
            fragment.parent.getDrawable(
                if (data.is_follow == 0) {
                    R.drawable.ic_like
                } else {
                    R.drawable.ic_like_fill
                }
            ), null, null, null
        )
    }

    override fun onViewDetachedFromWindow(holder: SingleViewHolder<ItemFindVideoBinding>) {
        // The player is reset as its row leaves the window, before the row can be rebound to
        // another item.
        super.onViewDetachedFromWindow(holder)
        holder.binding.jsFindVideo.reset()
    }
}
