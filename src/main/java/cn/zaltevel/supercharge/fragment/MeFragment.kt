/*
 * Shows the user's profile screen: avatar, nickname, money, score and volumes in a header, above a
 * list of feature entries, with sign-in, invite and avatar upload actions. MeViewModel holds the
 * LiveData that drive the screen. initView wires observers that render userInfoResult, react to
 * signResult and route checkLoginResult. getUserInfo is requested again on initData,
 * pull-to-refresh, sign-in success, logout and each LoginEvent from EventBus. Most actions first
 * call checkLogin, which reads the token and the last userInfoResult, and send the user to the
 * login route when it returns false.
 */
package cn.zaltevel.supercharge.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.zaltevel.core.activity.WebViewActivity
import cn.zaltevel.core.base.BaseApplication
import cn.zaltevel.core.base.BaseFragment
import cn.zaltevel.core.constant.logout
import cn.zaltevel.core.event.LoginEvent
import cn.zaltevel.core.util.DensityUtil
import cn.zaltevel.core.view.BottomLinearDialog
import cn.zaltevel.core.wrapper.GlideEngine
import cn.zaltevel.core.wrapper.SimpleAlert
import cn.zaltevel.core.wrapper.SingleAdapter
import cn.zaltevel.supercharge.R
import cn.zaltevel.supercharge.databinding.ItemMeRecyclerBinding
import cn.zaltevel.supercharge.databinding.MeFragmentBinding
import cn.zaltevel.supercharge.entity.MeProject
import cn.zaltevel.supercharge.viewmodel.MeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseFragment<MeFragmentBinding>() {

    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    /**
     * Assigned in initView, so initData, onClick, the item clicks and loginResult all assume
     * initView has already run.
     */
    private lateinit var viewModel: MeViewModel

    override fun getLayout() = R.layout.me_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so loginResult can receive LoginEvent for
        // the whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun initView(view: View) {
        viewModel = ViewModelProvider(this).get(MeViewModel::class.java)

        initStatusHeight()
        initScroll()
        initRecycler()

        viewModel.userInfoResult.observe(this, Observer {
            // A null result or code 1001 resets every field to its default, including balance and
            // the count in tvMeKq.
            if (it == null || it.code == 1001) {
                b.tvMeNickname.text = getString(R.string.me_nickname)
                b.tvMeBalance.text = "0.00"
                b.tvMeKq.text = "0"
                b.tvMeJf.text = "0"
                b.ivMeAvatar.setImageResource(R.drawable.ic_default_avatar)
                return@Observer
            }

            val data = it.data

            // circleCrop draws the avatar as a circle; the default drawable is shown while loading
            // and again if the avatar URL fails to load.
            Glide.with(b.ivMeAvatar)
                .load(data.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .circleCrop()
                .into(b.ivMeAvatar)

            b.tvMeNickname.text = data.nickname
            // score and volumes are converted with toString, while money is shown exactly as
            // delivered.
            b.tvMeJf.text = data.score.toString()
            b.tvMeBalance.text = data.money
            b.tvMeKq.text = data.volumes.toString()
        })

        // A true result means the sign-in just succeeded: showSignResult(false) shows
        // ivSignSuccess and user info is reloaded. A false result shows ivHasSign instead and
        // reloads nothing.
        viewModel.signResult.observe(this, Observer {
            if (it == null) return@Observer
            showSignResult(!it)
            if (it) {
                viewModel.getUserInfo()
            }
        })

        // Answer to checkLogin(url): a blank uid sends the user to login, otherwise the returned
        // url is opened with that uid.
        viewModel.checkLoginResult.observe(this, Observer {
            if (it.uid.isBlank()) {
                ARouter.getInstance().build("/login/LoginActivity").navigation()
            } else {
                WebViewActivity.openWeb(it.url, uid = it.uid)
            }
        })

        b.srlHome.setOnRefreshListener(OnRefreshListener {
            viewModel.getUserInfo()
            // The indicator closes after a fixed 1 second, whether or not getUserInfo has finished
            // by then, unless the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                b.srlHome.finishRefresh()
            }
        })

        initListener()
    }

    override fun initData() {
        super.initData()
        viewModel.getUserInfo()
    }

    override fun initImmersionBar() {
        // Binds ImmersionBar to vStatusBar2 with automatic dark mode at 0.2f; vStatusBar is sized
        // separately in initStatusHeight.
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarView(b.vStatusBar2)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // The fragment itself is the click listener for these five views, and onClick dispatches
        // on the view id.
        b.ivMeAvatar.setOnClickListener(this)
        b.tvMeNickname.setOnClickListener(this)
        b.ivSignIn.setOnClickListener(this)
        b.ivInviteFriends.setOnClickListener(this)
        b.clSignResult.setOnClickListener(this)
    }

    /**
     * 初始化状态栏布局高度
     */
    private fun initStatusHeight() {
        // Gives vStatusBar exactly the status bar height. The params object is assigned back so
        // the view lays itself out again with the new height.
        val layoutParams = b.vStatusBar.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        b.vStatusBar.layoutParams = layoutParams
    }

    /**
     * 适配我的页面展示的功能入口
     */
    private fun initRecycler() {
        // List order is display order. Click handling keys off the icon resource rather than the
        // position, so each entry needs its own icon.
        val projectList = listOf(
            MeProject(R.string.me_charge, R.mipmap.icon_me_chare),
            MeProject(R.string.me_sc, R.mipmap.icon_me_sc),
            MeProject(R.string.me_ticket, R.mipmap.icon_me_ticket),
            MeProject(R.string.me_share, R.mipmap.icon_me_terminal),
            MeProject(R.string.me_sy, R.mipmap.icon_me_sy),
            MeProject(R.string.me_service, R.mipmap.icon_me_service),
            MeProject(R.string.logout, R.mipmap.icon_me_logout)
        )

        val adapter = object : SingleAdapter<MeProject, ItemMeRecyclerBinding>(R.layout.item_me_recycler) {
            override fun bindData(binding: ItemMeRecyclerBinding, data: MeProject) {
                binding.ivMeIcon.setImageResource(data.icon)
                binding.tvMeName.text = getString(data.name)
                // Only the charge entry gets a 10dp bottom margin, converted to pixels with
                // DensityUtil.
                if (data.icon == R.mipmap.icon_me_chare) {
                    val lp= binding.root.layoutParams as RecyclerView.LayoutParams
                    lp.setMargins(0,0,0,DensityUtil.dip2px(binding.root.getContext(),10f));
                    binding.root.setLayoutParams(lp);
                }
            }
        }

        // position is unused, and each branch picks its action by data.icon. Most branches route
        // logged-out users to the login screen.
        adapter.setOnItemClickListener { position, data ->
            when (data.icon) {
                R.mipmap.icon_me_chare -> {
                    ARouter.getInstance().build(if (checkLogin()) "/station/ChargeOrderActivity" else "/login/LoginActivity").navigation()
                }
                R.mipmap.icon_me_logout -> {
                    // Clears the session through logout, then requests user info again so
                    // userInfoResult, which checkLogin reads, is reloaded.
                    logout(parent)
                    viewModel.getUserInfo()
                    SimpleAlert.alert(parent, "退出成功")
                }
                R.mipmap.icon_me_sc -> {
                    checkLogin("http://app.example/index.php?s=/wap/member/myCollection")
                }
                R.mipmap.icon_me_sy -> {
                    // A logged-in user only gets a message here; this entry navigates nowhere.
                    if (checkLogin()) {
                        SimpleAlert.alert(parent, "您还没有共享私桩")
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation()
                    }
                }
                R.mipmap.icon_me_service -> {
                    SimpleAlert.alert(parent, "400-000-0000")
                }
                R.mipmap.icon_me_ticket -> {
                    ARouter.getInstance()
                        .build(if (checkLogin()) "/station/MyTicketActivity" else "/login/LoginActivity")
                        .navigation()
                }
                R.mipmap.icon_me_terminal -> {
                    ARouter.getInstance()
                        .build(if (checkLogin()) "/station/ApplyTerminalActivity" else "/login/LoginActivity")
                        .navigation()
                }
            }
        }

        b.rvMe.adapter = adapter
        // refresh hands the fixed list to the adapter after it is attached to rvMe.
        adapter.refresh(projectList)
    }

    /**
     * 适配滚动变化
     */
    private fun initScroll() {
        b.nsvScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 255) {
                b.clTopBar.setBackgroundColor(Color.argb(scrollY, 255, 255, 255))
            } else {
                b.clTopBar.setBackgroundColor(Color.WHITE)
            }
            // At scrollY 100 and above, the message icon, the settings icon and the title switch
            // from white to text_black, and the status bar font turns dark. Below 100 they stay
            // white.
            b.ivMeMessage.setColorFilter(if (scrollY < 100) { Color.WHITE } else {
                ContextCompat.getColor(parent, R.color.text_black)
            })
            b.ivMeSettings.setColorFilter(if (scrollY < 100) { Color.WHITE } else {
                ContextCompat.getColor(parent, R.color.text_black)
            })
            b.tvMeTitle.setTextColor(if (scrollY < 100) { Color.WHITE } else {
                ContextCompat.getColor(parent, R.color.text_black)
            })
            ImmersionBar.with(this).statusBarDarkFont(scrollY >= 100).init()
        })
    }

    override fun onClick(v: View?) {
        // super.onClick runs first; ids not listed below fall through with no action.
        super.onClick(v)
        when (v?.id) {

            R.id.iv_me_avatar -> {
                if (checkLogin()) {
                    // 打开相册和拍照弹窗
                    chooseDialog()
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                }

            }

            // 编辑nickname
            R.id.tv_me_nickname -> {
                if (checkLogin()) {
                    // The nickname comes from the last user info and is null if none has loaded
                    // yet.
                    ARouter.getInstance().build("/app/EditNicknameActivity")
                        .withString("nickname", viewModel.userInfoResult.value?.data?.nickname)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                }
            }

            // 隐藏签到布局
            R.id.cl_sign_result -> {
                hideSignResult()
            }

            // 签到
            R.id.iv_sign_in -> {
                if (checkLogin()) {
                    // The outcome arrives through signResult, which is observed in initView.
                    viewModel.sign(parent)
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                }
            }

            R.id.iv_invite_friends -> {
                if (checkLogin()) {
                    // Opens the invite page with the uid held by BaseApplication.
                    WebViewActivity.openWeb(
                        "http://cdn.example/ads/13",
                        uid = BaseApplication.instance.uid
                    )
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                }
            }
        }
    }

    /**
     * Runs on the main thread for each posted LoginEvent and reloads user info, so the header and
     * checkLogin reflect the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginResult(loginEvent: LoginEvent) {
        viewModel.getUserInfo()
    }

    /**
     * 打开相册和拍照弹窗
     */
    private fun chooseDialog() {
        // Offers camera and album; both call openAlbumOrCamera and differ only in the isCamera
        // flag.
        BottomLinearDialog.Builder(parent)
            .addItem(getString(R.string.camera)) {
                openAlbumOrCamera(true)
            }
            .addItem(getString(R.string.album)) {
                openAlbumOrCamera(false)
            }
            .setCancelable(true)
            .setTextColor(
                ContextCompat.getColor(
                    parent,
                    R.color.blue_45
                )
            )
            .create().show()
    }

    /**
     * 根据选项打开相机或者相册
     *
     * @param isCamera  是否是相机
     */
    private fun openAlbumOrCamera(isCamera: Boolean) {
        (if (isCamera) PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) else PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())) // 只选图片
            .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
            .selectionMode(PictureConfig.SINGLE) // 单选
            .isPreviewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isEnableCrop(true) // 是否裁剪
            .cropImageWideHigh(400, 400) // 裁剪宽高
            .showCropGrid(true) // 是否显示裁剪矩阵网格
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .isCompress(true) // 是否压缩
            .compressQuality(60) // 压缩质量
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // Selection mode is single, so only the first item is used. The compressed
                        // file is preferred when compression ran, otherwise the original path. A
                        // null or empty list uploads nothing.
                        val path = if (result[0].isCompressed) result[0].compressPath else result[0].path
                        viewModel.uploadAvatar(parent, path)
                    }
                }
                // Cancelling leaves the current avatar as it is.
                override fun onCancel() {}
            })
    }

    /**
     * 展现签到布局
     *
     * @param isHasSign 今天是否已经签到
     */
    private fun showSignResult(isHasSign: Boolean) {
        // 签到弹框出现时不能允许刷新
        b.srlHome.setEnableRefresh(false)
        b.clSignResult.visibility = View.VISIBLE
        // Exactly one of the two images is visible, chosen by isHasSign.
        b.ivSignSuccess.visibility = if (isHasSign) View.GONE else View.VISIBLE
        b.ivHasSign.visibility = if (isHasSign) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏签到布局
     */
    private fun hideSignResult() {
        // 签到弹框消失后允许刷新
        b.srlHome.setEnableRefresh(true)
        b.clSignResult.visibility = View.GONE
        b.ivSignSuccess.visibility = View.GONE
        b.ivHasSign.visibility = View.GONE
    }

    /**
     * 检查是否登录
     *
     * @return  true，已登录，false，未登录
     */
    private fun checkLogin(): Boolean {
        // Logged in means a token exists and the last user info response has code 1. A token with
        // a cached code of 0 or 1001, or with no response loaded yet, returns false.
        if (BaseApplication.instance.token.isEmpty()) return false
        val userInfoResult = viewModel.userInfoResult.value ?: return false
        return when (userInfoResult.code) {
            0 -> false
            1001 -> false
            1 -> true
            else -> false
        }
    }

    /**
     * 检查是否登录
     */
    private fun checkLogin(url: String) {
        // With a non-blank token, the decision is passed to viewModel.checkLogin, whose answer
        // arrives through checkLoginResult. Unlike checkLogin(), this check does not read
        // userInfoResult.
        if (BaseApplication.instance.token.isBlank()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        } else viewModel.checkLogin(url)
    }
}
