/*
 * Shows the settlement screen for ending a rental, listing cost lines, totals and the amount to
 * refund or pay, and settles the lease through handleConfirmSettleImpl. The cost data comes from
 * the activity-scoped RentOutViewModel, and the sign of yingtui.yiyong picks the path. Zero
 * settles at once, a negative amount opens the payment page, and a positive amount opens the
 * withdraw page, whose result comes back here and runs settlement again. Settlement goes through
 * renewalIndexLiveData, whose request block calls requestSettle to build the confirmSettle call
 * from the stored Withdraw. A successful settlement or a payment result leads to the succeed page.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.navigator.NavigatorResult
import cn.norranix.coresdk.router.registerForResult
import app.seekbar.ItemDividerDecoration
import app.lease.databinding.PaymentStatusBinding
import app.lease.databinding.WithdrawBinding
import app.lease.bill.adapter.RentOutCostAdapter
import app.lease.bill.adapter.RentOutCostTipAdapter
import app.lease.rentout.apply.RentOutRefundClickListener
import app.mine.bridge.TokenProvider
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.service.entity.Withdraw
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class RentOutRefundFragment : BaseFragment() {

    private lateinit var binding: WithdrawBinding
    /**
     * The view model is taken from the host activity, so it holds the same lease contract and
     * settlement info that other screens of that activity see.
     */
    private val rentOutViewModel by lazy { requireActivity().viewModels<RentOutViewModel>().value }
    private val rentOutService = RentOutService()

    private val mainComponentService: TokenProvider by lazy {
        ComponentHelper.getService(TokenProvider::class.java, "main")
    }

    private val costAdapter = RentOutCostAdapter()
    private val otherAdapter = RentOutCostTipAdapter()

    /**
     * The request block hands the settlement request to requestSettle, so the call's parameters
     * are read from the view model and the stored withdraw at request time.
     */
    private val renewalIndexLiveData = ApiLiveData<RenewalIndex>(false) {
        requestSettle()
    }

    /**
     * Holds the withdraw details returned by the withdraw page, together with the temporary token
     * that requestSettle caches on it between attempts.
     */
    private var withdraw: Withdraw? = null

    /**
     * After storing the returned details this reruns settlement, so with a positive amount the
     * second pass finds withdraw set and settles instead of reopening the withdraw page.
     */
    private val withdrawResultLauncher = registerForResult { result: NavigatorResult<Withdraw> ->
        withdraw = result.transmitData
        handleConfirmSettleImpl()
    }

    fun handleConfirmSettleImpl() {
        lifecycleScope.launch {
            // A missing or unparsable amount becomes 0 and is settled directly; for example
            // "12.50" parses to 12.5 and first needs withdraw details.
            val yingtuiYiyongFloat =
                rentOutViewModel.infoLiveData.data?.feiyong?.yingtui?.yiyong?.toFloatOrNull() ?: 0F
            // A positive amount only settles once withdraw details exist, which happens on the
            // pass started by withdrawResultLauncher.
            if (yingtuiYiyongFloat == 0F || (yingtuiYiyongFloat > 0 && withdraw != null)) {
                val requestApi = renewalIndexLiveData.requestApi()
                // Pushing the result to observers lets the status binding on the submit button
                // reflect the finished request.
                renewalIndexLiveData.notifyObserversWithApi(requestApi)
                if (requestApi.success)
                    requireActivity().findNavigator()
                        .withPath("lease/rentout/succeed")
                        .putTransmitData(rentOutViewModel.infoLiveData.data)
                        .navigate(null)
            } else if (yingtuiYiyongFloat < 0)
                // A negative amount means money is owed, so the lease contract and info are passed
                // to the payment page and its result goes to payResultLauncher.
                this@RentOutRefundFragment.findNavigator()
                    .withPath("lease/rentout/pay")
                    .putArg("user_lease", rentOutViewModel.leaseContract)
                    .putArg("rentout_info", rentOutViewModel.infoLiveData.data)
                    .registerResult(payResultLauncher)
            else this@RentOutRefundFragment.findNavigator()
                .withPath("mine/rentout/withdraw")
                .putArg("rentout_info", rentOutViewModel.infoLiveData.data)
                .registerResult(withdrawResultLauncher)

        }
    }

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored here because onViewCreated reads its views.
        return WithdrawBinding.bind(
            inflater.inflate(R.layout.fragment_rent_out_refund, container, false)
        )
            .also { binding = it }
            .root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            costList.addItemDecoration(
                ItemDividerDecoration(
                    context,
                    1,
                    RecyclerView.NO_POSITION
                )
            )
            costList.adapter = costAdapter
            val feiyong = rentOutViewModel.infoLiveData.data?.feiyong
            costAdapter.setList(feiyong?.mingxi)

            // The header reuses the cost row layout, so it lines up with the rows of the cost
            // list.
            val headerBinding = PaymentStatusBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_rent_out_cost, costList, false
                )
            )
            costAdapter.addHeaderView(headerBinding.root)

            val payItemBinding = PaymentStatusBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_rent_out_cost, costList, false
                )
            ).apply {
                // Footer texts use the accent color to set the totals row apart from the detail
                // rows.
                val colorAccent = getColor(R.color.colorAccent)
                listOf(
                    tvPayment, tvPaid, tvUsed
                ).forEach { it.setTextColor(colorAccent) }
            }

            costAdapter.addFooterView(
                payItemBinding.apply {
                    // When zongji is null, each footer text is set to null.
                    with(feiyong?.zongji) {
                        tvPayment.text = this?.name
                        tvPaid.text = this?.yijiao
                        tvUsed.text = this?.yiyong
                    }
                }.root
            )

            otherAdapter.setList(feiyong?.other)
            otherList.adapter = otherAdapter
            with(feiyong?.yingtui) {
                shouldBeWithdrawnText.text = "${this?.name}:"
                moneyCountText.text = "${getString(R.string.rmb)}${this?.yiyong}"
                tipsText.text = this?.miaoshu
                // Only a negative amount relabels the button as pay now; zero or positive keeps
                // the label from the layout.
                val yiyongfloat = this?.yiyong?.toFloatOrNull() ?: 0F
                if (yiyongfloat < 0)
                    submitButton.text = getStringRes(R.string.pay_immediately)

            }

            submitButton.setOnClickListener(RentOutRefundClickListener(this@RentOutRefundFragment))

        }

        // Ties the request status of renewalIndexLiveData to the submit button.
        renewalIndexLiveData.bindStatusLayout(binding.submitButton)

    }

    /**
     * The payment result value is not read; when this callback runs it always opens the succeed
     * page.
     */
    private val payResultLauncher =
        registerForResult { _: NavigatorResult<QueryPayResult> ->
            requireActivity().findNavigator()
                .withPath("lease/rentout/succeed")
                .putTransmitData(rentOutViewModel.infoLiveData.data)
                .navigate(null)

        }

    /**
     * Settles the lease for the contract's room and returns the API result that
     * renewalIndexLiveData reports.
     */
    suspend fun requestSettle(): BaseApi<RenewalIndex> {
        val yingtuiYiyongFloat =
            rentOutViewModel.infoLiveData.data?.feiyong?.yingtui?.yiyong?.toFloatOrNull() ?: 0F
        // With nothing to refund the call sends money "0" and empty or null bank fields, so no
        // withdraw details or token are needed.
        return (if (yingtuiYiyongFloat == 0F)
            rentOutService.confirmSettle(
                rentOutViewModel.leaseContract.fangjian_id,
                "0",
                null,
                "",
                "",
                "",
                null,
                "",
                ""
            )
        else withdraw.run {
            // A token is only fetched when none is cached, so retries reuse it until the code -10
            // branch below clears it.
            if (this?.tempToken == null)
                this?.tempToken = mainComponentService.fetchTempToken(
                    requireActivity(),
                    TokenSuffix.LIST_ADD_TIXIAN
                ).temp_token
            // The withdraw page's money, bank and city fields are passed unchanged, along with the
            // cached or new token.
            rentOutService.confirmSettle(
                rentOutViewModel.leaseContract.fangjian_id,
                this?.money,
                this?.bankId,
                this?.kaiHuHang,
                this?.zhangHuMing,
                this?.idNum,
                this?.cityId,
                this?.cityName,
                this?.tempToken,
            )
        }).also {
            // On code -10 the stored temporary token is dropped so the next attempt fetches a new one
            if (it.code == -10) withdraw?.tempToken = null
        }
    }
}
