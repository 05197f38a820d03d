/*
 * Builds the personal-centre screen. It inflates the layout, binds it through a reflective call,
 * and wires the toolbar items and a set of entry rows to listener objects or navigator routes. It
 * also keeps the header in step with the GlobalViewModel streams for the user, the message badge,
 * the student-verify flag and the festival theme. The inner HeaderScrollBehavior is attached to
 * the scroll view and handles vertical nested scrolls. Pulling down at the top stretches the
 * banner, and scrolling up first shrinks a stretched banner, then slides the header up by at most
 * collapseDistance. While it slides, the toolbar fades in, the title fades out, the icons swap and
 * the avatar shrinks. The behavior reads drawables prepared in onViewCreated and bounds it
 * measures on the first accepted scroll.
 */
package cn.norranix.app.mine.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.nav.ReflectUtils.dp2px
import app.nav.ReflectUtils.formatPhone as formatMobile
import app.nav.ReflectUtils.invokeMethod
import app.nav.ReflectUtils.setDrawableSize as setBoundsSize
import app.mine.binding.MineCenterBinding
import app.common.info.AppInfo
import app.mine.coupon.ContractInfoListener
import app.mine.coupon.CouponListListener
import app.mine.coupon.CreditIndexListener
import app.mine.coupon.ExchangeHistoryListener
import app.mine.coupon.HouseCollectListListener
import app.mine.coupon.HouseHistoryListListener
import app.mine.coupon.MessageListListener
import app.mine.coupon.ModouListener
import app.mine.coupon.ReservationListListener
import app.mine.coupon.ScoreMallListener
import app.mine.coupon.SettingListener
import app.mine.coupon.ShareAppListener
import app.mine.coupon.StudentCreditApplyListener
import app.mine.coupon.UserInfoTransitionListener
import app.mine.coupon.WalletListener
import app.mine.coupon.WebUrlFirstListener
import app.mine.coupon.WebUrlSecondListener
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.checkServiceTips
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.util.selectLeaseContract
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.MyWebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import com.bumptech.glide.Glide
import kotlin.math.abs
import kotlin.math.exp
import cn.norranix.app.common.util.loadAvatar
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.observeLive
import cn.norranix.coresdk.baseui.util.observeValue

class MineFragment : BaseFragment() {

