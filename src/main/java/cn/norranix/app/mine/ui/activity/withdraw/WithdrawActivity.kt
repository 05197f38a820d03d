/*
 * Runs the bank card withdrawal screen: onCreate inflates the layout, wires the toolbar, inputs
 * and pickers, and binds the five text inputs two-way to WithdrawViewModel. The withdrawal tips
 * hold the bank and area lists. They are fetched the first time either picker opens, and later
 * openings reuse them from withdrawTipsLiveData. Picker choices are written back into the view
 * model, and LiveData observers there update the screen. The confirm button is paired with a
 * validation list and WithdrawApplyClickListener, and handleApplyWithdraw sends the request and
 * moves to the success page. setContentView must run before binding is first read.
 */
package cn.norranix.app.mine.ui.activity.withdraw

import cn.norranix.app.common.viewmodel.globalViewModels
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import android.widget.Toast
import androidx.lifecycle.LiveData
import app.platform.clickWithVerify
import app.platform.postEvent
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.entity.User
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeValue
import kotlinx.coroutines.launch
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

class WithdrawActivity : BaseActivity() {

    // Binds reflectively against the first child of the content view, so it is only usable after setContentView
    val binding: BankCardBinding by lazy {
        // The content frame's first child is the root of the inflated layout. The check makes an
        // early read fail loudly instead of binding to nothing.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls the static bind(View) of the generated binding class, so the receiver is null and
        // the only argument is the layout root.
        ReflectUtils.invokeMethod(
            BankCardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as BankCardBinding
    }
    private val viewModel: WithdrawViewModel by viewModels()
    /**
     * The token service is looked up by the TokenProvider interface and the key "main". The lookup
     * happens the first time the user taps the auth text.
     */
    private val componentService by lazy { ComponentHelper.getService(TokenProvider::class.java, "main") }
    private val globalViewModel: GlobalViewModel by globalViewModels()

    /**
     * The last path chosen in the cascade city picker, passed back as that picker's starting
     * selection. It is null until the first pick, and because it lives on the activity rather than
     * the view model, a recreated activity starts from null again.
     */
    private var citySelections: List<WithdrawSelection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must precede every use of binding, since the lazy binding needs the inflated child
        // in the content frame.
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

        // Appends the decimal filter to the filters already set on the field, so any filters from
        // the layout keep working.
        binding.jineEdit.filters = binding.jineEdit.filters + DecimalInputFilter()
        binding.bankNameText.setOnClickListener(WithdrawBankSelectClickListener(this))
        binding.bankCardCityText.setOnClickListener(WithdrawCitySelectClickListener(this))
        // The token is fetched in lifecycleScope, so leaving the screen cancels the fetch. Its
        // result goes into tempTokenLiveData, which both WithdrawAuthObserver and the confirm
        // validation read.
        binding.userAuthText.setOnClickListener {
            lifecycleScope.launch {
                viewModel.tempTokenLiveData.value =
                    componentService.fetchTempToken(
                        this@WithdrawActivity,
                        TokenSuffix.ADD_TIXIAN
                    )
            }
        }
        binding.confirmButton.clickWithVerify(
            {
                // The checks are listed in form order, each with the field's hint or a prompt
                // string as its message.
                val required = Validators.REQUIRED

                verifyAll(
                    viewModel.tempTokenLiveData.value.verify(required, message = getString(R.string.please_auth_identity)),
                    viewModel.amountInput.value.verify(required, message = binding.jineEdit.hint.toString()),
                    viewModel.bankSelection.value.verify(required, message = binding.bankNameText.hint.toString()),
                    viewModel.areaSelection.value.verify(required, message = binding.bankCardCityText.hint.toString()),
                    viewModel.addressInput.value.verify(required, message = getString(R.string.bank_card_name_hint_2)),
                    viewModel.payeeInput.value.verify(required, message = getString(R.string.account_name_hint_2)),
                    viewModel.accountInput.value.verify(required, EqualsRule(viewModel.remarkInput.value), message = getString(R.string.bank_card_number_hint_3)),
                )
            },
            WithdrawApplyClickListener(this)
        )

        (globalViewModel.userLiveData as LiveData<User>).observeValue(this) {
            // This refreshes the withdrawable balance on every user update; obtainData can also
            // overwrite it from the tips.
            binding.withdrawJineText.text = it.tixian_jine
        }
        viewModel.tempTokenLiveData.observe(this, WithdrawAuthObserver<TempToken>(this))
        viewModel.bankSelection.observe(this, WithdrawObserver(0, this))
        viewModel.areaSelection.observe(this, WithdrawObserver(1, this))
        // The limit tip shows only when the amount is strictly above the balance. For example,
        // "150" against "100.00" gives 150 > 100 and shows the tip, while "100" against "100.00"
        // hides it.
        viewModel.amountInput.observe(this) {
            binding.jineLimitTipsText.visibility =
                if (it.toFloatOrDefault() > globalViewModel.userLiveData.value?.tixian_jine.toFloatOrDefault())
                    View.VISIBLE
                else
                    View.GONE
        }

        // Each input is bound two-way, so the validation above reads the current text straight
        // from the view model.
        viewModel.amountInput.bindText(binding.jineEdit)
        viewModel.addressInput.bindText(binding.bankCardNameEdit)
        viewModel.payeeInput.bindText(binding.accountNameEdit)
        viewModel.accountInput.bindText(binding.bankCardNumberEdit)
        viewModel.remarkInput.bindText(binding.bankCardNumberRepayEdit)

        // The apply request's status drives the confirm button's state, and handleApplyWithdraw
        // feeds it through notifyObserversWithApi.
        viewModel.applyLiveData.bindStatusLayout(binding.confirmButton)
    }

