/*
 * Builds the points mall screen: it inflates the layout, wires the list, banner and entry click
 * handlers, and fills the views from the view model's mall data. A second observer on the global
 * festival data recolours the screen, rebuilds the sign button background, loads section images
 * and sets the entry icons, then re-notifies the mall data. The two recycler adapters and the
 * lazily created banner adapter are shared by both observers. handleSign sends the sign request,
 * stores the returned header data into the cached mall data and re-notifies it, so the first
 * observer redraws the score and sign label.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.content.res.ColorStateList
import app.bellebex.mall.ui.UserAvatarObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import app.banner.BannerAdapter
import app.bellebex.mall.ui.CallbackShapeOffset
import app.bellebex.mall.ui.CustomShape
import app.bellebex.mall.ui.DrawableFlow
import app.bellebex.mall.ui.ScoreMallGoodsBannerClickListener
import app.bellebex.mall.ui.ScoreMallGoodsClickListener
import app.bellebex.mall.ui.ScoreMallHistoryClickListener
import app.bellebex.mall.ui.ScoreMallLeaderboardClickListener
import app.bellebex.mall.ui.ScoreMallRuleClickListener
import app.bellebex.mall.ui.ScoreMallScoreClickListener
import app.bellebex.mall.ui.ScoreMallSignClickListener
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.loadWellBanner
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.app.bellebex.R
import app.bellebex.databinding.HomeBinding
import cn.norranix.app.bellebex.entity.MallAd
import app.adapter.click.ScoreMallGoodsAdapter
import cn.norranix.app.bellebex.viewmodel.ScoreMallViewModel
import cn.norranix.app.wxapi.launchMiniProgram
import cn.norranix.coresdk.baseui.util.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import unnamed.ScoreMallItemClickListener

/**
 * Screen holder; everything is wired in onCreate, and handleSign is the only other entry point.
 */
class ScoreMallActivity : BaseActivity() {

    /**
     * Binds the first child of the content frame, so it may be first read only after
     * setContentView; earlier access fails the check with an IllegalStateException.
     */
    val binding by lazy {
        findViewById<ViewGroup>(android.R.id.content).run {
            check(childCount > 0) { "you can only invoke this after setContentView" }
            HomeBinding.bind(getChildAt(0))
        }
    }

    private val globalViewModel: GlobalViewModel by globalViewModels()

    val scoreMallViewModel: ScoreMallViewModel by viewModels()

    /**
     * Backs rvNewupdate; its accentColor is replaced on every festival update.
     */
    val newUpdateAdapter = ScoreMallGoodsAdapter()

    /**
     * Backs rvAlldui, styled the same way as newUpdateAdapter.
     */
    val allAdapter = ScoreMallGoodsAdapter()

    /**
     * Lazy because it reads binding.vpBanner, which exists only after setContentView; its first
     * use is the click listener assignment in onCreate. Banner images come from each MallAd's img.
     */
    private val bannerAdapter by lazy {
        BannerAdapter<MallAd>(binding.vpBanner, { it.img }, null, null, 0f, 0L, 0, 0x4 or 0x8 or 0x10 or 0x20 or 0x40)
    }


