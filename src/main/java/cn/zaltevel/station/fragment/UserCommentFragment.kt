/*
 * Builds a fragment that carries a station id under "id" and inflates user_comment_fragment.
 * initView obtains a StationDetailsViewModel scoped to this fragment.
 */
package cn.zaltevel.station.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.station.R
import cn.zaltevel.station.databinding.UserCommentFragmentBinding
import cn.zaltevel.station.viewmodel.StationDetailsViewModel

class UserCommentFragment : BaseFragment<UserCommentFragmentBinding>() {
    companion object {

        fun newInstance(id: Int): UserCommentFragment {
            val fragment = UserCommentFragment()

            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: StationDetailsViewModel
    override fun getLayout(): Int {
        return R.layout.user_comment_fragment
    }

    override fun initView(view: View) {
        // Because the provider is keyed to this fragment, this instance is separate from the view
        // model that StationDetailsFragment creates.
        viewModel = ViewModelProvider(this).get(StationDetailsViewModel::class.java)
    }

    override fun initImmersionBar() {

    }
}
