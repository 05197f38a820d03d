package unnamed;

import android.view.View;

import b0.r.b.q_2;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillCashCoupon;
import cn.norranix.app.lease.entity.BillCoupon;
import cn.norranix.app.lease.entity.BillCouponSelectRouteParams;
import cn.norranix.app.lease.entity.BillListInfo;
import cn.norranix.app.lease.ui.activity.bill.BillPayInfoActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Child-view click handler for the bill pay screen. Only taps on the coupon text open coupon
 * selection, and other child views are ignored.
 */
public final class BillCouponClickListener implements k.a.a.a.a.h.a
{
    public final int kind;
    public final Object host;
    
    @Override
    public final void a(@NotNull final BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "view");
                final BillPayInfoActivity activity = (BillPayInfoActivity)this.host;
                final BillCashCoupon cashCoupon = activity.cashCouponAdapter.a_4.get(n);
                if (view.getId() == R.id.tv_coupon) {
                    // A cash coupon is wrapped in a BillListInfo built only from its name and type
                    // id, with the other fields empty or zero. Example: with 3 bills, the cash
                    // coupon at n = 1 is sent as position 4.
                    Pair<Integer, BillCoupon> pair;
                    // cash coupons are listed after the bills, so their position is offset by the bill count
                    UtilsKt.findNavigator(activity).path("lease/bill/coupon/select")
                            .params(new BillCouponSelectRouteParams(activity.billAdapter.a_4.size() + n,
                            new BillListInfo(0, cashCoupon.getName(), cashCoupon.getTypeId(), "", null, "", null, null),
                            (pair = activity.billAdapter.couponsByType.get(Integer.valueOf(cashCoupon.getTypeId()))) != null
                            ? pair.getSecond() : null)).navigateForResult(activity.couponSelectLauncher);
                }
                break;
            }
            case 0: {
                q_2.e(baseQuickAdapter, "<anonymous parameter 0>");
                q_2.e(view, "view");
                final BillPayInfoActivity activity = (BillPayInfoActivity)this.host;
                final BillListInfo billListInfo = activity.billAdapter.a_4.get(n);
                if (view.getId() == R.id.tv_coupon) {
                    Pair<Integer, BillCoupon> pair;
                    // Bills use their own position unchanged. Coupons already chosen for the same
                    // type id are passed along, or null when there are none.
                    UtilsKt.findNavigator(activity).path("lease/bill/coupon/select")
                            .params(new BillCouponSelectRouteParams(n, billListInfo,
                            (pair = activity.billAdapter.couponsByType.get(Integer.valueOf(billListInfo.getTypeId()))) != null
                            ? pair.getSecond() : null)).navigateForResult(activity.couponSelectLauncher);
                }
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public BillCouponClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
