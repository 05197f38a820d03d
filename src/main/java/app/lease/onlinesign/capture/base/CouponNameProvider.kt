/*
 * Labels each coupon in a picker by its name, or by an empty string when the name is null.
 */
package app.lease.onlinesign.capture.base

import cn.norranix.app.common.entity.NameValue
import app.dialog.PickerDialog

/**
 * 优惠券名称返回者
 */
object CouponNameProvider : PickerDialog.ItemFormatter<NameValue> {
    override fun format(coupon: NameValue): String {
        return coupon.name ?: ""
    }
}
