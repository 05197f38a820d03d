package cn.norranix.app.mine.ui.activity.withdraw

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import app.mine.binding.BankCardBinding
import app.mine.bridge.TokenProvider
import cn.norranix.app.mine.entity.WithdrawSelection
import cn.norranix.app.mine.entity.WithdrawTips
import cn.norranix.app.mine.service.const_.TokenSuffix
import app.mine.ui.click.withdraw.WithdrawApplyClickListener
import app.mine.ui.click.withdraw.WithdrawAuthObserver
import app.mine.ui.click.withdraw.WithdrawBankSelectClickListener
import app.mine.ui.click.withdraw.WithdrawCitySelectClickListener
import app.mine.ui.click.withdraw.WithdrawListClickListener
import cn.norranix.app.mine.viewmodel.WithdrawViewModel
import app.dialog.CascadePicker
import app.dialog.PickerDialog
import app.dialog.SingleChoicePicker
import app.nav.DecimalInputFilter
import app.nav.ReflectUtils
import app.validation.EqualsRule
import app.validation.Validators
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import unnamed.WithdrawObserver

/**
 * Withdrawal form: amount, bank, area, branch address, payee, and a card number entered twice.
 */
class WithdrawActivity : BaseActivity() {

    // Binds reflectively against the first child of the content view, so it is only usable after setContentView
    private val binding: BankCardBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // The content view's first child is the root inflated from activity_withdraw, so binding
        // to it covers the whole layout.
        ReflectUtils.callStatic(
            BankCardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as BankCardBinding
    }
    private val viewModel: WithdrawViewModel by viewModels()
    private val componentService by lazy { ComponentHelper.getService(TokenProvider::class.java, "main") }
    private val globalViewModel: GlobalViewModel by AppCompatDelegateImpl.i.f0()

    /**
     * The last full path picked in the area cascade, passed back as the starting selection when
     * the picker reopens. It is null until the first pick.
     */
    private var citySelections: List<WithdrawSelection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches binding, because the lazy binding throws while the
        // content view is empty.
        setContentView(R.layout.activity_withdraw)

        getToolBar().apply {
            addRightViews(
                createItem().apply {
                    iconRes = R.drawable.ic_time

                    clickListener = WithdrawListClickListener(this@WithdrawActivity)
                }.build()
            )

            setTitle(getString(R.string.withdraw))
        }

        // Appends to the layout's filters instead of replacing them, so limits declared in XML
        // stay in force.
        binding.jineEdit.filters = binding.jineEdit.filters + DecimalInputFilter()
        binding.bankNameText.setOnClickListener(WithdrawBankSelectClickListener(this))
        binding.bankCardCityText.setOnClickListener(WithdrawCitySelectClickListener(this))
        // The token fetched here for TokenSuffix.ADD_TIXIAN is what the first confirm check
        // requires.
        binding.userAuthText.setOnClickListener {
            AppCompatDelegateImpl.i.n0(lifecycleScope, null, {
                viewModel.tempTokenLiveData.value =
                    componentService.fetchTempToken(
                        this@WithdrawActivity,
                        TokenSuffix.ADD_TIXIAN
                    )
            }, 1)
        }
        AppCompatDelegateImpl.i.g1(
            binding.confirmButton,
            {
                // Checks follow form order: identity token, amount, bank, area, address, payee,
                // card number. Field hints double as the reported labels.
                val required = Validators.required

                ReflectUtils.firstError(
                    ReflectUtils.verifiable(
                        viewModel.tempTokenLiveData.value, required, null,
                        getString(R.string.please_auth_identity), 2
                    ),
                    ReflectUtils.verifiable(
                        viewModel.amountInput.value, required, null,
                        binding.jineEdit.hint.toString(), 2
                    ),
                    ReflectUtils.verifiable(
                        viewModel.bankSelection.value, required, null,
                        binding.bankNameText.hint.toString(), 2
                    ),
                    ReflectUtils.verifiable(
                        viewModel.areaSelection.value, required, null,
                        binding.bankCardCityText.hint.toString(), 2
                    ),
                    ReflectUtils.verifiable(
                        viewModel.addressInput.value, required, null,
                        getString(R.string.bank_card_name_hint_2), 2
                    ),
                    ReflectUtils.verifiable(
                        viewModel.payeeInput.value, required, null,
                        getString(R.string.account_name_hint_2), 2
                    ),
                    ReflectUtils.verifiableWith(
                        viewModel.accountInput.value,
                        arrayOf(required, EqualsRule(viewModel.remarkInput.value)),
                        null,
                        getString(R.string.bank_card_number_hint_3),
                        2
                    ),
                )
            },
            WithdrawApplyClickListener(this)
        )

