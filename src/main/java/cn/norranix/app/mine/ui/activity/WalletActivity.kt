/*
 * Shows the wallet screen: a transparent toolbar laid over the status bar, click handlers for each
 * wallet entry, and a balance section rendered from the shared user data each time it emits.
 * onCreate sets the layout first, because every binding access below depends on it. It then wires
 * the toolbar and listeners, requests a user refresh and attaches the observer. After creation, a
 * coroutine probes the first withdrawal page and shows the withdraw-list entry only when that page
 * has records.
 */
package cn.norranix.app.mine.ui.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import app.nav.ReflectUtils
import app.mine.binding.WalletBinding
import app.mine.ui.listener.WalletBackClickListener
import app.mine.ui.listener.WalletBalanceClickListener
import app.mine.ui.listener.WalletCouponClickListener
import app.mine.ui.listener.WalletModouClickListener
import app.mine.ui.listener.WalletWithdrawClickListener
import app.mine.ui.listener.WalletWithdrawListClickListener
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserService
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.getColor as getColorRes
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch

//钱包

class WalletActivity : BaseActivity() {
    /**
     * Calls the static bind(View) of WalletBinding by reflection on the first child of the content
     * frame, so the first access must come after setContentView.
     */
    private val binding by lazy {
        val parent = findViewById<ViewGroup>(android.R.id.content)
        if (parent.childCount > 0) return@lazy ReflectUtils.invokeMethod(
            WalletBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(parent.getChildAt(0))
        ) as WalletBinding
        // Reached when the content frame has no child yet; error throws IllegalStateException with
        // this message.
        error("you can only invoke this after setContentView")
    }

    /**
     * Obtained through globalViewModels(); its userLiveData feeds the balance, withdraw button and
     * bean text in the observer below.
     */
    private val viewModel: GlobalViewModel by globalViewModels()

    private val userService = UserService()

    companion object {
        const val defaultPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)

        //顶部
        val bar = enableToolBar(false)
        with(bar) {
            //标题部分
            setCenterView(createItem().apply {
                text = getString(R.string.wallet)
                textColor = getColorRes(R.color.white)
                textSize = 18
            }.build())
            setBackgroundColor(Color.TRANSPARENT)
            //右边部分
            addRightViews(
                createItem().apply {
                    text = "明细"
                    textColor = getColorRes(R.color.white)
                    textSize = 13
                    clickListener = WalletBalanceClickListener(this@WalletActivity)
                }.build()
            )
            // Removes the view at LEFT position 0 so the white back icon added next takes that
            // slot.
            removeView(getView(ToolBar.Position.LEFT,0))
            //左边部分
            addLeftViews(
                createItem().apply {
                    withIcon(R.drawable.ic_back_white)
                    clickListener = WalletBackClickListener(this@WalletActivity)
                }.build()
            )
        }

        //沉浸式
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // The window now lays out behind the status bar, so the toolbar is padded down by the
        // status bar height to keep its items below it.
        bar.setPadding(
            0,
            bar.resources.getStatusBarHeight(),
            0,
            0
        )

        //租客推荐
        binding.incomeText.text = StringBuilder()
            .append(getStringRes(R.string.tenant_recommend)).append("收入").toString()
        //魔豆
        with(binding.modouText) {
            // The bean icon is tinted grey and sized to the text's pixel size so it lines up with
            // the label.
            val drawable = getDrawable(R.drawable.ic_mobean)!!.apply {
                setTint(0xffcbcbcb.toInt())
            }.also {
                ReflectUtils.setDrawableSize(it, this.textSize.toInt())
            }
            // setCompoundDrawables uses each drawable's own bounds, so the size set above decides
            // the icon size; index 2 of compoundDrawables is the right-hand drawable, which is
            // kept as it was.
            setCompoundDrawables(drawable, null, compoundDrawables[2], null)
            setOnClickListener(WalletModouClickListener(this@WalletActivity))
        }
        //租客推荐收入
        binding.incomeText.setOnClickListener {
            //跳转到对应的地方
            doSomethingAfterCheckUser {
                // This runs only inside the doSomethingAfterCheckUser block, where uid and
                // password are resolved and appended as query parameters to the recommendation
                // page URL.
                val url = Uri.parse(CommonWebUrlConst.zukeTuijian)
                    .buildUpon()
                    .appendQueryParameter("uid", uid)
                    .appendQueryParameter("password", password)
                    .build().toString()

                // The built URL is wrapped in a WebEntity under the key "activity_transmit_data"
                // and opened at the "/web" route.
                this@WalletActivity.findNavigator()
                    .withPath("/web")
                    .putArg(
                        "activity_transmit_data",
                        WebEntity(url)
                    )
                    .navigate(null)
            }
        }
        //待金券
        binding.daijinquanText.setOnClickListener(WalletCouponClickListener(this@WalletActivity))

        //提现列表
        binding.withdrawListText.setOnClickListener(WalletWithdrawListClickListener(this@WalletActivity))
        //提现
        binding.withdrawText.setOnClickListener(WalletWithdrawClickListener(this@WalletActivity))

        // A refresh is requested before the observer is attached; the observer then renders
        // whatever user value the live data delivers.
        viewModel.userLiveData.refresh()
        //观察数据
        viewModel.userLiveData.observe(this@WalletActivity) {
            // A null user is skipped, so the previous texts stay on screen.
            if (it == null) return@observe
            binding.moneyText.text = it.yue
            // The withdraw button shows only when tixian_jine parses to a non-zero float, e.g.
            // "12.5" shows it and "0.00" hides it.
            binding.withdrawText.isVisible = it.tixian_jine.toFloatOrDefault() != 0.0f
            binding.modouText.text = SpannableStringBuilder().append(getString(R.string.my_modou))
                .apply {
                    // start is taken before the suffix is appended, so the 11sp size span covers
                    // only the suffix. If the label is 4 chars long, the span starts at 4.
                    val start = length
                    append("\t\t剩余%s个 (%s魔豆=1元)".format(it.modou, it.modou_rule))
                    setSpan(AbsoluteSizeSpan(11, true), start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }.apply {
                    // indexOf finds the first occurrence of the bean count in the whole text. The
                    // count comes before the rule, so with modou "30" and rule "100" the accent
                    // colour lands on "30" in the remaining-count part.
                    val index = toString().indexOf(it.modou)
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@WalletActivity, R.color.colorAccent)),
                        index,
                        index + it.modou.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            // Page 1 with size 10 is only a probe. The entry is visible when the call succeeds and
            // the nested list is non-empty; a null data or list gives false and hides it.
            binding.withdrawListText.isVisible =
                userService.getWithdrawList(1, 10).run {
                    success && data?.data?.isNotEmpty() ?: false
                }
        }
    }
}
