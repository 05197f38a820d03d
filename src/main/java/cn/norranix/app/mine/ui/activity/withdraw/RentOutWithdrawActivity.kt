package cn.norranix.app.mine.ui.activity.withdraw

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import b0.m.f
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.WithdrawSelection
import cn.norranix.app.mine.entity.WithdrawTips
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.viewmodel.WithdrawViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.setEditable
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import app.mine.binding.BankCardBinding
import app.mine.bridge.TokenProvider
import app.mine.ui.click.withdraw.RentOutApplyWithdrawClickListener
import app.mine.ui.click.withdraw.RentOutBankSelectClickListener
import app.mine.ui.click.withdraw.RentOutCitySelectClickListener
import app.mine.ui.click.withdraw.RentOutWithdrawAuthObserver
import app.dialog.CascadePicker
import app.dialog.PickerDialog
import app.dialog.SingleChoicePicker
import org.project.core.util.invokeMethod
import org.project.core.util.validate
import org.project.core.util.verify
import org.project.core.util.verifyAll
import app.validation.EqualsRule
import app.validation.Validator
import app.validation.Validators
import unnamed.RentOutWithdrawObserver

class RentOutWithdrawActivity : BaseActivity() {
    private val binding: BankCardBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The binding wraps the first child of the content frame, so it can only be read after
        // setContentView; earlier access fails this check.
        check(rootView.childCount > 0){"you can only invoke this after setContentView"}
        // Calls the binding class's static bind(View) by reflection on that child view.
        invokeMethod(
            BankCardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as BankCardBinding
    }
    private val viewModel: WithdrawViewModel by viewModels()
    private val componentService by lazy {
        ComponentHelper.getService(TokenProvider::class.java, "main")
    }

    /**
     * Holds the last full cascade selection, from the top level down to the chosen area.
     */
    var cityList: List<WithdrawSelection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        getToolBar().title = getString(R.string.withdraw)
        //隐藏提现区域
        binding.groupJine.visibility = View.GONE
        //只能拉取,不能输入
        binding.etJine.setEditable(false)
        viewModel.rentOutInfo?.let {
            binding.tvTopTips.text = it.withdraw_notice
        }
        // Runs after the notice above, so when both are present the failure reason replaces the
        // withdraw notice.
        viewModel.withdrawList?.let {
            binding.tvTopTips.text =
                "${getString(R.string.withdraw_failed)}, ${getString(R.string.failed_reason)}:\t${it.resultReason}"
        }

        binding.tvBankName.setOnClickListener(RentOutBankSelectClickListener(this))
        binding.tvBankCardCity.setOnClickListener(RentOutCitySelectClickListener(this))
        binding.userAuthText.setOnClickListener {
            lifecycleScope.launch {
                // The fetched token goes into tempTokenLiveData, which the confirm check requires.
                viewModel.tempTokenLiveData.value =
                    componentService.fetchTempToken(this@RentOutWithdrawActivity, TokenSuffix.LIST_ADD_TIXIAN)
            }
        }
        AppCompatDelegateImpl.i.g1(binding.tvConfrim, {
            // Checks run in this order: identity token, bank, city, address, payee, then account
            // number. The account number must be present and equal remarkInput, which is bound to
            // the repeat card-number field.
            validate(
                viewModel.tempTokenLiveData.value.verify(
                    Validators.required,
                    message = getString(R.string.please_auth_identity)
                ),
                viewModel.bankSelection.value.verify(
                    Validators.required,
                    message = binding.tvBankName.hint.toString()
                ),
                viewModel.areaSelection.value.verify(
                    Validators.required,
                    message = binding.tvBankCardCity.hint.toString()
                ),
                viewModel.addressInput.value.verify(
                    Validators.required,
                    message = getString(R.string.bank_card_name_hint_2)
                ),
                viewModel.payeeInput.value.verify(
                    Validators.required,
                    message = getString(R.string.account_name_hint_2)
                ),
                viewModel.accountInput.value.verifyAll(
                    arrayOf<Validator>(Validators.required, EqualsRule(viewModel.remarkInput.value)),
                    message = getString(R.string.bank_card_number_hint_3)
                )
            )
        }, RentOutApplyWithdrawClickListener(this))

