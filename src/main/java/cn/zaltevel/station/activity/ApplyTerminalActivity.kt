/*
 * Collects an application form with contact name, phone, address, one of four application types
 * picked from a list, and a free-text remark with a live length counter. initView fills and
 * attaches the type list, preselecting its first entry, and wires the counter. The adapter
 * restyles each row by its selected flag. Tapping the submit view goes through onClick to
 * checkInput, which validates the required fields in order.
 */
package cn.zaltevel.station.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.constant.TEXT_AREA_MAX_LENGTH
import cn.zaltevel.core.databinding.ItemText2Binding
import cn.zaltevel.core.entity.TextFilter
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.wrapper.SelectAdapter
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ActivityApplyTerminalBinding

import com.gyf.immersionbar.ImmersionBar

class ApplyTerminalActivity : BaseActivity<ActivityApplyTerminalBinding>() {
    private val adapter = object : SelectAdapter<TextFilter, ItemText2Binding>(
        R.layout.item_text_2, true
    ) {
        // Selected rows get white text on the orange background, others gray text on the
        // unselected background, so the row's look always follows data.selected.
        override fun bindData(binding: ItemText2Binding, data: TextFilter) {
            binding.tvSelected.run {
                text = data.name
                textSize = 14f
                setTextColor(if (data.selected) Color.WHITE else ContextCompat.getColor(binding.root.context, R.color.gray_52))
                setBackgroundResource(if (data.selected) R.drawable.bg_orange_round else R.drawable.bg_apply_text_unselected_round)
                // The cast means this row must sit in a RecyclerView; it adds 5dp of horizontal
                // spacing on each side and none vertically.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    setMargins(
                        DensityUtil.dip2px(binding.root.context, 5f),
                        0,
                        DensityUtil.dip2px(binding.root.context, 5f),
                        0
                    )
                }
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_apply_terminal
    }

    override fun initView(savedInstanceState: Bundle?) {
        initType()
        initTextArea()
    }

    override fun initImmersionBar() {
        // Dark status-bar icons, with 0.2 alpha as the fallback where dark icons are unsupported;
        // vStatusBar fills the status-bar height and the layout adjusts for the soft keyboard.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()

    }

    private fun initType() {
        val types = listOf(
            TextFilter("私桩共享"),
            TextFilter("合作建站"),
            TextFilter("我要建站"),
            TextFilter("其他")
        )
        // Preselects the first type so a fresh form already has a type chosen.
        types[0].selected = true
        adapter.refresh(types)
        b.rvApplyType.adapter = adapter
    }

    private fun initTextArea() {
        b.etBz.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows typed length against the limit, e.g. 12 characters gives "12/" plus
                // TEXT_AREA_MAX_LENGTH.
                b.tvInputCount.text = "${s?.length}/$TEXT_AREA_MAX_LENGTH"
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_submit -> checkInput()
        }
    }

    private fun checkInput() {
        val contacts = b.etLinkName.text.toString()
        val phoneNumber = b.etLinkPhone.text.toString()
        val address = b.etAddress.text.toString()
        val type = adapter.selectedData?.name
        val bz = b.etBz.text.toString()
        // Checks run contacts, then phone, then address, and each returns after its alert, so only
        // the first blank field is reported; a value of spaces only counts as blank.
        if (contacts.isBlank()) {
            SimpleAlert.alert(this, "联系人不能为空")
            return
        }
        if (phoneNumber.isBlank()) {
            SimpleAlert.alert(this, "联系电话不能为空")
            return
        }
        if (address.isBlank()) {
            SimpleAlert.alert(this, "建桩位置不能为空")
            return
        }
        SimpleAlert.alert(this, "申请提交成功")
    }
}
