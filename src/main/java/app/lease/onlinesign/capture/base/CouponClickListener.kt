/*
 * Offers the coupons from the loaded contract info in a single-choice picker that labels them
 * through CouponNameProvider and starts on the view model's nameValue. A chosen coupon is passed
 * to the activity's handleSelectCoupon in a coroutine on its lifecycle scope, which is cancelled
 * when that lifecycle is destroyed.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity
import app.dialog.SingleChoicePicker
import kotlinx.coroutines.launch

/**
 * 优惠券点击时的事件
 */
class CouponClickListener(private val activity: BaseConfirmContractActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val coupons = activity.viewModel.contractInfoLiveData.data?.youhuiquan_dialog ?: return
        // An empty coupon list shows no picker, the same as missing contract info or a missing
        // list.
        if (coupons.isNotEmpty()) {
            SingleChoicePicker(
                activity,
                coupons,
                activity.viewModel.nameValue.value,
                CouponNameProvider,
                object : SingleChoicePicker.OnItemSelectedListener<NameValue> {
                    override fun onItemSelected(item: NameValue) {
                        // 优惠券被选中
                        activity.lifecycleScope.launch {
                            activity.handleSelectCoupon(item)
                        }
                    }
                }).buildDialog()
        }
    }
}
