/*
 * Drives a withdrawal form that gathers an identity token, a bank, an area path and typed account
 * fields into WithdrawViewModel, then submits them. The text fields are tied to view-model fields,
 * and the selections are written into the view model by bandleSelectBank and bandleSelectCity. The
 * withdraw config behind both pickers is requested only when withdrawTipsLiveData has no data yet,
 * and is reused once present. The binding can be read only after setContentView, so onCreate sets
 * the layout before touching any view.
 */
package cn.norranix.app.mine.ui.activity.withdraw

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.platform.clickWithVerify
import app.platform.postEvent
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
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
import app.nav.ReflectUtils.invokeMethod
import app.validation.verify
import app.validation.verifyAll
import app.validation.EqualsRule
import app.validation.Validators
import unnamed.RentOutWithdrawObserver

class RentOutWithdrawActivity : BaseActivity() {
    /**
     * Built by passing the first child of the content frame to a method named bind through
     * invokeMethod. The check makes early access fail with a clear message instead of reading a
     * child that does not exist yet.
     */
    val binding: BankCardBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        check(rootView.childCount > 0){"you can only invoke this after setContentView"}
        invokeMethod(
            BankCardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as BankCardBinding
    }
    val viewModel: WithdrawViewModel by viewModels()
    /**
     * Looked up under the "main" key on first use, which is the first tap on the auth text.
     */
    private val componentService by lazy {
        ComponentHelper.getService(TokenProvider::class.java, "main")
    }

    /**
     * The full path last chosen in the cascade picker, fed back in so the picker reopens at that
     * choice. It is null until the first selection.
     */
    var cityList: List<WithdrawSelection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        getToolBar().setTitle(getString(R.string.withdraw))
        //隐藏提现区域
        binding.jineGroup.visibility = View.GONE
        //只能拉取,不能输入
        binding.jineEdit.setEditable(false)
        // Order matters here. The notice is set first, and an existing withdraw record then
        // overwrites it, so a failure reason wins over the general notice when both exist.
        viewModel.getRentOutInfo()?.let {
            binding.topTipsText.text = it.withdraw_notice
        }
        viewModel.getWithdrawList()?.let {
            binding.topTipsText.text =
                "${getString(R.string.withdraw_failed)}, ${getString(R.string.failed_reason)}:\t${it.resultReason}"
        }

        binding.bankNameText.setOnClickListener(RentOutBankSelectClickListener(this))
        binding.bankCardCityText.setOnClickListener(RentOutCitySelectClickListener(this))
        binding.userAuthText.setOnClickListener {
            // The fetched token replaces any earlier value, which reaches the auth observer
            // registered further down.
            lifecycleScope.launch {
                viewModel.tempTokenLiveData.value =
                    componentService.fetchTempToken(this@RentOutWithdrawActivity, TokenSuffix.LIST_ADD_TIXIAN)
            }
        }
        binding.confirmButton.clickWithVerify({
            // Six checks are gathered here. The card number must also equal remarkInput, the
            // repeat entry, so "6222" against "6223" fails with the card-number message.
            verifyAll(
                viewModel.tempTokenLiveData.value.verify(
                    Validators.REQUIRED,
                    message = getString(R.string.please_auth_identity)
                ),
                viewModel.bankSelection.value.verify(
                    Validators.REQUIRED,
                    message = binding.bankNameText.hint.toString()
                ),
                viewModel.areaSelection.value.verify(
                    Validators.REQUIRED,
                    message = binding.bankCardCityText.hint.toString()
                ),
                viewModel.addressInput.value.verify(
                    Validators.REQUIRED,
                    message = getString(R.string.bank_card_name_hint_2)
                ),
                viewModel.payeeInput.value.verify(
                    Validators.REQUIRED,
                    message = getString(R.string.account_name_hint_2)
                ),
                viewModel.accountInput.value.verify(
                    Validators.REQUIRED, EqualsRule(viewModel.remarkInput.value),
                    message = getString(R.string.bank_card_number_hint_3)
                )
            )
        }, RentOutApplyWithdrawClickListener(this))

