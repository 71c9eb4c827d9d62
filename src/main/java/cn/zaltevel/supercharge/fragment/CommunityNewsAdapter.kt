/*
 * Fills one community post row from a CommunityNewHot record. It copies the text fields, the
 * rating and the formatted time into the binding, then loads the avatar and the linked item's
 * image with Glide.
 */
package cn.zaltevel.supercharge.fragment

import cn.zaltevel.core.util.DateUtil
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemCommunityNewsBinding
import cn.zaltevel.supercharge.entity.CommunityNewHot

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 动态列表适配器
 */
class CommunityNewsAdapter(layoutRes: Int) : SingleAdapter<CommunityNewHot, ItemCommunityNewsBinding>(layoutRes) {
    override fun bindData(binding: ItemCommunityNewsBinding, data: CommunityNewHot) {
        binding.apply {
            tvItemCommunityName.text = data.nickname
            tvCommunityContent.text = data.title
            tvLinkTitle.text = data.charging.name
            tvLinkContent.text = data.charging.remarks
            atvCommunityCount.text = data.comments.toString()
            atvCommunityFavor.text = data.follows.toString()
            // RatingBar takes a Float, so scoring is converted before it is assigned.
            rbScore.rating = data.scoring.toFloat()
            // addtime is multiplied by 1000 before formatting, so 1600000000 is passed as
            // 1600000000000.
            tvCommunityTime.text = DateUtil.format(data.addtime * 1000,"yyyy-MM-dd HH:mm")
            //加载头像
            Glide.with(binding.ivCommunityAvatar)
                .asBitmap()
                .load(data.avatar)
                .apply(
                    RequestOptions().run {
                        // run yields the value of its last call; Glide's option methods return the
                        // same options object, so the crop, placeholder and error settings all
                        // reach apply.
                        circleCrop()
                        // The same default image shows while loading and again if the load fails.
                        placeholder(R.mipmap.img_default_station)
                        error(R.mipmap.img_default_station)
                    }
                )
                .into(binding.ivCommunityAvatar)

            //加载缩略图
            Glide.with(binding.ivLinkImg)
                .asBitmap()
                .load(data.charging.image)
                .apply(
                    RequestOptions().run {
                        // The thumbnail fills its view with centerCrop, where the avatar is cut to
                        // a circle.
                        centerCrop()
                        placeholder(R.mipmap.img_default_station)
                        error(R.mipmap.img_default_station)
                    }
                )
                .into(binding.ivLinkImg)
        }

    }
}
