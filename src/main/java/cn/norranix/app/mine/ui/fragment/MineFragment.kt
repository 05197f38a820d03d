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
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.core.util.dp2px
import app.core.util.formatMobile
import app.core.util.invokeMethod
import app.core.util.setBoundsSize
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

class MineFragment : BaseFragment() {

    val mainService: AppInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }

    // Binds lazily through the generated static bind(View) method
    private val viewBinding: MineCenterBinding by lazy {
        invokeMethod(
            MineCenterBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(view)
        ) as MineCenterBinding
    }

    private val binding: MineCenterBinding get() = viewBinding

    private val userIconSize
            by lazy { binding.spaceUserIcon.layoutParams.width }

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    private val viewModel: GlobalViewModel by AppCompatDelegateImpl.i.f0()

    // 个人中心功能选项
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCenterView(binding.toolbar.newBuilder().apply {
            textSize = 18
            textColor = getColor(R.color.white)
        }.build())
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.addLeftViews(binding.toolbar.newBuilder().apply {
            withIcon(R.drawable.ic_me_setting_white)
            iconSize = dp2px(20f)
            onClickListener = SettingListener(this@MineFragment)
        }.build())
        binding.toolbar.addRightViews(binding.toolbar.newBuilder().apply {
            withIcon(R.drawable.ic_me_message_white)
            onClickListener = MessageListListener(this@MineFragment)
            iconSize = dp2px(18f)
        }.build())
        binding.toolbar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        settingDrawables = getDrawableById(R.drawable.ic_me_setting_white) to
                getDrawableById(R.drawable.ic_me_setting)
        messageDrawables = getDrawableById(R.drawable.ic_me_message_white) to
                getDrawableById(R.drawable.ic_me_message)
        setBoundsSize(settingDrawables.first, dp2px(20f))
        setBoundsSize(settingDrawables.second, dp2px(20f))
        setBoundsSize(messageDrawables.first, dp2px(18f))
        setBoundsSize(messageDrawables.second, dp2px(18f))
        binding.nsvRoot.apply {
            layoutParams = (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                behavior = HeaderScrollBehavior()
            }
        }
        binding.ivUserIconHide.setOnClickListener(UserInfoTransitionListener(this))
        binding.topUpContentText.setOnClickListener {
            doSomethingAfterCheckUser {
                if (tixian_jine.toFloatOrDefault() > 0) {
                    findNavigator().withPath("mine/withdraw").navigate(null)
                } else {
                    AppCompatDelegateImpl.i.u1(this@MineFragment, "您暂无可提现金额", null, null, null, 14)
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
            requireActivity().checkServiceTips("zhangdan") {
                findNavigator().withPath("lease/bill/list").navigate(null)
            }
        }
        binding.contractClicker.setOnClickListener(ContractInfoListener(this))
        binding.housekeeperClicker.setOnClickListener {
            requireActivity().checkServiceTips("guanjia") {
                doSomethingAfterCheckUser {
                    requireActivity().selectLeaseContract { contract ->
                        val navigator = findNavigator().withPath("/web")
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
                bundle.putString(
                    "url",
                    "https://m.rental.example/tuijian/index.php?app=1&uid=" +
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

        viewModel.splashLiveData.observeData(this) { data ->
            binding.bvMessage.isVisible = (data.msgnum > 0)
        }
        viewModel.serviceIndexLiveData.observeData(this) {
            binding.groupStudentCert.isVisible = it.student_verify.enable
        }
        AppCompatDelegateImpl.i.B0(viewModel.userLiveData, this) {
            Glide.with(this@MineFragment)
                .clear(binding.ivUserIconHide)
            val centerTextView = binding.toolbar.findView(ToolBar.Position.CENTER, 0) as TextView
            it?.let {
                AppCompatDelegateImpl.i.q0(binding.ivUserIconHide, it.touxiang)
                centerTextView.text =
                    if (TextUtils.isEmpty(it.nicheng))
                        formatMobile(it.mobile) else it.nicheng
                binding.tvIntegral.text = "${it.jifen}${getStringRes(R.string.points)}"
                binding.tvTopUp.text = "${it.yue}${getStringRes(R.string.yuan)}"

            }
                ?: also {
                    binding.tvIntegral.text = "0${getStringRes(R.string.points)}"
                    binding.tvTopUp.text = "0${getStringRes(R.string.yuan)}"
                    binding.ivUserIconHide.setImageResource(R.drawable.icon_head_default_circle)
                    centerTextView.text = getStringRes(R.string.un_login)
                }
        }
        AppCompatDelegateImpl.i.C0(viewModel.festivalLiveData, this) {
            val bitmapMap = it.mine
            val colorInt = with(it.colorAccent) {
                Color.argb(alpha, red, green, blue)
            }
            AppCompatDelegateImpl.i.q0(binding.ivBanner, bitmapMap["beiJing"])
            AppCompatDelegateImpl.i.q0(binding.ivModou, bitmapMap["moDou"])
            AppCompatDelegateImpl.i.q0(binding.ivReservation, bitmapMap["yueKan"])
            AppCompatDelegateImpl.i.q0(binding.ivColl, bitmapMap["shouCang"])
            AppCompatDelegateImpl.i.q0(binding.ivLastSee, bitmapMap["zuiJinLiuLan"])
            AppCompatDelegateImpl.i.q0(binding.ivWallet, bitmapMap["qianBao"])
            AppCompatDelegateImpl.i.q0(binding.ivCoupon, bitmapMap["youHuiQuan"])
            AppCompatDelegateImpl.i.q0(binding.ivOrder, bitmapMap["duiHuanDingDan"])
            AppCompatDelegateImpl.i.q0(binding.ivXinyong, bitmapMap["moFeiXinYongFen"])
            AppCompatDelegateImpl.i.q0(binding.ivBill, bitmapMap["woDeZhangDan"])
            AppCompatDelegateImpl.i.q0(binding.ivContract, bitmapMap["woDeHeTong"])
            AppCompatDelegateImpl.i.q0(binding.ivHousekeeper, bitmapMap["woDeGuanJia"])
            AppCompatDelegateImpl.i.q0(binding.ivTenant, bitmapMap["tuiJianZuKe"])
            binding.integralContentText.setTextColor(colorInt)
            binding.topUpContentText.setTextColor(colorInt)
        }
    }

    private lateinit var settingDrawables: Pair<Drawable, Drawable>
    private lateinit var messageDrawables: Pair<Drawable, Drawable>

    // Coordinator使用的behavior
    inner class HeaderScrollBehavior : CoordinatorLayout.Behavior<View>() {

        private var collapseDistance = 0
        private var bannerHeight = 0

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View, axes: Int, type: Int
        ): Boolean {
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                    super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View, type: Int
        ) {
            if (type != ViewCompat.TYPE_TOUCH) return
            with(binding.ivBanner.layoutParams) {
                if (height > bannerHeight) {
                    ValueAnimator.ofInt(height, bannerHeight)
                        .apply {
                            addUpdateListener {
                                height = it.animatedValue.toString().toInt()
                                binding.ivBanner.layoutParams = this@with
                                binding.ivUserIconHide.translationY = (height - bannerHeight).toFloat()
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
                collapseDistance = (binding.viewHeaderBgShadow.bottom - binding.toolbar.height)
                bannerHeight = with(binding.ivBanner) { height }
            }
        }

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
            val currentTranslationY = binding.clTop.translationY.toInt()
            val params = binding.ivBanner.layoutParams
            when {
                currentTranslationY == -collapseDistance -> {
                    when {
                        dy < 0 -> if (child.canScrollVertically(-1)) return
                        child.canScrollVertically(1) -> return
                    }
                }
            }

            when {
                currentTranslationY == 0 && dy < 0 && type == ViewCompat.TYPE_TOUCH -> {
                    (-dy * exp(-(params.height / 400f).toDouble())).toInt().let { d ->
                        params.height += d
                        binding.ivBanner.layoutParams = params
                        binding.ivUserIconHide.translationY += d
                    }
                }
                params.height > bannerHeight && dy > 0 -> {
                    params.height -= dy
                    if (params.height < bannerHeight) params.height = bannerHeight
                    binding.ivBanner.layoutParams = params
                    binding.ivUserIconHide.translationY -= dy
                }
                params.height == bannerHeight -> {
                    var scrollDistance = currentTranslationY - dy
                    when {
                        scrollDistance > 0 -> scrollDistance = 0
                        scrollDistance < -collapseDistance -> scrollDistance = -collapseDistance
                    }
                    binding.clTop.translationY = scrollDistance.toFloat()
                    child.translationY = scrollDistance.toFloat()
                    consumed[1] = dy
                    val scale = abs(scrollDistance) / collapseDistance.toFloat()
                    // 设置标题颜色
                    binding.toolbar.setBackgroundColor(
                        Color.argb(
                            (255 * scale).toInt(),
                            accentRgb[0],
                            accentRgb[1],
                            accentRgb[2]
                        )
                    )
                    val ivSetting = binding.toolbar.findView(ToolBar.Position.LEFT, 0) as TextView
                    val ivMessage = binding.toolbar.findView(ToolBar.Position.RIGHT, 0) as TextView
                    (binding.toolbar.findView(ToolBar.Position.CENTER, 0) as TextView)
                        .setTextColor(Color.argb((255 * (1 - scale)).toInt(), 255, 255, 255))
                    if (scale > 0.5f) {
                        ivSetting.setCompoundDrawables(settingDrawables.second, null, null, null)
                        ivMessage.setCompoundDrawables(messageDrawables.second, null, null, null)
                    } else {
                        ivSetting.setCompoundDrawables(settingDrawables.first, null, null, null)
                        ivMessage.setCompoundDrawables(messageDrawables.first, null, null, null)
                    }
                    binding.toolbar.paddingTop.let {
                        val distance = (binding.ivUserIconHide.layoutParams as ViewGroup.MarginLayoutParams).run {
                            topMargin - it - (binding.toolbar.finalHeight / 2f - userIconSize / 4f)
                        }
                        binding.ivUserIconHide.translationY =
                            if (-scrollDistance > distance) -distance else scrollDistance.toFloat()
                        with(binding.ivUserIconHide) {
                            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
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
            child.layout(
                0,
                topMarginParams.topMargin + binding.clTop.measuredHeight,
                child.measuredWidth,
                parent.bottom + collapseDistance
            )
            return true
        }

    }

}
