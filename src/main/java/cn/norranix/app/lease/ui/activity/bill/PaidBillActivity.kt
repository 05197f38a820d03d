/*
 * Shows a settled bill, taken from the navigation params, as a read-only list of detail rows with
 * a summary footer beneath them. onCreate must call setContentView before anything touches
 * binding, because the lazy binding reads the content view's first child. The bill's detail items
 * go into BillDetailAdapter. A footer view holds the total, the deductions, the paid amount, the
 * amount owed and a nested list of payment types.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerRefreshBinding
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.base.lease.bill.databinding.ViewPaidBillOrderInfoBinding
import app.lease.bill.listener.NameValueAdapter
import app.lease.bill.adapter.BillDetailAdapter
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.BillList
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.setTopMargin
import cn.norranix.coresdk.baseui.util.updatePadding
import cn.norranix.coresdk.router.navParams

class PaidBillActivity : BaseActivity() {
    private val bill by navParams<BillList>()
    // Binds the layout reflectively to the first child of the content view.
    private val binding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // Touching binding before setContentView leaves the content view empty, so it fails here
        // with IllegalStateException.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            RecyclerRefreshBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as RecyclerRefreshBinding
    }
    private val adapter = BillDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refresh_list)
        toolBar.setUnderLineEnable(true)

        toolBar.setTitle(bill.month)

        binding.recyclerView.updatePadding(top = 15.dpToPx())
        // The 15dp top padding, together with clipToPadding off, leaves a gap above the first row,
        // and rows still scroll through that gap instead of being cut off at it.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setBackgroundResource(R.color.background_light_gray)
        binding.recyclerView.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        // Pull-to-refresh is off because every row comes from the bill already passed in, so there
        // is nothing to reload.
        binding.refreshLayout.setEnableRefresh(false)
        // toMutableList hands the adapter its own mutable copy of the bill's items.
        adapter.setNewInstance(bill.list.toMutableList())
        binding.recyclerView.adapter = adapter

        // The footer is inflated against the RecyclerView with attachToRoot false, so it gets
        // matching layout params without being added; addFooterView attaches it at the end of
        // onCreate.
        val footerBinding = ViewPaidBillOrderInfoBinding.bind(layoutInflater.inflate(R.layout.view_paid_bill_order_info, binding.recyclerView, false))
        footerBinding.root.setTopMargin(10.dpToPx())
        footerBinding.tvTotalPrice.text = "¥ ${bill.money}"
        // Deductions carry a leading minus sign; all amounts are shown as received, with no
        // reformatting.
        footerBinding.tvCouponPrice.text = "- ¥ ${bill.yhq_dikou}"
        footerBinding.tvModouPrice.text = "- ¥ ${bill.modou_dikou}"
        footerBinding.tvPaidTotalPrice.text = "¥ ${bill.pay_money}"
        footerBinding.tvOverdraftPrice.text = "¥ ${bill.qiankuan}"
        // The company-deduction group shows only when billDeductAmount parses to more than zero.
        // For example, "12.5" shows "- ¥ 12.5", while null, "0" or an unparsable string all fall
        // to 0f and hide the group.
        if ((bill.billDeductAmount?.toFloatOrNull() ?: 0f) > 0f) {
            footerBinding.groupCompanyDeduct.visibility = View.VISIBLE
            footerBinding.tvCompanyDeductPrice.text = "- ¥ ${bill.billDeductAmount}"
        } else {
            footerBinding.groupCompanyDeduct.visibility = View.GONE
        }

        footerBinding.rvPayInfo.adapter = NameValueAdapter(this,
            R.layout.item_order_pay_info, bill.payTypeList)

        adapter.addFooterView(footerBinding.root)
    }
}
