/*
 * Shows a web page in a WebView. It is opened through ARouter, and the URL, share text, thumbnail
 * URL, user sign and share flag arrive as @Autowired fields. initView configures the settings, the
 * page and chrome clients and a download handler, and only then loads the URL with a uid query
 * parameter appended. The title bar follows the page's title, and a progress bar hides once
 * loading reaches 100. When sharing is enabled, the share button opens a dialog. Choosing WeChat
 * or Moments loads the thumbnail into a 100x100 bitmap, then passes the page data to shareWebPage.
 */
package cn.zaltevel.core.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.zaltevel.core.R
import cn.zaltevel.core.base.BaseActivity
import cn.zaltevel.core.databinding.ActivityWebViewBinding
import cn.zaltevel.core.enums.ShareDialogEnum
import cn.zaltevel.core.util.LogUtil
import cn.zaltevel.core.util.ToPyq
import cn.zaltevel.core.util.ToWx
import cn.zaltevel.core.util.WxScene
import cn.zaltevel.core.util.shareWebPage
import cn.zaltevel.core.view.ShareDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/core/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    /**
     * Each injected field keeps its default when the matching extra is absent, so sharing is
     * hidden unless the caller asks for it.
     */
    @Autowired
    @JvmField
    var canShare: Boolean = false

    @Autowired
    @JvmField
    var url: String = ""

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var description: String = ""

    @Autowired
    @JvmField
    var thumbBmp: String = ""

    /**
     * Filled from the "userSign" extra, which openWeb sets from its uid argument. It is sent to
     * the page as the uid query parameter.
     */
    @Autowired
    @JvmField
    var userSign: String = ""

    override fun getContentView(): Int = R.layout.activity_web_view
    /**
     * Settings and clients must be attached before loadUrl runs, or the first load would use
     * WebView defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        b.ivShare.visibility = if (canShare) View.VISIBLE else View.INVISIBLE
        initWebView()
        setWebViewClient()
        setWebChromeClient()
        setDownloadListener()
        loadUrl()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .statusBarView(b.vStatusBar)
            .init()
    }

    private fun initWebView() = with(b.wvWeb.settings) {
        //设置WebView属性，运行执行js脚本
        javaScriptEnabled = true
        //缩放操作
        useWideViewPort = true // 使用宽视口
        loadWithOverviewMode = true // 缩放至屏幕大小
        setSupportZoom(true) // 支持缩放
        builtInZoomControls = true // 设置内置的缩放控件
        displayZoomControls = false // 隐藏原生的缩放控件
        //其他设置
        domStorageEnabled = true // 开启 DOM storage 功能
        databaseEnabled = true //开启 database storage 功能
        // With LOAD_NO_CACHE, every load goes to the network.
        cacheMode = WebSettings.LOAD_NO_CACHE // 缓存模式如下：
        //LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存,只从网络获取数据.
        //LOAD_CACHE_ONLY: 不使用网络,只读取本地缓存数据
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        loadsImagesAutomatically = true // 支持自动加载图片
        defaultTextEncodingName = "utf-8" // 设置编码格式
        mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW // https 页面不加载 http 内容
    }

    private fun setWebViewClient() {
        b.wvWeb.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true after loading the URL here keeps every link, whatever its scheme,
                // inside this WebView.
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.let {
                    // onReceivedTitle may already have set the title. This sets it again from the
                    // finished page.
                    b.tvWebTitle.text = it.title
                }
                LogUtil.i("finishWebUrl", url)
            }

        }
    }

    private fun setWebChromeClient() {
        b.wvWeb.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The 0–100 progress value is scaled by 100, so 45 becomes 4500.
                b.pbWeb.progress = newProgress * 100
                b.pbWeb.visibility = if (newProgress == 100) View.INVISIBLE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    b.tvWebTitle.text = it
                }
            }
        }
    }

    private fun setDownloadListener() {
        // Downloads are handed to another app through ACTION_VIEW instead of being saved here.
        b.wvWeb.setDownloadListener { downloadUrl, _, _, _, _ ->
            downloadUrl?.let {
                // Any Throwable, such as no app handling the URI, is swallowed, so the tap does
                // nothing.
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(downloadUrl)
                    startActivity(intent)
                } catch (e: Throwable) {
                }
            }
        }
    }

    private fun loadUrl() {
        // A blank url leaves the WebView empty.
        if (url.isBlank()) return
        // Appends with & when a query already exists, otherwise with ?. For example, "a/p?x=1"
        // becomes "a/p?x=1&uid=U" and "a/p" becomes "a/p?uid=U".
        b.wvWeb.loadUrl(if (url.contains("?")) "$url&uid=$userSign" else "$url?uid=$userSign")
        // The URL is rebuilt here for logging, so it must be kept in step with the line above.
        LogUtil.i("WebUrl", if (url.contains("?")) "$url&uid=$userSign" else "$url?uid=$userSign")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_share -> {
                ShareDialog.Builder(this)
                    .setItemClickListener {
                        // Any other dialog item is ignored.
                        when (it) {
                            ShareDialogEnum.WX -> getBitmap(thumbBmp, ToWx)
                            ShareDialogEnum.PYQ -> getBitmap(thumbBmp, ToPyq)
                            else -> {
                            }
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

    companion object {
        fun openWeb(
            url: String,
            title: String = "",
            description: String = "",
            thumbBmp: String = "",
            canShare: Boolean = false,
            uid: String = ""
        ) {
            ARouter.getInstance()
                .build("/core/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .withString("description", description)
                .withString("thumbBmp", thumbBmp)
                .withString("userSign", uid)
                .withBoolean("canShare", canShare)
                .navigation()
        }
    }

    /**
     * shareWebPage runs only from onResourceReady, once Glide has produced the bitmap. The shared
     * url, title and description are the injected fields.
     */
    private fun getBitmap(iconUrl: String, scene: WxScene) {
        Glide.with(this)
            .asBitmap()
            .load(iconUrl)
            .apply(
                RequestOptions()
                    .error(R.mipmap.ic_launcher)
            )
            .into(object : CustomTarget<Bitmap>(100, 100) {
                // Left empty because the bitmap is not kept after it has been passed to
                // shareWebPage.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    shareWebPage(
                        url,
                        title,
                        description,
                        resource,
                        scene
                    )
                }

            })
    }
}