    /**
     * Resolved from ComponentHelper under the key "main" on first access, not when the fragment is
     * built.
     */
    val mainService: AppInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }

    // Binds lazily through the generated static bind(View) method
    private val viewBinding: MineCenterBinding by lazy {
        // The receiver is null because bind is static, and the argument is the fragment's root
        // view. Because of lazy, the first read must come once that view exists, which is from
        // onViewCreated on.
        invokeMethod(
            MineCenterBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(view)
        ) as MineCenterBinding
    }

    val binding: MineCenterBinding get() = viewBinding

    /**
     * Read once from the placeholder's layout params. The collapse code treats it as the avatar's
     * full size, and the avatar shrinks to half of it.
     */
    private val userIconSize
            by lazy { binding.userIconSpace.layoutParams.width }

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment machinery adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    private val viewModel: GlobalViewModel by globalViewModels()

    // 个人中心功能选项
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The centre item starts without text. The userLiveData observer fills it in later and
        // reads it back as a TextView at CENTER index 0.
        binding.toolBar.setCenterView(binding.toolBar.createItem().apply {
            textSize = 18
            textColor = getColor(R.color.white)
        }.build())
        binding.toolBar.setBackgroundColor(Color.TRANSPARENT)
        // The left and right items are read back in onNestedPreScroll at index 0 and cast to
        // TextView, so their icons must stay compound drawables.
        binding.toolBar.addLeftViews(binding.toolBar.createItem().apply {
            withIcon(R.drawable.ic_me_setting_white)
            iconSize = dp2px(20f)
            clickListener = SettingListener(this@MineFragment)
        }.build())
        binding.toolBar.addRightViews(binding.toolBar.createItem().apply {
            withIcon(R.drawable.ic_me_message_white)
            clickListener = MessageListListener(this@MineFragment)
            iconSize = dp2px(18f)
        }.build())
        // The status bar height becomes top padding, and onNestedPreScroll subtracts this
        // paddingTop when it works out how far the avatar may travel.
        binding.toolBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        // Each pair holds the white icon as first, used while the header is mostly expanded, and
        // the dark icon as second, used once the collapse passes half. setCompoundDrawables draws
        // with the drawable's own bounds, so the bounds are set below to match the toolbar icon
        // sizes.
        settingDrawables = getDrawableById(R.drawable.ic_me_setting_white) to
                getDrawableById(R.drawable.ic_me_setting)
        messageDrawables = getDrawableById(R.drawable.ic_me_message_white) to
                getDrawableById(R.drawable.ic_me_message)
        setBoundsSize(settingDrawables.first, dp2px(20f))
        setBoundsSize(settingDrawables.second, dp2px(20f))
        setBoundsSize(messageDrawables.first, dp2px(18f))
        setBoundsSize(messageDrawables.second, dp2px(18f))
        // Installs the collapse behavior through the scroll view's CoordinatorLayout params. The
        // behavior needs those params to receive nested scroll callbacks.
        binding.rootScrollView.apply {
            layoutParams = (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                behavior = HeaderScrollBehavior()
            }
        }
        binding.userIconHide.setOnClickListener(UserInfoTransitionListener(this))
        binding.topUpContentText.setOnClickListener {
            doSomethingAfterCheckUser {
                // Only a parsed amount above zero opens the withdraw route. Zero, a negative
                // value, or whatever toFloatOrDefault yields for text it cannot parse shows the
                // dialog instead.
                if (tixian_jine.toFloatOrDefault() > 0) {
                    findNavigator().withPath("mine/withdraw").navigate(null)
                } else {
                    showDialog("您暂无可提现金额")
                }
            }
        }
        binding.integralContentText.setOnClickListener(ScoreMallListener(this))
        binding.modouClicker.setOnClickListener(ModouListener(this))
        binding.reservationClicker.setOnClickListener(ReservationListListener(this))
        binding.collClicker.setOnClickListener(HouseCollectListListener(this))
        binding.lastSeeClicker.setOnClickListener(HouseHistoryListListener(this))
        binding.walletClicker.setOnClickListener(WalletListener(this))
        binding.couponClicker.setOnClickListener(CouponListListener(this))
        binding.orderClicker.setOnClickListener(ExchangeHistoryListener(this))
        binding.xinyongClicker.setOnClickListener(CreditIndexListener(this))
        binding.billClicker.setOnClickListener {
            // Navigation runs only inside the checkServiceTips callback for the "zhangdan" key.
            checkServiceTips(requireActivity(), "zhangdan") {
                findNavigator().withPath("lease/bill/list").navigate(null)
            }
        }
        binding.contractClicker.setOnClickListener(ContractInfoListener(this))
        binding.housekeeperClicker.setOnClickListener {
            // There are three nested gates: service tips for "guanjia", then
            // doSomethingAfterCheckUser, then contract selection. The web route opens only from
            // the last callback.
            checkServiceTips(requireActivity(), "guanjia") {
                doSomethingAfterCheckUser {
                    selectLeaseContract(requireActivity()) { contract ->
                        val navigator = findNavigator().withPath("/web")
                        // The contract's bianhao is added as the fangjian_bianhao query parameter
                        // through Uri.Builder, which percent-encodes the value before it reaches
                        // the WebEntity.
                        val url = Uri.parse(CommonWebUrlConst.myShenghuoGuanjia).buildUpon()
                            .appendQueryParameter("fangjian_bianhao", contract.bianhao).toString()
                        navigator.putArg("activity_transmit_data", WebEntity(url)).navigate(null)
                    }
                }
            }
        }
        binding.tenantClicker.setOnClickListener {
            doSomethingAfterCheckUser {
                val intent = Intent(context, MyWebActivity()::class.java)
                val bundle = Bundle()
                // The URL is joined by plain string concatenation of zukeTuijian, uid and
                // password, and passed to MyWebActivity under the extra key "url".
                bundle.putString(
                    "url",
                    CommonWebUrlConst.zukeTuijian + "&uid=" +
                            uid.toString() +
                            "&password=" +
                            password
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }


        }
        binding.specificationText.setOnClickListener(WebUrlFirstListener(this))
        binding.faqText.setOnClickListener(WebUrlSecondListener(this))
        binding.inviteFriendText.setOnClickListener(ShareAppListener(this))

        binding.studentCertText.setOnClickListener(StudentCreditApplyListener(this))

        // The badge shows only when msgnum is above zero, so a count of zero or less hides it.
        viewModel.splashLiveData.observeData(this) { data ->
            binding.messageBadge.isVisible = (data.msgnum > 0)
        }
        viewModel.serviceIndexLiveData.observeData(this) {
            // The whole student-cert group follows student_verify.enable, which decides both its
            // visibility and the space it takes up.
            binding.studentCertGroup.isVisible = it.student_verify.enable
        }
        viewModel.userLiveData.observeLive(this) {
            // Clears any Glide request on the avatar view before each update. A pending earlier
            // load then cannot replace the new avatar or the default head image.
            Glide.with(this@MineFragment)
                .clear(binding.userIconHide)
            val centerTextView = binding.toolBar.getView<View>(ToolBar.Position.CENTER, 0) as TextView
            // The let block ends in an assignment, so it returns Unit rather than null. The elvis
            // fallback therefore runs only when the user is null, and it resets points and balance
            // to 0, the default head and the un_login title.
            it?.let {
                binding.userIconHide.loadAvatar(it.touxiang)
                centerTextView.text =
                    if (TextUtils.isEmpty(it.nicheng))
                        formatMobile(it.mobile) else it.nicheng
                binding.integralText.text = "${it.jifen}${getStringRes(R.string.points)}"
                binding.topUpText.text = "${it.yue}${getStringRes(R.string.yuan)}"

            }
                ?: also {
                    binding.integralText.text = "0${getStringRes(R.string.points)}"
                    binding.topUpText.text = "0${getStringRes(R.string.yuan)}"
                    binding.userIconHide.setImageResource(R.drawable.icon_head_default_circle)
                    centerTextView.text = getStringRes(R.string.un_login)
                }
        }
        viewModel.festivalLiveData.observeValue(this) {
            val bitmapMap = it.mine
            // Builds the accent int from colorAccent's alpha, red, green and blue fields. The same
            // colour tints both the points and the balance labels.
            val colorInt = with(it.colorAccent) {
                Color.argb(alpha, red, green, blue)
            }
            // Each image is looked up by a fixed key in the festival's mine map and handed to
            // loadAvatar.
            binding.bannerImage.loadAvatar(bitmapMap["beiJing"])
            binding.modouIcon.loadAvatar(bitmapMap["moDou"])
            binding.reservationIcon.loadAvatar(bitmapMap["yueKan"])
            binding.collIcon.loadAvatar(bitmapMap["shouCang"])
            binding.lastSeeIcon.loadAvatar(bitmapMap["zuiJinLiuLan"])
            binding.walletIcon.loadAvatar(bitmapMap["qianBao"])
            binding.couponIcon.loadAvatar(bitmapMap["youHuiQuan"])
            binding.orderIcon.loadAvatar(bitmapMap["duiHuanDingDan"])
            binding.xinyongIcon.loadAvatar(bitmapMap["moFeiXinYongFen"])
            binding.billIcon.loadAvatar(bitmapMap["woDeZhangDan"])
            binding.contractIcon.loadAvatar(bitmapMap["woDeHeTong"])
            binding.housekeeperIcon.loadAvatar(bitmapMap["woDeGuanJia"])
            binding.tenantIcon.loadAvatar(bitmapMap["tuiJianZuKe"])
            binding.integralContentText.setTextColor(colorInt)
            binding.topUpContentText.setTextColor(colorInt)
        }
    }

    private lateinit var settingDrawables: Pair<Drawable?, Drawable?>
    private lateinit var messageDrawables: Pair<Drawable?, Drawable?>

    // Coordinator使用的behavior
    inner class HeaderScrollBehavior : CoordinatorLayout.Behavior<View>() {

        // A value of 0 means not yet measured. onNestedScrollAccepted fills both fields on the
        // first accepted scroll, and onLayoutChild uses collapseDistance to extend the child's
        // bottom.
        private var collapseDistance = 0
        private var bannerHeight = 0

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View, axes: Int, type: Int
        ): Boolean {
            // Accepts a scroll only when axes is exactly vertical. Any other combination goes to
            // the default behavior.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                    super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View, type: Int
        ) {
            // Runs only when a touch scroll stops, not a fling. It animates a stretched banner
            // back to bannerHeight. The avatar offset follows height minus bannerHeight, so for a
            // 700 to 500 snap it goes from 200 to 0.
            if (type != ViewCompat.TYPE_TOUCH) return
            with(binding.bannerImage.layoutParams) {
                if (height > bannerHeight) {
                    ValueAnimator.ofInt(height, bannerHeight)
                        .apply {
                            addUpdateListener {
                                // animatedValue is an Int boxed as Any, and it is turned back into
                                // an Int through its string form.
                                height = it.animatedValue.toString().toInt()
                                binding.bannerImage.layoutParams = this@with
                                binding.userIconHide.translationY = (height - bannerHeight).toFloat()
                            }
                        }.start()
                }
            }
        }

        override fun onNestedScrollAccepted(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View, axes: Int, type: Int
        ) {
            if (collapseDistance == 0) {
                // For example, a header shadow bottom of 600 px and a toolbar height of 150 px
                // give 450 px of upward travel before the header is fully collapsed.
                collapseDistance = (binding.headerShadow.bottom - binding.toolBar.height)
                bannerHeight = with(binding.bannerImage) { height }
            }
        }

        // Captured once when the behavior is created, and used as the RGB of the toolbar
        // background, whose alpha grows as the header collapses.
        private val accentRgb = with(getColor(R.color.colorPrimary)) {
            listOf(Color.red(this), Color.green(this), Color.blue(this))
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            val currentTranslationY = binding.topLayout.translationY.toInt()
            val params = binding.bannerImage.layoutParams
            when {
                // When the header is fully collapsed, the scroll view keeps the gesture if it can
                // still scroll that way. That covers scrolling down while content is above, and
                // scrolling up while content is below. Otherwise the header logic below takes
                // over.
                currentTranslationY == -collapseDistance -> {
                    when {
                        dy < 0 -> if (child.canScrollVertically(-1)) return
                        child.canScrollVertically(1) -> return
                    }
                }
            }

            when {
                // Stretching is damped by e^(-height/400). A 30 px pull at height 400 adds about
                // 11 px, and at height 800 only about 4 px. dy is not marked as consumed here.
                currentTranslationY == 0 && dy < 0 && type == ViewCompat.TYPE_TOUCH -> {
                    (-dy * exp(-(params.height / 400f).toDouble())).toInt().let { d ->
                        params.height += d
                        binding.bannerImage.layoutParams = params
                        binding.userIconHide.translationY += d
                    }
                }
                // Scrolling up shrinks a stretched banner first and clamps it at bannerHeight
                // before the header is allowed to move.
                params.height > bannerHeight && dy > 0 -> {
                    params.height -= dy
                    if (params.height < bannerHeight) params.height = bannerHeight
                    binding.bannerImage.layoutParams = params
                    binding.userIconHide.translationY -= dy
                }
                params.height == bannerHeight -> {
                    // The offset is clamped to the range from -collapseDistance to 0, and all of
                    // dy is consumed. From -100 with dy 40 the offset becomes -140. With a
                    // collapseDistance of 450 that gives a scale of about 0.31, a background alpha
                    // of about 79 and a title alpha of about 175.
                    var scrollDistance = currentTranslationY - dy
                    when {
                        scrollDistance > 0 -> scrollDistance = 0
                        scrollDistance < -collapseDistance -> scrollDistance = -collapseDistance
                    }
                    binding.topLayout.translationY = scrollDistance.toFloat()
                    child.translationY = scrollDistance.toFloat()
                    consumed[1] = dy
                    val scale = abs(scrollDistance) / collapseDistance.toFloat()
                    // 设置标题颜色
                    binding.toolBar.setBackgroundColor(
                        Color.argb(
                            (255 * scale).toInt(),
                            accentRgb[0],
                            accentRgb[1],
                            accentRgb[2]
                        )
                    )
                    val ivSetting = binding.toolBar.getView<View>(ToolBar.Position.LEFT, 0) as TextView
                    val ivMessage = binding.toolBar.getView<View>(ToolBar.Position.RIGHT, 0) as TextView
                    (binding.toolBar.getView<View>(ToolBar.Position.CENTER, 0) as TextView)
                        .setTextColor(Color.argb((255 * (1 - scale)).toInt(), 255, 255, 255))
                    // Above half collapsed, the toolbar sits on the coloured background and
                    // switches to the dark icons. At or below half it keeps the white ones.
                    if (scale > 0.5f) {
                        ivSetting.setCompoundDrawables(settingDrawables.second, null, null, null)
                        ivMessage.setCompoundDrawables(messageDrawables.second, null, null, null)
                    } else {
                        ivSetting.setCompoundDrawables(settingDrawables.first, null, null, null)
                        ivMessage.setCompoundDrawables(messageDrawables.first, null, null, null)
                    }
                    binding.toolBar.paddingTop.let {
                        val distance = (binding.userIconHide.layoutParams as ViewGroup.MarginLayoutParams).run {
                            // The limit is where a half-size avatar's centre meets the middle of
                            // the toolbar below its padding. For example, a top margin of 300,
                            // padding of 60, finalHeight of 140 and icon size of 160 give 300 - 60
                            // - (70 - 40) = 210.
                            topMargin - it - (binding.toolBar.finalHeight / 2f - userIconSize / 4f)
                        }
                        // The avatar follows the header offset until the offset passes distance,
                        // then holds at -distance while the header keeps collapsing.
                        binding.userIconHide.translationY =
                            if (-scrollDistance > distance) -distance else scrollDistance.toFloat()
                        with(binding.userIconHide) {
                            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Width and height shrink linearly from userIconSize at scale 0 to
                                // half of it at scale 1. With a size of 160 and a scale of 0.5 the
                                // result is 40 + 80 = 120.
                                width = (((1f - scale) * userIconSize / 2f) + userIconSize / 2f).toInt()
                                height = (((1f - scale) * userIconSize / 2f) + userIconSize / 2f).toInt()
                            }
                        }
                    }

                }
            }
        }

        override fun onLayoutChild(
            parent: CoordinatorLayout,
            child: View,
            layoutDirection: Int
        ): Boolean {
            val topMarginParams = child.layoutParams as ViewGroup.MarginLayoutParams
            // Places the child below the top layout, plus its own top margin. The bottom is pushed
            // down by collapseDistance so that, once the child has moved up by that amount, it
            // still reaches the parent's bottom. Returning true tells CoordinatorLayout that the
            // default layout is skipped.
            child.layout(
                0,
                topMarginParams.topMargin + binding.topLayout.measuredHeight,
                child.measuredWidth,
                parent.bottom + collapseDistance
            )
            return true
        }

    }

}
