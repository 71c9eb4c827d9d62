/*
 * Shows a list of charging stations in a RecyclerView, one row per entry in the private list
 * mData. refresh replaces that list and redraws everything, while addData appends and notifies
 * only the new range. Each row gets its own nested adapter for the station's category tags. Row
 * clicks go through the adapter's single onClick, which relies on the position that
 * onBindViewHolder stores in the row's tag. The navigation icon first asks for both location
 * permissions and then starts navigation or shows an alert.
 */
package cn.zaltevel.core.adapter

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zaltevel.core.R
import cn.zaltevel.core.constant.openDaoHang
import cn.zaltevel.core.databinding.ItemChargeStationBinding
import cn.zaltevel.core.databinding.ItemTextBinding
import cn.zaltevel.core.entity.ChargeStation
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.util.OtherUtil
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.core.wrapper.SingleAdapter
import com.permissionx.guolindev.PermissionX

/**
 * 描述：充电站 单个适配器
 */
class ChargeStationAdapter :
    RecyclerView.Adapter<ChargeStationAdapter.ChargeStationViewHolder>(),
    View.OnClickListener {
    /**
     * Gets the clicked position and its station. While it is null, row clicks are ignored.
     */
    private var onItemClickListener: ((Int, ChargeStation) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, ChargeStation) -> Unit) {
        onItemClickListener = listener
    }

    private val mData = mutableListOf<ChargeStation>()

    /**
     * Builds a new tag adapter for each call. Each tag gets 8F text, 5dp horizontal and 1dp
     * vertical padding converted to pixels, and a gray rounded background.
     */
    private fun tagAdapter() = object : SingleAdapter<String, ItemTextBinding>(R.layout.item_text) {
        override fun bindData(binding: ItemTextBinding, data: String) {
            binding.tvSelected.text = data
            binding.tvSelected.textSize = 8F
            binding.tvSelected.setPadding(
                DensityUtil.dip2px(binding.root.context, 5F),
                DensityUtil.dip2px(binding.root.context, 1F),
                DensityUtil.dip2px(binding.root.context, 5F),
                DensityUtil.dip2px(binding.root.context, 1F)
            )
            binding.tvSelected.setBackgroundResource(R.drawable.bg_gray_e0_1_radius)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeStationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_charge_station, parent, false)
        // Every row shares this adapter as its click listener, so onClick can only tell rows apart
        // by the tag set in onBindViewHolder.
        view.setOnClickListener(this)
        // The tag adapter is attached once, when the row is inflated. onBindViewHolder casts it
        // back and refreshes it with each station's categories.
        view.findViewById<RecyclerView>(R.id.rv_station_sign).adapter = tagAdapter()
        return ChargeStationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ChargeStationViewHolder, position: Int) {
        // Rebinding a recycled row overwrites the tag, so a click always maps to the position most
        // recently bound to that row.
        holder.itemView.tag = position
        val data = mData[position]

        (holder.binding.rvStationSign.adapter as SingleAdapter<String, *>).refresh(data.category)

        holder.binding.tvStationName.text = data.name
        holder.binding.tvStationPrice.text = data.price

        // The value is quick_num, a slash, then quick_charge, so 3 and 10 give "3/10" inside the
        // station_free format. The slow line below follows the same pattern.
        holder.binding.tvStationDirect.text = String.format(
            holder.itemView.context.getString(R.string.station_free),
            "${data.quick_num}/" + data.quick_charge
        )
        holder.binding.tvStationAlternating.text = String.format(
            holder.itemView.context.getString(R.string.station_free),
            "${data.slow_num}/" + data.slow_charge
        )
        holder.binding.tvStationLocation.text = data.area
        holder.binding.tvStationDistance.text =
            OtherUtil.replaceDistance(data.distance)
        holder.binding.tvParkingInfo.text = data.remarks

        // Navigation needs location permission; show an alert if it is refused
        holder.binding.ivStationDh.setOnClickListener {
            // The cast requires the row's context to be a FragmentActivity.
            PermissionX.init(holder.itemView.context as FragmentActivity)
                .permissions(
                    mutableListOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Runs only when both coarse and fine location were granted.
                        openDaoHang(
                            data.name,
                            data.lat,
                            data.lng,
                            ""
                        )
                    } else {
                        // Runs if either permission is denied.
                        SimpleAlert.alert(
                            holder.itemView.context,
                            holder.itemView.context.getString(R.string.map_no_permission)
                        )
                    }
                }
        }
    }

    override fun onClick(view: View?) {
        view?.apply {
            // Reads the position stored by onBindViewHolder and looks up the station in the
            // current mData.
            val position = view.tag as Int
            onItemClickListener?.invoke(position, mData[position])
        }
    }

    /**
     * Null or empty input leaves the list empty and still notifies, so the view clears.
     */
    fun refresh(data: List<ChargeStation>?) {
        mData.clear()
        if (data.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<ChargeStation>) {
        // start is taken before appending: the position of the first new row. Empty input
        // returns without notifying.
        val start = mData.size
        if (data.isEmpty())
            return
        mData.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Throws for a position outside mData, as any list index does.
     */
    fun getItemData(position: Int): ChargeStation {
        return mData[position]
    }

    /**
     * Returns the backing list itself, so later refresh or addData calls change what callers see.
     */
    fun getData(): List<ChargeStation> {
        return mData
    }

    class ChargeStationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion throws if the inflated row has no data binding.
         */
        val binding = DataBindingUtil.bind<ItemChargeStationBinding>(itemView)!!
    }
}
