/*
 * Shows a country list and hands the picked country back to the screen that opened it. On start
 * the list is read from the country.json asset, parsed with Gson, sorted with LetterComparator and
 * pushed into the adapter. The side letter bar and the row headers both rely on that sort order:
 * they assume that rows with the same nameFirstpinyin sit next to each other. Tapping a row
 * returns its name and code in the result Intent and closes the activity.
 */
package cn.zaltevel.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.util.OtherUtil
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.login.entity.ChooseCountryBean
import cn.zaltevel.login.wrapper.LetterComparator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zaltevel.login.R
import com.zaltevel.login.databinding.ActivityChooseCountryBinding
import com.zaltevel.login.databinding.ItemChooseCountryBinding
import java.util.Collections

class ChooseCountryActivity: BaseActivity<ActivityChooseCountryBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_choose_country
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rv = b.rvCountry
        rv.adapter = adapter
        // Scans the sorted list and scrolls to the first row whose nameFirstpinyin equals the
        // chosen letter. For example, with A rows at 0–3 and B at 4, picking "B" puts row 4 at the
        // top. If no row has that letter, nothing scrolls.
        b.wsvSideBar.setOnSelectIndexItemListener { index ->
            for (i in 0 until data.size) {
                if (index == data[i].nameFirstpinyin) {
                    val manager = rv.layoutManager as LinearLayoutManager
                    manager.scrollToPositionWithOffset(i, 0) //将list列表中定位到具体位置
                    break
                }
            }
        }

        // The "name" and "code" extras are the keys that ForgetPwdActivity.onActivityResult reads.
        adapter.setOnItemClickListener { _, item ->
            val intent = Intent()
            intent.putExtra("name", item.countryName)
            intent.putExtra("code", item.countryCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        getData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(b.vStatusBar)
            .keyboardEnable(true)
            .init()
    }

    private var data: List<ChooseCountryBean> = emptyList()
    /**
     * If the asset text is empty, data stays empty and the adapter is never refreshed, so the list
     * shows no rows.
     */
    private fun getData() {
        val json = OtherUtil.getFromAssetFile("country.json", this)
        if (TextUtils.isEmpty(json)) return
        data = Gson().fromJson(json, object : TypeToken<List<ChooseCountryBean>>() {}.type)
        Collections.sort(data, LetterComparator()) // 使用我们指定的排序方式
        adapter.refresh(data)
    }

    private val adapter: SingleAdapter<ChooseCountryBean, ItemChooseCountryBinding> =
        object : SingleAdapter<ChooseCountryBean, ItemChooseCountryBinding>(R.layout.item_choose_country) {
            override fun bindData(binding: ItemChooseCountryBinding, data: ChooseCountryBean) {
                binding.apply {
                    tvIndexItem.text = data.nameFirstpinyin
                    tvNameItem.text = data.countryName
                    tvNoItem.text = data.countryCode
                    // The row position comes from the root view's tag. The letter header shows
                    // only on the first row of each letter group: row 0 always shows it, and a
                    // later row hides it when the row before it has the same nameFirstpinyin.
                    val index = root.tag as Int
                    if (index != 0 && getData()[index - 1].nameFirstpinyin == data.nameFirstpinyin) tvIndexItem.visibility = View.GONE
                    else tvIndexItem.visibility = View.VISIBLE
                }
            }
        }
}
