/*
 * Shows one balance record, received through navigation parameters, on a detail screen whose views
 * are reached through an order-item binding. onCreate sets the toolbar and then copies the
 * record's fields into the bound views. The room number is still written into its text view even
 * though its row is hidden. The order number block is shown only when the record has one. The
 * description gets a leading icon chosen by the record's type code.
 */
package cn.norranix.app.mine.ui.activity.balance

import android.os.Bundle
import android.view.View
import app.mine.binding.OrderItemBinding
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.BalanceDetail
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.router.navParams

class BalanceInfoActivity : BaseActivity() {
    private val binding: OrderItemBinding by viewBinding()
    private val balanceDetail: BalanceDetail by navParams()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance_info)
        getToolBar().apply {
            setTitle("详情")
            setUnderLineEnable(true)
        }
        // The room number row is not shown on this screen
        (binding.roomNumberText.parent as View).visibility = View.GONE
        binding.roomNumberText.text = balanceDetail.fangjianNum
        binding.payTimeText.text = balanceDetail.createTime
        binding.payTypeText.text = balanceDetail.payName
        binding.moneyText.text = balanceDetail.money
        // Only a non-null, non-empty orderNum makes orderLayout visible; otherwise it keeps the
        // visibility the layout gives it.
        if (!balanceDetail.orderNum.isNullOrEmpty()) {
            binding.orderLayout.visibility = View.VISIBLE
            binding.orderNumberText.text = balanceDetail.orderNum
        }


        binding.infoText.text = balanceDetail.about
        // Types "1", "2" and "3" share one icon, and any other code, including null, falls to the
        // default icon.
        when {
            balanceDetail.type == "4" -> getDrawableById(R.drawable.icon_bill_cainuan)
            balanceDetail.type == "7" -> getDrawableById(R.drawable.icon_bill_yajin)
            balanceDetail.type == "8" -> getDrawableById(R.drawable.icon_bill_fuwu)
            balanceDetail.type == "9" -> getDrawableById(R.drawable.icon_bill_chongzhi)
            balanceDetail.type == "1" || balanceDetail.type == "2" || balanceDetail.type == "3" -> getDrawableById(
                R.drawable.icon_bill_shuidian
            )
            else -> getDrawableById(R.drawable.icon_bill_default)
        }?.let { drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // setCompoundDrawables draws with the bounds set just above (the drawable's minimum
            // size), so skipping setBounds would leave the icon without a size.
            binding.infoText.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