    /**
     * Shows a loading text in the tapped view while the tips load, then puts the original text
     * back whether or not the request succeeded. It notifies observers, shows a toast with the
     * message on failure, copies the balance from the tips, and returns the tips, which are null
     * when no data came back.
     */
    private suspend fun obtainData(view: TextView): WithdrawTips? {
        val text = view.text

        view.text = getStringRes(R.string.msl_loading_tips)

        val baseApi = viewModel.withdrawTipsLiveData.requestApi()

        view.text = text

        viewModel.withdrawTipsLiveData.notifyObserversWithApi(baseApi)

        if (!baseApi.success)
            Toast.makeText(this, baseApi.message, Toast.LENGTH_SHORT).show()

        binding.withdrawJineText.text = baseApi.data?.tixianJine

        return baseApi.data
    }

    /**
     * The picker opens only when tips exist, either cached or just loaded. The current bank is
     * passed in so the picker starts on it.
     */
    fun bandleSelectBank() {
        lifecycleScope.launch {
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
                ).buildDialog()
            }
        }
    }

    /**
     * Same loading path as the bank picker, but with a cascade over areaList, where
     * CityChildrenProvider supplies each level's children.
     */
    fun bandleSelectCity() {
        lifecycleScope.launch {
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
                            // The selected path is kept so the next opening starts from it; the
                            // area is its last step, the city.
                            this@WithdrawActivity.citySelections = selections
                            viewModel.areaSelection.value = selections!!.last()
                        }
                    },
                ).buildDialog()
            }
        }
    }

    /**
     * The result goes to applyLiveData's observers first, so the button status updates whether or
     * not the request succeeds.
     */
    fun handleApplyWithdraw() {
        lifecycleScope.launch {
            val result = viewModel.applyLiveData.requestApi()

            viewModel.applyLiveData.notifyObserversWithApi(result)

            if (result.success) {
                // On success it broadcasts the withdrawal id from the view model's list, which may
                // be null. It then opens the success page with the returned name/value rows, or an
                // empty list when there are none.
                postEvent("on_withdraw_apply_succeed", viewModel.getWithdrawList()?.withdrawId)

                this@WithdrawActivity.findNavigator()
                    .withPath("mine/withdraw/succeed")
                    .putTransmitData(result.data ?: arrayListOf<NameValue>())
                    .reset()
            }
        }
    }

    companion object {
        internal const val initialPosition: Int = 0
    }
}
