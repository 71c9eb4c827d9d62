/*
 * Shows a pageable list of community posts for the category passed in as "from". onCreate reads
 * that argument, and initView wires the adapter, the refresh and load-more listener and the result
 * observer. initData then requests the first page. viewModel is assigned in initView and used in
 * initData, so initView has to run first. The isLoadMore flag is shared between the listener and
 * the observer and decides whether a result replaces or extends the list.
 */
package cn.zaltevel.supercharge.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.CommunityNewsFragmentBinding
import cn.zaltevel.supercharge.entity.CommunityNewHot
import cn.zaltevel.supercharge.viewmodel.CommunityNewsViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CommunityNewsFragment : BaseFragment<CommunityNewsFragmentBinding>() {

    companion object {
        /**
         * The category travels in the arguments bundle under "from", which lets onCreate read it
         * back after the fragment is recreated.
         */
        fun newInstance(from: String): CommunityNewsFragment {
            val fragment = CommunityNewsFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set just before each request and read when its result arrives, so the most recently issued
     * request decides how the next result is applied.
     */
    private var isLoadMore = false

    private var from = "1"

    private var adapter = CommunityNewsAdapter(R.layout.item_community_news)

    private lateinit var viewModel: CommunityNewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, getString's default keeps the category at "1".
            from = it.getString("from", "1")
        }
    }

    override fun initImmersionBar() {
    }

    override fun initView(view: View) {
        // The provider is scoped to this fragment, so the ViewModel lives as long as the fragment
        // does.
        viewModel = ViewModelProvider(this).get(CommunityNewsViewModel::class.java)
        b.rvCommunity.adapter = adapter

        b.srlCommunity.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isLoadMore = false
                viewModel.getNewHot(b.srlCommunity, isLoadMore, from)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                viewModel.getNewHot(b.srlCommunity, isLoadMore, from)
            }
        })

        viewModel.newHotResult.observe(viewLifecycleOwner, Observer<List<CommunityNewHot>> {
            // On load-more the new page is appended; on refresh or the initial load it replaces
            // the current rows.
            if (isLoadMore) {
                adapter.addData(it)
            } else {
                adapter.refresh(it)
            }
        })
    }

    override fun initData() {
        super.initData()
        // The first load always passes false, so it is handled as a refresh.
        viewModel.getNewHot(b.srlCommunity, false, from)
    }

    override fun getLayout(): Int {
        return R.layout.community_news_fragment
    }

}
