/*
 * Shows an unpaid bill with the amount due, the last pay date and the bill's detail rows under a
 * header showing the bill number. The pay button is handed to PayInfoListener. As in the other
 * bill screens, setContentView must run before binding is read, since the lazy binding binds to
 * the content view's first child.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.lease.databinding.PayBottomBinding
import app.lease.bill.listener.PayInfoListener
import app.lease.bill.adapter.BillDetailAdapter
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.entity.BillListInfo
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.navParams
import java.math.BigDecimal

class UnpayBillActivity : BaseActivity() {
    // Binds the layout reflectively to the first child of the content view.
    private val binding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PayBottomBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as PayBottomBinding
    }
    val userLease by navParams<Parcelable>("user_lease")
    val billList by navParams<BillList>("bill_list")
    private val adapter = BillDetailAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_un_pay_bill)
        toolBar.setUnderLineEnable(true)
        toolBar.setTitle(getString(R.string.bill_detail_2))
        val yue = billList.yue.toFloatOrDefault()
        // A negative yue is added to money using BigDecimal, which keeps the decimals exact. For
        // example, money "100.00" with yue "-30.5" shows "69.50". A zero or positive yue leaves
        // money shown exactly as received.
        binding.tvPriceView.text =  if (yue < 0) BigDecimal(billList.money).add(BigDecimal(billList.yue)).toString() else billList.money
        binding.tvFinalPayDateView.text = billList.end_pay_date
        val headerView = TextView(this).apply {
            // Padding is converted from dp so the header keeps the same physical size on every
            // screen density.
            val hor = ReflectUtils.dp2px(15f)
            val ver = ReflectUtils.dp2px(10f)
            setPadding(hor, ver, hor, ver)
            text = "${getString(R.string.bill_id)} : ${billList.billNo}"
            setTextColor(ContextCompat.getColor(this@UnpayBillActivity, R.color.text_gray))
            setBackgroundColor(getColor(R.color.colorPrimary))
        }
        binding.rvContentView.adapter = adapter
        binding.rvContentView.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        adapter.setNewInstance(
            billList.list.let {
                // Keeps items only up to the last one whose typeId is not 1000, so trailing
                // typeId-1000 items are dropped. For example, typeIds [1, 1000, 2, 1000, 1000]
                // give pos 2 and keep the first three. An empty list, or one where every item is
                // 1000, gives pos -1 and an empty list.
                val pos: Int = it.indexOfLast { it.typeId != 1000 }
                if (pos < 0) return@let listOf<BillListInfo>()
                return@let it.take(pos + 1)
            }.toMutableList()
        )
        // The header sits above the trimmed rows and shows the bill number.
        adapter.addHeaderView(headerView)
        binding.tvPayView.setOnClickListener(PayInfoListener(this))
    }
}
