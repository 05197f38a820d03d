/*
 * Shows a mall goods page in a WebView and connects it to native login, sharing and points-order
 * payment. onCreate must run first: it calls setContentView before the lazy binding is touched,
 * pushes the instance on a companion stack shared by all instances, sets up the toolbar and
 * WebView, and loads the page. The page calls back through JsBridge under the name toApp.
 * jifenOrder opens a pay-way dialog, creates an order in a coroutine and starts Alipay or WeChat
 * Pay. On success it opens a new instance of this activity on a success URL and finishes itself.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.nav.ReflectUtils
import app.bellebex.databinding.WebBinding
import app.bellebex.mall.ui.GoodsDetailChromeClient
import app.bellebex.mall.ui.GoodsDetailExitClickListener
import app.bellebex.mall.ui.GoodsDetailShareClickListener
import app.bellebex.mall.ui.GoodsDetailWebViewClient
import app.payway.dialog.PaywayDialog
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.service.GiveScoreService
import cn.norranix.app.common.service.PayService
import cn.norranix.app.common.service.WxOrderType
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.const_.BellebexWebUrlConst
import cn.norranix.app.bellebex.service.MallOrderService
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.baseui.util.toJson
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widget.ToolBar
import java.util.Stack

class GoodsDetailActivity : BaseActivity() {

    //通过反射调用bind绑定setContentView设置的布局
    val binding by lazy {
        // The layout set by setContentView is the first child of the content frame, so reading
        // binding before setContentView in onCreate finds no child and throws.
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // bind is looked up with one View parameter and invoked with a null receiver, as a static
        // method, and its result is cast to WebBinding.
        ReflectUtils.invokeMethod(
            WebBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as WebBinding
    }
    private val mallOrderService = MallOrderService()
    private val payService = PayService()
    /**
     * The fallback applies only when no url param is supplied; jifenOrder hands the success URL to
     * the next instance under this key.
     */
    val url: String by navParams("url", "http://m.shop.example")

    internal val bellebexId: Int? by navParams("bellebex_id")

    /**
     * Only status 2 reloads, and it loads the bare url without the app, uid and password
     * parameters added in onCreate; other statuses are ignored.
     */
    override fun onStatusRetry(status: Int) {
        when (status) {
            2 -> binding.webView.loadUrl(url)
        }
    }

    private val globalViewModel : GlobalViewModel by globalViewModels()

    /**
     * Serves both as the request code for the success page and as the result code set in
     * finishAll.
     */
    val requestCode: Int = 100

    /**
     * When true, the next onResume reloads url instead of calling the page hook, then clears the
     * flag so the reload happens once.
     */
    var needReload = false

    /**
     * Keeps the order number from jifenOrder so the success URL can carry it.
     */
    var orderId = ""

    /**
     * Last type picked in the pay-way dialog; a reported type outside 1, 2, 3, 5 and 6 leaves the
     * old value.
     */
    var payType = 1

    /**
     * Title and picture are seeded from a new Shareable in onCreate; onDescResult later replaces
     * info, picture and url.
     */
    var shareTitle: String = ""
    var shareInfo: String = ""
    var sharePicture: String = ""
    var shareUrl: String = ""

    val giveScoreService = GiveScoreService()

    companion object {
        // Shared by all instances so finishAll can close every stacked goods page; onCreate
        // pushes, and onDestroy or removeAndFinish removes.
        val activityStack = Stack<GoodsDetailActivity>()
    }

    fun removeAndFinish(activity: Activity?){
        // Removing before finish takes the page off the stack at once; the later remove in
        // onDestroy then finds nothing to remove.
        activityStack.remove(activity)
        activity?.finish()
    }

    override fun onDestroy() {
        activityStack.remove(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
        activityStack.push(this)

        val shareable = Shareable()
        shareTitle = shareable.title
        sharePicture = shareable.picture
        // Only the exact substring is swapped, e.g. a url ending in ?id=7&app=1 is shared as
        // ?id=7&app=0.
        shareUrl = url.replace("app=1", "app=0")

        //设置标题栏
        getToolBar().let {
            // The first view in the left slot closes the page and the share icon on the right
            // opens sharing; both listeners receive this activity.
            it.getView<View>(ToolBar.Position.LEFT, 0).setOnClickListener(
                GoodsDetailExitClickListener(this)
            )
            it.addRightViews(
                it.createItem().withIcon(R.drawable.ic_share_accent)
                    .apply { clickListener = GoodsDetailShareClickListener(this@GoodsDetailActivity) }
                    .build()
            )
            it.setUnderLineEnable(true)
        }

        // JavaScript and DOM storage are needed for the page scripts and the toApp bridge;
        // compatibility mode lets an HTTPS page load some HTTP content.
        binding.webView.settings.let {
            it.loadsImagesAutomatically = true
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Page scripts call window.toApp methods, which run on a WebView background thread, not
        // the UI thread.
        binding.webView.addJavascriptInterface(JsBridge(), "toApp")

        binding.webView.webChromeClient = GoodsDetailChromeClient(this)

        binding.webView.webViewClient = GoodsDetailWebViewClient(this)
        // Without a logged-in user only app=1 is added; with one, uid and password are added as
        // well.
        val mapOf = mutableMapOf(Pair("app", "1"))
        globalViewModel.userLiveData.value?.let {
            mapOf["uid"] = it.uid
            mapOf["password"] = it.password
        }
        binding.webView.loadUrl(url.appendQueryParams(mapOf))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back with no WebView history is consumed here: it sets result code 99 and removes and
        // finishes the page. With history, the key goes to default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            setResult(99, Intent())
            removeAndFinish(this)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Apart from a pending reload, every resume calls the page's optional onDBNewOpenBack
        // hook. The guard skips the call when the page does not define it, and JsResultCallback
        // discards the returned value.
        if (needReload) {
            binding.webView.loadUrl(url)
            needReload = false
        } else {
            binding.webView.evaluateJavascript(
                "if(window.onDBNewOpenBack){onDBNewOpenBack()}", JsResultCallback
            )
        }
    }

    fun finishAll() {
        //把栈中的页面全部finish
        for (i in 0 until activityStack.size -1) activityStack.pop().finish()
        setResult(requestCode, intent)
        activityStack.pop().finish()
    }

    /**
     * An inner class, so each method can reach this activity's view model, services and share
     * fields.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun getUser(): String? {
            // Returns null when no user is logged in, otherwise the user as JSON.
            return globalViewModel.userLiveData.value?.toJson()
        }

        @JavascriptInterface
        fun actionLogin() {
            findNavigator().withPath("mine/user/login").navigate(null)
        }

        @JavascriptInterface
        fun jifenShouye() {
            // Finishes without touching the stack; onDestroy removes the entry.
            this@GoodsDetailActivity.finish()
        }

        @JavascriptInterface
        fun jifenOrder(num: String) = runOnUiThread {
            val paywayDialog = PaywayDialog(this@GoodsDetailActivity, R.style.dialog)
            paywayDialog.payType = 1
            paywayDialog.yueVisible = false
            paywayDialog.haicardVisible = false
            paywayDialog.payCallback = object : PaywayDialog.PayCallback {
                // Only types 1, 2, 3, 5 and 6 are copied into payType; the local payType below
                // captures the value for the coroutine.
                override fun onPay(type: Int) {
                    if (type == 1) {
                        this@GoodsDetailActivity.payType = 1
                    }
                    if (type == 2) {
                        this@GoodsDetailActivity.payType = 2
                    }
                    if (type == 3) {
                        this@GoodsDetailActivity.payType = 3
                    }

                    if (type == 5) {
                        this@GoodsDetailActivity.payType = 5
                    }
                    if (type == 6) {
                        this@GoodsDetailActivity.payType = 6
                    }
                    this@GoodsDetailActivity.orderId = num
                    val payType = this@GoodsDetailActivity.payType
                    // dismiss below runs right after launch, before the order request completes;
                    // the coroutine is cancelled if the activity is destroyed.
                    lifecycleScope.launch {
                        this@GoodsDetailActivity.loadingDialog = ProgressDialog.show(
                            this@GoodsDetailActivity, "",
                            resources.getString(cn.norranix.coresdk.R.string.msl_loading_tips)
                        )
                        val orderResult = mallOrderService.addScoreMallOrder(
                            num, payType
                        )
                        if (orderResult.success) {
                            // A success result with null data throws here.
                            val payOrder = orderResult.data!!
                            // Only 1 starts Alipay and 2 starts WeChat Pay; any other type yields
                            // status 3 and goes to the dialog branch.
                            val rst = when (payType) {
                                1 -> {
                                    payService.startAliPay(
                                        this@GoodsDetailActivity,
                                        payOrder.orderNum,
                                        payOrder.rsaResult
                                    )
                                }
                                2 -> {
                                    payService.startWxPay(
                                        this@GoodsDetailActivity,
                                        payOrder.orderNum,
                                        payOrder.body,
                                        payOrder.money,
                                        payOrder.orderNum,
                                        payOrder.channel_name,
                                        WxOrderType.JI_FEN
                                    )
                                }
                                else -> PayResult(3, "不支持的支付方式", payOrder.orderNum)
                            }
                            dismissLoading()
                            // Any status except 3 opens the success page, e.g. orderId A1 gives
                            // jifenSuccessUrl + "orderId=A1&app=1", and then this page finishes.
                            if (rst.status != 3) {
                                val intent = Intent(this@GoodsDetailActivity, GoodsDetailActivity::class.java)
                                intent.putExtra(
                                    "url",
                                    BellebexWebUrlConst.jifenSuccessUrl + "orderId=" + this@GoodsDetailActivity.orderId + "&app=1"
                                )
                                startActivityForResult(intent, requestCode)
                                finish()
                            } else {
                                this@GoodsDetailActivity.showDialog(orderResult.message)
                            }
                        } else {
                            dismissLoading()
                            this@GoodsDetailActivity.showShortToast(orderResult.message)
                        }
                    }
                    paywayDialog.dismiss()
                }

            }
            paywayDialog.show()
        }

        @JavascriptInterface
        fun onDescResult(info: String, img: String, share_url: String) {
            this@GoodsDetailActivity.shareInfo = info
            this@GoodsDetailActivity.sharePicture = img
            this@GoodsDetailActivity.shareUrl = share_url
        }
    }
}
