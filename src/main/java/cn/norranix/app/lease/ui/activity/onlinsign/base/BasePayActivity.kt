/*
 * Runs a payment screen: it shows the amount and a list of pay types, lets the user pick one and
 * toggle a modou deduction, then asks the subclass to create an order and starts Alipay, WeChat or
 * balance payment through PayService. If that payment does not report status 3, a 10-second
 * countdown on the button (PayQueryRunnable on the main-looper handler) runs while a loop calls
 * the subclass's queryPayResult until it returns status 1 or 3. Subclasses supply the amount,
 * order type, pay type id, order request and result query. binding works only after
 * setContentView, and the deduction and balance checks need userLiveData to already hold a user.
 */
package cn.norranix.app.lease.ui.activity.onlinsign.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import kotlinx.coroutines.launch
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.coresdk.baseui.util.switchContext
import cn.norranix.coresdk.baseui.util.withMainContext
import app.lease.onlinesign.capture.base.BackClickListener
import app.lease.onlinesign.capture.base.BalanceSwitchListener
import app.lease.onlinesign.capture.base.ItemClickListener
import app.lease.onlinesign.capture.base.PayClickListener
import app.lease.onlinesign.capture.base.RechargeClickListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.common.service.PayService
import cn.norranix.app.common.service.WxOrderType
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.PayOrderType
import app.lease.databinding.ModouRechargeItemBinding
import app.lease.databinding.PayConfirmBinding
import cn.norranix.app.lease.entity.PayType
import cn.norranix.app.lease.entity.RechargePayReturn
import cn.norranix.app.lease.viewmodel.PayViewModel
import app.lease.viewmodel.SwitchViewModel
import cn.norranix.app.lease.viewmodel.payModouViewModel
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import app.adapter.choice.SingleChoiceAdapter
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BasePayActivity : BaseActivity() {

    companion object {

        /**
         * The amount the user actually pays is the amount minus the modou deduction, applied only
         * while the switch is on. For example, amount "100" with a deduction of 30 gives 70 when
         * on and 100 when off. getAmount() must parse as a BigDecimal. The deduction is computed
         * even when the switch is off, so a user must be loaded either way.
         */
        fun calcRealPayAmount(activity: BasePayActivity): BigDecimal {
            val modou = activity.calcModouDeduction()
            val switchState = activity.modouViewModel.switchState.value
            val amount = BigDecimal(activity.getAmount())
            return amount.subtract(if (switchState) modou else BigDecimal.ZERO)
        }

        /**
         * Clearing orderNum first means a later countdown timeout skips its status-3 query for
         * this order. After that it refreshes member info and restores the button before handing
         * the result to the navigator.
         */
        fun finishWithResult(activity: BasePayActivity, result: QueryPayResult?) {
            activity.orderNum = null
            activity.globalViewModel.userLiveData.refresh() //刷新会员信息
            activity.binding.btnConfirmPay.showCustom() //恢复按钮状态
            activity.findNavigator().withData(result)
        }
    }


    val modouViewModel: SwitchViewModel by payModouViewModel()

    val globalViewModel: GlobalViewModel by globalViewModels()

    private val payViewModel: PayViewModel by viewModels()

    /**
     * Bound to the main looper; it only schedules PayQueryRunnable ticks, and onDestroy removes
     * any pending one.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the current countdown, if any; handleCreatePayOrder removes the old one before it
     * posts a new one.
     */
    var payQueryRunnable: PayQueryRunnable? = null

    /**
     * Set once an order is created. It is cleared at the start of each attempt and by
     * finishWithResult.
     */
    var orderNum: String? = null

    /**
     * Binds PayConfirmBinding by reflectively calling its static bind(View) on the first child of
     * the content frame. Reading it before setContentView fails the check with
     * IllegalStateException; onCreate first reads it only after setContentView.
     */
    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        check(rootView.childCount > 0) { "you can only invoke this after setContentView" }
        ReflectUtils.invokeMethod(
            PayConfirmBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as PayConfirmBinding
    }

    /**
     * Built during field initialisation, when its data is still empty, so the init call to
     * selectDefaultPayType returns at once.
     */
    val payAdapter = PayAdapter()

    private val payService = PayService()

    abstract suspend fun queryPayResult(result: PayResult): QueryPayResult

    abstract fun getPayTypeId(): Int

    abstract fun getAmount(): String

    /**
     * 支付订单类型
     */
    abstract fun getOrderType(): PayOrderType


    abstract suspend fun requestPayOrder(
        payType: Int,
        useModou: Boolean
    ): BaseApi<PayOrder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are written into this activity's own intent before the layout is set, so any
        // code that reads this.intent afterwards finds them.
        intent.putExtra("sign_paytype_id", getPayTypeId())
        intent.putExtra("sign_order_type", getOrderType())
        setContentView(R.layout.activity_pay)

        toolBar.apply {
            setTitle(getString(R.string.pay_immediately))
            getView<View>(ToolBar.Position.LEFT, 0)?.setOnClickListener(BackClickListener(this@BasePayActivity))
        }

        binding.tvPrice.text = "¥${getAmount()}"

        binding.rvPay.adapter = payAdapter
        binding.rvPay.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        payAdapter.setOnItemChildClickListener(RechargeClickListener(this))
        binding.btnConfirmPay.setOnClickListener(PayClickListener(this))

        // Each new pay-type list replaces the adapter data; the setNewInstance override then
        // reselects the default row.
        payViewModel.payTypeLiveData.observeData(this) { list ->
            payAdapter.setNewInstance(list.toMutableList())
        }
        // Any switch change recomputes the displayed real amount.
        modouViewModel.switchState.observe(this) {
            binding.tvRealPayAmount.text = "¥${calcRealPayAmount(this@BasePayActivity)}"
        }
        // Each user update requests the pay-type list again, so balance and modou rows are rebuilt
        // from fresh data.
        globalViewModel.userLiveData.observeValue(this) {
            lifecycleScope.launch {
                payViewModel.payTypeLiveData.notifyObserversWithRequestApi()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This stops a pending countdown tick from touching the views after the activity is
        // destroyed.
        if (payQueryRunnable != null) handler.removeCallbacks(payQueryRunnable!!)
    }


    /**
     * A callable that starts handleCreatePayOrder in lifecycleScope, so the attempt is cancelled
     * together with the activity's lifecycle.
     */
    inner class HandlePayAction(private val payType: Int) : () -> Unit {
        override fun invoke() {
            lifecycleScope.launch {
                handleCreatePayOrder(payType)
            }
        }

    }

    /**
     * Creates the order, starts the chosen payment channel and then hands off to the countdown and
     * polling. Every exit path shown calls showCustom on the button first, except an unknown
     * payType, which returns silently.
     */
    suspend fun handleCreatePayOrder(payType: Int) {
        this.orderNum = null
        val useModou = modouViewModel.switchState.value
        val orderResponse = requestPayOrder(payType, useModou) //获取订单信息,或者直接返回
        if (!orderResponse.success) {
            binding.btnConfirmPay.showCustom()

            // Code 88 is not a success, yet it still navigates on as status 1 and carries the
            // returned order's sign.
            if (orderResponse.code == 88) {
                this.findNavigator().withData(QueryPayResult(1, "", orderResponse.data?.sign))
            } else {
                showShortToast(orderResponse.message)
            }
            return
        }
        // An order the server reports as already paid goes straight to finishWithResult without
        // opening any payment channel.
        if (orderResponse.data?.pay_status == 1) { // 订单已支付完成,不再执行支付
            finishWithResult(this, QueryPayResult(1, "", RechargePayReturn()))
            return
        }

        // From here on, the response is assumed to carry data, since it succeeded and is not yet
        // paid.
        val payOrder = orderResponse.data!!
        this.orderNum = payOrder.orderNum
        // payType 1 is Alipay and 2 is WeChat. Balance (3) needs no external call and yields
        // status 1 locally. Type 5 only shows an "unsupported" dialog, and any other value ends
        // the attempt.
        val payResult = when (payType) {
            1 -> payService.startAliPay(this, payOrder.orderNum, payOrder.rsaResult)
            2 -> {
                // The mapping depends on the declaration order of PayOrderType, not on names.
                // Ordinals 0–1, 2–3 and 4 each map to a WeChat order type, any later ordinal
                // throws, and reordering the enum changes the mapping.
                val wxOrderType = when (getOrderType().ordinal) {
                    0, 1 -> WxOrderType.QIAN_YUE
                    2, 3 -> WxOrderType.CHONG_ZHI
                    4 -> WxOrderType.JI_FEN
                    else -> throw NoWhenBranchMatchedException()
                }
                payService.startWxPay(this, payOrder.orderNum, payOrder.body, payOrder.money, payOrder.orderNum, payOrder.channel_name, wxOrderType)
            }
            3 -> PayResult(1, orderNum = payOrder.orderNum) // 余额支付
            5 -> { // 民生
                binding.btnConfirmPay.showCustom()
                showDialog(
                    message = "暂不支持该支付方式"
                )
                return
            }
            else -> return
        }

        binding.btnConfirmPay.showCustom()

        // Status 3 means the channel itself failed; it shows the channel's message, or the generic
        // failure text when that message is empty. Any other status, including balance's 1, goes
        // on to verification.
        if (payResult.status == 3) {
            if (TextUtils.isEmpty(payResult.message)) {
                showShortToast(getString(R.string.pay_failed))
            } else {
                showShortToast(payResult.message)
            }
        } else {
            // Removing the previous runnable keeps two countdowns from decrementing the same
            // button text at once.
            if (payQueryRunnable != null) {
                handler.removeCallbacks(payQueryRunnable!!)
            }
            payQueryRunnable = PayQueryRunnable()
            handler.post(payQueryRunnable!!)
            // UI changes inside the loop go through withMainContext. Setting finished there stops
            // the loop at its next condition check.
            switchContext {
                // This loops until status 1 or 3 arrives or its Job is cancelled, and a missing Job
                // counts as active. Any other status just queries again.
                var finished = false
                while (!finished && (coroutineContext[Job]?.isActive != false)) {
                    val queryResult = queryPayResult(payResult)
                    withMainContext {
                        if (queryResult.status == 1) {
                            finished = true
                            finishWithResult(this@BasePayActivity, queryResult)
                        } else if (queryResult.status == 3) {
                            // This ends only this polling loop.
                            finished = true//结束协程
                            // On a definite failure, the countdown is stopped and the button is
                            // re-enabled with its normal label, so the user can try again.
                            val failMessage = queryResult.message
                            payQueryRunnable?.let { handler.removeCallbacks(it) }
                            binding.btnConfirmPay.isEnabled = true
                            binding.btnConfirmPay.isClickable = true
                            binding.btnConfirmPay.showCustom()
                            binding.btnConfirmPay.text = getStringRes(R.string.confirm_pay)
                            this@BasePayActivity.showDialog(
                                message = if (failMessage.isEmpty()) getStringRes(R.string.pay_failed) else failMessage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tick shows the remaining seconds and then subtracts 1000 ms. Starting at 10000, ticks
     * show 10 down to 0; after the tick that shows 0, remainingMillis is -1000, which triggers the
     * timeout branch. That is 11 ticks, about 10 s after the first post.
     */
    inner class PayQueryRunnable : Runnable {
        var remainingMillis: Long = 10000

        override fun run() {
            binding.btnConfirmPay.isEnabled = false
            binding.btnConfirmPay.isClickable = false
            binding.btnConfirmPay.showCustom()
            binding.btnConfirmPay.text = String.format(getString(R.string.pay_result_confirming), remainingMillis / 1000)

            remainingMillis -= 1000

            val activity = this@BasePayActivity

            if (remainingMillis < 0) {
                activity.orderNum?.let {
                    // UNDISPATCHED runs the status-3 query right away, up to its first suspension,
                    // before the dialog appears. It runs only if no result has already cleared
                    // orderNum.
                    activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        queryPayResult(PayResult(3, orderNum = it))
                    }
                }
                // The dialog cannot be cancelled, so leaving happens only through OK, which
                // navigates with a null result. The runnable is not posted again, so the countdown
                // stops here.
                activity.showDialog(
                    message = activity.getString(R.string.search_pay_result_failed),
                    cancelable = false,
                    onOkClick = {
                        activity.findNavigator().withData(null)
                    }
                )
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Renders pay types as a single-choice list. The modou row (99) uses a switch instead of the
     * radio selection, and the balance row (3) offers recharge when the balance cannot cover the
     * real amount.
     */
    inner class PayAdapter : SingleChoiceAdapter<PayType>(R.layout.item_bill_pay_type, null) {

        init {
            selectDefaultPayType()
        }


        override fun selectItem(v: View) {
            val item = getItem(getPositionInData(v.getTag(R.id.single_choice) as BaseViewHolder))
            // By precedence this reads as (neither 99 nor 3) or (3 with enough balance). The modou
            // row is never selectable, and the balance row is selectable only while
            // isBalanceInsufficient is false.
            if (item.type != 99 && item.type != 3 || item.type == 3 && !isBalanceInsufficient()) {
                super.selectItem(v)
            }
        }


        override fun convertItem(helper: BaseViewHolder, item: PayType, position: Int) {
            val type = item
            // The binding is cached in the item view's tag, so the reflective bind runs once per
            // recycled view rather than on every rebind.
            val binding by lazy {
                val itemView = helper.itemView
                val tag = itemView.getTag(cn.norranix.coresdk.baseui.R.id.view_binding)
                if (tag is ModouRechargeItemBinding) {
                    tag
                } else {
                    val itemBinding = ReflectUtils.invokeMethod(
                        ModouRechargeItemBinding::class.java,
                        null,
                        "bind",
                        arrayOf<Class<*>>(View::class.java),
                        arrayOf(itemView)
                    ) as ModouRechargeItemBinding
                    itemView.setTag(cn.norranix.coresdk.baseui.R.id.view_binding, itemBinding)
                    itemBinding
                }
            }
            // Recycled views keep the state of their previous row, so every optional view is reset
            // before the type-specific setup.
            binding.scModou.setVisibility(View.GONE)
            binding.ivRadio.setVisibility(View.VISIBLE)
            binding.tvRecharge.setVisibility(View.GONE)
            binding.tvSubTitle.text = ""
            when (type.type) {
                1 -> {
                    binding.tvTitle.text = getStringRes(R.string.ali_pay)
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_way_zhifubao)
                }
                99 -> {
                    // The row's modou count is written into the live user object first, because
                    // calcModouDeduction reads it from there.
                    globalViewModel.userLiveData.value?.let {
                        it.modou = type.modou
                    }
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_way_yue)
                    val modou = calcModouDeduction()
                    val tips = String.format(getStringRes(R.string.modou_pay_type_tips), type.modou, modou)
                    val spannableTips = SpannableStringBuilder(tips)
                    kotlin.run {
                        // The formatted tip must contain both "¥" and "("; an index of -1 would be
                        // rejected by setSpan. The accent colour covers everything from the first
                        // "¥" to the end, and 13dp text covers everything from the first "(" to
                        // the end.
                        var titleStart = spannableTips.indexOf("¥")
                        var titleEnd = spannableTips.length
                        spannableTips.setSpan(
                            ForegroundColorSpan(cn.norranix.coresdk.baseui.util.getColor(R.color.colorAccent)),
                            titleStart,
                            titleEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        titleStart = spannableTips.indexOf("(")
                        titleEnd = spannableTips.length
                        spannableTips.setSpan(
                            AbsoluteSizeSpan(13, true),
                            titleStart,
                            titleEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    binding.tvTitle.text = spannableTips
                    binding.scModou.setVisibility(View.VISIBLE)
                    binding.scModou.setChecked(modouViewModel.switchState.value)
                    binding.scModou.setOnCheckedChangeListener(BalanceSwitchListener(this@BasePayActivity))
                    binding.ivRadio.setVisibility(View.GONE)
                }
                2 -> {
                    binding.tvTitle.text = getStringRes(R.string.wechat_pay)
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_way_weixin)
                }
                5 -> {
                    binding.tvTitle.text = getStringRes(R.string.cmbc_pay)
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_way_yiwangtong)
                }
                3 -> {
                    // The balance is copied into the user object before isBalanceInsufficient
                    // runs, so the check compares against this row's balance.
                    globalViewModel.userLiveData.value?.let {
                        it.yue = type.balance
                    }
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_way_yue)
                    binding.tvTitle.text = getStringRes(R.string.norranix_balance)
                    binding.tvSubTitle.text = "¥${type.balance}"
                    binding.tvRecharge.setOnClickListener(ItemClickListener(this, helper))
                    if (isBalanceInsufficient()) {
                        binding.ivRadio.setVisibility(View.GONE)
                        binding.tvRecharge.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivRadio.setVisibility(View.VISIBLE)
                        binding.tvRecharge.setVisibility(View.GONE)
                    }
                    binding.tvRecharge.setVisibility(if (isBalanceInsufficient()) View.VISIBLE else View.GONE)
                }
            }
        }

        /**
         * For example, yue "50" against a real amount of 70 gives true. The call needs
         * userLiveData to hold a user, and yue must parse as a BigDecimal.
         */
        fun isBalanceInsufficient(): Boolean {
            val realPayAmount = calcRealPayAmount(this@BasePayActivity)
            val user = globalViewModel.userLiveData.value!!
            return BigDecimal(user.yue).compareTo(realPayAmount) < 0
        }

        /**
         * Selects the first Alipay or WeChat row; for types [3, 99, 2, 1] that is index 2. If
         * neither type is present, the current selection is left unchanged.
         */
        fun selectDefaultPayType() {
            if (data.isEmpty()) return
            data.withIndex().find { (_, type) ->
                when (type.type) {
                    1 -> true
                    2 -> true
                    else -> false
                }
            }?.let { (index, _) ->
                setSelectedPosition(index)
                notifyDataSetChanged()
            }
        }

        /**
         * Each replaced list has its default selection applied again, because the earlier position
         * may no longer point to a valid row.
         */
        override fun setNewInstance(list: MutableList<PayType>?) {
            super.setNewInstance(list)
            selectDefaultPayType()
        }
    }


    /**
     * 计算用户会员的墨豆抵扣价格
     */
    fun calcModouDeduction(): BigDecimal {
        // Modou is converted to money by dividing by modou_rule, keeping the modou value's scale
        // with HALF_EVEN rounding. So "250"/"10" gives 25, and "255"/"10" gives 26. A zero rule
        // throws ArithmeticException.
        val user = globalViewModel.userLiveData.value!!
        val userModou = BigDecimal(user.modou).divide(BigDecimal(user.modou_rule), RoundingMode.HALF_EVEN)
        val amount = BigDecimal(getAmount())
        // For ONLINE_SIGN orders, a negative balance lowers the cap on the deduction. Amount 100
        // with yue "-20" caps it at 80.
        val availableAmount = if (getOrderType() == PayOrderType.ONLINE_SIGN) {
            val balance = user.yue.toFloatOrDefault()
            if (balance < .0f) amount.add(BigDecimal(user.yue)) else amount
        } else {
            amount
        }
        // The deduction is the smaller of the converted modou and the cap. With 25 against 80 it
        // returns 25, and with 90 against 80 it returns 80.
        return if (userModou >= availableAmount) {
            availableAmount
        } else {
            userModou
        }
    }
}
