/*
 * Shows one station's price, discount, remarks and a list of business key/value rows. newInstance
 * stores the station id under "id", and onCreate reads it back into stationId. initView creates
 * the view model and registers an observer; initData then asks that view model to load the
 * station. Each StationDetailsInfoBean it publishes fills the three text views and the row list.
 */
package cn.zaltevel.station.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.ItemBusinessInfoBinding
import cn.zaltevel.station.databinding.StationDetailsFragmentBinding
import cn.zaltevel.station.entity.Business
import cn.zaltevel.station.entity.StationDetailsInfoBean
import cn.zaltevel.station.viewmodel.StationDetailsViewModel

class StationDetailsFragment : BaseFragment<StationDetailsFragmentBinding>() {

    /**
     * Stays 0 when the fragment has no arguments or no "id" entry, because that is the value
     * onCreate falls back to.
     */
    private var stationId = 0

    companion object {

        /**
         * The "id" key must match the one read in onCreate.
         */
        fun newInstance(id: Int): StationDetailsFragment {
            val fragment = StationDetailsFragment()

            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: StationDetailsViewModel

    /**
     * Each Business row shows its key beside its value.
     */
    private val adapter: SingleAdapter<Business, ItemBusinessInfoBinding> = object :
        SingleAdapter<Business, ItemBusinessInfoBinding>(R.layout.item_business_info) {
        override fun bindData(binding: ItemBusinessInfoBinding, data: Business) {
            binding.tvBusinessName.text = data.key
            binding.tvBusinessValue.text = data.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stationId = arguments?.getInt("id") ?: 0
    }
    override fun getLayout(): Int {
        return R.layout.station_details_fragment
    }

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(StationDetailsViewModel::class.java)
        b.rvBusiness.adapter = adapter
        viewModel.stationDetailsResult.observe(this, object : Observer<StationDetailsInfoBean> {
            override fun onChanged(bean: StationDetailsInfoBean) {
                b.tvStationPrice.text = bean.price
                b.tvActivityYh.text = bean.discount
                b.tvParkingYh.text = bean.remarks
                // Replaces the rows with those of the latest result instead of appending them.
                adapter.refresh(bean.business)
            }

        })
    }

    override fun initImmersionBar() {

    }

    /**
     * Relies on initView having already assigned the lateinit viewModel; otherwise this throws
     * UninitializedPropertyAccessException.
     */
    override fun initData() {
        viewModel.getStationDetailsInfo(stationId)
    }
}
