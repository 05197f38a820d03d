/*
 * Shows one rental contract: the layout is inflated, its views are bound, and click listeners are
 * attached for downloading the contract, adding a co-tenant and tapping list items. Data comes
 * from viewModel.contractInfo, whose observer fills the text fields, rebuilds the people list and
 * shows or hides the add button. refreshContract asks the same source to request the API again,
 * which brings the observer back with new data. The binding may only be touched after
 * setContentView.
 */
package cn.norranix.app.mine.ui.activity.contract

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.mine.binding.ContractInfoBinding
import app.mine.contract.click.ContractAddRouteClickListener
import app.mine.contract.click.ContractItemClickListener
import app.mine.contract.click.HouseContractDialogListener
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.ContractViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch

/**
 * 我的合同
 * 查看合同信息
 */
class MyContractActivity : BaseActivity() {

    /**
     * Lazily binds by calling ContractInfoBinding's static bind(View) through reflection on the
     * first child of android.R.id.content, which is the root of the inflated layout.
     */
    val binding: ContractInfoBinding by lazy {
        val container = findViewById<ViewGroup>(android.R.id.content)
        // Throws IllegalStateException if accessed before setContentView has added a child.
        check(container.childCount > 0) { "you can only invoke this after setContentView" }
        val clazz = ContractInfoBinding::class.java
        ReflectUtils.invokeMethod(clazz, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf(container.getChildAt(firstIndex))) as ContractInfoBinding
    }

    val viewModel: ContractViewModel by viewModels()

    /**
     * Each NameValue fills one row, with name in tv_title and val in tv_content.
     */
    val contractTanantAdapter: BaseQuickAdapter<NameValue, BaseViewHolder> by quickAdapter<NameValue> {
        configView { defaultLayoutId = R.layout.item_contract_rent_people }
        setItemConverter { item ->
            setText(R.id.tv_title, item.name)
            setText(R.id.tv_content, item.`val`)
        }
    } as Lazy<BaseQuickAdapter<NameValue, BaseViewHolder>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the binding is first accessed below.
        setContentView(R.layout.activity_my_contract)
        getToolBar().setTitle(getString(R.string.my_contract))

        //协租人列表
        binding.tenantInfo.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.tenantInfo.adapter = contractTanantAdapter
        //下载合同
        binding.download.setOnClickListener(HouseContractDialogListener(activity = this))
        //添加协租人
        binding.addCotenant.setOnClickListener(ContractAddRouteClickListener(activity = this))
        contractTanantAdapter.setOnItemClickListener(ContractItemClickListener(this))
        viewModel.contractInfo.run {
            bindStatusLayout(statusLayout)
            observeData(owner = this@MyContractActivity) { data ->
                //合同信息
                binding.contractNo.setText(data.hetongBianhao)
                binding.contractDate.setText(data.hetongDate)
                binding.apartmentAddress.setText(data.address)
                binding.rentPrice.setText(data.zujin)
                binding.pledge.setText(data.yajin)
                binding.managerPrice.setText(data.guanlifei)
                binding.propertyCosts.setText(data.wuyefei)
                binding.heatingCosts.setText(data.nuanqifei)
                binding.electricityFee.setText(data.dianfei)
                binding.payType.setText(data.payType)
                binding.billDate.setText(data.billDate)
                binding.finalPaymentDate.setText(data.huankuanDate)
                //协租人列表
                contractTanantAdapter.setNewInstance(arrayListOf<NameValue>().apply {
                    // Takes at most the first entry of each list, so the adapter holds zero to two
                    // rows; for example, three zuZhuRen entries and a null heZuRen give one row.
                    data.zuZhuRen?.getOrNull(firstIndex)?.let { add(it) }
                    data.heZuRen?.getOrNull(firstIndex)?.let { add(it) }
                })
                // The add button is visible only while heZuRen is null or empty.
                binding.addCotenant.visibility = if (data.heZuRen.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }

    }

    fun refreshContract() {
        // Runs in a coroutine tied to this activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.contractInfo.notifyObserversWithRequestApi()
        }
    }

    companion object {
        /**
         * Used both as the layout child index and as the list index.
         */
        const val firstIndex = 0
    }


}