        // Shows the user's withdrawable amount. A later tips request overwrites it with tips data.
        AppCompatDelegateImpl.i.C0(globalViewModel.userLiveData, this) {
            binding.withdrawJineText.text = it.tixian_jine
        }
        viewModel.tempTokenLiveData.observe(this, WithdrawAuthObserver(this))
        viewModel.bankSelection.observe(this, WithdrawObserver(0, this))
        viewModel.areaSelection.observe(this, WithdrawObserver(1, this))
        // Shows the limit tip when the typed amount exceeds the withdrawable amount, for example
        // "150" against "100.00". A missing user falls back to toFloatOrDefault's default.
        viewModel.amountInput.observe(this) {
            binding.jineLimitTipsText.visibility =
                if (it.toFloatOrDefault() > globalViewModel.userLiveData.value?.tixian_jine.toFloatOrDefault())
                    View.VISIBLE
                else
                    View.GONE
        }

        AppCompatDelegateImpl.i.h(viewModel.amountInput, binding.jineEdit, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.addressInput, binding.bankCardNameEdit, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.payeeInput, binding.accountNameEdit, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.accountInput, binding.bankCardNumberEdit, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.remarkInput, binding.bankCardNumberRepayEdit, null, 2)

        AppCompatDelegateImpl.i.J1(viewModel.applyLiveData, binding.confirmButton, null, 2)
    }

    /**
     * Shows loading text on the tapped view during the request, then restores its text. It returns
     * null when the response carries no data, and callers then open no picker.
     */
    private suspend fun obtainData(view: TextView): WithdrawTips? {
        val text = view.text

        view.text = getStringRes(R.string.msl_loading_tips)

        val baseApi = viewModel.withdrawTipsLiveData.requestApi()

        view.text = text

        // Observers get every result, including failures, before the toast.
        viewModel.withdrawTipsLiveData.notifyObserversWithApi(baseApi)

        if (!baseApi.success)
            showShortToast(baseApi.message)

        // A null response clears the amount text.
        binding.withdrawJineText.text = baseApi.data?.tixianJine

        return baseApi.data
    }

    /**
     * Uses tips already loaded and only requests them when none are cached.
     */
    fun bandleSelectBank() {
        AppCompatDelegateImpl.i.n0(lifecycleScope, null, {
            val tips =
                viewModel.withdrawTipsLiveData.data
                    ?: obtainData(binding.bankNameText)

            tips?.also {
                SingleChoicePicker(
                    this@WithdrawActivity,
                    it.bankList,
                    viewModel.bankSelection.value,
                    BankSelectionName,
                    object : SingleChoicePicker.OnItemSelectedListener<WithdrawSelection> {
                        override fun onItemSelected(item: WithdrawSelection) {
                            viewModel.bankSelection.value = item
                        }
                    }
                ).show()
            }
        }, 1)
    }

    fun bandleSelectCity() {
        AppCompatDelegateImpl.i.n0(lifecycleScope, null, {
            val tips =
                viewModel.withdrawTipsLiveData.data
                    ?: obtainData(binding.bankCardCityText)

            tips?.also {
                CascadePicker(
                    this@WithdrawActivity,
                    it.areaList,
                    citySelections,
                    CityNameLabeler,
                    CityChildrenProvider,
                    object : PickerDialog.OnSelectedListener<WithdrawSelection> {
                        override fun onSelected(selections: List<WithdrawSelection>?) {
                            // The selected path is kept so the next opening starts from it. toList
                            // stores a separate copy in the LiveData.
                            this@WithdrawActivity.citySelections = selections
                            viewModel.areaSelection.value = selections!!.toList()
                        }
                    },
                ).buildDialog()
            }
        }, 1)
    }

    /**
     * The result goes to applyLiveData before navigation, so the confirm button reflects it either
     * way. Only a successful result emits the event and opens the success page, with an empty list
     * when the data is null.
     */
    fun handleApplyWithdraw() {
        AppCompatDelegateImpl.i.n0(lifecycleScope, null, {
            val result = viewModel.applyLiveData.requestApi()

            viewModel.applyLiveData.notifyObserversWithApi(result)

            if (result.success) {
                AppCompatDelegateImpl.i.P0("on_withdraw_apply_succeed", viewModel.withdrawList?.withdrawId)

                findNavigator(this@WithdrawActivity)
                    .withPath("mine/withdraw/succeed")
                    .putTransmitData(result.data ?: arrayListOf())
                    .reset()
            }
        }, 1)
    }

    companion object {
        internal const val initialPosition: Int = 0
    }
}
