/*
 * Item-child click listener for BillPayInfoActivity that opens the coupon selection screen for one
 * row of the bill list (kind 0) or of the cash coupon list (kind 1). Only clicks on the view with
 * id tv_coupon navigate, and other child views are ignored. Each route gets a
 * BillCouponSelectRouteParams holding a row index, a BillListInfo and the coupon currently chosen
 * for that type, looked up in the coupon adapter's couponsByType map. The activity's coupon select
 * launcher is registered on the navigator before navigating, so the result is delivered to the
 * activity.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.navigator.Navigator;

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

public final class BillCouponClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener
{
    /**
     * Picks the bill list (0) or cash coupon list (1); other values end in the default branch.
     */
    public final int kind;
    public final Object host;
    
    @Override
    public final void onItemChildClick(@NotNull final BaseQuickAdapter baseQuickAdapter, @NotNull final View view, final int n) {
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "view");
                final BillPayInfoActivity activity = (BillPayInfoActivity)this.host;
                // Read before the view id check, so a tap on any child view reads the cash coupon
                // at n even when it does not navigate.
                final BillCashCoupon cashCoupon = activity.getCashCouponAdapter().getData().get(n);
                if (view.getId() == R.id.tv_coupon) {
                    // Cash coupons have no bill, so a BillListInfo is built from the coupon's name
                    // and type id with its other fields zero, empty or null; with 3 bills, cash
                    // coupon n = 1 is sent as index 4.
                    Pair<Integer, BillCoupon> pair;
                    // cash coupons are listed after the bills, so their position is offset by the bill count
                    Navigator nav = UtilsKt.findNavigator(activity).withPath("lease/bill/coupon/select")
                            .putTransmitData(new BillCouponSelectRouteParams(activity.getCouponAdapter().getData().size() + n,
                            new BillListInfo(0, cashCoupon.getName(), cashCoupon.getTypeId(), "", null, "", null, null),
                            (pair = activity.getCouponAdapter().couponsByType.get(Integer.valueOf(cashCoupon.getTypeId()))) != null
                            ? pair.getSecond() : null));
                    // Registering before navigate() ties the result of the selection screen to the
                    // activity's launcher; after navigate() the result would have no receiver.
                    nav.registerResult(activity.getCouponSelectLauncher());
                    nav.navigate(null);
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "view");
                final BillPayInfoActivity activity = (BillPayInfoActivity)this.host;
                // Bill rows come from the coupon adapter's own data, so n is used unchanged as the
                // index sent on.
                final BillListInfo billListInfo = activity.getCouponAdapter().getData().get(n);
                if (view.getId() == R.id.tv_coupon) {
                    // When couponsByType has no entry for the bill's type id, null is passed as
                    // the current coupon.
                    Pair<Integer, BillCoupon> pair;
                    Navigator nav = UtilsKt.findNavigator(activity).withPath("lease/bill/coupon/select")
                            .putTransmitData(new BillCouponSelectRouteParams(n, billListInfo,
                            (pair = activity.getCouponAdapter().couponsByType.get(Integer.valueOf(billListInfo.getTypeId()))) != null
                            ? pair.getSecond() : null));
                    nav.registerResult(activity.getCouponSelectLauncher());
                    nav.navigate(null);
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