        viewModel.tempTokenLiveData.observe(this, RentOutWithdrawAuthObserver(this))
        viewModel.amountInput.observe(this) {
            binding.etJine.setText(it)
        }
        // Both selections use the same observer class, told apart by index: 0 for bank, 1 for
        // area.
        viewModel.bankSelection.observe(this, RentOutWithdrawObserver(DEFAULT_INDEX, this))
        viewModel.areaSelection.observe(this, RentOutWithdrawObserver(DEFAULT_INDEX + 1, this))
        AppCompatDelegateImpl.i.h(viewModel.addressInput, binding.etBankCardName, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.payeeInput, binding.etAccountName, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.accountInput, binding.etBankCardNumber, null, 2)
        AppCompatDelegateImpl.i.h(viewModel.remarkInput, binding.etBankCardNumberRepay, null, 2)
        AppCompatDelegateImpl.i.J1(viewModel.applyLiveData, binding.tvConfrim, null, 2)
    }

    //请求提现配置, 请求期间在 view 上显示加载提示
    suspend fun obtainData(view: TextView): WithdrawTips? {
        // The loading text shows only while the request runs; the original text comes back once it
        // returns, whether it succeeded or not.
        val origin = view.text
        view.text = getStringRes(R.string.msl_loading_tips)
        val response = viewModel.withdrawTipsLiveData.requestApi()
        view.text = origin
        viewModel.withdrawTipsLiveData.notifyObserversWithApi(response)
        // On failure a toast shows the message, and the data returned may be null.
        if (!response.success) {
            showShortToast(response.message)
        }
        return response.data
    }

    fun bandleSelectBank(){
        lifecycleScope.launch {
            // Cached config is used when present; otherwise it is requested, and a null result
            // ends the coroutine without opening the picker.
            val config = viewModel.withdrawTipsLiveData.data?: obtainData(binding.tvBankName)?: return@launch
            val dataSet = config.bankList
            SingleChoicePicker(
                this@RentOutWithdrawActivity,
                dataSet,
                viewModel.bankSelection.value,
                NameExtractor,
                object :SingleChoicePicker.OnItemSelectedListener<WithdrawSelection>{
                    override fun onItemSelected(item: WithdrawSelection) {
                        viewModel.bankSelection.value = item
                    }
                }
            ).show()
        }
    }

    fun bandleSelectCity(){
        lifecycleScope.launch {
            // Same rule as the bank picker: reuse the cached config, request it only when missing,
            // and open nothing if it stays null.
            val config = viewModel.withdrawTipsLiveData.data?: obtainData(binding.tvBankCardCity)?: return@launch
            val dataSet = config.areaList
            CascadePicker(
                this@RentOutWithdrawActivity,
                dataSet,
                cityList,
                SelectionNameExtractor,
                SelectionChildrenExtractor, object : PickerDialog.OnSelectedListener<WithdrawSelection> {
                    override fun onSelected(item: List<WithdrawSelection>) {
                        // Keeps the whole picked chain so the next cascade picker starts from it;
                        // cityList stays null until the first selection.
                        cityList = item
                        viewModel.areaSelection.value = f.o(item)
                    }
                }
            ).buildDialog()
        }
    }

    fun handleApplyWithdraw(){
        lifecycleScope.launch {
            val response = viewModel.applyLiveData.requestApi()
            viewModel.applyLiveData.notifyObserversWithApi(response)
            if (response.success) {
                //发送提现申请成功事件
                AppCompatDelegateImpl.i.P0("on_withdraw_apply_succeed", viewModel.withdrawList?.withdrawId)
                // Only runs on success; the succeed page gets an empty list when the response has
                // no data.
                findNavigator(this@RentOutWithdrawActivity)
                    .withPath("mine/withdraw/succeed")
                    .putTransmitData(response.data ?: arrayListOf())
                    .reset()
            }
        }
    }

    object NameExtractor : PickerDialog.ItemFormatter<WithdrawSelection> {
        override fun format(item: WithdrawSelection): String {
            return item.name
        }
    }

    object SelectionNameExtractor : PickerDialog.ItemFormatter<WithdrawSelection> {
        override fun format(item: WithdrawSelection): String {
            return item.name
        }
    }

    object SelectionChildrenExtractor : CascadePicker.CascadeResolver<WithdrawSelection> {
        override fun resolveChildren(item: WithdrawSelection): List<WithdrawSelection>? {
            return item.children
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
