/*
 * Shows a station's charging terminals in a list that grows page by page. The station id passes
 * through the "id" argument into stationId. initData requests the first page with isLoadMore
 * false, and each load-more gesture on srlTerminal requests the next page with isLoadMore true.
 * The listResult observer reads the flag when a result arrives, so the flag must be set before
 * each request.
 */
package cn.zaltevel.station.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ItemTerminalInfoBinding
import cn.zaltevel.station.databinding.TerminalListFragmentBinding
import cn.zaltevel.station.entity.TerminalInfo
import cn.zaltevel.station.viewmodel.TerminalListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class TerminalListFragment : BaseFragment<TerminalListFragmentBinding>() {

    // When set, the next list result is appended instead of replacing the list
    private var isLoadMore = false

    private var stationId = 0
    
    companion object {

        fun newInstance(id: Int): TerminalListFragment {
            val fragment = TerminalListFragment()

            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: TerminalListViewModel

    /**
     * Maps each TerminalInfo to a row. An electr value of "0" means direct current and any other
     * value alternating current. A type of 0 marks a free terminal and any other value a busy one.
     */
    private val adapter: SingleAdapter<TerminalInfo, ItemTerminalInfoBinding> = object :
        SingleAdapter<TerminalInfo, ItemTerminalInfoBinding>(R.layout.item_terminal_info) {
        override fun bindData(binding: ItemTerminalInfoBinding, data: TerminalInfo) {
            binding.tvTerminalNo.text = data.name
            binding.tvTerminalParkingNo.text = data.place
            binding.tvTerminalCapacity.text = data.power
            binding.tvTerminalType.text = getString(if (data.electr == "0") R.string.direct_current else R.string.alternating_current)
            binding.tvTerminalVoltage.text = data.voltage
            // For example, type 1 gives the busy label, the bg_orange_2_radius background and the
            // charging icon, while type 0 gives the free label, the light background and the free
            // icon.
            binding.tvTerminalStatus.text =  getString(if (data.type == 0) R.string.terminal_free else R.string.terminal_busy)
            binding.tvTerminalStatus.setBackgroundResource(if (data.type == 0) R.drawable.bg_orange_light_2_radius else R.drawable.bg_orange_2_radius)
            binding.ivTerminalImg.setImageResource(if (data.type == 0) R.drawable.ic_charge_terminal_free else R.drawable.ic_charge_terminal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stationId = arguments?.getInt("id") ?: 0
    }
    override fun getLayout(): Int {
        return R.layout.terminal_list_fragment
    }

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(TerminalListViewModel::class.java)
        b.rvTerminalList.adapter = adapter
        b.srlTerminal.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The flag stays true after this call, so only another initData call makes results
                // replace the list again.
                isLoadMore = true
                viewModel.getTerminalList(b.srlTerminal,stationId, isLoadMore)
            }

        })
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.listResult.observe(viewLifecycleOwner, object : Observer<List<TerminalInfo>> {
            override fun onChanged(list: List<TerminalInfo>?) {
                if (isLoadMore) adapter.addData(list!!) else adapter.refresh(list)
            }

        })
    }

    override fun initImmersionBar() {

    }

    override fun initData() {
        // Resetting the flag first makes the first-page result replace whatever the adapter held.
        isLoadMore = false
        viewModel.getTerminalList(b.srlTerminal,stationId, isLoadMore)
    }
}
