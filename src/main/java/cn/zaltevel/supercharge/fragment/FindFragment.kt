/*
 * Hosts four tabs above a ViewPager2 whose pages are FindTabFragment instances, each created with
 * its tab's tag. Selecting a tab jumps the pager without animation, and a settled pager selects
 * the matching tab, which keeps the two in step. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy, so events reach it for the fragment's whole lifetime. A
 * GoClassEvent switches to the fourth tab.
 */
package cn.zaltevel.supercharge.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.event.GoClassEvent
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.FindFragmentBinding
import cn.zaltevel.supercharge.viewmodel.FindViewModel

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindFragment : BaseFragment<FindFragmentBinding>() {

    companion object {
        fun newInstance(): FindFragment {
            return FindFragment()
        }
    }

    private lateinit var viewModel: FindViewModel

    //tab名称
    private val tabs = listOf("活动", "资讯", "动态","嘿淘课堂")

    //tab标识
    private val tags = listOf("1", "2", "3","4")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getLayout(): Int {
        return R.layout.find_fragment
    }

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(FindViewModel::class.java)

        initTab()
        initViewPager()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .statusBarView(b.vStatusBar)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        for (index in tabs.indices) {
            // Each tab carries the tag at the same index; for example, the second tab gets "2".
            b.tlFindTab.addTab(b.tlFindTab.newTab().setText(tabs[index]).setTag(tags[index]))
        }
        b.tlFindTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Passing false moves the pager straight to the page without smooth scrolling.
                    b.vpFind.setCurrentItem(it.position, false)
                }
            }
        })
    }

    /**
     * 初始化viewpager2
     */
    private fun initViewPager() {
        b.vpFind.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment {
                // Position 3 creates a page with tag "4", matching the tab at that index.
                return FindTabFragment.newInstance(tags[position])
            }
        }
        b.vpFind.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A pixel offset of 0 means the pager has settled exactly on position. Selecting
                // that tab then runs onTabSelected, which sets the pager to the page it is already
                // on.
                if (positionOffsetPixels == 0) {
                    b.tlFindTab.getTabAt(position)?.select()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openClass(event: GoClassEvent){
        // Index 3 is the fourth tab, tag "4". Selecting it fires the tab listener, which moves the
        // pager to that page.
        b.tlFindTab.getTabAt(3)?.select()
    }
}