        // The bank and area observers differ only by their index: DEFAULT_INDEX gives 0 for the
        // bank and 1 for the area.
        viewModel.tempTokenLiveData.observe(this, RentOutWithdrawAuthObserver<TempToken>(this))
        viewModel.amountInput.observe(this) {
            binding.jineEdit.setText(it)
        }
        viewModel.bankSelection.observe(this, RentOutWithdrawObserver(DEFAULT_INDEX, this))
        viewModel.areaSelection.observe(this, RentOutWithdrawObserver(DEFAULT_INDEX + 1, this))
        // Each edit is tied to its field through bindText, so the checks above read the view model
        // and not the views.
        viewModel.addressInput.bindText(binding.bankCardNameEdit)
        viewModel.payeeInput.bindText(binding.accountNameEdit)
        viewModel.accountInput.bindText(binding.bankCardNumberEdit)
        viewModel.remarkInput.bindText(binding.bankCardNumberRepayEdit)
        // The apply request's state is shown on the confirm button.
        viewModel.applyLiveData.bindStatusLayout(binding.confirmButton)
    }

    //请求提现配置, 请求期间在 view 上显示加载提示
    suspend fun obtainData(view: TextView): WithdrawTips? {
        // The original label is kept so the loading text lasts only as long as the request. It is
        // restored before observers are notified.
        val origin = view.text
        view.text = getStringRes(R.string.msl_loading_tips)
        val response = viewModel.withdrawTipsLiveData.requestApi()
        view.text = origin
        viewModel.withdrawTipsLiveData.notifyObserversWithApi(response)
        // On failure a toast shows the message, and response.data is still returned; callers treat
        // null as "no config".
        if (!response.success) {
            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        }
        return response.data
    }

    fun bandleSelectBank(){
        lifecycleScope.launch {
            // Cached config is used when present. Otherwise it is fetched with the bank text as
            // the loading label, and the coroutine ends quietly if both are null.
            val config = viewModel.withdrawTipsLiveData.data?: obtainData(binding.bankNameText)?: return@launch
            val dataSet = config.bankList
            // The current bank is passed as the preselected item, and picking an item writes it
            // back to bankSelection.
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
            ).buildDialog()
        }
    }

    fun bandleSelectCity(){
        lifecycleScope.launch {
            val config = viewModel.withdrawTipsLiveData.data?: obtainData(binding.bankCardCityText)?: return@launch
            val dataSet = config.areaList
            // cityList is passed in as the previous path, so a second opening starts from the last
            // choice.
            CascadePicker(
                this@RentOutWithdrawActivity,
                dataSet,
                cityList,
                SelectionNameExtractor,
                SelectionChildrenExtractor, object : PickerDialog.OnSelectedListener<WithdrawSelection> {
                    override fun onSelected(item: List<WithdrawSelection>) {
                        cityList = item
                        // Only the deepest item goes to areaSelection; for a path [A, B], B is
                        // stored while cityList keeps both.
                        viewModel.areaSelection.value = item.last()
                    }
                }
            ).buildDialog()
        }
    }

    fun handleApplyWithdraw(){
        lifecycleScope.launch {
            // The response is handed to observers first, and the event and navigation happen only
            // on success.
            val response = viewModel.applyLiveData.requestApi()
            viewModel.applyLiveData.notifyObserversWithApi(response)
            if (response.success) {
                //发送提现申请成功事件
                postEvent("on_withdraw_apply_succeed", viewModel.getWithdrawList()?.withdrawId)
                this@RentOutWithdrawActivity.findNavigator()
                    .withPath("mine/withdraw/succeed")
                    .putTransmitData(response.data ?: arrayListOf<NameValue>())
                    .reset()
            }
        }
    }

    /**
     * Label formatter for the bank picker: it shows each item's name.
     */
    object NameExtractor : PickerDialog.ItemFormatter<WithdrawSelection> {
        override fun format(item: WithdrawSelection): String {
            return item.name
        }
    }

    /**
     * Label formatter for the cascade picker: it also shows the item's name.
     */
    object SelectionNameExtractor : PickerDialog.ItemFormatter<WithdrawSelection> {
        override fun format(item: WithdrawSelection): String {
            return item.name
        }
    }

    /**
     * Hands the picker each item's children as the next level; the result may be null.
     */
    object SelectionChildrenExtractor : CascadePicker.CascadeResolver<WithdrawSelection> {
        override fun resolveChildren(item: WithdrawSelection): List<WithdrawSelection>? {
            return item.children
        }
    }

    companion object {
        /**
         * Base index for the two selection observers.
         */
        internal const val DEFAULT_INDEX = 0
    }
}
