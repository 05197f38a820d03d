/*
 * Orders pairs whose second element is a BillCoupon by the coupon's mianzhi_jine parsed as a
 * float, so sorting with it puts the largest amounts first. A null pair, coupon or amount counts
 * as 0.
 */
package app.lease.bill.listener;

import cn.norranix.app.lease.entity.BillCoupon;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import java.util.Comparator;

import kotlin.Pair;

public final class CouponAmountComparator<T> implements Comparator {
    /**
     * The comparator keeps no fields, so this one shared instance serves every sort.
     */
    public static final CouponAmountComparator INSTANCE = new CouponAmountComparator<>();

    @Override
    public int compare(Object o1, Object o2) {
        final Pair first = (Pair) o1;
        final Pair second = (Pair) o2;
        BillCoupon billCoupon;
        String amount;
        final float limit;
        if (first != null && (billCoupon = (BillCoupon) first.getSecond()) != null
                && (amount = billCoupon.getMianzhi_jine()) != null) {
            limit = KotlinExpansionKt.toFloatOrDefault(amount, 0F);
        } else {
            limit = 0F;
        }
        float otherLimit = 0F;
        if (second != null) {
            BillCoupon otherCoupon = (BillCoupon) second.getSecond();
            if (otherCoupon != null) {
                String otherAmount = otherCoupon.getMianzhi_jine();
                if (otherAmount != null) {
                    otherLimit = KotlinExpansionKt.toFloatOrDefault(otherAmount, 0F);
                }
            }
        }
        // Larger face values come first.
        return -Float.compare(limit, otherLimit);
    }
}
