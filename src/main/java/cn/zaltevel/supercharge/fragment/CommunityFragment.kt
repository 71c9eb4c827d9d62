/*
 * Shows a two-tab screen whose tab strip and swipeable pages stay in step. initView builds the
 * tabs from the parallel tabs and tags lists, then gives the ViewPager2 an adapter that creates
 * one CommunityNewsFragment per tag. Picking a tab moves the pager, and a page that settles
 * selects the matching tab, so each side drives the other.
 */
package cn.zaltevel.supercharge.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.CommunityFragmentBinding
import cn.zaltevel.supercharge.viewmodel.CommunityViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

class CommunityFragment : BaseFragment<CommunityFragmentBinding>() {

    companion object {
        fun newInstance() = CommunityFragment()
    }

    private lateinit var viewModel: CommunityViewModel

    /**
     * The two lists are parallel: index i gives both the title shown and the tag passed to page i,
     * so they must stay the same length.
     */
    private val tabs = listOf("最新", "热门")
    private val tags = listOf("1", "2")

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(CommunityViewModel::class.java)

        //init tab
        initTab()
        //init viewpager
        initViewPager()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .statusBarView(b.vStatusBar)
            .init()
    }

    private fun initTab() {
        for (item in tabs.indices) {
            b.tlCommunityTab.addTab(
                b.tlCommunityTab.newTab()
                    .setText(tabs[item])
                    .setTag(tags[item])
            )
        }

        // Only onTabSelected acts; it jumps the pager straight to the tab's index without a smooth
        // scroll.
        b.tlCommunityTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    b.vpCommunity.setCurrentItem(tab.position, false)
                }
            }
        })
    }

    private fun initViewPager() {
        // Position 0 builds a page with tag "1" and position 1 builds one with tag "2".
        b.vpCommunity.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment =
                CommunityNewsFragment.newInstance(tags[position])
        }

        b.vpCommunity.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The offset is 0 only when a page sits fully in view, so swiping to page 1
                // selects tab 1; selecting a tab that is already selected fires onTabReselected
                // instead, so the listeners don't loop.
                if (positionOffsetPixels == 0) {
                    b.tlCommunityTab.getTabAt(position)?.select()
                }
            }
        })
    }

    override fun getLayout(): Int = R.layout.community_fragment
}