    /**
     * The order matters: the layout must be set before binding or bannerAdapter is touched, and
     * the adapters are attached before any observer can push lists into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_mall)
        getToolBar().setTitle(getString(R.string.points_mall))
        binding.rvNewupdate.adapter = newUpdateAdapter
        binding.rvAlldui.adapter = allAdapter
        // Type 0 opens the ad URL and type 1 launches a mini program, with a null appId or url
        // passed on as an empty string; any other type does nothing.
        bannerAdapter.itemClickListener =
            { _: BannerAdapter<MallAd>, _: Int, item: MallAd ->
                when (item.type) {
                    0 -> navigateToUrl(item.url)
                    1 -> {
                        val appId = item.appId ?: ""
                        val url = item.url ?: ""
                        launchMiniProgram(appId, url)
                    }
                }
            }
        // Each list gets its own listener, told apart by the first argument, 0 here and 1 for the
        // full list.
        newUpdateAdapter.setOnItemClickListener(ScoreMallItemClickListener(0, this))
        allAdapter.setOnItemClickListener(ScoreMallItemClickListener(1, this))
        binding.tvBsym.setOnClickListener(ScoreMallLeaderboardClickListener(this))
        binding.tvDhjl.setOnClickListener(ScoreMallHistoryClickListener(this))
        binding.tvJfgz.setOnClickListener(ScoreMallRuleClickListener(this))
        binding.tvJfmx.setOnClickListener(ScoreMallScoreClickListener(this))
        binding.rlAlldui.setOnClickListener(ScoreMallGoodsClickListener(this))
        binding.rlNewupdate.setOnClickListener(ScoreMallGoodsBannerClickListener(this))
        binding.txtSign.setOnClickListener(ScoreMallSignClickListener(this))
        val mallLiveData = scoreMallViewModel.mallLiveData
        mallLiveData.bindStatusLayout(statusLayout)
        // Each mall update fills the score, tip, sign label, both lists, the banner and the
        // marquee text.
        mallLiveData.observeData(this) {
            val top = it.top
            binding.txtJifen.text = top.jifen
            binding.txtTip.text = top.tip
            // The sign label depends on whether a user exists at the time the data arrives: with
            // no user it shows the not-logged-in text, otherwise the signed or unsigned text
            // chosen by issign being 1.
            if (globalViewModel.userLiveData.value != null) {
                binding.txtSign.text = if (top.issign == 1) "已签到" else "签到"
            } else {
                binding.txtSign.text = "未登录"
            }
            newUpdateAdapter.setList(it.xinshangxian)
            allAdapter.setList(it.douzaidui)
            bannerAdapter.setNewData(it.lunbotu)
            // Builds one line from every dongtai entry. For entries (A, x) and (B, y) the text is
            // 恭喜  “A” x, then seven spaces, then the same for B. Only A and B are coloured,
            // because each span runs from just after the opening quote to the end of the nickname.
            val spannableStringBuilder = SpannableStringBuilder()
            for (index in it.dongtai.indices) {
                spannableStringBuilder.append("恭喜  “")
                val i = spannableStringBuilder.length
                spannableStringBuilder.append(it.dongtai[index].nickname)
                // The colour is read inside the loop, so it uses the festival accent current at
                // build time, or the colorAccent resource when no festival value is set.
                val color = globalViewModel.festivalLiveData.value?.colorAccent?.run {
                    Color.argb(alpha, red, green, blue)
                } ?: cn.norranix.coresdk.baseui.util.getColor(R.color.colorAccent)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    i,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("” ").append(it.dongtai[index].title).append("       ")
            }
            binding.txtTips.text = spannableStringBuilder
            // A TextView scrolls a marquee only while selected, so this line is needed for the
            // line to move if the layout uses marquee ellipsizing.
            binding.txtTips.isSelected = true
        }
        val signLiveData = scoreMallViewModel.signLiveData
        // Ties the sign request's status to the sign button rather than the page status layout.
        signLiveData.bindStatusLayout(binding.txtSign)
        // reload the mall whenever the user changes
        globalViewModel.userLiveData.observe(this, UserAvatarObserver<Any>(this))

        // Runs on every festival value: recolours the texts and adapters, rebuilds the sign
        // background, loads section images and starts loading the four entry icons.
        globalViewModel.festivalLiveData.observeValue(this) {
            val accentColor = Color.argb(
                it.colorAccent.alpha,
                it.colorAccent.red,
                it.colorAccent.green,
                it.colorAccent.blue
            )
            val gradientStart = Color.argb(
                it.colorAccentGradient.start.alpha,
                it.colorAccentGradient.start.red,
                it.colorAccentGradient.start.green,
                it.colorAccentGradient.start.blue
            )
            val gradientEnd = Color.argb(
                it.colorAccentGradient.end.alpha,
                it.colorAccentGradient.end.red,
                it.colorAccentGradient.end.green,
                it.colorAccentGradient.end.blue
            )
            // Alpha 51 is 20% of 255, so fadedGradientStart and fadedGradientEnd are the gradient
            // ends at one-fifth opacity. The alternate shapes below receive them alongside the full
            // colours.
            val fadedGradientStart = Color.argb(
                51,
                it.colorAccentGradient.start.red,
                it.colorAccentGradient.start.green,
                it.colorAccentGradient.start.blue
            )
            val fadedGradientEnd = Color.argb(
                51,
                it.colorAccentGradient.end.red,
                it.colorAccentGradient.end.green,
                it.colorAccentGradient.end.blue
            )
            val drawableRes = it.mall
            // Fills the canvas with a diagonal gradient from top-left to bottom-right. A rounded
            // rect with 30dp corners is drawn first, then the same rect with its left edge moved
            // to mid-width is drawn square. On a 200px-wide canvas, x from 100 to 200 is
            // repainted, so only the left corners stay rounded.
            val drawBookBackground: (Canvas, Paint, Int, Int) -> Unit = { canvas, paint, startColor, endColor ->
                paint.isAntiAlias = true
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    canvas.width.toFloat(),
                    canvas.height.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
                val radius = 30.dpToPx().toFloat()
                val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                canvas.drawRoundRect(rectF, radius, radius, paint)
                rectF.left = canvas.width / 2f
                canvas.drawRect(rectF, paint)
            }
            // Enabled and disabled states get different shape classes that share the same draw
            // lambda and colours. The enabled entry is added first because a StateListDrawable
            // uses the first matching state set.
            val drawable = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled), ShapeDrawable(
                        CustomShape(
                            drawBookBackground,
                            gradientStart,
                            gradientEnd,
                            fadedGradientStart,
                            fadedGradientEnd
                        )
                    )
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    ShapeDrawable(
                        CallbackShapeOffset(
                            drawBookBackground, gradientStart, gradientEnd, fadedGradientStart, fadedGradientEnd
                        )
                    )
                )
            }
            // With a null mask, the ripple is masked against the content layer, so it follows the
            // gradient's shape.
            val rippleColor =
                ColorStateList.valueOf(cn.norranix.coresdk.baseui.util.getColor(R.color.background_light_gray))

            binding.txtSign.background =
                RippleDrawable(
                    rippleColor,
                    drawable,
                    null
                )
            // Keys absent from the mall map yield null.
            binding.ivDongtai.loadWellBanner(drawableRes["dongTaiBoBao"])
            binding.ivEveryoneDui.loadWellBanner(drawableRes["daJiaDouZaiDui"])
            binding.ivNewOnline.loadWellBanner(drawableRes["zuiXinShangXian"])
            binding.txtJifen.setTextColor(accentColor)
            binding.tvNewOnline.setTextColor(accentColor)
            binding.tvEveryoneDui.setTextColor(accentColor)
            newUpdateAdapter.accentColor = accentColor
            // Both adapters are fully rebound because rows already on screen hold the old accent
            // colour.
            newUpdateAdapter.notifyDataSetChanged()
            allAdapter.accentColor = accentColor
            allAdapter.notifyDataSetChanged()
            // Re-notifies mall observers, so the marquee, which reads the festival colour only
            // while being built, is rebuilt with the new accent.
            scoreMallViewModel.mallLiveData.notifyObservers()
            // icons of the four entries, set as the top drawables of their labels
            DrawableFlow(
                listOf(
                    drawableRes["bangShangYouMing"],
                    drawableRes["jiFenMingXi"],
                    drawableRes["duiHuanJiLu"],
                    drawableRes["jiFenGuiZe"]
                ).asFlow(),
                this
            ).flowOn(Dispatchers.IO).zip(
                listOf(
                    binding.tvBsym,
                    binding.tvJfmx,
                    binding.tvDhjl,
                    binding.tvJfgz
                ).asFlow()
            ) { drawable: Drawable?, view: TextView ->
                view.setCompoundDrawables(null, drawable, null, null)
            }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)
        }
    }

    /**
     * Sends the sign request, then pushes the result to the sign status binding. On success it
     * treats the response data as non-null and replaces top in the cached mall data; if no mall
     * data is cached, that assignment is skipped but observers are still notified. It then
     * refreshes the user.
     */
    fun handleSign(user: User) {
        lifecycleScope.launch {
            val requestApi = scoreMallViewModel.signLiveData.requestApi()
            scoreMallViewModel.signLiveData.notifyObserversWithApi(requestApi)
            if (requestApi.success) {
                // Only the header part of the mall data is replaced, so the lists, banner and
                // marquee keep their current content when observers re-run.
                scoreMallViewModel.mallLiveData.data?.top = requestApi.data!!
                scoreMallViewModel.mallLiveData.notifyObservers()
                globalViewModel.userLiveData.refresh()
            }
        }
    }

}
