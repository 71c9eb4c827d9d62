/*
 * Binds each HomeProject to a grid item, showing its icon resource and name; HomeFragment routes
 * clicks by that same icon id.
 */
package cn.zaltevel.supercharge.fragment

import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.databinding.ItemHomeProgramBinding
import cn.zaltevel.supercharge.entity.HomeProject

class HomeProgramAdapter(layout: Int) : SingleAdapter<HomeProject, ItemHomeProgramBinding>(layout) {
    override fun bindData(binding: ItemHomeProgramBinding, data: HomeProject) {
        binding.ivProgramIcon.setImageResource(data.icon)
        binding.tvProgramName.text = data.name
    }
}
