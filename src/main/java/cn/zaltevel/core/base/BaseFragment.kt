/*
 * Base for fragments whose layout is inflated through data binding. onAttach records the hosting
 * BaseActivity, and onCreateView inflates getLayout() into b. onViewCreated then calls
 * initImmersionBar, initView and initData in that order, so all three can use both b and parent.
 */
package cn.zaltevel.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), View.OnClickListener {

    /**
     * Reading b before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var b: T

    /**
     * The hosting screen, used as Context and as the loading view of requests.
     */
    lateinit var parent: BaseActivity<*>

    abstract fun getLayout(): Int

    abstract fun initView(view: View)

    open fun initData() {

    }

    abstract fun initImmersionBar()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity is not a BaseActivity.
        parent = context as BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        b = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView(view)
        initData()
    }

    override fun onClick(v: View?) {

    }
}
